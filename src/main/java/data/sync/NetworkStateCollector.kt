/*
 * Registers an INTERNET-capability callback that feeds the producer scope and sends the current
 * state once. It then suspends until the flow closes, at which point the callback is unregistered.
 */
package data.sync

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 网络状态收集器
 */
suspend fun collectNetworkState(scope: ProducerScope<Boolean>, monitor: NetworkMonitor) {
    // 创建网络回调
    val callback = NetworkAvailabilityCallback(scope, 0)

    // 注册网络回调
    val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    // Registering before the snapshot is sent means no change falls between the two; any
    // duplicates are collapsed downstream.
    monitor.connectivityManager.registerNetworkCallback(request, callback)

    // 初始发送当前网络状态
    scope.trySend(monitor.isInternetAvailable())

    // 当Flow被取消时移除回调
    scope.awaitClose {
        monitor.connectivityManager.unregisterNetworkCallback(callback)
    }
}
