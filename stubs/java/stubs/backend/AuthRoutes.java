// Stands in for the app's backend server: the auth/* endpoints of AuthApi and the refresh call of
// AuthInterceptor (login with password check, captcha images, SMS codes, register, tokens).
package stubs.backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import stubs.backend.Http.Req;
import stubs.backend.Store.Code;
import stubs.backend.Store.User;

final class AuthRoutes {
    private AuthRoutes() {}

    static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern SMS = Pattern.compile("\\d{6}");

    static void register(Http.Router r, Store st) {
        r.on("POST", "auth/unified/login", false, q -> login(st, q));
        r.on("POST", "auth/unified/login-password", false, q -> login(st, q));
        r.on("POST", "auth/unified/register", false, q -> registerUser(st, q));
        r.on("GET", "auth/captcha", false, q -> captcha(st));
        r.on("POST", "auth/captcha/verify", false, q -> {
            Code c = st.captchas.get(q.s("captchaId"));
            if (c == null || c.expiresAt.isBefore(st.now())) throw Http.refuse("图形验证码不存在或已过期，请刷新", "errorCode", "CAPTCHA_001");
            if (!c.code.equalsIgnoreCase(String.valueOf(q.s("captchaCode")).trim())) throw Http.refuse("图形验证码错误", "errorCode", "CAPTCHA_002");
            return Http.ok("验证通过");
        });
        r.on("POST", "auth/sms/send", false, q -> sendSms(st, q));
        r.on("POST", "auth/sms/verify", false, q -> {
            String phone = q.required("phone", "手机号");
            String code = q.s("code") == null ? "" : q.s("code").trim();
            boolean ok = st.smsCodes.entrySet().stream().anyMatch(en -> en.getKey().startsWith(phone + "|")
                    && !en.getValue().used && en.getValue().code.equals(code) && en.getValue().expiresAt.isAfter(st.now()));
            if (!ok) throw Http.refuse("短信验证码错误或已过期");
            return Http.ok("验证通过");
        });
        r.on("POST", "auth/unified/reset-password", false, q -> {
            String phone = q.required("phone", "手机号");
            User u = st.userByPhone(phone);
            if (u == null) throw Http.refuse("该手机号未注册", "errorCode", "AUTH_003");
            useSms(st, phone, "reset_password", q.s("code"));
            u.password = newPassword(q);
            st.revokeSessions(u.id);
            return Http.ok("密码已重置，请使用新密码登录");
        });
        r.on("POST", "auth/unified/change-password", true, q -> {
            useSms(st, q.user.phone, "change_password", q.s("code"));
            q.user.password = newPassword(q);
            return Http.ok("密码修改成功");
        });
        r.on("POST", "auth/unified/change-phone", true, q -> {
            User u = q.user;
            if (u.password == null || !u.password.equals(q.s("password"))) throw Http.refuse("密码错误", "errorCode", "AUTH_004");
            String phone = q.required("newPhone", "新手机号");
            if (!PHONE.matcher(phone).matches()) throw Http.refuse("请输入正确的手机号", "errorCode", "AUTH_005");
            User other = st.userByPhone(phone);
            if (other != null && other != u) throw Http.refuse("该手机号已注册，请直接登录", "errorCode", "REG_010");
            useSms(st, u.phone, "change_phone", q.s("oldPhoneCode"));
            u.phone = phone;
            st.change(null, "users", "update", u.id, Http.m("phone", phone));
            return Http.ok("手机号修改成功");
        });
        r.on("POST", "auth/unified/refresh-token", false, q -> {
            Store.Session s = st.session(q.token);
            if (s == null || s.eventScope != null) throw Http.error(401, "登录已过期，请重新登录");
            Store.Session fresh = st.issueToken(st.users.get(s.userId), null, st.tokenTtl);
            return Http.ok("令牌已刷新", "token", fresh.token);
        });
        r.on("GET", "auth/unified/me", true, q -> Http.ok(null, "user", user(st, q.user), "roles", roles(st, q.user)));
        r.on("POST", "auth/unified/complete-profile", true, q -> {
            User u = q.user;
            String name = q.required("name", "姓名");
            String phone = q.s("phone");
            if (phone != null && !phone.isBlank()) {
                if (!PHONE.matcher(phone.trim()).matches()) throw Http.refuse("请输入正确的手机号", "errorCode", "AUTH_005");
                User other = st.userByPhone(phone.trim());
                if (other != null && other != u) throw Http.refuse("该手机号已注册，请直接登录", "errorCode", "REG_010");
                u.phone = phone.trim();
            }
            u.name = name;
            st.change(null, "users", "update", u.id, Http.m("name", name));
            return loginReply(st, u, q.token, "资料已完善");
        });
    }

