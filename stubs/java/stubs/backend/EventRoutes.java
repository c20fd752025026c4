// Stands in for the app's backend server: the home dashboard (HomeApi), role applications
// (leader, referee, check-in), announcements (AnnouncementApi) and public results (ResultsApi).
package stubs.backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import javax.imageio.ImageIO;
import stubs.backend.Http.Req;
import stubs.backend.Store.Application;
import stubs.backend.Store.Event;
import stubs.backend.Store.Match;
import stubs.backend.Store.Team;
import stubs.backend.Store.User;

/**
 * Registers handlers for the home dashboard, role applications, announcements and published-event
 * results on the given router, and computes each reply on request from the shared in-memory Store.
 * The read routes filter and sort the store's events, matches, schedules and teams, and shape them
 * as maps. The apply routes check that the event is active and refuse an existing role or a
 * pending request. They then record an Application, which is approved at once when a required
 * password or invite code matches; approval grants the role or team leadership and logs a change.
 * Fetching one published event raises its view count. An image announcement without its own URL
 * points to a route that draws a gradient PNG banner.
 */
final class EventRoutes {
    private EventRoutes() {}

    static void register(Http.Router r, Store st, BackendStub stub) {
        // ---- home ----
        r.on("GET", "home/role-context", true, q -> roleContext(st, q.user));
        r.on("GET", "home/event-progress", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : q.q("eventIds") == null ? new String[0] : q.q("eventIds").split(",")) {
                Event e = st.event(id);
                if (e == null) continue;
                int total = 0, done = 0, live = 0;
                for (Match m : st.matches.values()) {
                    if (m.eventId != e.id) continue;
                    total++;
                    if (Store.completed(m)) done++;
                    else if (Store.live(m)) live++;
                }
                out.add(Http.m("eventId", String.valueOf(e.id), "eventName", e.name, "sportCode", e.sportCode,
                        "totalMatches", total, "completedMatches", done, "inProgressMatches", live));
            }
            return out;
        });
        r.on("GET", "home/historical-records", true, q -> historical(st, q.user));
        r.on("GET", "home/live-matches", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Match m : homeMatches(st, q.user, q.q("eventId"), Store::live)) {
                Event e = st.events.get(m.eventId);
                out.add(Http.m("matchId", String.valueOf(m.id), "eventId", String.valueOf(e.id), "eventName", e.name,
                        "sportCode", st.schedules.get(m.scheduleId).sportCode, "side1Name", m.s1.name, "side2Name", m.s2.name,
                        "currentScore", Views.liveScore(st, m), "status", m.status, "courtName", m.court,
                        "startTime", m.start == null ? null : m.start.toEpochMilli()));
            }
            return out;
        });
        r.on("GET", "home/upcoming-matches", true, q -> {
            Instant now = st.now(), horizon = now.plus(Duration.ofHours(24));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Match m : homeMatches(st, q.user, null, m -> "pending".equals(m.status) && m.start.isAfter(now) && m.start.isBefore(horizon))) {
                Event e = st.events.get(m.eventId);
                out.add(Http.m("matchId", String.valueOf(m.id), "eventId", String.valueOf(e.id), "eventName", e.name,
                        "sportCode", st.schedules.get(m.scheduleId).sportCode, "side1Name", m.s1.name, "side2Name", m.s2.name,
                        "courtName", m.court, "startTime", m.start.toEpochMilli()));
            }
            return out;
        });

        // ---- announcements ----
        r.on("GET", "public/announcements", false, q -> {
            Integer limit = Store.toInt(q.q("limit"));
            List<Store.Announcement> list = new ArrayList<>(st.announcements);
            list.sort(Comparator.comparingInt((Store.Announcement a) -> -a.priority).thenComparing(a -> a.publishTime, Comparator.reverseOrder()));
            List<Map<String, Object>> data = new ArrayList<>();
            for (Store.Announcement a : list.subList(0, Math.min(list.size(), limit == null ? 10 : Math.max(0, limit)))) {
                String image = a.imageUrl != null ? a.imageUrl
                        : "image".equals(a.type) ? stub.publicBaseUrl() + "public/announcements/" + a.id + "/image.png" : null;
                data.add(Http.m("id", a.id, "title", a.title, "content", a.content, "publish_time", st.iso(a.publishTime),
                        "is_read", false, "type", a.type, "image_url", image, "action_route", a.actionRoute,
                        "action_label", a.actionLabel, "priority", a.priority));
            }
            return Http.m("success", true, "data", data);
        });
        r.on("GET", "public/announcements/{id}/image.png", false, q -> {
            for (Store.Announcement a : st.announcements) if (a.id.equals(q.p("id"))) return banner(a.priority);
            throw Http.error(404, "公告不存在");
        });

        // ---- leader application ----
        r.on("GET", "public/events-for-leader-apply", false, q -> eventsForApply(st, e -> Http.m("id", String.valueOf(e.id),
                "name", e.name, "requirePassword", needs(e.leaderPassword))));
        r.on("GET", "public/teams-for-apply", false, q -> {
            Event e = st.event(q.q("eventId"));
            if (e == null) throw Http.error(404, "赛事不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Team t : st.teams.values()) {
                if (t.eventId == e.id) out.add(Http.m("id", String.valueOf(t.id), "name", t.name, "event_id", String.valueOf(e.id), "has_leader", t.leaderUserId != null));
            }
            return out;
        });
        r.on("POST", "public/verify-event-password", false, q -> {
            checkPassword(eventOf(st, q), eventOf(st, q).leaderPassword, q.s("password"), "赛事密码");
            return Http.ok("密码正确");
        });
        r.on("POST", "leader/apply", true, q -> {
            Event e = activeEvent(st, q);
            Team t = st.teams.get(Store.toInt(q.s("teamId")));
            if (t == null || t.eventId != e.id) throw Http.refuse("队伍不存在");
            if (Objects.equals(t.leaderUserId, q.user.id)) throw Http.refuse("您已是该队伍的领队");
            if (t.leaderUserId != null) throw Http.refuse("该队伍已有领队");
            pendingGuard(st, q.user, "leader", e.id, t.id);
            boolean proven = checkPassword(e, e.leaderPassword, q.s("password"), "赛事密码");
            Application a = application(st, q, "leader", e.id, t.id, proven);
            if (proven) t.leaderUserId = q.user.id;
            st.change(e.id, "leaders", proven ? "insert" : "pending", t.id, Http.m("teamId", String.valueOf(t.id), "userId", String.valueOf(q.user.id), "status", a.status));
            return Http.ok(proven ? "申请已通过，您已成为「" + t.name + "」的领队" : "申请已提交，请等待审核", "applicationId", a.id);
        });
        r.on("GET", "leader/application-status", false, q -> applicationStatus(st, "leader", q.q("phone"), q.q("eventId"), q.q("teamId"), null));

        // ---- referee application ----
        r.on("GET", "public/events-for-referee-apply", false, q -> eventsForApply(st, e -> Http.m("id", String.valueOf(e.id),
                "name", e.name, "start_date", e.start.toString(), "end_date", e.end.toString(), "status", st.eventStatus(e))));
        r.on("POST", "referee/apply", true, q -> {
            String code = q.s("inviteCode") == null || q.s("inviteCode").isBlank() ? null : q.s("inviteCode").trim();
            Event e = st.event(q.s("eventId"));
            if (e == null && code != null) for (Event x : st.events.values()) if (code.equals(x.refereeCode)) e = x;
            if (e == null) throw Http.refuse(code == null ? "请选择赛事或填写邀请码" : "邀请码无效");
            if (!st.active(e)) throw Http.refuse("赛事已结束");
            if (st.role(q.user, e.id, "referee") != null) throw Http.refuse("您已是该赛事的裁判");
            if (code != null && !code.equals(e.refereeCode)) throw Http.refuse("邀请码无效");
            pendingGuard(st, q.user, "referee", e.id, null);
            boolean proven = code != null;
            Application a = application(st, q, "referee", e.id, null, proven);
            a.inviteCode = code;
            if (proven) st.addRole(q.user.id, e.id, "referee", null);
            st.change(e.id, "referees", proven ? "insert" : "pending", q.user.id, Http.m("userId", String.valueOf(q.user.id), "status", a.status));
            return Http.ok(proven ? "申请已通过，您已成为「" + e.name + "」的裁判" : "申请已提交，请等待审核", "applicationId", a.id);
        });
        r.on("GET", "referee/apply/status", false, q -> applicationStatus(st, "referee", q.q("phone"), null, null, q.q("inviteCode")));

        // ---- check-in application ----
        r.on("GET", "public/events-for-checkin-apply", false, q -> eventsForApply(st, e -> Http.m("id", String.valueOf(e.id),
                "name", e.name, "startDate", e.start.toString(), "endDate", e.end.toString(), "requirePassword", needs(e.checkinPassword))));
        r.on("POST", "public/verify-checkin-password", false, q -> {
            checkPassword(eventOf(st, q), eventOf(st, q).checkinPassword, q.s("password"), "检录密码");
            return Http.ok("密码正确");
        });
        r.on("POST", "checkin/apply", true, q -> {
            Event e = activeEvent(st, q);
            if (st.role(q.user, e.id, "checkin") != null) throw Http.refuse("您已是该赛事的检录员");
            pendingGuard(st, q.user, "checkin", e.id, null);
            boolean proven = checkPassword(e, e.checkinPassword, q.s("password"), "检录密码");
            Application a = application(st, q, "checkin", e.id, null, proven);
            if (proven) st.addRole(q.user.id, e.id, "checkin", null);
            st.change(e.id, "checkin_staff", proven ? "insert" : "pending", q.user.id, Http.m("userId", String.valueOf(q.user.id), "status", a.status));
            return Http.ok(proven ? "申请已通过" : "申请已提交，请等待审核", "data", Http.m("eventName", e.name));
        });
        r.on("GET", "checkin/application-status", false, q -> {
            Map<String, Object> s = applicationStatus(st, "checkin", q.q("phone"), q.q("eventId"), null, null);
            if (!Boolean.TRUE.equals(s.get("success"))) return s;
            return Http.ok(null, "data", Http.m("status", s.get("status"), "message", s.get("message")));
        });

        // ---- public results (ResultsApi) ----
        r.on("GET", "published-events", false, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Event e : st.events.values()) if (e.published) out.add(published(st, e));
            return out;
        });
        r.on("GET", "published-events/{eventId}", false, q -> {
            Event e = publishedEvent(st, q);
            e.viewCount++;
            return published(st, e);
        });
        r.on("GET", "published-events/{eventId}/schedules", false, q -> {
            Event e = publishedEvent(st, q);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Schedule s : st.schedules.values()) {
                if (s.eventId == e.id) out.add(Http.m("id", String.valueOf(s.id), "name", s.name, "sportCode", s.sportCode, "category", s.category, "format", s.format));
            }
            return Http.m("success", true, "schedules", out);
        });
        r.on("GET", "published-events/{eventId}/sync-token", false, q -> {
            Event e = publishedEvent(st, q);
            return Http.m("token", st.issueSyncToken(e, Duration.ofHours(1)).token, "desktopEventId", String.valueOf(e.id), "expiresIn", 3600);
        });
        r.on("GET", "published-events/{eventId}/standings", false, q -> Http.m("success", true, "standings", standings(st, publishedEvent(st, q))));
        r.on("GET", "published-events/{eventId}/scores", false, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Match m : eventMatches(st, publishedEvent(st, q))) {
                if (m.finalScore == null) continue;
                out.add(Http.m("matchId", String.valueOf(m.id), "scheduleName", st.schedules.get(m.scheduleId).name, "entry1Name", m.s1.name,
                        "entry2Name", m.s2.name, "finalScore", m.finalScore, "scoreDetail", Views.scoreDetail(m), "winnerSide", winnerSide(m)));
            }
            return Http.m("success", true, "scores", out);
        });
        r.on("GET", "published-events/{eventId}/schedule", false, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Match m : eventMatches(st, publishedEvent(st, q))) {
                out.add(Http.m("date", st.date(m.start), "time", st.hhmm(m.start), "scheduleName", st.schedules.get(m.scheduleId).name,
                        "entry1Name", m.s1.name, "entry2Name", m.s2.name, "venueName", m.court,
                        "tableNumber", m.table == null ? null : String.valueOf(m.table), "status", m.status));
            }
            return Http.m("success", true, "schedule", out);
        });
        r.on("GET", "published-events/{eventId}/results", false, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Match m : eventMatches(st, publishedEvent(st, q))) {
                if (!Store.completed(m) && !Store.live(m)) continue;
                Store.Schedule s = st.schedules.get(m.scheduleId);
                out.add(Http.m("scheduleName", s.name, "category", s.category, "scheduleFormat", s.format, "gamesPerMatch", s.gamesPerMatch,
                        "periodsCount", s.periodsCount, "sportCode", s.sportCode, "roundNumber", m.round, "matchNumber", m.number,
                        "groupCode", s.groupCode, "entry1Name", m.s1.name, "entry2Name", m.s2.name, "winnerSide", winnerSide(m),
                        "finalScore", m.finalScore, "scoreDetail", Views.scoreDetail(m), "status", m.status,
                        "isWalkover", "walkover".equals(m.status), "venueName", m.court, "tableNumber", m.table == null ? null : String.valueOf(m.table)));
            }
            return Http.m("success", true, "results", out);
        });
        r.on("GET", "published-events/{eventId}/team_details", false, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Match m : eventMatches(st, publishedEvent(st, q))) {
                for (Map<String, Object> d : Views.details(st, m, 0)) {
                    out.add(Http.m("matchId", String.valueOf(m.id), "sequenceNumber", d.get("sequenceNumber"), "entry1PlayerNames", d.get("entry1PlayerNames"),
                            "entry2PlayerNames", d.get("entry2PlayerNames"), "winnerSide", d.get("winnerSide"), "finalScore", d.get("finalScore")));
                }
            }
            return Http.m("success", true, "teamDetails", out);
        });
        r.on("GET", "published-events/{eventId}/draw", false, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Match m : eventMatches(st, publishedEvent(st, q))) {
                Store.Schedule s = st.schedules.get(m.scheduleId);
                out.add(Http.m("scheduleName", s.name, "groupCode", s.groupCode, "roundNumber", m.round, "matchNumber", m.number,
                        "entry1Name", m.s1.name, "entry2Name", m.s2.name));
            }
            return Http.m("success", true, "draw", out);
        });
    }

    // ---- home --------------------------------------------------------------------------------
    private static Object roleContext(Store st, User u) {
        List<Map<String, Object>> active = new ArrayList<>(), ended = new ArrayList<>();
        for (int id : st.eventsOf(u)) {
            Event e = st.events.get(id);
            Team led = st.ledTeams(u).stream().filter(t -> t.eventId == id).findFirst().orElse(null);
            Store.Role ref = st.role(u, id, "referee"), chk = st.role(u, id, "checkin");
            Map<String, Object> item = Http.m("eventId", String.valueOf(id), "eventName", e.name, "sportCode", e.sportCode,
                    "eventStatus", st.active(e) ? "ongoing" : "ended", "isLeader", led != null, "isReferee", ref != null, "isCheckin", chk != null);
            if (led != null) {
                int[] rec = teamRecord(st, led);
                item.put("leaderInfo", Http.m("teamId", String.valueOf(led.id), "teamName", led.name, "athleteCount", athleteCount(st, led),
                        "projectCount", projectCount(st, led), "winCount", rec[1], "lossCount", rec[2]));
            }
            if (ref != null) {
                int today = 0, pending = 0;
                for (Match m : st.matches.values()) {
                    if (m.eventId != id || !st.refereeSees(u, m)) continue;
                    if (st.isToday(m)) today++;
                    if (!Store.completed(m) && m.start.isBefore(st.now())) pending++;
                }
                item.put("refereeInfo", Http.m("refereeId", String.valueOf(ref.id), "todayMatchCount", today, "pendingScoreCount", pending));
            }
            if (chk != null) {
                int today = 0, open = 0, done = 0;
                for (Match m : st.matches.values()) {
                    if (m.eventId != id || !st.isToday(m)) continue;
                    today++;
                    for (Store.Record rc : m.records) {
                        if ("pending".equals(rc.status) || "waiting".equals(rc.status)) open++;
                        else done++;
                    }
                }
                item.put("checkinInfo", Http.m("checkinId", chk.id, "pendingCheckinCount", open, "completedCheckinCount", done, "todayMatchCount", today));
            }
            (st.active(e) ? active : ended).add(item);
        }
        return Http.m("activeEvents", active, "endedEvents", ended);
    }

    private static Object historical(Store st, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : st.eventsOf(u)) {
            Event e = st.events.get(id);
            if (st.active(e)) continue;
            Team led = st.ledTeams(u).stream().filter(t -> t.eventId == id).findFirst().orElse(null);
            boolean ref = st.role(u, id, "referee") != null;
            if (led == null && !ref) continue;
            Map<String, Object> leaderStats = null, refereeStats = null;
            if (led != null) {
                int[] rec = teamRecord(st, led);
                leaderStats = Http.m("teamName", led.name, "totalMatches", rec[0], "wins", rec[1], "losses", rec[2]);
            }
            if (ref) {
                int total = 0, done = 0;
                for (Match m : st.matches.values()) {
                    if (m.eventId != id || !st.refereeSees(u, m)) continue;
                    total++;
                    if (Store.completed(m)) done++;
                }
                refereeStats = Http.m("totalMatches", total, "completedMatches", done);
            }
            out.add(Http.m("eventId", String.valueOf(id), "eventName", e.name, "sportCode", e.sportCode, "eventStartDate", e.start.toString(),
                    "eventEndDate", e.end.toString(), "role", led != null && ref ? "both" : led != null ? "leader" : "referee",
                    "leaderStats", leaderStats, "refereeStats", refereeStats));
        }
        return out;
    }

    /** Matches of one event, or of the user's active events (all active events for a user without roles), by start time. */
    private static List<Match> homeMatches(Store st, User u, String eventId, Predicate<Match> keep) {
        Set<Integer> ids = new TreeSet<>();
        if (eventId != null) {
            Event e = st.event(eventId);
            if (e == null) throw Http.error(404, "赛事不存在");
            ids.add(e.id);
        } else {
            for (int id : st.eventsOf(u)) if (st.active(st.events.get(id))) ids.add(id);
            if (ids.isEmpty()) for (Event e : st.events.values()) if (st.active(e)) ids.add(e.id);
        }
        List<Match> out = new ArrayList<>();
        for (Match m : st.matches.values()) if (ids.contains(m.eventId) && keep.test(m)) out.add(m);
        out.sort(Comparator.comparing(m -> m.start));
        return out;
    }

    // ---- teams -------------------------------------------------------------------------------
    static int athleteCount(Store st, Team t) {
        return (int) st.athletes.values().stream().filter(a -> a.teamId == t.id).count();
    }

    /** Schedules (projects) the team plays in. */
    static int projectCount(Store st, Team t) {
        Set<Integer> s = new TreeSet<>();
        for (Match m : st.matches.values()) if (Store.sideOf(m, t.id) > 0) s.add(m.scheduleId);
        return s.size();
    }

    /** {matches, wins, losses} of the team. */
    static int[] teamRecord(Store st, Team t) {
        int[] r = new int[3];
        for (Match m : st.matches.values()) {
            int side = Store.sideOf(m, t.id);
            if (side == 0) continue;
            r[0]++;
            int w = winnerSide(m) == null ? 0 : winnerSide(m);
            if (Store.completed(m) && w > 0) r[w == side ? 1 : 2]++;
        }
        return r;
    }

    static Integer winnerSide(Match m) {
        int w = Views.winnerSide(m, m.winnerId);
        return w == 0 ? null : w;
    }

    /** LeaderInfo. */
    static Map<String, Object> leaderInfo(Store st, User u, Team t) {
        Event e = st.events.get(t.eventId);
        return Http.m("id", String.valueOf(u.id), "name", u.name, "phone", u.phone, "status", "approved", "teamId", String.valueOf(t.id),
                "teamName", t.name, "eventId", String.valueOf(e.id), "eventName", e.name);
    }

    // ---- applications ------------------------------------------------------------------------
    private static boolean needs(String password) {
        return password != null && !password.isEmpty();
    }

    /** True when the event asks for a password and the right one was given; refuses a missing or wrong one. */
    private static boolean checkPassword(Event e, String expected, String given, String label) {
        if (!needs(expected)) return false;
        if (given == null || given.isBlank()) throw Http.refuse("请输入" + label);
        if (!expected.equals(given.trim())) throw Http.refuse(label + "错误");
        return true;
    }

    private static Event eventOf(Store st, Req q) {
        Event e = st.event(q.s("eventId"));
        if (e == null) throw Http.refuse("赛事不存在");
        return e;
    }

    private static Event activeEvent(Store st, Req q) {
        Event e = eventOf(st, q);
        if (!st.active(e)) throw Http.refuse("赛事已结束，无法申请");
        return e;
    }

    private static List<Map<String, Object>> eventsForApply(Store st, java.util.function.Function<Event, Map<String, Object>> shape) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Event e : st.events.values()) if (st.active(e)) out.add(shape.apply(e));
        return out;
    }

    private static void pendingGuard(Store st, User u, String kind, int eventId, Integer teamId) {
        for (Application a : st.applications) {
            if (a.userId == u.id && a.kind.equals(kind) && Objects.equals(a.eventId, eventId) && Objects.equals(a.teamId, teamId)
                    && "pending".equals(a.status)) {
                throw Http.refuse("申请已提交，请等待审核");
            }
        }
    }

    /** Records an application: approved at once when the event's password or invite code proved it, else pending review. */
    private static Application application(Store st, Req q, String kind, int eventId, Integer teamId, boolean approved) {
        Application a = new Application();
        a.id = kind.substring(0, 1).toUpperCase() + st.newId();
        a.kind = kind;
        a.userId = q.user.id;
        a.phone = q.s("phone") != null && !q.s("phone").isBlank() ? q.s("phone").trim() : q.user.phone;
        a.name = q.s("name") != null ? q.s("name") : q.user.name;
        a.eventId = eventId;
        a.teamId = teamId;
        a.status = approved ? "approved" : "pending";
        a.message = approved ? "已通过" : "等待审核";
        a.at = st.now();
        st.applications.add(a);
        return a;
    }

    private static Map<String, Object> applicationStatus(Store st, String kind, String phone, String eventId, String teamId, String inviteCode) {
        if (phone == null) throw Http.refuse("请提供手机号");
        Application found = null;
        for (Application a : st.applications) {
            if (!a.kind.equals(kind) || !phone.equals(a.phone)) continue;
            if (eventId != null && !eventId.equals(String.valueOf(a.eventId))) continue;
            if (teamId != null && !teamId.equals(String.valueOf(a.teamId))) continue;
            if (inviteCode != null && !inviteCode.equals(a.inviteCode)) continue;
            found = a;
        }
        if (found == null) return Http.m("success", false, "message", "未找到申请记录");
        return Http.m("success", true, "status", found.status, "message", found.message);
    }

    // ---- published events --------------------------------------------------------------------
    private static Event publishedEvent(Store st, Req q) {
        String key = q.p("eventId");
        for (Event e : st.events.values()) {
            if (e.published && (key.equals(String.valueOf(e.id)) || key.equalsIgnoreCase(String.valueOf(e.accessCode)))) return e;
        }
        throw Http.error(404, "赛事不存在或未发布");
    }

    private static Map<String, Object> published(Store st, Event e) {
        return Http.m("id", e.id, "accessCode", e.accessCode, "eventName", e.name, "sportCode", e.sportCode, "sportName", e.sportName,
                "startDate", e.start.toString(), "endDate", e.end.toString(), "location", e.location, "organizer", e.organizer,
                "description", e.description, "showResults", true, "showOrderBook", true, "showDraw", true, "showSchedule", true,
                "showStandings", true, "status", st.eventStatus(e), "publishTime", e.start.minusDays(7).toString(), "viewCount", e.viewCount);
    }

    private static List<Match> eventMatches(Store st, Event e) {
        List<Match> out = new ArrayList<>();
        for (Match m : st.matches.values()) if (m.eventId == e.id) out.add(m);
        out.sort(Comparator.comparing(m -> m.start));
        return out;
    }

    /** Per schedule and entry: results of completed matches; football 3/1/0 points, others 2 per win and 1 per loss. */
    private static List<Map<String, Object>> standings(Store st, Event e) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Schedule s : st.schedules.values()) {
            if (s.eventId != e.id) continue;
            Map<String, int[]> rows = new LinkedHashMap<>(); // w, l, d, pts, for, against
            Map<String, Store.Side> sides = new LinkedHashMap<>();
            for (Match m : st.matches.values()) {
                if (m.scheduleId != s.id) continue;
                for (int k = 1; k <= 2; k++) {
                    sides.putIfAbsent(m.side(k).entryId, m.side(k));
                    rows.putIfAbsent(m.side(k).entryId, new int[6]);
                }
                if (!Store.completed(m)) continue;
                int[] t = Views.hasScore(m) ? (Views.list(m, "games").isEmpty() ? Views.totals(m) : Views.tally(m)) : new int[2];
                Integer w = winnerSide(m);
                for (int k = 1; k <= 2; k++) {
                    int[] row = rows.get(m.side(k).entryId);
                    row[4] += t[k - 1];
                    row[5] += t[2 - k];
                    if (w == null) {
                        row[2]++;
                        row[3] += 1;
                    } else if (w == k) {
                        row[0]++;
                        row[3] += "football".equals(s.sportCode) ? 3 : 2;
                    } else {
                        row[1]++;
                        row[3] += "football".equals(s.sportCode) ? 0 : 1;
                    }
                }
            }
            List<String> order = new ArrayList<>(rows.keySet());
            order.sort(Comparator.comparingInt((String k) -> -rows.get(k)[3]).thenComparingInt(k -> -(rows.get(k)[4] - rows.get(k)[5])));
            int rank = 0;
            boolean football = "football".equals(s.sportCode);
            boolean games = !"basketball".equals(s.sportCode) && !football;
            for (String k : order) {
                int[] x = rows.get(k);
                Store.Side sd = sides.get(k);
                Team t = sd.teamId == null ? null : st.teams.get(sd.teamId);
                out.add(Http.m("scheduleName", s.name, "category", s.category, "scheduleFormat", s.format, "sportCode", s.sportCode,
                        "entryName", sd.name, "teamName", t == null ? null : t.name, "groupCode", s.groupCode, "ranking", ++rank,
                        "wins", x[0], "losses", x[1], "draws", x[2], "points", x[3],
                        "gamesWon", games ? x[4] : null, "gamesLost", games ? x[5] : null,
                        "pointsFor", !games && !football ? x[4] : null, "pointsAgainst", !games && !football ? x[5] : null,
                        "goalsFor", football ? x[4] : null, "goalsAgainst", football ? x[5] : null, "goalDiff", football ? x[4] - x[5] : null));
            }
        }
        return out;
    }

    /** A banner PNG for image announcements (a gradient with the app's initials). */
    private static byte[] banner(int seed) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(640, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, new Color(25, 118, 210), 640, 240, new Color(0, 150 + (seed * 20) % 100, 136)));
        g.fillRect(0, 0, 640, 240);
        g.setColor(Color.WHITE);
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 72));
            g.drawString("OMRG", 40, 150);
        } catch (Throwable noFonts) {
            g.fillRect(40, 100, 560, 12); // a JRE without fonts: a plain bar instead of the initials
        }
        g.dispose();
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
