package com.example.omrg.data.sync

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import com.example.omrg.data.api.ScoringLockApi
import com.example.omrg.data.model.ScoreSubmitPayload
import data.sync.NetworkMonitor
import okhttp3.mockwebserver.MockWebServer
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoringNetworkHandlerTest {
    private val lockServer = LockServer()
    private val server = MockWebServer().apply { dispatcher = lockServer; start() }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) { assertTrue("timed out: $what", System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    @After fun tearDown() = server.shutdown()

    @Test
    fun scoreQueuedOfflineIsSubmittedWithTheLockReleaseOnReconnect() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-a")
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(null) // the device starts offline
        val api = Retrofit.Builder().baseUrl(server.url("/mp/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(ScoringLockApi::class.java)
        val handler = ScoringNetworkHandler_Factory.newInstance(NetworkMonitor(app), ScoringLockManager(app, api))

        waitFor("offline") { handler.networkState.value == NetworkState.OFFLINE }
        handler.cacheScore("m3", " e1 ", "badminton", ScoreSubmitPayload(winnerId = "s1", finalScore = "2:0"))
        assertEquals(1, handler.syncState.value.pendingCount)

        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitFor("synced") { handler.networkState.value == NetworkState.ONLINE && !handler.syncState.value.isSyncing }

        assertEquals("score_saved", lockServer.lastRelease?.getString("reason"))
        assertEquals("2:0", lockServer.lastRelease?.getJSONObject("scoreData")?.getString("finalScore"))
        assertTrue(handler.cachedScores.value.isEmpty())
        assertEquals(0, handler.syncState.value.pendingCount)
        assertNull(handler.syncState.value.error)
        assertNull(lockServer.holders["m3"])
    }
}