    // ---- login and register ------------------------------------------------------------------
    private static Object login(Store st, Req q) {
        String phone = q.s("phone") == null ? "" : q.s("phone").trim();
        String password = q.s("password");
        if (!PHONE.matcher(phone).matches()) throw Http.refuse("请输入正确的手机号", "errorCode", "AUTH_005");
        if (password == null || password.isEmpty()) throw Http.refuse("请输入密码", "errorCode", "AUTH_006");
        User u = st.userByPhone(phone);
        if (u == null) throw Http.refuse("该手机号未注册", "errorCode", "AUTH_003");
        if ("pending".equals(u.status)) throw Http.refuse("账号审核中，请等待管理员审核", "errorCode", "AUTH_001");
        if ("rejected".equals(u.status)) throw Http.refuse("账号已被拒绝，请联系管理员", "errorCode", "AUTH_002");
        if (u.password == null) {
            boolean wx = "wx".equals(u.userSource) || "wechat".equals(u.userSource);
            throw wx ? Http.refuse("该账号未设置密码，请使用验证码登录", "errorCode", "AUTH_008")
                     : Http.refuse("该账号未设置密码，请联系管理员", "errorCode", "AUTH_007");
        }
        if (!u.password.equals(password)) throw Http.refuse("密码错误", "errorCode", "AUTH_004");
        return loginReply(st, u, st.issueToken(u, null, st.tokenTtl).token, "登录成功");
    }

    private static Object registerUser(Store st, Req q) {
        String name = q.required("name", "姓名");
        String phone = q.required("phone", "手机号");
        if (!PHONE.matcher(phone).matches()) throw Http.refuse("请输入正确的手机号", "errorCode", "AUTH_005");
        String password = q.s("password");
        if (password == null || password.length() < 6) throw Http.refuse("密码至少6位");
        if (st.userByPhone(phone) != null) throw Http.refuse("该手机号已注册，请直接登录", "errorCode", "REG_010");
        String code = q.s("smsCode");
        if (code == null || !SMS.matcher(code.trim()).matches()) throw Http.refuse("短信验证码格式错误，请输入6位数字", "errorCode", "REG_007");
        useSms(st, phone, "register", code);
        User u = new User();
        u.id = st.users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        u.phone = phone;
        u.password = password;
        u.name = name;
        st.users.put(u.id, u);
        st.change(null, "users", "insert", u.id, Http.m("phone", phone));
        return loginReply(st, u, st.issueToken(u, null, st.tokenTtl).token, "注册成功");
    }

    /** LoginResponse. */
    private static Map<String, Object> loginReply(Store st, User u, String token, String message) {
        return Http.ok(message, "token", token, "user", user(st, u), "roles", roles(st, u),
                "needCompleteProfile", u.name == null || u.name.isBlank(), "userSource", u.userSource);
    }

    /** The SMS code must be the latest one sent to phone for this purpose, unused and unexpired; it is used up. */
    private static void useSms(Store st, String phone, String purpose, String code) {
        if (code == null || !SMS.matcher(code.trim()).matches()) throw Http.refuse("短信验证码格式错误，请输入6位数字", "errorCode", "REG_007");
        Code c = st.smsCodes.get(phone + "|" + purpose);
        if (c == null || !c.code.equals(code.trim())) throw Http.refuse("短信验证码错误");
        if (c.used) throw Http.refuse("短信验证码已使用，请重新获取", "errorCode", "REG_009");
        if (c.expiresAt.isBefore(st.now())) throw Http.refuse("短信验证码已过期，请重新获取", "errorCode", "REG_008");
        c.used = true;
    }

