package com.example.omrg.data.sync

import com.example.omrg.data.api.ApiClient

/**
 * 实时同步客户端配置
 */
data class SyncClientConfig(
    val serverUrl: String = ApiClient.WS_REALTIME_URL,
    val maxReconnectAttempts: Int = 10,
    val reconnectInterval: Long = 1000L
)
