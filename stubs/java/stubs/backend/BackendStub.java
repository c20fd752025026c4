// Stands in for the app's backend server, which can't be had: a small working replacement written
// from the app's own calls (Retrofit interfaces under /mp/ and /api/, the token refresh of
// AuthInterceptor, the WebSocket of RealtimeSyncClient at /ws), with in-memory state seeded from
// stubs/data/seed.json. Listens on 127.0.0.1; start with
//   mvn -B -ntp -q test-compile exec:java -Dexec.mainClass=stubs.backend.BackendStub -Dexec.classpathScope=test -Dstub.port=8089
// or in-process from tests with BackendStub.start(0).
package stubs.backend;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public final class BackendStub {
    private final MockWebServer server = new MockWebServer();
    final Store store = new Store();
    final RealtimeHub hub;
    private final Http.Router router = new Http.Router();
    private final boolean logRequests;
    private volatile boolean reachable = true;

    private BackendStub(String seedJson, boolean logRequests) {
        this.logRequests = logRequests;
        store.load(seedJson);
        hub = new RealtimeHub(store);
        AuthRoutes.register(router, store);
        EventRoutes.register(router, store, this);
        MatchRoutes.register(router, store);
    }

    /** Runs the stub until the process is stopped: port from -Dstub.port (8089), data from -Dstub.data. */
    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("stub.port", 8089);
        BackendStub stub = start(port, System.getProperty("stub.data"), true);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("[stub] backend stand-in listening on " + stub.baseUrl());
        System.out.println("[stub] REST " + stub.restBaseUrl() + "  public " + stub.publicBaseUrl() + "  WebSocket " + stub.wsUrl());
        System.out.println("[stub] seeded users (phone / password):");
        for (Store.User u : stub.store.users.values()) {
            System.out.println("[stub]   " + u.phone + " / " + (u.password == null ? "(none)" : u.password) + "  " + u.name
                    + ("active".equals(u.status) ? "" : "  [" + u.status + "]"));
        }
        Thread.currentThread().join();
    }

    /** Starts a stub on 127.0.0.1 at port (0 = any free port), seeded from -Dstub.data or the bundled seed. */
    public static BackendStub start(int port) {
        return start(port, System.getProperty("stub.data"), Boolean.getBoolean("stub.log"));
    }

    /** As {@link #start(int)}, with an explicit seed file (null = the bundled seed). */
    public static BackendStub start(int port, String dataFile) {
        return start(port, dataFile, Boolean.getBoolean("stub.log"));
    }

    private static BackendStub start(int port, String dataFile, boolean log) {
        BackendStub stub = new BackendStub(readSeed(dataFile), log);
        stub.server.setDispatcher(stub.new Routes());
        try {
            stub.server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new IllegalStateException("stub could not listen on 127.0.0.1:" + port, e);
        }
        return stub;
    }

    public int port() {
        return server.getPort();
    }

    /** "http://127.0.0.1:PORT/"; the app's bases are restBaseUrl() and publicBaseUrl(). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Stands for ApiClient.BASE_URL (…/mp/). */
    public String restBaseUrl() {
        return baseUrl() + "mp/";
    }

    /** Stands for ApiClient.PUBLIC_BASE_URL (…/api/). */
    public String publicBaseUrl() {
        return baseUrl() + "api/";
    }

    /** Stands for ApiClient.WS_SYNC_URL / WS_REALTIME_URL. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + port() + "/ws";
    }

    public void stop() {
        hub.closeAll();
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already down
        }
    }

    /** The last SMS code the stub "sent" to the phone (any purpose), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /** The code drawn in the captcha image of captchaId, or null once used or unknown. */
    public String lastCaptchaCode(String captchaId) {
        synchronized (store) {
            Store.Code c = store.captchas.get(captchaId);
            return c == null ? null : c.code;
        }
    }

    /** Lifetime of tokens issued from now on (default 7 days). */
    public void setTokenTtl(Duration ttl) {
        synchronized (store) {
            store.tokenTtl = ttl;
        }
    }

    /** Lifetime of a scoring lock after acquire or heartbeat (default 90 s). */
    public void setLockTtl(Duration ttl) {
        synchronized (store) {
            store.lockTtl = ttl;
        }
    }

    /** While not reachable, every connection is dropped at once, as when the server can't be reached. */
    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    /** Makes every issued token expire now, so later calls get 401 and refresh is refused. */
    public void expireTokens() {
        synchronized (store) {
            store.sessions.clear();
        }
    }

    // ---- dispatching -------------------------------------------------------------------------
    private final class Routes extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest rq) {
            drainRecorded();
            if (!reachable) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            HttpUrl url = rq.getRequestUrl();
            String path = url == null ? "/" : url.encodedPath();
            if (path.equals("/ws") || path.equals("/ws/")) {
                if ("websocket".equalsIgnoreCase(rq.getHeader("Upgrade"))) return new MockResponse().withWebSocketUpgrade(hub.newConnection());
                return json(426, Http.m("success", false, "message", "WebSocket 升级请求缺少 Upgrade 头"));
            }
            String rel = path.startsWith("/mp/") ? path.substring(4) : path.startsWith("/api/") ? path.substring(5) : null;
            Http.Req r = new Http.Req(rq.getMethod(), url, rq.getBody().readUtf8(), rq.getHeader("Authorization"), rq.getHeader("X-Client-Id"));
            Object result;
            int status = 200;
            List<Store.Change> changes;
            synchronized (store) {
                try {
                    boolean[] auth = {false};
                    Http.Handler h = rel == null ? null : router.find(r, rel, auth);
                    if (h == null) throw Http.error(404, "接口不存在: " + rq.getMethod() + " " + path);
                    Store.Session s = store.session(r.token);
                    if (s != null && s.eventScope == null) {
                        r.session = s;
                        r.user = store.users.get(s.userId);
                    }
                    if (auth[0] && r.user == null) {
                        throw Http.error(401, r.token == null ? "未登录，请先登录" : "登录已过期，请重新登录后再试");
                    }
                    result = h.handle(r);
                } catch (Http.Fail f) {
                    status = f.status;
                    result = f.body;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    result = Http.m("success", false, "message", "服务器内部错误: " + e);
                }
                changes = new ArrayList<>(store.changes);
                store.changes.clear();
            }
            if (logRequests) System.out.println("[stub] " + rq.getMethod() + " " + rq.getPath() + " -> " + status);
            hub.broadcast(changes, r.clientId);
            if (result instanceof byte[] png) {
                return new MockResponse().setResponseCode(status).setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
            }
            return json(status, result);
        }

        /** MockWebServer records every request; the stub runs for long, so it keeps none. */
        private void drainRecorded() {
            try {
                while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                    // discard
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Http.GSON.toJson(body));
    }

    // ---- seed --------------------------------------------------------------------------------
    /** The seed: the given file; else seed.json on the classpath; else stubs/data/seed.json found from here or the classes. */
    static String readSeed(String dataFile) {
        try {
            if (dataFile != null && !dataFile.isBlank()) return Files.readString(Paths.get(dataFile), StandardCharsets.UTF_8);
            for (String res : new String[] {"/seed.json", "/stubs/data/seed.json"}) {
                try (InputStream in = BackendStub.class.getResourceAsStream(res)) {
                    if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            List<Path> tries = new ArrayList<>();
            tries.add(Paths.get("stubs", "data", "seed.json"));
            try {
                Path p = Paths.get(BackendStub.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                for (; p != null; p = p.getParent()) tries.add(p.resolve("stubs/data/seed.json"));
            } catch (URISyntaxException | RuntimeException ignored) {
                // no code source: only the working directory is tried
            }
            for (Path p : tries) if (Files.isRegularFile(p)) return Files.readString(p, StandardCharsets.UTF_8);
            throw new IllegalStateException("seed not found: set -Dstub.data=path/to/seed.json");
        } catch (IOException e) {
            throw new IllegalStateException("seed not readable", e);
        }
    }
}