    private static String newPassword(Req q) {
        String p = q.s("newPassword");
        if (p == null || p.length() < 6) throw Http.refuse("新密码至少6位");
        return p;
    }

    // ---- codes -------------------------------------------------------------------------------
    private static Object captcha(Store st) {
        Code c = st.newCode(st.digits(4), "captcha");
        String id = UUID.randomUUID().toString();
        st.captchas.values().removeIf(k -> k.expiresAt.isBefore(st.now()));
        st.captchas.put(id, c);
        System.out.println("[stub] captcha " + id + " = " + c.code);
        return Http.ok(null, "captchaId", id, "imageBase64", Base64.getEncoder().encodeToString(png(c.code, 120, 44, st.random.nextLong())));
    }

    private static Object sendSms(Store st, Req q) {
        String phone = q.s("phone") == null ? "" : q.s("phone").trim();
        String type = q.s("type") == null ? "login" : q.s("type").trim();
        if (!PHONE.matcher(phone).matches()) throw Http.refuse("请输入正确的手机号", "errorCode", "SMS_001");
        if (!List.of("register", "login", "reset_password", "change_password", "change_phone").contains(type)) {
            throw Http.refuse("不支持的验证码类型: " + type);
        }
        String captchaId = q.s("captchaId");
        if ("register".equals(type) || captchaId != null) {
            Code c = captchaId == null ? null : st.captchas.remove(captchaId); // one attempt per image
            if (c == null || c.expiresAt.isBefore(st.now())) throw Http.refuse("图形验证码不存在或已过期，请刷新", "errorCode", "CAPTCHA_001");
            if (!c.code.equalsIgnoreCase(String.valueOf(q.s("captchaCode")).trim())) throw Http.refuse("图形验证码错误", "errorCode", "CAPTCHA_002");
        }
        boolean known = st.userByPhone(phone) != null;
        if ("register".equals(type) && known) throw Http.refuse("该手机号已注册，请直接登录", "errorCode", "REG_010");
        if (!"register".equals(type) && !known) throw Http.refuse("该手机号未注册", "errorCode", "AUTH_003");
        Code last = st.smsCodes.get(phone + "|" + type);
        if (last != null && last.issuedAt.plusSeconds(60).isAfter(st.now())) {
            throw Http.refuse("短信发送过于频繁，请稍后再试", "errorCode", "SMS_002");
        }
        Code c = st.newCode(st.digits(6), type);
        st.smsCodes.put(phone + "|" + type, c);
        st.lastSms.put(phone, c.code);
        System.out.println("[stub] SMS to " + phone + " (" + type + "): " + c.code);
        return Http.ok("验证码已发送");
    }

