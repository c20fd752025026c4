// Stands in for the app's backend server: score arithmetic and the JSON shapes of matches that
// several routes share (MatchSummary, MatchDetail, TeamMatch, the live SportScore).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.backend.Store.Detail;
import stubs.backend.Store.Lineup;
import stubs.backend.Store.Match;
import stubs.backend.Store.Side;

final class Views {
    private Views() {}

    // ---- score arithmetic --------------------------------------------------------------------
    static JsonArray list(Match m, String key) {
        return Store.arr(m.score, key);
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** {side1, side2}: games won (completed, not drawn), rounds won, or points summed over periods. */
    static int[] tally(Match m) {
        int[] t = new int[2];
        if (!list(m, "games").isEmpty()) {
            for (JsonElement e : list(m, "games")) {
                JsonObject g = e.getAsJsonObject();
                int a = num(g, "entry1Score"), b = num(g, "entry2Score");
                if (flag(g, "completed") && a != b) t[a > b ? 0 : 1]++;
            }
        } else if (!list(m, "periods").isEmpty()) {
            for (JsonElement e : list(m, "periods")) {
                t[0] += num(e.getAsJsonObject(), "entry1Score");
                t[1] += num(e.getAsJsonObject(), "entry2Score");
            }
        } else if (!m.details.isEmpty()) {
            for (Detail d : m.details) if (d.winnerSide != null) t[d.winnerSide - 1]++;
        } else {
            for (JsonElement e : list(m, "rounds")) {
                int w = winnerSide(m, Store.str(e.getAsJsonObject(), "winner"));
                if (w > 0) t[w - 1]++;
            }
        }
        return t;
    }

    static boolean hasScore(Match m) {
        return !list(m, "games").isEmpty() || !list(m, "periods").isEmpty() || !list(m, "rounds").isEmpty()
                || m.details.stream().anyMatch(d -> d.winnerSide != null);
    }

    static String finalScore(Match m) {
        if (!hasScore(m)) return null;
        int[] t = tally(m);
        return t[0] + ":" + t[1];
    }

    /** "11-9,8-11" from games, or per-period points. */
    static String scoreDetail(Match m) {
        List<String> parts = new ArrayList<>();
        JsonArray src = !list(m, "games").isEmpty() ? list(m, "games") : list(m, "periods");
        for (JsonElement e : src) parts.add(num(e.getAsJsonObject(), "entry1Score") + "-" + num(e.getAsJsonObject(), "entry2Score"));
        if (parts.isEmpty()) for (Detail d : m.details) if (d.finalScore != null) parts.add(d.finalScore);
        return parts.isEmpty() ? null : String.join(",", parts);
    }

    /** The leading side's entry id, or null on a tie. */
    static String leader(Match m) {
        int[] t = tally(m);
        return t[0] == t[1] ? null : t[0] > t[1] ? m.s1.entryId : m.s2.entryId;
    }

    /** 1 or 2 for a side named by entry id, team id or "1"/"side1"/"entry1"; 0 otherwise. */
    static int winnerSide(Match m, String who) {
        if (who == null) return 0;
        String w = who.trim().toLowerCase();
        if (w.equals(m.s1.entryId) || w.equals("1") || w.equals("side1") || w.equals("entry1") || w.equals(String.valueOf(m.s1.teamId))) return 1;
        if (w.equals(m.s2.entryId) || w.equals("2") || w.equals("side2") || w.equals("entry2") || w.equals(String.valueOf(m.s2.teamId))) return 2;
        return 0;
    }

    // ---- JSON shapes -------------------------------------------------------------------------
    static Map<String, Object> side(Store st, Side s) {
        Store.Team t = s.teamId == null ? null : st.teams.get(s.teamId);
        return Http.m("id", s.entryId, "name", s.name, "teamId", s.teamId == null ? null : String.valueOf(s.teamId), "teamName", t == null ? null : t.name);
    }

    /** MatchSummary. */
    static Map<String, Object> summary(Store st, Match m) {
        Store.Schedule s = st.schedules.get(m.scheduleId);
        Store.Event e = st.events.get(m.eventId);
        return Http.m("id", String.valueOf(m.id), "scheduleId", String.valueOf(m.scheduleId), "scheduleName", s.name,
                "sportCode", s.sportCode, "category", s.category, "participantType", s.participantType,
                "roundNumber", m.round, "matchNumber", m.number, "side1", side(st, m.s1), "side2", side(st, m.s2),
                "status", m.status, "courtName", m.court, "tableNumber", m.table, "startTime", st.iso(m.start),
                "winnerId", m.winnerId, "finalScore", m.finalScore, "eventId", String.valueOf(e.id), "eventName", e.name);
    }

    /** MatchDetail: the stored score parts plus the schedule's format. */
    static Map<String, Object> detail(Store st, Match m) {
        Store.Schedule s = st.schedules.get(m.scheduleId);
        Map<String, Object> out = Http.m("id", String.valueOf(m.id), "scheduleId", String.valueOf(m.scheduleId), "sportCode", s.sportCode,
                "side1", side(st, m.s1), "side2", side(st, m.s2), "status", m.status, "gamesPerMatch", s.gamesPerMatch,
                "gamesPerWin", s.gamesPerWin, "periodsCount", s.periodsCount);
        for (String k : new String[] {"games", "periods", "rounds", "timings", "cardGames"}) {
            if (m.score.has(k)) out.put(k, m.score.get(k));
        }
        if (!m.details.isEmpty()) out.put("teamMatchDetails", details(st, m, 0));
        out.putAll(Http.m("winnerId", m.winnerId, "finalScore", m.finalScore));
        return out;
    }

    /**
     * TeamMatchDetailItem list as seen by the leader of side viewerSide (0 = a referee or the
     * public): a side's players show to its own leader (draft too), and to everyone once both
     * sides have submitted.
     */
    static List<Map<String, Object>> details(Store st, Match m, int viewerSide) {
        boolean bothIn = submitted(m, 1) && submitted(m, 2);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Detail d : m.details) {
            Map<String, Object> item = Http.m("id", String.valueOf(d.id), "sequenceNumber", d.seq, "matchType", d.matchType,
                    "playerCount", d.playerCount);
            for (int k = 1; k <= 2; k++) {
                boolean visible = bothIn || (viewerSide == k && m.lineups.containsKey(k)) || (viewerSide == 0 && submitted(m, k));
                List<String> ids = visible ? playerIds(m, k, d.seq) : null;
                if (ids != null && !ids.isEmpty()) {
                    item.put("entry" + k + "PlayerIds", ids);
                    List<String> names = new ArrayList<>();
                    for (String id : ids) {
                        Store.Athlete a = st.athletes.get(Store.toInt(id));
                        names.add(a == null ? id : a.name);
                    }
                    item.put("entry" + k + "PlayerNames", String.join("/", names));
                }
            }
            item.putAll(Http.m("status", d.status, "winnerSide", d.winnerSide, "finalScore", d.finalScore));
            out.add(item);
        }
        return out;
    }

