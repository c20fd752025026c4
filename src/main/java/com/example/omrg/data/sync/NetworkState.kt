/*
 * Enumerates four connectivity states: online, offline, reconnecting and unstable.
 */
package com.example.omrg.data.sync

enum class NetworkState {
    ONLINE,
    OFFLINE,
    RECONNECTING,
    UNSTABLE,
}
