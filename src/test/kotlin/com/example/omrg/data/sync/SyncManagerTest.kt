/*
 * Tests SyncManager with a Room database and BackendStub. The test inserts one pending score and
 * two pending lineups, one of them naming a player the stub refuses. It starts the network
 * observer while the capabilities lack internet, then adds the capability and fires onAvailable.
 * The good rows must leave the pending set and reach the backend, while the refused lineup stays
 * FAILED with its retry count and error. A separate test checks that the public results endpoint
 * answers without a token.
 */
package com.example.omrg.data.sync

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.SyncStatus
import com.example.omrg.data.api.LeaderApi
import com.example.omrg.data.api.RefereeApi
import com.example.omrg.data.api.ResultsApi
import com.example.omrg.data.local.AppDatabase
import com.example.omrg.data.local.CachedLineup
import com.example.omrg.data.local.CachedScore
import com.example.omrg.data.model.LineupPosition
import com.example.omrg.data.model.LineupSubmission
import com.example.omrg.data.model.PeriodScore
import com.example.omrg.data.model.ScoreSubmitPayload
import com.google.gson.Gson
import data.sync.NetworkMonitor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStub
import stubs.login
import stubs.retrofit

/** Cached scores and lineups go to the backend stand-in when the network comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncManagerTest {
    private val stub = BackendStub.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * A file-backed database that close() shuts after each test along with the stub.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "omrg_database").build()
    private val gson = Gson()

    @After
    fun close() {
        db.close()
        stub.stop()
    }

    /**
     * Gives the current active network capabilities with or without NET_CAPABILITY_INTERNET, which
     * is what the monitor is checked against.
     */
    private fun online(internet: Boolean) {
        val caps = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    @Test
    fun pendingRowsGoOutWhenTheNetworkReturnsAndRefusedOnesStayForRetry() = runBlocking {
        val scores = db.scoreDao()
        val lineups = db.lineupDao()
        val payload = ScoreSubmitPayload(periods = listOf(PeriodScore(1, 3, 1, completed = true)))
        val scoreId = scores.insert(CachedScore(0, "102", "1", "football", gson.toJson(payload), null, null, SyncStatus.PENDING, 1, 0))
        val good = LineupSubmission(listOf(LineupPosition(1, listOf("2101"))))
        // "999" is the player the stub refuses, and the error stored for this row must name it.
        val bad = LineupSubmission(listOf(LineupPosition(1, listOf("999"))))
        val goodId = lineups.insert(CachedLineup(0, "201", "21", gson.toJson(good), true, SyncStatus.PENDING, null, 1, 1, 0))
        val badId = lineups.insert(CachedLineup(0, "201", "21", gson.toJson(bad), true, SyncStatus.PENDING, null, 2, 2, 0))

        val manager = SyncManager(
            scores, lineups, NetworkMonitor(context),
            ScoreSyncService(stub.retrofit(stub.login("13800138001", "referee123")).create(RefereeApi::class.java), gson),
            LineupSyncService(stub.retrofit(stub.login("13800138002", "leader123")).create(LeaderApi::class.java), gson)
        )
        // Without internet nothing is sent yet, so all 3 rows, one score and two lineups, count as
        // pending.
        online(false)
        assertEquals(3, manager.observePendingCount().first())
        manager.startNetworkObserver()
        // The observer registers its callback asynchronously, so calling the callbacks before this
        // would reach nothing.
        waitFor("network callback") { shadowOf(cm).networkCallbacks.isNotEmpty() }
        online(true)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }

        // A count of 1 is the refused lineup, and isSyncing false means the pass has finished
        // writing its results.
        waitFor("sync") { runBlocking { manager.observePendingCount().first() } == 1 && !manager.isSyncing.value }
        // Stopping the observer keeps a later sync pass from changing the rows while they are
        // read.
        manager.stopNetworkObserver()
        val failed = lineups.getPendingForRetry(3, 10).single()
        assertEquals(badId, failed.id)
        assertEquals(SyncStatus.FAILED, failed.syncStatus)
        // One failed attempt is recorded, and the row is still returned for a retry.
        assertEquals(1, failed.retryCount)
        assertTrue(failed.errorMessage!!.contains("999"))
        assertTrue(scores.getPendingForRetry(3, 10).none { it.id == scoreId })
        assertTrue(lineups.getPendingForRetry(3, 10).none { it.id == goodId })
        // the score reached the server: the referee's match now carries it
        val match = stub.retrofit(stub.login("13800138001", "referee123")).create(RefereeApi::class.java).getMatchDetail("102").body()!!
        // The 3 from the submitted period appears in the match the referee reads back.
        assertTrue(gson.toJson(match).contains("\"entry1Score\":3"))
    }

    @Test
    fun resultsApiListsPublishedEvents() = runBlocking {
        // The public base URL and the lack of a token show that published events need no login.
        val events = stub.retrofit(base = stub.publicBaseUrl()).create(ResultsApi::class.java).getPublishedEvents().body()!!
        assertTrue(events.any { it.eventName == "2025城市足球联赛" })
    }
}
