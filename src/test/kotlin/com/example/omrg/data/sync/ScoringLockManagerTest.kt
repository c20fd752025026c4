/*
 * Tests ScoringLockManager against BackendStub, with two devices told apart only by the ANDROID_ID
 * in the Robolectric settings. The first test walks through the whole lock cycle: device a
 * acquires the lock, device b is refused and sees who holds it, a releases while saving a score,
 * and b then acquires. The second test runs the heartbeat on the test's virtual clock. It lets the
 * lock lapse and hands it to another device so that every heartbeat fails, then checks that the
 * lock becomes EXPIRED and needs recovery.
 */
package com.example.omrg.data.sync

import android.app.Application
import android.provider.Settings
import com.example.omrg.data.api.ScoringLockApi
import com.example.omrg.data.model.LockStatus
import com.example.omrg.data.model.ScoreSubmitPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.runTest
import com.example.omrg.data.api.RefereeApi
import com.example.omrg.data.model.PeriodScore
import stubs.backend.BackendStub
import stubs.login
import stubs.retrofit
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoringLockManagerTest {
    /**
     * Built when the test instance is created, so each test gets its own stub and login, and
     * tearDown stops the stub.
     */
    private val stub = BackendStub.start(0)
    private val token = stub.login("13800138001", "referee123")
    private val api = stub.retrofit(token).create(ScoringLockApi::class.java)
    private val refereeApi = stub.retrofit(token).create(RefereeApi::class.java)

    /** Each manager reads ANDROID_ID once, on its first request. */
    private suspend fun managerOn(device: String, block: suspend ScoringLockManager.() -> Unit): ScoringLockManager {
        val app = RuntimeEnvironment.getApplication()
        // This must be written before the manager's first request, because the manager reads the
        // id once. Each block therefore makes its first request before the next managerOn call
        // changes the id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        return ScoringLockManager_Factory.newInstance(app, api).apply { block() }
    }

    @After fun tearDown() = stub.stop()

    @Test
    fun secondDeviceIsRefusedUntilTheHolderReleasesWithScore() = runBlocking {
        // The block runs while "device-a" is the id in settings, which ties manager a to that
        // device.
        val a = managerOn("device-a") { assertTrue(acquireLock("101", "1").getOrThrow().acquired == true) }
        assertTrue(a.hasLock("101"))

        val b = managerOn("device-b") { assertEquals(false, acquireLock("101", "1").getOrThrow().acquired) }
        // The refusal fills lockState with the holder's status and name as the stub reports them.
        assertEquals(LockStatus.HELD_BY_OTHER, b.lockState.value?.status)
        assertEquals("张裁判", b.lockState.value?.holderName)
        assertFalse(b.hasLock("101"))

        val score = ScoreSubmitPayload(periods = listOf(PeriodScore(1, 4, 2, completed = true)), finalScore = "4:2")
        // Releasing with saveScore submits the score together with the release; the match detail
        // then carries finalScore "4:2", and the manager forgets its lock.
        assertTrue(a.releaseLock("101", saveScore = true, scoreData = score).getOrThrow())
        assertNull(a.currentLockState)
        assertEquals("4:2", refereeApi.getMatchDetail("101").body()!!.finalScore)

        // The lock that b was refused is free again once a has released it.
        assertTrue(b.acquireLock("101", "1").getOrThrow().acquired == true)
        assertTrue(b.hasLock("101"))
        b.clearLockState()
    }

    @Test
    fun threeFailedHeartbeatsExpireTheLock() = runTest {
        // The empty block makes no request, so this manager reads "device-a" on its first acquire
        // below, before device-b is written.
        val manager = managerOn("device-a") {}
        // The heartbeat loop runs in the manager's own scope; it is given this test's virtual clock
        // so its 30 s interval and 5 s retry delay pass without waiting.
        ScoringLockManager::class.java.getDeclaredField("scope").apply { isAccessible = true }
            .set(manager, CoroutineScope(StandardTestDispatcher(testScheduler) + SupervisorJob()))
        // A 1 ms TTL makes the lock lapse right after it is acquired, and the 5 ms real sleep
        // makes sure it has.
        stub.setLockTtl(Duration.ofMillis(1))
        assertTrue(manager.acquireLock("101", "1").getOrThrow().acquired == true)
        Thread.sleep(5)
        // the lock lapsed and another device took it: every heartbeat of the first is refused.
        // runBlocking holds this test's clock while it does, so no heartbeat renews the lapsed lock first.
        stub.setLockTtl(Duration.ofMinutes(5))
        // Uses a real-time runBlocking for device b while manager a has already fixed its id as
        // device-a.
        val other = runBlocking { managerOn("device-b") { assertTrue(acquireLock("101", "1").getOrThrow().acquired == true) } }

        // Suspending here lets runTest advance virtual time through the heartbeat retries until
        // the state turns EXPIRED.
        val expired = manager.lockState.first { it?.status == LockStatus.EXPIRED }
        assertEquals(100_000L, testScheduler.currentTime) // beats at 30 s, 65 s, 100 s
        assertEquals("心跳失败，锁可能已过期", expired?.errorMessage)
        // An expired lock leaves the manager flagged as needing recovery.
        assertTrue(manager.needsRecovery())
        other.clearLockState()
    }
}
