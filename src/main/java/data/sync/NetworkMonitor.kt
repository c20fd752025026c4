/*
 * Wraps ConnectivityManager to report internet reachability, either as a one-off check or as a
 * Boolean flow.
 */
package data.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 网络状态监控器
 * 提供网络状态的监听和检查功能
 */
class NetworkMonitor(context: Context) {

    // 连接管理器
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * 网络连接状态的Flow
     * 当网络状态变化时，会发射新的状态值
     */
    val networkState = channelFlow<Boolean> {
        // The flow is cold, so each collector registers its own callback through
        // collectNetworkState. distinctUntilChanged drops repeats, such as a true snapshot
        // followed by a true from onAvailable.
        collectNetworkState(this, this@NetworkMonitor)
    }.distinctUntilChanged()

    /**
     * 检查当前是否有可用的网络连接
     */
    fun isInternetAvailable(): Boolean {
        // No active network, or no capabilities for it, gives false.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
