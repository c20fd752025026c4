/*
 * Tests NetworkMonitor against Robolectric's ConnectivityManager shadow. The one-shot check is
 * true only when there is an active network whose capabilities include internet. The flow
 * registers a callback when it is collected and emits each change once.
 */
package data.sync

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkMonitorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun internetAvailableOnlyWithAnActiveNetworkThatHasInternet() {
        val monitor = NetworkMonitor(context)
        val network = cm.activeNetwork!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // The capabilities start without INTERNET, so an active network alone does not count.
        shadowOf(cm).setNetworkCapabilities(network, caps)
        assertFalse(monitor.isInternetAvailable())
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(network, caps)
        assertTrue(monitor.isInternetAvailable())
        shadowOf(cm).setDefaultNetworkActive(false)
        // With no active network the check is false even though the last capabilities included
        // internet.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertFalse(monitor.isInternetAvailable())
    }

    @Test
    fun flowFollowsTheCallbackWithoutRepeats() = runBlocking {
        val monitor = NetworkMonitor(context)
        val network = cm.activeNetwork!!
        // The collector starts first because the callback is registered only while the flow is
        // collected; take(4) ends it after four values.
        val seen = launch { assertEquals(listOf(false, true, false, true), monitor.networkState.take(4).toList()) }
        // Yields until the collector has registered its callback.
        while (shadowOf(cm).networkCallbacks.isEmpty()) yield()
        val callback = shadowOf(cm).networkCallbacks.single()
        callback.onAvailable(network)
        // The second onAvailable changes nothing, so no second true is expected.
        callback.onAvailable(network)
        callback.onLost(network)
        callback.onAvailable(network)
        seen.join()
    }
}
