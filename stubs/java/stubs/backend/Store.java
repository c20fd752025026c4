// Stands in for the app's backend server: the stub's in-memory state, seeded from a plain JSON
// file (stubs/data/seed.json), with the tokens, codes, locks and change feed the routes share.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {
    // ---- entities ----------------------------------------------------------------------------
    static final class User {
        int id;
        String phone, password, name, nickName, avatarUrl, openid, status = "active", userSource = "app";
    }

    static final class Event {
        int id, viewCount;
        String name, sportCode, sportName, location, organizer, description, accessCode;
        String leaderPassword, refereeCode, checkinPassword;
        LocalDate start, end;
        boolean published;
    }

    static final class Schedule {
        int id, eventId;
        String name, sportCode, category, format, participantType, groupCode;
        Integer gamesPerMatch, gamesPerWin, periodsCount;
        final List<Object[]> rubbers = new ArrayList<>(); // {matchType, playerCount}
    }

    static final class Team {
        int id, eventId;
        String name;
        Integer leaderUserId;
    }

    static final class Athlete {
        int id, teamId;
        String name, gender, idNumber;
    }

    static final class Side {
        String entryId, name;
        Integer teamId;
        final List<Integer> athleteIds = new ArrayList<>();
    }

    static final class Detail {
        int id, seq, playerCount;
        String matchType, status = "pending", finalScore;
        Integer winnerSide;
    }

    static final class Lineup {
        JsonArray positions = new JsonArray();
        boolean submitted;
        Instant updatedAt;
    }

    static final class Record {
        int id, side, athleteId;
        String status = "pending", byName, remark;
        Instant at;
    }

    static final class Match {
        int id, scheduleId, eventId, round, number;
        Side s1, s2;
        String status, court, winnerId, finalScore, lastModifiedBy;
        Integer table, refereeUserId;
        Instant start, lastModifiedAt;
        JsonObject score = new JsonObject(); // the ScoreSubmitPayload parts: games, periods, rounds, ...
        final List<Detail> details = new ArrayList<>();
        final Map<Integer, Lineup> lineups = new HashMap<>();
        final List<Record> records = new ArrayList<>();

        Side side(int k) {
            return k == 1 ? s1 : s2;
        }
    }

    /** A per-event role other than leader (leaders are Team.leaderUserId): "referee" or "checkin". */
    static final class Role {
        int id, eventId, userId;
        String kind, title;
    }

    static final class Application {
        String id, kind, phone, name, inviteCode, status, message;
        int userId;
        Integer eventId, teamId;
        Instant at;
    }

    static final class Lock {
        int id, matchId, userId;
        String eventId, deviceId, holderName;
        Instant acquiredAt, expiresAt;
    }

    static final class Announcement {
        String id, title, content, type, imageUrl, actionRoute, actionLabel;
        int priority;
        Instant publishTime;
    }

    static final class Session {
        String token;
        int userId;
        Integer eventScope; // set for the sync tokens of published-events/{id}/sync-token
        Instant expiresAt;
    }

    static final class Code {
        String code, purpose;
        Instant issuedAt, expiresAt;
        boolean used;
    }

    record Change(String eventId, String table, String action, String recordId, Map<String, Object> data) {}

    // ---- state -------------------------------------------------------------------------------
    final ZoneId zone = ZoneId.systemDefault();
    final SecureRandom random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];
    Duration tokenTtl = Duration.ofDays(7);
    Duration lockTtl = Duration.ofSeconds(90);
    static final Duration CODE_TTL = Duration.ofMinutes(5);

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Event> events = new LinkedHashMap<>();
    final Map<Integer, Schedule> schedules = new LinkedHashMap<>();
    final Map<Integer, Team> teams = new LinkedHashMap<>();
    final Map<Integer, Athlete> athletes = new LinkedHashMap<>();
    final Map<Integer, Match> matches = new LinkedHashMap<>();
    final List<Role> roles = new ArrayList<>();
    final List<Application> applications = new ArrayList<>();
    final List<Announcement> announcements = new ArrayList<>();
    final Map<Integer, Lock> locks = new HashMap<>(); // by match id
    final Map<Integer, Lock> expiredLocks = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Code> captchas = new HashMap<>();
    final Map<String, Code> smsCodes = new HashMap<>(); // key phone + "|" + purpose
    final Map<String, String> lastSms = new HashMap<>(); // phone -> last code sent
    final List<Change> changes = new ArrayList<>();
    private int nextId = 100_000;

    Store() {
        random.nextBytes(jwtKey);
    }

    int newId() {
        return ++nextId;
    }

    Instant now() {
        return Instant.now();
    }

    LocalDate today() {
        return LocalDate.now(zone);
    }

    String iso(Instant t) {
        return t == null ? null : OffsetDateTime.ofInstant(t.truncatedTo(ChronoUnit.SECONDS), zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    String date(Instant t) {
        return t == null ? null : LocalDate.ofInstant(t, zone).toString();
    }

    String hhmm(Instant t) {
        return t == null ? null : LocalTime.ofInstant(t, zone).format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    static Integer toInt(String s) {
        if (s == null) return null;
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    void change(Object eventId, String table, String action, Object recordId, Map<String, Object> data) {
        changes.add(new Change(eventId == null ? "" : String.valueOf(eventId), table, action, String.valueOf(recordId), data));
    }

    // ---- lookups -----------------------------------------------------------------------------
    User userByPhone(String phone) {
        for (User u : users.values()) if (Objects.equals(u.phone, phone)) return u;
        return null;
    }

    Event event(String id) {
        Integer k = toInt(id);
        return k == null ? null : events.get(k);
    }

    Match match(String id) {
        Integer k = toInt(id);
        return k == null ? null : matches.get(k);
    }

    String eventStatus(Event e) {
        LocalDate t = today();
        return e.end.isBefore(t) ? "ended" : e.start.isAfter(t) ? "upcoming" : "ongoing";
    }

    boolean active(Event e) {
        return !e.end.isBefore(today());
    }

    List<Team> ledTeams(User u) {
        List<Team> out = new ArrayList<>();
        for (Team t : teams.values()) if (Objects.equals(t.leaderUserId, u.id)) out.add(t);
        return out;
    }

    Role role(User u, int eventId, String kind) {
        for (Role r : roles) if (r.userId == u.id && r.eventId == eventId && r.kind.equals(kind)) return r;
        return null;
    }

    List<Role> roles(User u, String kind) {
        List<Role> out = new ArrayList<>();
        for (Role r : roles) if (r.userId == u.id && r.kind.equals(kind)) out.add(r);
        return out;
    }

    /** Events where the user leads a team or holds a referee / check-in role, in id order. */
    Set<Integer> eventsOf(User u) {
        Set<Integer> ids = new java.util.TreeSet<>();
        for (Team t : ledTeams(u)) ids.add(t.eventId);
        for (Role r : roles) if (r.userId == u.id) ids.add(r.eventId);
        return ids;
    }

    /** Referees see the matches of their events that are assigned to them or to nobody. */
    boolean refereeSees(User u, Match m) {
        return role(u, m.eventId, "referee") != null && (m.refereeUserId == null || m.refereeUserId == u.id);
    }

    /** 1 or 2 when the team plays side 1 or 2 of the match, else 0. */
    static int sideOf(Match m, int teamId) {
        if (m.s1.teamId != null && m.s1.teamId == teamId) return 1;
        if (m.s2.teamId != null && m.s2.teamId == teamId) return 2;
        return 0;
    }

    static boolean completed(Match m) {
        return "completed".equals(m.status) || "walkover".equals(m.status);
    }

    static boolean live(Match m) {
        return "ongoing".equals(m.status) || "in_progress".equals(m.status) || "paused".equals(m.status);
    }

    boolean isToday(Match m) {
        return m.start != null && LocalDate.ofInstant(m.start, zone).equals(today());
    }

    Lock liveLock(int matchId) {
        Lock l = locks.get(matchId);
        if (l != null && !l.expiresAt.isAfter(now())) {
            locks.remove(matchId);
            expiredLocks.put(matchId, l);
            return null;
        }
        return l;
    }

    // ---- tokens and codes --------------------------------------------------------------------
    /** A signed JWT (HS256) with sub, iat, exp and jti; the app reads exp from the payload. */
    Session issueToken(User u, Integer eventScope, Duration ttl) {
        Instant now = now();
        Session s = new Session();
        s.userId = u.id;
        s.eventScope = eventScope;
        s.expiresAt = now.plus(ttl).truncatedTo(ChronoUnit.SECONDS);
        byte[] jti = new byte[9];
        random.nextBytes(jti);
        String header = seg("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
        String payload = seg("{\"sub\":\"" + u.id + "\",\"phone\":\"" + u.phone + "\",\"iat\":" + now.getEpochSecond()
                + ",\"exp\":" + s.expiresAt.getEpochSecond() + ",\"jti\":\"" + Base64.getUrlEncoder().withoutPadding().encodeToString(jti) + "\"}");
        s.token = header + "." + payload + "." + sign(header + "." + payload);
        sessions.put(s.token, s);
        return s;
    }

    /** Base64url of the JSON, padded with blanks so the segment needs no '=' padding in any decoder. */
    private static String seg(String json) {
        StringBuilder sb = new StringBuilder(json);
        while (sb.toString().getBytes(StandardCharsets.UTF_8).length % 3 != 0) sb.append(' ');
        return Base64.getUrlEncoder().encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live session of a token: known, correctly signed, not expired, user still present. */
    Session session(String token) {
        if (token == null) return null;
        Session s = sessions.get(token);
        if (s == null) return null;
        int dot = token.lastIndexOf('.');
        if (dot < 0 || !sign(token.substring(0, dot)).equals(token.substring(dot + 1))) return null;
        if (!s.expiresAt.isAfter(now())) {
            sessions.remove(token);
            return null;
        }
        return s.eventScope != null || users.containsKey(s.userId) ? s : null;
    }

    /** A read-only token for one event's realtime feed (published-events/{id}/sync-token). */
    Session issueSyncToken(Event e, Duration ttl) {
        User viewer = new User();
        viewer.id = 0;
        viewer.phone = "event-" + e.id;
        return issueToken(viewer, e.id, ttl);
    }

    void revokeSessions(int userId) {
        sessions.values().removeIf(s -> s.userId == userId);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    Code newCode(String code, String purpose) {
        Code c = new Code();
        c.code = code;
        c.purpose = purpose;
        c.issuedAt = now();
        c.expiresAt = c.issuedAt.plus(CODE_TTL);
        return c;
    }

    // ---- seed --------------------------------------------------------------------------------
    void load(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (JsonElement e : arr(root, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.phone = str(o, "phone");
            u.password = str(o, "password");
            u.name = str(o, "name");
            u.nickName = str(o, "nickName");
            u.avatarUrl = str(o, "avatarUrl");
            u.openid = str(o, "openid");
            if (o.has("status")) u.status = str(o, "status");
            if (o.has("userSource")) u.userSource = str(o, "userSource");
            users.put(u.id, u);
        }
        for (JsonElement e : arr(root, "events")) {
            JsonObject o = e.getAsJsonObject();
            Event ev = new Event();
            ev.id = o.get("id").getAsInt();
            ev.name = str(o, "name");
            ev.sportCode = str(o, "sportCode");
            ev.sportName = str(o, "sportName");
            ev.location = str(o, "location");
            ev.organizer = str(o, "organizer");
            ev.description = str(o, "description");
            ev.accessCode = str(o, "accessCode");
            ev.leaderPassword = str(o, "leaderPassword");
            ev.refereeCode = str(o, "refereeCode");
            ev.checkinPassword = str(o, "checkinPassword");
            ev.start = today().plusDays(o.get("startDay").getAsInt());
            ev.end = today().plusDays(o.get("endDay").getAsInt());
            ev.published = !o.has("published") || o.get("published").getAsBoolean();
            events.put(ev.id, ev);
        }
        for (JsonElement e : arr(root, "schedules")) {
            JsonObject o = e.getAsJsonObject();
            Schedule s = new Schedule();
            s.id = o.get("id").getAsInt();
            s.eventId = o.get("eventId").getAsInt();
            s.name = str(o, "name");
            s.sportCode = str(o, "sportCode");
            s.category = str(o, "category");
            s.format = str(o, "format");
            s.participantType = str(o, "participantType");
            s.groupCode = str(o, "groupCode");
            s.gamesPerMatch = toInt(str(o, "gamesPerMatch"));
            s.gamesPerWin = toInt(str(o, "gamesPerWin"));
            s.periodsCount = toInt(str(o, "periodsCount"));
            for (JsonElement r : arr(o, "rubbers")) {
                JsonArray a = r.getAsJsonArray();
                s.rubbers.add(new Object[] {a.get(0).getAsString(), a.get(1).getAsInt()});
            }
            schedules.put(s.id, s);
        }
        for (JsonElement e : arr(root, "teams")) {
            JsonObject o = e.getAsJsonObject();
            Team t = new Team();
            t.id = o.get("id").getAsInt();
            t.eventId = o.get("eventId").getAsInt();
            t.name = str(o, "name");
            t.leaderUserId = toInt(str(o, "leaderUserId"));
            teams.put(t.id, t);
            for (JsonElement a : arr(o, "athletes")) {
                JsonArray x = a.getAsJsonArray(); // [id, name, gender]
                Athlete at = new Athlete();
                at.id = x.get(0).getAsInt();
                at.teamId = t.id;
                at.name = x.get(1).getAsString();
                at.gender = x.get(2).getAsString();
                at.idNumber = String.format("1101011990%02d%02d%04d", 1 + (at.id % 12), 1 + (at.id % 28), at.id % 10000);
                athletes.put(at.id, at);
            }
        }
        for (JsonElement e : arr(root, "roles")) {
            JsonObject o = e.getAsJsonObject();
            addRole(o.get("userId").getAsInt(), o.get("eventId").getAsInt(), str(o, "kind"), str(o, "title"));
        }
        int recordId = 0;
        for (JsonElement e : arr(root, "matches")) {
            JsonObject o = e.getAsJsonObject();
            Match m = new Match();
            m.id = o.get("id").getAsInt();
            m.scheduleId = o.get("scheduleId").getAsInt();
            Schedule s = schedules.get(m.scheduleId);
            m.eventId = s.eventId;
            m.round = o.has("round") ? o.get("round").getAsInt() : 1;
            m.number = o.has("number") ? o.get("number").getAsInt() : 1;
            m.s1 = side(o.getAsJsonObject("side1"));
            m.s2 = side(o.getAsJsonObject("side2"));
            m.status = o.has("status") ? str(o, "status") : "pending";
            m.court = str(o, "court");
            m.table = toInt(str(o, "table"));
            m.refereeUserId = toInt(str(o, "refereeUserId"));
            m.start = time(str(o, "start"));
            if (o.has("score")) m.score = o.getAsJsonObject("score").deepCopy();
            m.winnerId = str(o, "winnerId");
            m.finalScore = str(o, "finalScore");
            if (m.finalScore == null && m.score.size() > 0) m.finalScore = Views.finalScore(m);
            int seq = 0;
            for (Object[] rb : s.rubbers) {
                Detail d = new Detail();
                d.seq = ++seq;
                d.id = m.id * 10 + seq;
                d.matchType = (String) rb[0];
                d.playerCount = (Integer) rb[1];
                m.details.add(d);
            }
            Set<Integer> checked = new HashSet<>();
            for (JsonElement c : arr(o, "checkedIn")) checked.add(c.getAsInt());
            for (int k = 1; k <= 2; k++) {
                for (int aid : m.side(k).athleteIds) {
                    Record r = new Record();
                    r.id = ++recordId;
                    r.side = k;
                    r.athleteId = aid;
                    if (checked.contains(aid)) {
                        r.status = "checked";
                        r.at = m.start.minus(Duration.ofMinutes(20)).isBefore(now()) ? m.start.minus(Duration.ofMinutes(20)) : now();
                        r.byName = "系统导入";
                    }
                    m.records.add(r);
                }
            }
            matches.put(m.id, m);
        }
        for (JsonElement e : arr(root, "announcements")) {
            JsonObject o = e.getAsJsonObject();
            Announcement a = new Announcement();
            a.id = str(o, "id");
            a.title = str(o, "title");
            a.content = str(o, "content");
            a.type = o.has("type") ? str(o, "type") : "normal";
            a.imageUrl = str(o, "imageUrl");
            a.actionRoute = str(o, "actionRoute");
            a.actionLabel = str(o, "actionLabel");
            a.priority = o.has("priority") ? o.get("priority").getAsInt() : 0;
            a.publishTime = time(str(o, "published"));
            announcements.add(a);
        }
    }

    Role addRole(int userId, int eventId, String kind, String title) {
        Role r = new Role();
        r.id = roles.size() + 1;
        r.userId = userId;
        r.eventId = eventId;
        r.kind = kind;
        r.title = title != null ? title : "referee".equals(kind) ? "裁判员" : "检录员";
        roles.add(r);
        return r;
    }

    private Side side(JsonObject o) {
        Side s = new Side();
        if (o.has("team")) {
            Team t = teams.get(o.get("team").getAsInt());
            s.teamId = t.id;
            s.entryId = String.valueOf(t.id);
            s.name = t.name;
            for (Athlete a : athletes.values()) if (a.teamId == t.id) s.athleteIds.add(a.id);
        } else {
            List<String> names = new ArrayList<>(), ids = new ArrayList<>();
            for (JsonElement e : arr(o, "athletes")) {
                Athlete a = athletes.get(e.getAsInt());
                s.athleteIds.add(a.id);
                ids.add(String.valueOf(a.id));
                names.add(a.name);
                if (s.teamId == null) s.teamId = a.teamId;
            }
            s.entryId = String.join("_", ids);
            s.name = String.join("/", names);
        }
        return s;
    }

    private static final Pattern NOW = Pattern.compile("now([+-]\\d+)([mh])");
    private static final Pattern DAY = Pattern.compile("d([+-]?\\d+) (\\d{1,2}):(\\d{2})");

    /**
     * Seed times relative to now: "now-40m", "now+2h" (kept within today, so today's lists are
     * never empty), or "d+1 10:00" (a day relative to today at a wall-clock time).
     */
    Instant time(String spec) {
        if (spec == null) return null;
        Matcher m = NOW.matcher(spec.trim());
        if (m.matches()) {
            long n = Long.parseLong(m.group(1));
            Instant t = now().plus(m.group(2).equals("h") ? Duration.ofHours(n) : Duration.ofMinutes(n)).truncatedTo(ChronoUnit.MINUTES);
            Instant dayStart = today().atStartOfDay(zone).toInstant().plus(Duration.ofMinutes(5));
            Instant dayEnd = today().atTime(23, 55).atZone(zone).toInstant();
            return t.isBefore(dayStart) ? dayStart : t.isAfter(dayEnd) ? dayEnd : t;
        }
        m = DAY.matcher(spec.trim());
        if (m.matches()) {
            return ZonedDateTime.of(today().plusDays(Long.parseLong(m.group(1))),
                    LocalTime.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))), zone).toInstant();
        }
        throw new IllegalArgumentException("seed time not understood: " + spec);
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
