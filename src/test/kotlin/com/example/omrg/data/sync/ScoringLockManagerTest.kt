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
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** A scoring-lock backend: one holder per match, heartbeats and releases only from the holder. */
class LockServer : Dispatcher() {
    val holders = ConcurrentHashMap<String, String>()
    val heartbeats = AtomicInteger()
    @Volatile var lastRelease: JSONObject? = null
    private val nextId = AtomicInteger(1)

    override fun dispatch(request: RecordedRequest): MockResponse {
        val body = JSONObject(request.body.readUtf8())
        val matchId = body.getString("matchId")
        val device = body.getString("deviceId")
        val out = JSONObject()
        var code = 200
        when (request.path) {
            "/mp/scoring-locks/acquire" -> {
                val holder = holders.putIfAbsent(matchId, device) ?: device
                if (holder == device) {
                    out.put("success", true).put("acquired", true).put("lock", JSONObject()
                        .put("id", nextId.getAndIncrement()).put("matchId", matchId).put("holderName", device)
                        .put("expiresAt", "2030-01-01T00:01:30Z"))
                } else {
                    out.put("success", true).put("acquired", false)
                        .put("holder", JSONObject().put("userName", holder)).put("message", "locked")
                }
            }
            "/mp/scoring-locks/heartbeat" -> {
                heartbeats.incrementAndGet()
                if (holders[matchId] == device) out.put("success", true).put("renewed", true).put("expiresAt", "2030-01-01T00:02:00Z")
                else { code = 409; out.put("success", false).put("renewed", false).put("message", "not holder") }
            }
            "/mp/scoring-locks/release" -> {
                if (holders.remove(matchId, device)) {
                    lastRelease = body
                    out.put("success", true).put("released", true).put("scoreSaved", body.has("scoreData"))
                } else { code = 409; out.put("success", false).put("released", false) }
            }
            else -> code = 404
        }
        return MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(out.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoringLockManagerTest {
    private val lockServer = LockServer()
    private val server = MockWebServer().apply { dispatcher = lockServer; start() }
    private val api = Retrofit.Builder().baseUrl(server.url("/mp/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(ScoringLockApi::class.java)

    /** Each manager reads ANDROID_ID once, on its first request. */
    private suspend fun managerOn(device: String, block: suspend ScoringLockManager.() -> Unit): ScoringLockManager {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        return ScoringLockManager_Factory.newInstance(app, api).apply { block() }
    }

    @After fun tearDown() = server.shutdown()

    @Test
    fun secondDeviceIsRefusedUntilTheHolderReleasesWithScore() = runBlocking {
        val a = managerOn("device-a") { assertTrue(acquireLock("m1", "e1").getOrThrow().acquired == true) }
        assertTrue(a.hasLock("m1"))

        val b = managerOn("device-b") { assertEquals(false, acquireLock("m1", "e1").getOrThrow().acquired) }
        assertEquals(LockStatus.HELD_BY_OTHER, b.lockState.value?.status)
        assertEquals("device-a", b.lockState.value?.holderName)
        assertFalse(b.hasLock("m1"))

        assertTrue(a.releaseLock("m1", saveScore = true, scoreData = ScoreSubmitPayload(finalScore = "2:1")).getOrThrow())
        assertNull(a.currentLockState)
        assertEquals("score_saved", lockServer.lastRelease?.getString("reason"))
        assertEquals("2:1", lockServer.lastRelease?.getJSONObject("scoreData")?.getString("finalScore"))

        assertTrue(b.acquireLock("m1", "e1").getOrThrow().acquired == true)
        assertTrue(b.hasLock("m1"))
        assertEquals("device-b", lockServer.holders["m1"])
        b.clearLockState()
    }

    @Test
    fun threeFailedHeartbeatsExpireTheLock() = runTest {
        val manager = managerOn("device-a") {}
        // The heartbeat loop runs in the manager's own scope; it is given this test's virtual clock
        // so its 30 s interval and 5 s retry delay pass without waiting.
        ScoringLockManager::class.java.getDeclaredField("scope").apply { isAccessible = true }
            .set(manager, CoroutineScope(StandardTestDispatcher(testScheduler) + SupervisorJob()))
        assertTrue(manager.acquireLock("m2", null).getOrThrow().acquired == true)
        lockServer.holders.clear() // the server has dropped the lock: every heartbeat is refused

        val expired = manager.lockState.first { it?.status == LockStatus.EXPIRED }
        assertEquals(3, lockServer.heartbeats.get())
        assertEquals(100_000L, testScheduler.currentTime) // beats at 30 s, 65 s, 100 s
        assertEquals("心跳失败，锁可能已过期", expired?.errorMessage)
        assertTrue(manager.needsRecovery())
    }
}
