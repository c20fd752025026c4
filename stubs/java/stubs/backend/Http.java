// Stands in for the app's backend server: the small routing and JSON plumbing of the stub
// (routes, request view, error replies). Not a product; written from the app's own Retrofit calls.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;

final class Http {
    private Http() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A handler answers with any object Gson can write (maps, lists), or throws {@link Fail}. */
    interface Handler {
        Object handle(Req r);
    }

    /** A reply other than 200 with the handler's value: an error status, or a refusal in a 200. */
    static final class Fail extends RuntimeException {
        final int status;
        final Map<String, Object> body;

        Fail(int status, Map<String, Object> body) {
            super(String.valueOf(body.get("message")), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /** Business refusal: HTTP 200, {success:false, message, ...}; the app reads these bodies. */
    static Fail refuse(String message, Object... kv) {
        Map<String, Object> b = m("success", false, "message", message);
        b.putAll(m(kv));
        return new Fail(200, b);
    }

    static Fail error(int status, String message) {
        return new Fail(status, m("success", false, "message", message));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) out.put((String) kv[i], kv[i + 1]);
        }
        return out;
    }

    static Map<String, Object> ok(String message, Object... kv) {
        Map<String, Object> out = m("success", true, "message", message);
        out.putAll(m(kv));
        return out;
    }

    /** One request, as a handler sees it. */
    static final class Req {
        final String method;
        final HttpUrl url;
        final Map<String, String> params = new LinkedHashMap<>();
        final JsonObject body;
        final String token;
        final String clientId;
        Store.User user;
        Store.Session session;

        Req(String method, HttpUrl url, String rawBody, String authorization, String clientId) {
            this.method = method;
            this.url = url;
            this.body = parseObject(rawBody);
            String t = authorization == null ? null : authorization.trim();
            this.token = t != null && t.regionMatches(true, 0, "Bearer ", 0, 7) ? t.substring(7).trim() : null;
            this.clientId = clientId;
        }

        String p(String name) {
            return params.get(name);
        }

        String q(String name) {
            String v = url.queryParameter(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        String s(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        Integer i(String key) {
            return Store.toInt(s(key));
        }

        JsonObject obj(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        String required(String key, String label) {
            String v = s(key);
            if (v == null || v.isBlank()) throw refuse("请填写" + label);
            return v.trim();
        }
    }

    static JsonObject parseObject(String raw) {
        if (raw == null || raw.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(raw);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // fall through: a body that is not a JSON object is a client error
        }
        throw error(400, "请求体不是合法的 JSON 对象");
    }

    /** Path-pattern router: "matches/{matchId}/scores" style, matched against the path after the base. */
    static final class Router {
        private record Route(String method, Pattern pattern, List<String> names, boolean auth, Handler handler) {}

        private final List<Route> routes = new ArrayList<>();

        void on(String method, String path, boolean auth, Handler h) {
            List<String> names = new ArrayList<>();
            Matcher mm = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (mm.find()) {
                re.append(Pattern.quote(path.substring(last, mm.start()))).append("([^/]+)");
                names.add(mm.group(1));
                last = mm.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            routes.add(new Route(method, Pattern.compile(re.toString()), names, auth, h));
        }

        /** Finds the route; fills r.params; returns null when the path is unknown, throws 405 on a wrong method. */
        Handler find(Req r, String path, boolean[] needsAuth) {
            boolean pathKnown = false;
            for (Route rt : routes) {
                Matcher mm = rt.pattern.matcher(path);
                if (!mm.matches()) continue;
                pathKnown = true;
                if (!rt.method.equals(r.method)) continue;
                for (int k = 0; k < rt.names.size(); k++) {
                    r.params.put(rt.names.get(k), java.net.URLDecoder.decode(mm.group(k + 1), java.nio.charset.StandardCharsets.UTF_8));
                }
                needsAuth[0] = rt.auth;
                return rt.handler;
            }
            if (pathKnown) throw error(405, "不支持的请求方法 " + r.method);
            return null;
        }
    }
}
