/*
 * Forwards Android network callbacks according to kind. With kind 0, the target must be a
 * ProducerScope<Boolean>; it receives true, false, or the INTERNET capability flag through
 * trySend. With any other kind, availability goes to ConnectivityObserver.updateAvailability and
 * capability changes go to the base class. A target that does not match its kind throws
 * ClassCastException at the cast.
 */
package data.sync

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope
import network.ConnectivityObserver

/**
 * 实现网络可用性回调
 * @param target 回调目标：kind 为 0 时是网络状态通道，否则是 ConnectivityObserver
 * @param kind 回调类型
 */
class NetworkAvailabilityCallback(val target: Any, val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                val channel = target as ProducerScope<Boolean>
    channel.trySend(true)
            }
            else -> ConnectivityObserver.updateAvailability(target as ConnectivityObserver, network, true)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                val channel = target as ProducerScope<Boolean>
    channel.trySend(false)
            }
            else -> ConnectivityObserver.updateAvailability(target as ConnectivityObserver, network, false)
        }
    }

    override fun onCapabilitiesChanged(
        network: Network, 
        capabilities: NetworkCapabilities
    ) {
        when (kind) {
            0 -> {
                val channel = target as ProducerScope<Boolean>
    // trySend does not suspend and its result is ignored, so a value is dropped when the channel
    // cannot accept it.
    channel.trySend(
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    )
            }
            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }
}