    /** A PNG of the code: digits drawn with java.awt (headless), a little tilt and noise. */
    static byte[] png(String text, int w, int h, long seed) {
        System.setProperty("java.awt.headless", "true");
        Random rnd = new Random(seed);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(238, 242, 247));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(120 + rnd.nextInt(100), 120 + rnd.nextInt(100), 120 + rnd.nextInt(100)));
            g.setStroke(new BasicStroke(1f));
            g.drawLine(rnd.nextInt(w), rnd.nextInt(h), rnd.nextInt(w), rnd.nextInt(h));
        }
        int step = (w - 16) / Math.max(1, text.length());
        boolean fonts = true;
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, (int) (h * 0.7)));
        for (int i = 0; i < text.length(); i++) {
            Graphics2D gc = (Graphics2D) g.create();
            gc.translate(10 + i * step, h * 0.75);
            gc.rotate((rnd.nextDouble() - 0.5) * 0.5);
            gc.setColor(new Color(rnd.nextInt(90), 40 + rnd.nextInt(90), 80 + rnd.nextInt(120)));
            if (fonts) {
                try {
                    gc.drawString(String.valueOf(text.charAt(i)), 0, 0);
                } catch (Throwable noFonts) { // a JRE without fonts: draw the digits as segments instead
                    fonts = false;
                }
            }
            if (!fonts) segments(gc, text.charAt(i), (int) (h * 0.55));
            gc.dispose();
        }
        g.dispose();
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};

    /** A seven-segment digit of height h whose baseline is at y = 0. */
    private static void segments(Graphics2D g, char digit, int h) {
        if (digit < '0' || digit > '9') return;
        int w = h / 2, t = Math.max(2, h / 9), half = h / 2;
        for (char seg : SEGMENTS[digit - '0'].toCharArray()) {
            switch (seg) {
                case 'a' -> g.fillRect(0, -h, w, t);
                case 'b' -> g.fillRect(w - t, -h, t, half);
                case 'c' -> g.fillRect(w - t, -half, t, half);
                case 'd' -> g.fillRect(0, -t, w, t);
                case 'e' -> g.fillRect(0, -half, t, half);
                case 'f' -> g.fillRect(0, -h, t, half);
                default -> g.fillRect(0, -half - t / 2, w, t);
            }
        }
    }

    // ---- user and roles (User, UserRoles) ----------------------------------------------------
    static Map<String, Object> user(Store st, User u) {
        boolean leader = !st.ledTeams(u).isEmpty(), referee = !st.roles(u, "referee").isEmpty();
        String role = leader && referee ? "leader,referee" : leader ? "leader" : referee ? "referee"
                : !st.roles(u, "checkin").isEmpty() ? "checkin" : "user";
        return Http.m("id", String.valueOf(u.id), "openid", u.openid, "phone", u.phone, "name", u.name,
                "avatarUrl", u.avatarUrl, "nickName", u.nickName != null ? u.nickName : u.name, "role", role);
    }

    static Map<String, Object> roles(Store st, User u) {
        List<Map<String, Object>> refereeEvents = new ArrayList<>(), leaderEvents = new ArrayList<>();
        Map<String, Object> referee = null, leader = null; // the first in an active event, else the first
        boolean refereeActive = false, leaderActive = false;
        for (Store.Role r : st.roles(u, "referee")) {
            Store.Event e = st.events.get(r.eventId);
            refereeEvents.add(Http.m("eventId", String.valueOf(e.id), "eventName", e.name, "sportCode", e.sportCode,
                    "refereeId", String.valueOf(r.id), "refereeName", u.name, "refereeRole", r.title, "status", "approved",
                    "hasCloudAccess", true, "eventStatus", st.active(e) ? "ongoing" : "ended"));
            if (referee == null || (!refereeActive && st.active(e))) {
                refereeActive = st.active(e);
                referee = Http.m("id", String.valueOf(r.id), "name", u.name, "phone", u.phone, "role", r.title,
                        "status", "approved", "hasCloudAccess", true);
            }
        }
        for (Store.Team t : st.ledTeams(u)) {
            Store.Event e = st.events.get(t.eventId);
            leaderEvents.add(Http.m("eventId", String.valueOf(e.id), "eventName", e.name, "sportCode", e.sportCode,
                    "leaderId", String.valueOf(u.id), "leaderName", u.name, "teamId", String.valueOf(t.id), "teamName", t.name,
                    "status", "approved", "athleteCount", EventRoutes.athleteCount(st, t), "projectCount", EventRoutes.projectCount(st, t),
                    "eventStatus", st.active(e) ? "ongoing" : "ended"));
            if (leader == null || (!leaderActive && st.active(e))) {
                leaderActive = st.active(e);
                leader = EventRoutes.leaderInfo(st, u, t);
            }
        }
        return Http.m("isReferee", !refereeEvents.isEmpty(), "isLeader", !leaderEvents.isEmpty(), "referee", referee,
                "leader", leader, "refereeEvents", refereeEvents, "leaderEvents", leaderEvents);
    }
}
