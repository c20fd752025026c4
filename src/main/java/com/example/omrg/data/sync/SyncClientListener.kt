/*
 * Receives the realtime sync client's change events, status changes and errors.
 */
package com.example.omrg.data.sync

/**
 * 实时同步客户端回调
 */
interface SyncClientListener {
    fun onChangeEvent(event: ChangeEvent)
    fun onStatusChange(status: ConnectionStatus)
    fun onError(error: Throwable)
}
