/*
 * Derives every endpoint from the omrg.server system property, which is re-read on each access
 * with trailing slashes removed; fixed defaults apply when it is unset.
 */
package com.example.omrg.data.api

object ApiClient {


    // 服务器地址设置：系统属性 omrg.server（如 http://127.0.0.1:8089）把下面各地址指向该服务器，未设置时用默认地址
    private val server: String? get() = System.getProperty("omrg.server")?.trimEnd('/')

    // API 基础配置 - 使用 /mp/ 路径前缀
    val BASE_URL get() = server?.let { "$it/mp/" } ?: "https://service.example/mp/"
    // 公开 API（不带 /mp/ 前缀）
    val PUBLIC_BASE_URL get() = server?.let { "$it/api/" } ?: "https://service.example/api/"
    /**
     * replaceFirst turns an http scheme into ws and https into wss; both socket URLs resolve to
     * the same address.
     */
    val WS_SYNC_URL get() = server?.let { it.replaceFirst("http", "ws") + "/ws" } ?: "wss://service.example/ws"
    val WS_REALTIME_URL get() = server?.let { it.replaceFirst("http", "ws") + "/ws" } ?: "wss://service.example/ws"
}
