/*
 * Keeps one WebSocket session to a sync server for a single event. It authenticates, sends
 * heartbeats, reconnects with backoff and passes deduplicated change events to a listener.
 * `connect` checks and stores the token and event id, then `doConnect` opens the socket and arms a
 * connect timeout. `onOpen` sends the auth message, and `handleMessage` routes replies, with a
 * successful `auth_result` moving the status to CONNECTED and starting the heartbeat. Close and
 * failure callbacks end in `handleClose`, which either schedules a reconnect or settles on
 * DISCONNECTED depending on the manual-disconnect and foreground flags. State is shared between
 * OkHttp callback threads and coroutines on `Dispatchers.IO`; of all this state, only the dedupe
 * set synchronizes its own access.
 */
package com.example.omrg.data.sync

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import java.util.concurrent.TimeUnit

import kotlin.math.pow

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import org.json.JSONObject

class RealtimeSyncClient(
    private val config: SyncClientConfig = SyncClientConfig(),
    private val listener: SyncClientListener? = null
) {
    companion object {
        private const val TAG = "RealtimeSyncClient"
        /**
         * Heartbeats go out every 25 s, but only while the status is CONNECTED.
         */
        private const val HEARTBEAT_INTERVAL = 25000L
        /**
         * This timer covers only the socket handshake, because `onOpen` cancels it before auth is
         * sent.
         */
        private const val CONNECT_TIMEOUT_MS = 30000L
        private const val MAX_RECONNECT_DELAY = 30000L
        /**
         * Both size limits are compared against `String.length`, which counts UTF-16 characters.
         */
        private const val MAX_INBOUND_MESSAGE_BYTES = 128 * 1024
        private const val MAX_OUTBOUND_MESSAGE_BYTES = 60 * 1024
    }

    /**
     * A read timeout of 0 turns off OkHttp's read timeout, so an idle socket between heartbeats is
     * not dropped for silence.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    private var webSocket: WebSocket? = null
    private var heartbeatJob: Job? = null
    private var reconnectJob: Job? = null
    private var connectTimeoutJob: Job? = null
    /**
     * Counts consecutive reconnects. It is reset by `stopReconnect`, by 5 s of stable CONNECTED
     * after auth, and when the limit is reached.
     */
    private var reconnectAttempts: Int = 0
    /**
     * Set by `disconnect`, including the calls made on auth failure and on going to the
     * background. Both `handleClose` and a pending reconnect job check it before reconnecting.
     */
    private var isManualDisconnect: Boolean = false
    private var isAppInForeground: Boolean = true

    /**
     * Filled from a successful `auth_result` and cleared by `disconnect`.
     */
    var clientId: String = ""
        private set
    private var token: String = ""
    private var eventId: String = ""

    private val _status = MutableStateFlow(ConnectionStatus.DISCONNECTED)
    val status: StateFlow<ConnectionStatus> = _status.asStateFlow()

    val currentStatus: ConnectionStatus get() = _status.value

    private val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

    /**
     * Change events are treated as duplicates for 60 s, with at most 5000 keys remembered.
     */
    private val changeEventDedupe = LruTtlSet(ttlMs = 60_000L, maxEntries = 5000)

    /**
     * Calls made while CONNECTED or CONNECTING are ignored, but DISCONNECTED and RECONNECTING
     * states go on to validation.
     */
    fun connect(token: String, eventId: String) {
        if (_status.value == ConnectionStatus.CONNECTED || _status.value == ConnectionStatus.CONNECTING) {
            Log.w(TAG, "已连接或正在连接")
            return
        }
        val trimmedToken = token.trim()
        val trimmedEventId = eventId.trim()
        if (trimmedToken.isEmpty()) {
            Log.w(TAG, "token 不能为空")
            return
        }
        if (trimmedEventId.isEmpty()) {
            Log.w(TAG, "赛事ID不能为空")
            return
        }
        // Only the scheme prefix is checked; an empty or http URL stops here without changing
        // status.
        if (!isValidWsUrl(config.serverUrl.trim())) {
            Log.w(TAG, "同步服务器地址未配置")
            return
        }
        this.token = trimmedToken
        this.eventId = trimmedEventId
        isManualDisconnect = false
        doConnect()
    }

    /**
     * The flag is set before `close`, so the `onClosed` callback that follows reaches
     * `handleClose` with it set and settles on DISCONNECTED instead of reconnecting.
     */
    fun disconnect() {
        isManualDisconnect = true
        stopReconnect()
        stopHeartbeat()
        cancelConnectTimeout()
        // Code 1000 is the normal-closure code from the WebSocket standard.
        webSocket?.close(1000, "Client disconnect")
        webSocket = null
        setStatus(ConnectionStatus.DISCONNECTED)
        clientId = ""
    }

    /**
     * Only a CONNECTED session is torn down here, while the cleared foreground flag stops any
     * later close from reconnecting.
     */
    fun onAppBackground() {
        isAppInForeground = false
        if (_status.value == ConnectionStatus.CONNECTED) {
            Log.i(TAG, "应用进入后台，已断开实时同步")
            disconnect()
        }
    }

    fun onAppForeground() {
        isAppInForeground = true
        // `disconnect` never clears the token or event id, so after any earlier successful
        // `connect` call, returning to the foreground reconnects, even after a manual disconnect.
        if (token.isNotEmpty() && eventId.isNotEmpty() && _status.value == ConnectionStatus.DISCONNECTED) {
            Log.i(TAG, "应用回到前台，准备重连实时同步")
            isManualDisconnect = false
            doConnect()
        }
    }

    /**
     * Once the scope is cancelled, heartbeat, timeout and reconnect coroutines launched on it no
     * longer run.
     */
    fun destroy() {
        disconnect()
        scope.cancel()
    }

    private fun isValidWsUrl(url: String): Boolean {
        return url.startsWith("ws://") || url.startsWith("wss://")
    }

    /**
     * Each call replaces the `webSocket` reference, and callbacks from an older socket are then
     * filtered out in the listener below.
     */
    private fun doConnect() {
        setStatus(ConnectionStatus.CONNECTING)
        scheduleConnectTimeout()

        val request = Request.Builder()
            .url(config.serverUrl)
            .build()

        webSocket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Log.i(TAG, "WebSocket 已连接")
                cancelConnectTimeout()
                // The status stays CONNECTING until an `auth_result` arrives.
                sendAuth()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                handleMessage(text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Log.i(TAG, "WebSocket 正在关闭: $code $reason")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.i(TAG, "WebSocket 已关闭: $code $reason")
                // A socket replaced by a newer connection no longer drives the client.
                if (this@RealtimeSyncClient.webSocket.let { it != null && it !== webSocket }) return
                handleClose(code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.e(TAG, "WebSocket 连接失败", t)
                if (this@RealtimeSyncClient.webSocket.let { it != null && it !== webSocket }) return
                handleError(t)
            }
        })
    }

    private fun sendAuth() {
        val payload = JSONObject().apply {
            put("token", token)
            put("eventId", eventId)
            put("clientType", "app")
        }
        val message = JSONObject().apply {
            put("type", "auth")
            put("payload", payload)
        }
        safeSend(message.toString(), "auth")
    }

    private fun handleMessage(data: String) {
        // Oversized frames are dropped before any JSON parsing.
        if (data.length > MAX_INBOUND_MESSAGE_BYTES) {
            Log.w(TAG, "收到过大消息，已忽略")
            return
        }

        try {
            val message = JSONObject(data)
            // `getString` throws when "type" is missing, so such messages end in the catch below
            // and are only logged.
            val msgType = message.getString("type")
            val payload = message.optJSONObject("payload")

            when (msgType) {
                "auth_result" -> handleAuthResult(payload)
                "change" -> handleChangeEvent(payload)
                "heartbeat" -> { /* 服务端心跳确认 */ }
                "error" -> handleServerError(payload)
                else -> Log.w(TAG, "未知消息类型: $msgType")
            }
        } catch (e: Exception) {
            Log.e(TAG, "消息解析失败", e)
        }
    }

    private fun handleAuthResult(payload: JSONObject?) {
        // A missing payload or a missing "success" field counts as failure.
        val success = payload?.optBoolean("success") ?: false
        val returnedClientId = payload?.optString("clientId") ?: ""
        val error = payload?.optString("error")?.takeIf { it.isNotEmpty() }

        if (success && returnedClientId.isNotEmpty()) {
            clientId = returnedClientId
            setStatus(ConnectionStatus.CONNECTED)
            startHeartbeat()
            Log.i(TAG, "Auth successful, clientId: $clientId")

            // The attempt counter is reset only if the session is still CONNECTED 5 s later, so a
            // server that accepts auth and then drops at once keeps the backoff growing.
            scope.launch {
                delay(5000)
                if (_status.value == ConnectionStatus.CONNECTED) {
                    reconnectAttempts = 0
                }
            }
        } else {
            listener?.onError(Exception(error ?: "认证失败"))
            // Failed auth goes through `disconnect`, which marks the session as manual, so no
            // reconnect follows.
            disconnect()
        }
    }

    private fun handleChangeEvent(payload: JSONObject?) {
        // A change message without an "event" object is dropped silently.
        val eventJson = payload?.optJSONObject("event") ?: return
        val event = ChangeEvent(
            id = eventJson.optString("id"),
            eventId = eventJson.optString("eventId"),
            tableName = eventJson.optString("tableName"),
            action = eventJson.optString("action"),
            recordId = eventJson.optString("recordId"),
            timestamp = eventJson.optString("timestamp"),
            sourceClientId = eventJson.optString("sourceClientId"),
            data = eventJson.optJSONObject("data")?.let { parseJsonToMap(it) }
        )

        val eventKey = event.eventId.trim()
        val changeKey = event.id.trim()
        // For example, eventId "E1" and id "42" give the key "E1:42", and a repeat within 60 s is
        // dropped. Events missing either id are always forwarded.
        if (eventKey.isNotEmpty() && changeKey.isNotEmpty()) {
            val dedupeKey = "$eventKey:$changeKey"
            if (changeEventDedupe.isDuplicateAndRemember(dedupeKey)) {
                return
            }
        }
        listener?.onChangeEvent(event)
    }

    private fun handleServerError(payload: JSONObject?) {
        val code = payload?.optString("code")?.takeIf { it.isNotEmpty() } ?: "UNKNOWN"
        val errorMsg = payload?.optString("message")?.takeIf { it.isNotEmpty() } ?: "Unknown error"
        Log.e(TAG, "服务端错误: $code $errorMsg")
        listener?.onError(Exception("$code: $errorMsg"))
    }

    /**
     * A transport failure is handled as an abnormal close with code 1006, so it follows the same
     * reconnect rules.
     */
    private fun handleError(t: Throwable) {
        cancelConnectTimeout()
        listener?.onError(t)
        handleClose(1006, t.message ?: "Connection error")
    }

    private fun handleClose(code: Int, reason: String) {
        stopHeartbeat()
        cancelConnectTimeout()
        webSocket = null

        // Reconnecting needs both flags: no manual disconnect and the app in the foreground.
        if (!isManualDisconnect && isAppInForeground) {
            attemptReconnect()
        } else {
            setStatus(ConnectionStatus.DISCONNECTED)
        }
    }

    /**
     * Any earlier timer is cancelled first, so at most one timeout is pending.
     */
    private fun scheduleConnectTimeout() {
        cancelConnectTimeout()
        connectTimeoutJob = scope.launch {
            delay(CONNECT_TIMEOUT_MS)
            if (_status.value == ConnectionStatus.CONNECTING) {
                Log.w(TAG, "连接超时，已断开")
                // The resulting close callback goes through `handleClose`, which decides whether
                // to reconnect.
                webSocket?.close(1000, "连接超时")
            }
        }
    }

    private fun cancelConnectTimeout() {
        connectTimeoutJob?.cancel()
        connectTimeoutJob = null
    }

    private fun attemptReconnect() {
        if (isManualDisconnect) return
        if (!isAppInForeground) return

        // The limit is checked before incrementing, so with a maximum of 5, five retries are
        // scheduled and the sixth call stops.
        if (reconnectAttempts >= config.maxReconnectAttempts) {
            Log.i(TAG, "已达最大重连次数")
            // The next connect or return to the foreground starts with a full set of attempts.
            reconnectAttempts = 0
            setStatus(ConnectionStatus.DISCONNECTED)
            listener?.onError(Exception("已达最大重连次数"))
            return
        }

        setStatus(ConnectionStatus.RECONNECTING)
        reconnectAttempts++

        // Exponential backoff, capped at MAX_RECONNECT_DELAY
        val delay = minOf(
            config.reconnectInterval * 2.0.pow(reconnectAttempts - 1).toLong(),
            MAX_RECONNECT_DELAY
        )
        Log.i(TAG, "${delay}ms 后进行第 $reconnectAttempts 次重连")

        reconnectJob = scope.launch {
            delay(delay)
            // The flags are checked again because a disconnect or backgrounding may happen during
            // the wait.
            if (!isManualDisconnect && isAppInForeground) {
                doConnect()
            }
        }
    }

    private fun stopReconnect() {
        reconnectJob?.cancel()
        reconnectJob = null
        // Resetting here gives the next `connect` call a full set of attempts.
        reconnectAttempts = 0
    }

    private fun startHeartbeat() {
        stopHeartbeat()
        heartbeatJob = scope.launch {
            // The first heartbeat goes out one interval after auth, and the loop ends when the job
            // is cancelled.
            while (isActive) {
                delay(HEARTBEAT_INTERVAL)
                sendHeartbeat()
            }
        }
    }

    private fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    private fun sendHeartbeat() {
        if (webSocket != null && _status.value == ConnectionStatus.CONNECTED) {
            val heartbeat = JSONObject().apply {
                put("type", "heartbeat")
                put("payload", JSONObject().apply {
                    put("timestamp", java.time.Instant.now().toString())
                })
            }
            safeSend(heartbeat.toString(), "heartbeat")
        }
    }

    private fun safeSend(message: String, context: String) {
        // An oversized outbound message is only logged and never sent.
        if (message.length > MAX_OUTBOUND_MESSAGE_BYTES) {
            Log.w(TAG, "消息体过大，已忽略: $context")
            return
        }
        try {
            // Nothing is sent when no socket is open.
            webSocket?.send(message)
        } catch (e: Exception) {
            Log.w(TAG, "发送消息失败，连接将重置: $context", e)
            try {
                // Closing with 1011 leads to a close callback, which then follows the usual
                // reconnect path.
                webSocket?.close(1011, "Send failed")
            } catch (_: Exception) {
            }
        }
    }

    private fun setStatus(status: ConnectionStatus) {
        // The listener is told only about real transitions, not about repeats of the same status.
        if (_status.value != status) {
            _status.value = status
            listener?.onStatusChange(status)
        }
    }

    private fun parseJsonToMap(json: JSONObject): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        json.keys().forEach { key ->
            val value = json.opt(key)
            if (value != null) {
                map[key] = value
            }
        }
        return map
    }

    /**
     * The `true` argument puts the map in access order, so every read or write moves a key to the
     * tail, and eviction from the head removes the least recently touched key.
     */
    class LruTtlSet(
        private val ttlMs: Long,
        private val maxEntries: Int
    ) {
        private val map = LinkedHashMap<String, Long>(16, 0.75f, true)

        @Synchronized
        fun isDuplicateAndRemember(key: String): Boolean {
            val now = System.currentTimeMillis()
            val expiresAt = map[key]
            if (expiresAt != null) {
                // A hit at exactly the expiry time still counts as a duplicate.
                if (now <= expiresAt) {
                    // The same expiry is stored again, which refreshes recency without extending
                    // the time window.
                    map[key] = expiresAt
                    return true
                }
                map.remove(key)
            }
            map[key] = now + ttlMs
            cleanup(now)
            return false
        }

        /**
         * Every new key triggers a full scan for expired entries, followed by trimming to
         * `maxEntries`.
         */
        private fun cleanup(now: Long) {
            val it = map.entries.iterator()
            while (it.hasNext()) {
                val e = it.next()
                if (now > e.value) {
                    it.remove()
                }
            }

            // With a limit of 5000 and 5001 live keys, one entry, the least recently accessed, is
            // evicted.
            while (map.size > maxEntries) {
                val eldest = map.entries.iterator()
                if (!eldest.hasNext()) break
                eldest.next()
                eldest.remove()
            }
        }
    }
}
