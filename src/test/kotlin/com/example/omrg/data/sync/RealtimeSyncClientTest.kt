/*
 * Tests RealtimeSyncClient against two kinds of server: a MockWebServer WebSocket scripted by
 * `authing`, and BackendStub, whose REST calls should emit change events. Every client reports
 * through the shared `listener`, which pushes events and statuses into blocking queues. The test
 * thread polls those queues with timeouts, so each assertion sees callbacks in the order the
 * client made them. `connect` and `startClient` enqueue the scripted upgrade responses first and
 * only then start the server, because each enqueued response answers one upgrade request in turn.
 * The tests cover delivery after auth, dropping a repeated change id, a quick background and
 * foreground cycle, and a fresh connect after reconnects ran out.
 */
package com.example.omrg.data.sync

import android.app.Application
import com.example.omrg.data.api.RefereeApi
import com.example.omrg.data.model.PeriodScore
import com.example.omrg.data.model.ScoreSubmitPayload
import kotlinx.coroutines.runBlocking
import stubs.backend.BackendStub
import stubs.login
import stubs.retrofit
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealtimeSyncClientTest {
    /**
     * One server per test instance; tearDown shuts it down, and requestCount counts the WebSocket
     * upgrades it answered.
     */
    private val server = MockWebServer()
    /**
     * Filled from client callbacks on other threads; a blocking queue lets the test wait with poll
     * and a timeout instead of sleeping.
     */
    private val received = LinkedBlockingQueue<ChangeEvent>()
    private val statuses = LinkedBlockingQueue<ConnectionStatus>()
    private val listener = object : SyncClientListener {
        override fun onChangeEvent(event: ChangeEvent) { received.add(event) }
        override fun onStatusChange(status: ConnectionStatus) { statuses.add(status) }
        // Errors are ignored: the tests judge the client only by the statuses and events it
        // reports.
        override fun onError(error: Throwable) {}
    }

    /**
     * Only the change id varies between frames; the eventId "ev1" matches the event id the
     * scripted tests pass to connect.
     */
    private fun change(id: String) = JSONObject().put("type", "change").put("payload", JSONObject().put("event", JSONObject()
        .put("id", id).put("eventId", "ev1").put("tableName", "matches").put("action", "update")
        .put("recordId", "m7").put("timestamp", "2024-05-06T10:00:00Z").put("sourceClientId", "desk")
        .put("data", JSONObject().put("status", "finished")))).toString()

    /** A scripted sync server that accepts token "t0k" and then sends [changeIds], repeats included. */
    private fun authing(vararg changeIds: String, afterAuth: () -> Unit = {}, beforeClose: () -> Unit = {}) = object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val msg = JSONObject(text)
                if (msg.getString("type") != "auth") return
                val payload = msg.getJSONObject("payload")
                // The token must equal "t0k" exactly, yet startClient passes " t0k ", so the tests
                // that expect change events pass only if the client sends the token trimmed.
                val ok = payload.getString("token") == "t0k"
                webSocket.send(JSONObject().put("type", "auth_result").put("payload", JSONObject()
                    .put("success", ok).put("clientId", if (ok) "c-1" else "")).toString())
                // Change frames go out only after a successful auth_result, each repeat included,
                // so the client must drop duplicates itself.
                if (ok) changeIds.forEach { webSocket.send(change(it)) }
                // Runs on the server's socket thread after the frames are sent; a test can release
                // a latch here to mark that this connection has authenticated.
                afterAuth()
            }
            // Whatever beforeClose blocks on delays the echoed close, which holds the old socket
            // open past the point where the client has moved on.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { beforeClose(); webSocket.close(code, null) }
        }

    private fun connect(vararg changeIds: String): RealtimeSyncClient {
        server.enqueue(MockResponse().withWebSocketUpgrade(authing(*changeIds)))
        return startClient()
    }

    private fun startClient(): RealtimeSyncClient {
        server.start()
        // MockWebServer hands out an http URL, and the client is given the same address with the
        // ws scheme.
        val url = server.url("/ws").toString().replaceFirst("http://", "ws://")
        return RealtimeSyncClient(SyncClientConfig(serverUrl = url), listener).apply { connect(" t0k ", "ev1") }
    }

    @After fun tearDown() = server.shutdown()

    @Test
    fun authenticatesAndReceivesAChangeEventMadeThroughRest() {
        // Port 0 lets the stub take any free port, and wsUrl points the client at it.
        val stub = BackendStub.start(0)
        try {
            val token = stub.login("13800138001", "referee123")
            val client = RealtimeSyncClient(SyncClientConfig(serverUrl = stub.wsUrl()), listener).apply { connect(token, "1") }
            val end = System.currentTimeMillis() + 10_000
            // Waits up to 10 s for CONNECTED before submitting, so the change caused by the REST
            // call happens while the client is connected.
            while (client.currentStatus != ConnectionStatus.CONNECTED) { check(System.currentTimeMillis() < end); Thread.sleep(20) }
            val payload = ScoreSubmitPayload(periods = listOf(PeriodScore(1, 1, 0, completed = true)))
            runBlocking { stub.retrofit(token).create(RefereeApi::class.java).submitScore("102", payload) }
            val event = received.poll(10, TimeUnit.SECONDS)!!
            // The score for match 102 in event "1" comes back as a change whose eventId is "1" and
            // whose recordId is "102".
            assertEquals(listOf("1", "102"), listOf(event.eventId, event.recordId))
            assertNotNull(client.clientId)
            client.destroy()
        } finally {
            stub.stop()
        }
    }

    @Test
    fun aRepeatedChangeEventIsDeliveredOnce() {
        // The server sends chg-1 twice, then chg-2: exactly two events must arrive, and the 300 ms
        // poll proves no third one follows.
        val client = connect("chg-1", "chg-1", "chg-2")
        assertEquals("chg-1", received.poll(10, TimeUnit.SECONDS)?.id)
        assertEquals("chg-2", received.poll(10, TimeUnit.SECONDS)?.id)
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))
        client.destroy()
    }

    /**
     * A timed-out poll yields null, so a missing status fails the list comparison instead of
     * hanging the test.
     */
    private fun nextStatuses(n: Int) = List(n) { statuses.poll(10, TimeUnit.SECONDS) }

    @Test
    fun theOldSocketClosingAfterAQuickReturnToTheForegroundLeavesTheNewConnectionAlone() {
        val secondAuthed = CountDownLatch(1)
        // The first socket's close is held until the second connection has authenticated, so the
        // old socket finishes closing only after the new one is CONNECTED.
        server.enqueue(MockResponse().withWebSocketUpgrade(authing(beforeClose = { secondAuthed.await(10, TimeUnit.SECONDS) })))
        server.enqueue(MockResponse().withWebSocketUpgrade(authing(afterAuth = { secondAuthed.countDown() })))
        val client = startClient()
        assertEquals(listOf(ConnectionStatus.CONNECTING, ConnectionStatus.CONNECTED), nextStatuses(2))
        client.onAppBackground()
        client.onAppForeground()
        assertEquals(listOf(ConnectionStatus.DISCONNECTED, ConnectionStatus.CONNECTING, ConnectionStatus.CONNECTED), nextStatuses(3))
        // The late close of the old socket must not report a status or start a reconnect; the
        // count of 2 upgrades shows no third connection was made.
        assertNull(statuses.poll(1500, TimeUnit.MILLISECONDS))
        assertEquals(2, server.requestCount)
        client.destroy()
    }

    @Test
    fun aConnectAfterTheReconnectsRanOutRetriesAgain() {
        // Takes a free port and closes it at once, so every connection to it is refused.
        val port = ServerSocket(0).use { it.localPort }
        val client = RealtimeSyncClient(SyncClientConfig("ws://127.0.0.1:$port/ws", maxReconnectAttempts = 1, reconnectInterval = 10), listener)
        client.connect("t0k", "ev1")
        // With one reconnect allowed, the client tries twice and then settles on DISCONNECTED.
        assertEquals(listOf(ConnectionStatus.CONNECTING, ConnectionStatus.RECONNECTING, ConnectionStatus.CONNECTING, ConnectionStatus.DISCONNECTED), nextStatuses(4))
        client.connect("t0k", "ev1")
        // CONNECTING followed by RECONNECTING again shows that a fresh connect restarts the
        // reconnect attempts instead of giving up.
        assertEquals(listOf(ConnectionStatus.CONNECTING, ConnectionStatus.RECONNECTING), nextStatuses(2))
        client.destroy()
    }
}
