/*
 * Tracks the currently available networks as a set: a report of availability adds the network and
 * a loss removes it, so repeated reports change nothing.
 */
package network

import android.net.Network

/**
 * 网络可用性观察者：NetworkAvailabilityCallback（kind 不为 0 时）把网络的可用与丢失记到这里
 */
class ConnectivityObserver {
    val availableNetworks = mutableSetOf<Network>()

    companion object {
        @JvmStatic
        fun updateAvailability(observer: ConnectivityObserver, network: Network, available: Boolean) {
            if (available) observer.availableNetworks.add(network) else observer.availableNetworks.remove(network)
        }
    }
}
