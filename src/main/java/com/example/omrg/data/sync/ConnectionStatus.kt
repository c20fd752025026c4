/*
 * Enumerates four connection states, including a separate state for reconnecting.
 */
package com.example.omrg.data.sync

/**
 * 连接状态
 */
enum class ConnectionStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING
}