    static boolean submitted(Match m, int side) {
        Lineup l = m.lineups.get(side);
        return l != null && l.submitted;
    }

    static List<String> playerIds(Match m, int side, int seq) {
        Lineup l = m.lineups.get(side);
        if (l == null) return null;
        for (JsonElement e : l.positions) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "sequenceNumber") == seq) {
                List<String> ids = new ArrayList<>();
                for (JsonElement id : Store.arr(p, "playerIds")) ids.add(id.getAsString());
                return ids;
            }
        }
        return null;
    }

    static String lineupStatus(Match m, int side) {
        Lineup l = m.lineups.get(side);
        return l == null ? "not_submitted" : l.submitted ? "submitted" : "draft";
    }

    /** TeamMatch as seen by the leader of viewerSide. */
    static Map<String, Object> teamMatch(Store st, Match m, int viewerSide) {
        Store.Schedule s = st.schedules.get(m.scheduleId);
        return Http.m("id", String.valueOf(m.id), "scheduleId", String.valueOf(m.scheduleId), "scheduleName", s.name,
                "sportCode", s.sportCode, "side1", side(st, m.s1), "side2", side(st, m.s2), "status", m.status,
                "lineupStatus", viewerSide == 0 ? null : lineupStatus(m, viewerSide), "startTime", st.iso(m.start),
                "details", details(st, m, viewerSide), "leaderCloudEnabled", true);
    }

    /**
     * The live score as the subclass of the app's sealed SportScore that the sport names (fields
     * of FootballScore, BasketballScore, the game-based scores, TugOfWarScore), with "sportCode"
     * added so a type adapter can pick the subclass. Null when the match has no score yet.
     */
    static Map<String, Object> liveScore(Store st, Match m) {
        String sport = st.schedules.get(m.scheduleId).sportCode;
        if (!hasScore(m)) return null;
        int[] t = tally(m);
        switch (sport) {
            case "football": {
                int[] tot = totals(m);
                return Http.m("sportCode", sport, "side1Total", tot[0], "side2Total", tot[1]);
            }
            case "basketball": {
                int[] tot = totals(m);
                List<Map<String, Object>> periods = new ArrayList<>();
                int current = 0;
                for (JsonElement e : list(m, "periods")) {
                    JsonObject p = e.getAsJsonObject();
                    periods.add(Http.m("periodNumber", num(p, "periodNumber"), "side1Score", num(p, "entry1Score"),
                            "side2Score", num(p, "entry2Score"), "periodType", p.has("periodType") ? Store.str(p, "periodType") : "regular",
                            "completed", flag(p, "completed")));
                    current = Math.max(current, num(p, "periodNumber"));
                }
                return Http.m("sportCode", sport, "side1Total", tot[0], "side2Total", tot[1], "periods", periods, "currentPeriod", current);
            }
            case "tug_of_war": {
                List<Map<String, Object>> rounds = new ArrayList<>();
                for (JsonElement e : list(m, "rounds")) {
                    JsonObject r = e.getAsJsonObject();
                    rounds.add(Http.m("roundNumber", num(r, "roundNumber"), "winner", Store.str(r, "winner")));
                }
                return Http.m("sportCode", sport, "rounds", rounds, "side1Wins", t[0], "side2Wins", t[1]);
            }
            default: {
                List<Map<String, Object>> games = new ArrayList<>();
                int current = 0;
                for (JsonElement e : list(m, "games")) {
                    JsonObject g = e.getAsJsonObject();
                    games.add(Http.m("gameNumber", num(g, "gameNumber"), "side1Score", num(g, "entry1Score"),
                            "side2Score", num(g, "entry2Score"), "completed", flag(g, "completed")));
                    current = Math.max(current, num(g, "gameNumber"));
                }
                if (games.isEmpty()) return null;
                return Http.m("sportCode", sport, "games", games, "currentGame", current, "side1GameWins", t[0], "side2GameWins", t[1]);
            }
        }
    }

    /** Points summed over periods (or games when a sport keeps games). */
    static int[] totals(Match m) {
        int[] t = new int[2];
        JsonArray src = !list(m, "periods").isEmpty() ? list(m, "periods") : list(m, "games");
        for (JsonElement e : src) {
            t[0] += num(e.getAsJsonObject(), "entry1Score");
            t[1] += num(e.getAsJsonObject(), "entry2Score");
        }
        return t;
    }
}
