/*
 * Tests ScoringNetworkHandler with Robolectric's ConnectivityManager shadow. The device starts
 * offline, and connectivity comes back by calling onAvailable on every registered callback. A
 * score cached while offline must reach the backend on reconnect, and the handler must take the
 * match lock and release it around that submission. The second test puts a gate in front of
 * acquireLock to hold the reconnect sync at its lock step. While it waits, the test caches another
 * score and triggers a sync, then checks that each match is submitted once and in order.
 */
package com.example.omrg.data.sync

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import com.example.omrg.data.api.ScoringLockApi
import com.example.omrg.data.model.ScoreSubmitPayload
import data.sync.NetworkMonitor
import com.example.omrg.data.api.RefereeApi
import com.example.omrg.data.model.PeriodScore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import com.example.omrg.data.model.AcquireLockRequest
import stubs.backend.BackendStub
import stubs.login
import stubs.retrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoringNetworkHandlerTest {
    private val stub = BackendStub.start(0)

    /**
     * Polls in real time every 20 ms and fails after 10 s with the named condition.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) { assertTrue("timed out: $what", System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    @After fun tearDown() = stub.stop()

    @Test
    fun scoreQueuedOfflineIsSubmittedWithTheLockReleaseOnReconnect() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-a")
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // With no active network the handler must see OFFLINE first, so the score below is queued
        // instead of sent.
        connectivity.setActiveNetworkInfo(null) // the device starts offline
        val retrofit = stub.retrofit(stub.login("13800138001", "referee123"))
        val api = retrofit.create(ScoringLockApi::class.java)
        val handler = ScoringNetworkHandler_Factory.newInstance(NetworkMonitor(app), ScoringLockManager(app, api))

        waitFor("offline") { handler.networkState.value == NetworkState.OFFLINE }
        handler.cacheScore("102", "1", "football", ScoreSubmitPayload(periods = listOf(PeriodScore(1, 2, 0, completed = true)), finalScore = "2:0"))
        // The queued score shows up in the pending count before any sync.
        assertEquals(1, handler.syncState.value.pendingCount)

        // Calls each registered callback directly, as the platform would when a network appears.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Both conditions are needed: ONLINE alone can be seen before the reconnect sync has
        // started or finished.
        waitFor("synced") { handler.networkState.value == NetworkState.ONLINE && !handler.syncState.value.isSyncing }

        val match = runBlocking { retrofit.create(RefereeApi::class.java).getMatchDetail("102").body()!! }
        assertEquals("2:0", match.finalScore)
        assertTrue(handler.cachedScores.value.isEmpty())
        assertEquals(0, handler.syncState.value.pendingCount)
        assertNull(handler.syncState.value.error)
        // No lock remains on match 102, so the handler released the lock it took for the
        // submission.
        assertNull(runBlocking { api.getLockStatus("102").body()!! }.lock)
    }

    @Test
    fun aScoreCachedOrASyncTriggeredWhileTheReconnectSyncRunsIsSubmittedOnce() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-a")
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(null)
        val retrofit = stub.retrofit(stub.login("13800138001", "referee123"))
        val api = retrofit.create(ScoringLockApi::class.java)
        // The gate holds every acquireLock call until it is completed. `acquired` records match
        // ids in call order and is synchronized because the calls come from the handler's
        // coroutines.
        val gate = CompletableDeferred<Unit>()
        val acquired = mutableListOf<String>()
        val gatedApi = object : ScoringLockApi by api {
            // Only acquireLock is overridden; every other call goes straight to the real api
            // through delegation. The id is recorded before waiting, so the test can see that a
            // sync has reached the lock step.
            override suspend fun acquireLock(request: AcquireLockRequest) =
                synchronized(acquired) { acquired.add(request.matchId) }.let { gate.await(); api.acquireLock(request) }
        }
        val handler = ScoringNetworkHandler_Factory.newInstance(NetworkMonitor(app), ScoringLockManager(app, gatedApi))
        waitFor("offline") { handler.networkState.value == NetworkState.OFFLINE }
        handler.cacheScore("102", "1", "football", ScoreSubmitPayload(periods = listOf(PeriodScore(1, 2, 0, completed = true)), finalScore = "2:0"))
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // One recorded acquire means the reconnect sync is in flight for 102 and blocked at the
        // gate.
        waitFor("reconnect sync waits for its lock") { synchronized(acquired) { acquired.size == 1 } }

        handler.cacheScore("101", "1", "football", ScoreSubmitPayload(periods = listOf(PeriodScore(1, 3, 1, completed = true)), finalScore = "3:1"))
        // Both the new cache and this trigger land while the first sync still holds its place.
        handler.triggerSync()
        gate.complete(Unit)
        // Waiting for at least two acquires, not only an empty cache, keeps a second sync pass
        // from still being under way when the checks run.
        waitFor("both synced") { handler.cachedScores.value.isEmpty() && !handler.syncState.value.isSyncing && synchronized(acquired) { acquired.size } >= 2 }

        val referee = retrofit.create(RefereeApi::class.java)
        assertEquals(listOf("2:0", "3:1"), listOf("102", "101").map { runBlocking { referee.getMatchDetail(it).body()!! }.finalScore })
        // Exactly two acquires, for 102 and then 101, show that 102 was not submitted again and
        // 101 was submitted once.
        assertEquals(listOf("102", "101"), synchronized(acquired) { acquired.toList() })
    }
}
