// Stands in for the app's backend server: matches as referees (RefereeApi), scoring locks
// (ScoringLockApi), check-in staff (CheckinApi) and team leaders (LeaderApi) see and change them.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import stubs.backend.Http.Req;
import stubs.backend.Store.Detail;
import stubs.backend.Store.Event;
import stubs.backend.Store.Lock;
import stubs.backend.Store.Match;
import stubs.backend.Store.Team;
import stubs.backend.Store.User;

final class MatchRoutes {
    private MatchRoutes() {}

    private static final Set<String> MATCH_STATUS = Set.of("pending", "ongoing", "in_progress", "paused", "completed", "cancelled", "walkover");
    private static final Set<String> CHECKIN_STATUS = Set.of("pending", "waiting", "checked", "forfeit", "absent");

    static void register(Http.Router r, Store st) {
        // ---- referee ----
        r.on("GET", "referees/me/todos", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Match m : sorted(st, m -> st.refereeSees(q.user, m) && st.active(st.events.get(m.eventId)) && !Store.completed(m))) {
                Event e = st.events.get(m.eventId);
                String status = Store.live(m) ? "ongoing" : m.start.isBefore(st.now()) ? "pending_score" : "pending";
                out.add(Http.m("matchId", String.valueOf(m.id), "eventId", String.valueOf(e.id), "eventName", e.name,
                        "sportCode", st.schedules.get(m.scheduleId).sportCode, "side1Name", m.s1.name, "side2Name", m.s2.name,
                        "status", status, "courtName", m.court));
            }
            return out;
        });
        r.on("GET", "referees/me/today-matches", true, q -> summaries(st, m -> st.refereeSees(q.user, m) && st.isToday(m)));
        r.on("GET", "referees/me/matches", true, q -> {
            String eventId = q.q("eventId"), date = q.q("date");
            return summaries(st, m -> st.refereeSees(q.user, m) && (eventId == null || eventId.equals(String.valueOf(m.eventId)))
                    && (date == null || date.equals(st.date(m.start))));
        });
        r.on("GET", "matches/{matchId}", true, q -> Views.detail(st, match(st, q)));
        r.on("POST", "matches/{matchId}/scores", true, q -> {
            Match m = writable(st, q);
            saveScore(st, m, q.body, q.user, false);
            return Http.ok("比分已保存");
        });
        r.on("POST", "matches/{matchId}/submit", true, q -> {
            Match m = writable(st, q);
            saveScore(st, m, q.body, q.user, true);
            return Http.ok("比赛已完赛，比分已提交");
        });
        r.on("PUT", "matches/{matchId}/status", true, q -> {
            Match m = writable(st, q);
            String status = q.s("status") == null ? "" : q.s("status").trim();
            if (!MATCH_STATUS.contains(status)) throw Http.refuse("无效的比赛状态: " + status);
            m.status = status;
            if ("completed".equals(status) && m.winnerId == null) m.winnerId = Views.leader(m);
            touch(st, m, q.user, "update");
            return Http.ok("比赛状态已更新");
        });
        r.on("POST", "team-match-details/{detailId}/score", true, q -> {
            Integer id = Store.toInt(q.p("detailId"));
            Match m = id == null ? null : st.matches.get(id / 10);
            Detail d = m == null ? null : m.details.stream().filter(x -> x.id == id).findFirst().orElse(null);
            if (d == null) throw Http.error(404, "团体赛场次不存在");
            q.params.put("matchId", String.valueOf(m.id));
            writable(st, q);
            Integer side = q.i("winnerSide");
            if (side != null && side != 1 && side != 2) throw Http.refuse("winnerSide 只能是 1 或 2");
            d.winnerSide = side;
            d.finalScore = q.s("finalScore");
            d.status = q.s("status") != null ? q.s("status") : side != null ? "completed" : "ongoing";
            int[] t = Views.tally(m);
            Integer need = st.schedules.get(m.scheduleId).gamesPerWin;
            m.finalScore = t[0] + ":" + t[1];
            if (need != null && Math.max(t[0], t[1]) >= need) {
                m.status = "completed";
                m.winnerId = Views.leader(m);
            } else if ("pending".equals(m.status)) {
                m.status = "ongoing";
            }
            touch(st, m, q.user, "update");
            return Http.ok("团体赛场次比分已保存");
        });
        r.on("DELETE", "matches/{matchId}/scores", true, q -> {
            Match m = writable(st, q);
            m.score = new JsonObject();
            m.winnerId = null;
            m.finalScore = null;
            for (Detail d : m.details) {
                d.winnerSide = null;
                d.finalScore = null;
                d.status = "pending";
            }
            m.status = "pending";
            touch(st, m, q.user, "delete");
            return Http.ok("比分已清除");
        });

        // ---- scoring locks ----
        r.on("POST", "scoring-locks/acquire", true, q -> {
            Match m = lockedMatch(st, q);
            String device = q.required("deviceId", "设备ID");
            Lock l = st.liveLock(m.id);
            if (l != null && !(l.deviceId.equals(device) && l.userId == q.user.id)) {
                return Http.m("success", true, "acquired", false, "lock", lock(st, l), "holder", holder(st, l),
                        "message", "该比赛正由" + l.holderName + "记分");
            }
            if (l == null) {
                l = new Lock();
                l.id = st.newId();
                l.matchId = m.id;
                l.eventId = String.valueOf(m.eventId);
                l.deviceId = device;
                l.userId = q.user.id;
                l.holderName = q.s("userName") != null && !q.s("userName").isBlank() ? q.s("userName") : q.user.name;
                l.acquiredAt = st.now();
                st.locks.put(m.id, l);
                st.expiredLocks.remove(m.id);
                st.change(m.eventId, "scoring_locks", "insert", m.id, Http.m("matchId", String.valueOf(m.id), "holderName", l.holderName));
            }
            l.expiresAt = st.now().plus(st.lockTtl);
            return Http.m("success", true, "acquired", true, "lock", lock(st, l), "holder", holder(st, l),
                    "existingScore", existingScore(st, m), "message", "获取锁成功");
        });
        r.on("POST", "scoring-locks/heartbeat", true, q -> {
            Match m = lockedMatch(st, q);
            Lock l = ownLock(st, m, q);
            if (l == null) return Http.m("success", false, "renewed", false, "message", "锁不存在或已被其他设备获取");
            l.expiresAt = st.now().plus(st.lockTtl);
            JsonObject score = q.obj("currentScoreData");
            if (score != null) saveScore(st, m, score, q.user, false);
            return Http.m("success", true, "renewed", true, "expiresAt", st.iso(l.expiresAt), "message", "续期成功");
        });
        r.on("POST", "scoring-locks/release", true, q -> {
            Match m = lockedMatch(st, q);
            Lock l = ownLock(st, m, q);
            JsonObject score = q.obj("scoreData");
            if (l == null) {
                if (score != null) return Http.m("success", false, "released", false, "scoreSaved", false, "message", "未持有该比赛的记分锁，比分未保存");
                return Http.m("success", true, "released", false, "scoreSaved", false, "message", "锁不存在或已释放");
            }
            st.locks.remove(m.id);
            if (score != null) saveScore(st, m, score, q.user, score.has("winnerId") && !score.get("winnerId").isJsonNull());
            st.change(m.eventId, "scoring_locks", "delete", m.id, Http.m("matchId", String.valueOf(m.id), "reason", q.s("reason")));
            return Http.m("success", true, "released", true, "scoreSaved", score != null, "message", "锁已释放");
        });
        r.on("GET", "scoring-locks", true, q -> {
            Match m = st.match(q.q("matchId"));
            if (m == null) throw Http.error(404, "比赛不存在");
            Lock l = st.liveLock(m.id), ex = st.expiredLocks.get(m.id);
            return Http.m("success", true, "isLocked", l != null, "lock", l == null ? null : lock(st, l), "holder", l == null ? null : holder(st, l),
                    "expiredLock", ex == null ? null : lock(st, ex), "message", l == null ? "未锁定" : "该比赛正由" + l.holderName + "记分");
        });

        // ---- check-in ----
        r.on("GET", "checkin/matches", true, q -> {
            Set<Integer> events = new HashSet<>();
            for (Store.Role ro : st.roles(q.user, "checkin")) events.add(ro.eventId);
            if (events.isEmpty()) throw Http.error(403, "您还不是检录员");
            Integer table = Store.toInt(q.q("tableNumber"));
            String date = q.q("date");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Match m : sorted(st, m -> events.contains(m.eventId) && (table == null || table.equals(m.table))
                    && (date == null || date.equals(st.date(m.start))))) {
                Store.Schedule s = st.schedules.get(m.scheduleId);
                int checked = 0, open = 0;
                for (Store.Record rc : m.records) {
                    if ("checked".equals(rc.status)) checked++;
                    if ("pending".equals(rc.status) || "waiting".equals(rc.status)) open++;
                }
                out.add(Http.m("matchId", String.valueOf(m.id), "matchNumber", m.number, "scheduledDate", st.date(m.start),
                        "scheduledTime", st.hhmm(m.start), "status", m.status, "tableNumber", m.table, "scheduleName", s.name,
                        "category", s.category, "entry1Id", m.s1.entryId, "entry2Id", m.s2.entryId, "entry1Name", m.s1.name,
                        "entry2Name", m.s2.name, "checkedCount", checked, "totalCount", m.records.size(),
                        "checkinComplete", open == 0 && !m.records.isEmpty()));
            }
            return out;
        });
        r.on("GET", "checkin/matches/{matchId}", true, q -> checkinDetail(st, match(st, q)));
        r.on("GET", "matches/{matchId}/checkin-status", true, q -> checkinDetail(st, match(st, q)));
        r.on("POST", "checkin/matches/{matchId}/perform", true, q -> {
            Match m = match(st, q);
            if (st.role(q.user, m.eventId, "checkin") == null) throw Http.refuse("您不是该赛事的检录员");
            if (Store.completed(m)) throw Http.refuse("比赛已结束，不能再检录");
            String status = q.s("status") == null ? "" : q.s("status").trim();
            if (!CHECKIN_STATUS.contains(status)) throw Http.refuse("无效的检录状态: " + status);
            Store.Record rec = m.records.stream().filter(x -> String.valueOf(x.athleteId).equals(q.s("athleteId"))).findFirst().orElse(null);
            if (rec == null) throw Http.refuse("该运动员不在本场比赛中");
            rec.status = status;
            rec.remark = q.s("remark");
            rec.byName = q.user.name;
            rec.at = st.now();
            st.change(m.eventId, "checkin_records", "update", rec.id, Http.m("matchId", String.valueOf(m.id),
                    "athleteId", String.valueOf(rec.athleteId), "checkinStatus", status));
            return Http.ok(switch (status) {
                case "checked" -> "检录成功";
                case "forfeit" -> "已标记弃权";
                case "absent" -> "已标记缺席";
                default -> "已标记等待";
            });
        });

        // ---- leader ----
        r.on("GET", "leaders/me", true, q -> {
            List<Team> led = st.ledTeams(q.user);
            if (led.isEmpty()) throw Http.error(404, "您还不是领队");
            Team t = led.stream().filter(x -> st.active(st.events.get(x.eventId))).findFirst().orElse(led.get(0));
            return EventRoutes.leaderInfo(st, q.user, t);
        });
        r.on("GET", "leaders/me/team-info", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Team t : st.ledTeams(q.user)) {
                Event e = st.events.get(t.eventId);
                int[] rec = EventRoutes.teamRecord(st, t);
                out.add(Http.m("eventId", String.valueOf(e.id), "eventName", e.name, "sportCode", e.sportCode, "teamId", String.valueOf(t.id),
                        "teamName", t.name, "athleteCount", EventRoutes.athleteCount(st, t), "projectCount", EventRoutes.projectCount(st, t),
                        "winCount", rec[1], "lossCount", rec[2]));
            }
            return out;
        });
        r.on("GET", "leaders/me/team-matches", true, q -> {
            String eventId = q.q("eventId"), status = q.q("status");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Match m : sorted(st, m -> mySide(st, q.user, m) > 0 && (eventId == null || eventId.equals(String.valueOf(m.eventId)))
                    && (status == null || status.equals(m.status)))) {
                out.add(Views.teamMatch(st, m, mySide(st, q.user, m)));
            }
            return out;
        });
        r.on("GET", "team-matches/{matchId}/detail", true, q -> {
            Match m = match(st, q);
            return Views.teamMatch(st, m, mySide(st, q.user, m));
        });
        r.on("GET", "team-matches/{matchId}/lineup", true, q -> {
            Match m = match(st, q);
            Integer teamId = Store.toInt(q.q("teamId"));
            int side = teamId != null ? Store.sideOf(m, teamId) : mySide(st, q.user, m);
            if (side == 0) throw Http.error(404, "该队伍不在本场比赛中");
            Store.Lineup l = m.lineups.get(side);
            if (side != mySide(st, q.user, m) && !(Views.submitted(m, 1) && Views.submitted(m, 2))) l = null; // hidden until both are in
            return Http.m("positions", l == null ? new JsonArray() : l.positions, "side", String.valueOf(side));
        });
        r.on("GET", "teams/{teamId}/athletes", true, q -> {
            Team t = st.teams.get(Store.toInt(q.p("teamId")));
            if (t == null) throw Http.error(404, "队伍不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Athlete a : st.athletes.values()) {
                if (a.teamId == t.id) out.add(Http.m("id", String.valueOf(a.id), "name", a.name, "gender", a.gender, "teamId", String.valueOf(t.id)));
            }
            return out;
        });
        r.on("POST", "team-matches/{matchId}/lineup/draft", true, q -> lineup(st, q, false));
        r.on("POST", "team-matches/{matchId}/lineup/submit", true, q -> lineup(st, q, true));
        r.on("GET", "leaders/me/todos", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Match m : sorted(st, m -> !m.details.isEmpty() && "pending".equals(m.status) && m.start.isAfter(st.now()))) {
                int side = mySide(st, q.user, m);
                if (side == 0 || Views.submitted(m, side)) continue;
                Event e = st.events.get(m.eventId);
                out.add(Http.m("matchId", String.valueOf(m.id), "eventId", String.valueOf(e.id), "eventName", e.name,
                        "sportCode", st.schedules.get(m.scheduleId).sportCode, "opponentName", m.side(3 - side).name,
                        "matchTime", m.start.toEpochMilli(), "deadline", m.start.minus(Duration.ofMinutes(30)).toEpochMilli()));
            }
            return out;
        });
    }

    // ---- helpers -----------------------------------------------------------------------------
    private static Match match(Store st, Req q) {
        Match m = st.match(q.p("matchId"));
        if (m == null) throw Http.error(404, "比赛不存在");
        return m;
    }

    private static List<Match> sorted(Store st, Predicate<Match> keep) {
        List<Match> out = new ArrayList<>();
        for (Match m : st.matches.values()) if (keep.test(m)) out.add(m);
        out.sort(Comparator.comparing(m -> m.start));
        return out;
    }

    private static List<Map<String, Object>> summaries(Store st, Predicate<Match> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Match m : sorted(st, keep)) out.add(Views.summary(st, m));
        return out;
    }

    /** A match the caller may score: a referee of it, and no other user holds a live scoring lock. */
    private static Match writable(Store st, Req q) {
        Match m = match(st, q);
        if (!st.refereeSees(q.user, m)) throw Http.error(403, "您不是本场比赛的裁判");
        Lock l = st.liveLock(m.id);
        if (l != null && l.userId != q.user.id) throw Http.error(409, "该比赛正由" + l.holderName + "记分");
        return m;
    }

    /** The lock routes name the match in the body; only its referees may take part. */
    private static Match lockedMatch(Store st, Req q) {
        Match m = st.match(q.s("matchId"));
        if (m == null) throw Http.refuse("比赛不存在");
        if (!st.refereeSees(q.user, m)) throw Http.refuse("您不是本场比赛的裁判");
        return m;
    }

    /** The caller's lock on the match (this device and user); an expired one still counts while nobody else took it. */
    private static Lock ownLock(Store st, Match m, Req q) {
        String device = q.required("deviceId", "设备ID");
        Lock l = st.liveLock(m.id);
        if (l == null) {
            Lock old = st.expiredLocks.get(m.id);
            if (old != null && old.deviceId.equals(device) && old.userId == q.user.id) {
                st.expiredLocks.remove(m.id);
                st.locks.put(m.id, old);
                l = old;
            }
        }
        return l != null && l.deviceId.equals(device) && l.userId == q.user.id ? l : null;
    }

    /** Stores a ScoreSubmitPayload: the parts it carries replace the stored ones; final ones complete the match. */
    static void saveScore(Store st, Match m, JsonObject p, User u, boolean fin) {
        for (String k : new String[] {"games", "periods", "rounds", "timings", "cardGames", "complexScore"}) {
            JsonElement e = p.get(k);
            if (e != null && !e.isJsonNull()) m.score.add(k, e.deepCopy());
        }
        String winner = p.has("winnerId") && !p.get("winnerId").isJsonNull() ? p.get("winnerId").getAsString() : null;
        if (winner != null) {
            int side = Views.winnerSide(m, winner);
            if (side == 0) throw Http.refuse("winnerId 不是本场比赛的参赛方: " + winner);
            m.winnerId = m.side(side).entryId;
        } else if (fin) {
            m.winnerId = Views.leader(m);
        }
        if (fin && !Views.hasScore(m) && m.winnerId == null) throw Http.refuse("比分为空，无法完赛");
        String fs = p.has("finalScore") && !p.get("finalScore").isJsonNull() ? p.get("finalScore").getAsString() : null;
        m.finalScore = fs != null && !fs.isBlank() ? fs : Views.finalScore(m);
        if (fin) m.status = "completed";
        else if ("pending".equals(m.status)) m.status = "ongoing";
        touch(st, m, u, "update");
    }

    private static void touch(Store st, Match m, User u, String action) {
        m.lastModifiedBy = u.name;
        m.lastModifiedAt = st.now();
        st.change(m.eventId, "matches", action, m.id, Http.m("status", m.status, "finalScore", m.finalScore, "winnerId", m.winnerId,
                "scoreDetail", Views.scoreDetail(m)));
    }

    /** 1 or 2 when the user leads a team playing the match. */
    private static int mySide(Store st, User u, Match m) {
        for (int k = 1; k <= 2; k++) {
            Integer t = m.side(k).teamId;
            Team team = t == null ? null : st.teams.get(t);
            if (team != null && team.leaderUserId != null && team.leaderUserId == u.id && (m.side(k).entryId.equals(String.valueOf(t)))) return k;
        }
        return 0;
    }

    private static Object lineup(Store st, Req q, boolean submit) {
        Match m = match(st, q);
        int side = mySide(st, q.user, m);
        String asked = q.s("side");
        if (asked != null && side != 0 && Views.winnerSide(m, asked) != side) throw Http.error(403, "只能提交本队名单");
        if (side == 0) throw Http.error(403, "您不是参赛队伍的领队");
        if (Store.completed(m) || Store.live(m)) throw Http.refuse("比赛已开始，不能修改名单");
        if (Views.submitted(m, side)) throw Http.refuse("名单已提交，不能修改");
        int teamId = m.side(side).teamId;
        JsonArray clean = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (JsonElement e : Store.arr(q.body, "positions")) {
            JsonObject p = e.getAsJsonObject();
            int seq = Views.num(p, "sequenceNumber");
            Detail d = m.details.stream().filter(x -> x.seq == seq).findFirst().orElse(null);
            if (!m.details.isEmpty() && d == null) throw Http.refuse("不存在第" + seq + "场");
            if (!seen.add(seq)) throw Http.refuse("第" + seq + "场重复填写");
            JsonArray ids = new JsonArray();
            Set<String> inPos = new HashSet<>();
            for (JsonElement id : Store.arr(p, "playerIds")) {
                Store.Athlete a = st.athletes.get(Store.toInt(id.getAsString()));
                if (a == null || a.teamId != teamId) throw Http.refuse("运动员 " + id.getAsString() + " 不属于本队");
                if (!inPos.add(id.getAsString())) throw Http.refuse("第" + seq + "场同一运动员重复");
                ids.add(String.valueOf(a.id));
            }
            if (d != null && ids.size() > d.playerCount) throw Http.refuse("第" + seq + "场（" + d.matchType + "）最多" + d.playerCount + "人");
            if (submit && d != null && ids.size() != d.playerCount) throw Http.refuse("第" + seq + "场（" + d.matchType + "）需要" + d.playerCount + "人");
            JsonObject c = new JsonObject();
            c.addProperty("sequenceNumber", seq);
            c.add("playerIds", ids);
            clean.add(c);
        }
        if (submit) {
            for (Detail d : m.details) if (!seen.contains(d.seq)) throw Http.refuse("第" + d.seq + "场（" + d.matchType + "）未填写");
        }
        Store.Lineup l = m.lineups.computeIfAbsent(side, k -> new Store.Lineup());
        l.positions = clean;
        l.submitted = submit;
        l.updatedAt = st.now();
        st.change(m.eventId, "lineups", submit ? "submit" : "draft", m.id, Http.m("matchId", String.valueOf(m.id),
                "side", String.valueOf(side), "teamId", String.valueOf(teamId)));
        return Http.ok(submit ? "名单已提交" : "草稿已保存");
    }

    private static Map<String, Object> lock(Store st, Lock l) {
        return Http.m("id", l.id, "matchId", String.valueOf(l.matchId), "eventId", l.eventId, "holderUserId", l.userId,
                "holderName", l.holderName, "acquiredAt", st.iso(l.acquiredAt), "expiresAt", st.iso(l.expiresAt));
    }

    private static Map<String, Object> holder(Store st, Lock l) {
        return Http.m("userId", l.userId, "userName", l.holderName, "acquiredAt", st.iso(l.acquiredAt));
    }

    /** ExistingScore: what a new scorer starts from. */
    private static Map<String, Object> existingScore(Store st, Match m) {
        if (!Views.hasScore(m)) return null;
        List<Map<String, Object>> details = new ArrayList<>();
        JsonArray src = !Views.list(m, "games").isEmpty() ? Views.list(m, "games") : Views.list(m, "periods");
        int n = 0;
        for (JsonElement e : src) {
            JsonObject g = e.getAsJsonObject();
            n++;
            details.add(Http.m("game", g.has("gameNumber") ? Views.num(g, "gameNumber") : g.has("periodNumber") ? Views.num(g, "periodNumber") : n,
                    "score1", Views.num(g, "entry1Score"), "score2", Views.num(g, "entry2Score")));
        }
        return Http.m("final_score", m.finalScore, "score_details", details, "last_modified_by", m.lastModifiedBy,
                "last_modified_at", st.iso(m.lastModifiedAt));
    }

    /** MatchCheckinDetail. */
    private static Map<String, Object> checkinDetail(Store st, Match m) {
        Store.Schedule s = st.schedules.get(m.scheduleId);
        List<Map<String, Object>> records = new ArrayList<>();
        for (Store.Record rc : m.records) {
            Store.Athlete a = st.athletes.get(rc.athleteId);
            Team t = st.teams.get(a.teamId);
            records.add(Http.m("id", rc.id, "side", String.valueOf(rc.side), "athleteId", String.valueOf(a.id), "athleteName", a.name,
                    "athleteIdNumber", a.idNumber.substring(0, 6) + "********" + a.idNumber.substring(14), "teamId", String.valueOf(t.id),
                    "teamName", t.name, "checkinStatus", rc.status, "checkinByName", rc.byName, "checkinAt", st.iso(rc.at),
                    "statusRemark", rc.remark));
        }
        return Http.m("matchId", String.valueOf(m.id), "matchNumber", m.number, "scheduledDate", st.date(m.start),
                "scheduledTime", st.hhmm(m.start), "status", m.status, "tableNumber", m.table, "scheduleName", s.name,
                "category", s.category, "participantType", s.participantType, "records", records);
    }
}
