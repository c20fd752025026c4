package com.example.omrg.data.api

object ApiClient {


    // API 基础配置 - 使用 /mp/ 路径前缀
    val BASE_URL = "https://service.example/mp/"
    // 公开 API（不带 /mp/ 前缀）
    val PUBLIC_BASE_URL = "https://service.example/api/"
    /**
     * Both WebSocket URLs currently point to the same endpoint.
     */
    val WS_SYNC_URL = "wss://service.example/ws"
    val WS_REALTIME_URL = "wss://service.example/ws"
}
