// Stands in for the app's backend server: the realtime WebSocket that RealtimeSyncClient talks to
// (auth -> auth_result, heartbeat -> heartbeat, data changes -> change events, faults -> error).
package stubs.backend;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class RealtimeHub {
    private static final int MAX_INBOUND_CHARS = 60 * 1024;
    private final Store store;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final AtomicLong seq = new AtomicLong();

    RealtimeHub(Store store) {
        this.store = store;
    }

    WebSocketListener newConnection() {
        return new Conn();
    }

    /** Sends each change to the authenticated clients that follow its event ("*" follows all). */
    void broadcast(List<Store.Change> changes, String sourceClientId) {
        for (Store.Change c : changes) {
            if (c.eventId().isEmpty()) continue;
            Map<String, Object> event = Http.m("id", "chg-" + seq.incrementAndGet(), "eventId", c.eventId(), "tableName", c.table(),
                    "action", c.action(), "recordId", c.recordId(), "timestamp", Instant.now().toString(),
                    "sourceClientId", sourceClientId == null ? "server" : sourceClientId, "data", c.data());
            String text = Http.GSON.toJson(Http.m("type", "change", "payload", Http.m("event", event)));
            for (Conn k : conns) {
                if (k.clientId != null && (k.eventId.equals(c.eventId()) || k.eventId.equals("*"))) k.ws.send(text);
            }
        }
    }

    void closeAll() {
        for (Conn k : new ArrayList<>(conns)) k.ws.close(1001, "Server stopping");
        conns.clear();
    }

    private final class Conn extends WebSocketListener {
        WebSocket ws;
        volatile String clientId;
        volatile String eventId = "";
        volatile String token;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
            conns.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (text.length() > MAX_INBOUND_CHARS) {
                send("error", Http.m("code", "MESSAGE_TOO_LARGE", "message", "消息过大"));
                return;
            }
            JsonObject msg, payload;
            try {
                msg = Http.parseObject(text);
                payload = msg.has("payload") && msg.get("payload").isJsonObject() ? msg.getAsJsonObject("payload") : new JsonObject();
            } catch (Http.Fail e) {
                send("error", Http.m("code", "BAD_MESSAGE", "message", "消息不是合法的 JSON"));
                return;
            }
            String type = msg.has("type") ? msg.get("type").getAsString() : "";
            switch (type) {
                case "auth" -> auth(payload);
                case "heartbeat" -> {
                    if (!authed()) return;
                    send("heartbeat", Http.m("timestamp", Instant.now().toString(), "clientId", clientId));
                }
                default -> {
                    if (authed()) send("error", Http.m("code", "UNKNOWN_TYPE", "message", "未知消息类型: " + type));
                }
            }
        }

        private void auth(JsonObject p) {
            String tok = p.has("token") ? p.get("token").getAsString() : null;
            String ev = p.has("eventId") ? p.get("eventId").getAsString().trim() : "";
            String error = null;
            synchronized (store) {
                Store.Session s = store.session(tok);
                if (s == null) error = "token 无效或已过期";
                else if (ev.isEmpty()) error = "缺少赛事ID";
                else if (!ev.equals("*") && store.event(ev) == null) error = "赛事不存在: " + ev;
                else if (s.eventScope != null && !ev.equals(String.valueOf(s.eventScope))) error = "同步令牌不属于该赛事";
            }
            if (error != null) {
                send("auth_result", Http.m("success", false, "error", error));
                ws.close(1008, "Unauthorized");
                return;
            }
            token = tok;
            eventId = ev;
            clientId = "client-" + seq.incrementAndGet();
            send("auth_result", Http.m("success", true, "clientId", clientId));
        }

        /** Everything but auth needs a live token; an expired one ends the connection. */
        private boolean authed() {
            if (clientId == null) {
                send("error", Http.m("code", "UNAUTHORIZED", "message", "请先发送 auth 消息认证"));
                return false;
            }
            boolean live;
            synchronized (store) {
                live = store.session(token) != null;
            }
            if (!live) {
                send("error", Http.m("code", "TOKEN_EXPIRED", "message", "登录已过期"));
                clientId = null;
                ws.close(1008, "Token expired");
            }
            return live;
        }

        private void send(String type, Map<String, Object> payload) {
            ws.send(Http.GSON.toJson(Http.m("type", type, "payload", payload)));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            conns.remove(this);
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            conns.remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            conns.remove(this);
        }
    }
}
