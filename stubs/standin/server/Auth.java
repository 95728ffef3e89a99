/*
 * Stand-in for the app's API server: users and auth. Users come from users.json (phone, job
 * number, md5 password, name, department, head image); SMS codes, graphic captchas, tokens and
 * refresh tokens are issued, checked, refreshed and revoked here, in memory. Each SMS code issued
 * is also appended to <state>/sms-codes.txt.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class Auth {

    /** A user of users.json; password is the md5 hex the app sends (PasswordEncoder.encode). */
    static final class User {
        public String phone, jobNum, password, name, department, departmentName, company, companyCode;
        public String agentGrade, isManager, idNo, headImg, role;
        public boolean firstLogin;
    }

    private static final class Sms {
        String id, phone, operation, code;
        long expiresAt;
        int attempts;
    }

    private static final class Captcha {
        String code;
        long expiresAt;
    }

    private static final class Session {
        String phone, refreshToken;
        long expiresAt;
    }

    private final Server server;
    private final JSONObject policy;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Sms> smsById = new ConcurrentHashMap<>();
    private final Map<String, String> lastSms = new ConcurrentHashMap<>();
    private final Map<String, List<Long>> smsSent = new ConcurrentHashMap<>();
    private final Map<String, Captcha> captchas = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final Map<String, Session> tokens = new ConcurrentHashMap<>();
    private final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    private final Random random = new SecureRandom();

    Auth(Server server) {
        this.server = server;
        JSONObject data = server.loadData("users.json");
        policy = data.getJSONObject("policy");
        for (User u : data.getJSONArray("users").toJavaList(User.class)) users.put(u.phone, u);
    }

    void register() {
        server.route("/auth/sms/send", this::sendSms);
        server.route("/auth/login/sms", this::loginBySms);
        server.route("/auth/login/password", this::loginByPassword);
        server.route("/auth/token/check", this::checkToken);
        server.route("/auth/token/refresh", this::refreshToken);
        server.route("/auth/logout", this::logout);
        server.route("/auth/password/status", this::passwordStatus);
        server.route("/auth/password/set", this::setPassword);
        server.route("/auth/password/forget", this::forgetPassword);
        server.route("/auth/captcha/new", this::newCaptcha);
        server.routePrefix("/auth/captcha/image/", this::captchaImage);
        server.route("/user/info", this::userInfo);
    }

    private long policy(String key) {
        return policy.getLongValue(key);
    }

    // ---- users and tokens, for the other concerns ----

    /** The user of the request's token; an unknown or expired token is the app's code 10002. */
    User userOf(Server.Ex ex) {
        String token = ex.token();
        Session s = token.isEmpty() ? null : tokens.get(token);
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            if (s != null) tokens.remove(token);
            throw new Server.ApiError(Server.CODE_TOKEN_EXPIRED, "登录已失效，请重新登录");
        }
        return users.get(s.phone);
    }

    /** Makes a token of this server expire now (a test can then see 10002 and a refresh). */
    void expire(String token) {
        Session s = tokens.get(token);
        if (s != null) s.expiresAt = 0;
    }

    private JSONObject issueTokens(User user, boolean withRefresh) {
        Session s = new Session();
        s.phone = user.phone;
        s.expiresAt = System.currentTimeMillis() + policy("tokenTtlMinutes") * 60_000L;
        String token = newId();
        if (withRefresh) {
            Session r = new Session();
            r.phone = user.phone;
            r.expiresAt = System.currentTimeMillis() + policy("refreshTokenTtlDays") * 86_400_000L;
            s.refreshToken = newId();
            refreshTokens.put(s.refreshToken, r);
        }
        tokens.put(token, s);
        JSONObject r = Server.resp("0", "登录成功");
        r.put("token", token);
        r.put("refreshToken", s.refreshToken == null ? "" : s.refreshToken);
        r.put("firstLoginFlag", user.firstLogin ? "0" : "1");
        return r;
    }

    private void revokeAll(String phone) {
        tokens.values().removeIf(s -> s.phone.equals(phone));
        refreshTokens.values().removeIf(s -> s.phone.equals(phone));
    }

    private String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- SMS codes ----

    String lastSmsCode(String phone, String operation) {
        return lastSms.get(phone + "|" + operation);
    }

    private void sendSms(Server.Ex ex) {
        ex.requireMethod("POST");
        JSONObject req = ex.json();
        String phone = str(req, "mobile");
        String operation = str(req, "operateType").isEmpty() ? "login" : str(req, "operateType");
        if (!phone.matches("1\\d{10}")) {
            ex.sendJson(Server.ok(Server.resp("1", "请输入正确的手机号")));
            return;
        }
        if (!users.containsKey(phone)) {
            ex.sendJson(Server.ok(Server.resp("1", "该手机号未注册")));
            return;
        }
        long now = System.currentTimeMillis();
        List<Long> sent = smsSent.computeIfAbsent(phone, k -> new ArrayList<>());
        synchronized (sent) {
            sent.removeIf(t -> t < now - policy("smsWindowMinutes") * 60_000L);
            if (!sent.isEmpty() && sent.get(sent.size() - 1) > now - policy("smsResendSeconds") * 1000L) {
                ex.sendJson(Server.ok(Server.resp("1", "验证码发送太频繁，请稍后再试")));
                return;
            }
            // Past the free sends of the window a graphic captcha is needed ("2": fetch one).
            if (sent.size() >= policy("smsFreeSendsPerWindow")) {
                String graphId = str(req, "graphId");
                if (graphId.isEmpty()) {
                    ex.sendJson(Server.ok(Server.resp("2", "请输入图形验证码")));
                    return;
                }
                if (!checkCaptcha(graphId, str(req, "graphCode"))) {
                    ex.sendJson(Server.ok(Server.resp("2", "图形验证码错误")));
                    return;
                }
            }
            sent.add(now);
        }
        Sms sms = new Sms();
        sms.id = newId();
        sms.phone = phone;
        sms.operation = operation;
        sms.code = String.format("%06d", random.nextInt(1_000_000));
        sms.expiresAt = now + policy("smsCodeTtlSeconds") * 1000L;
        smsById.put(sms.id, sms);
        lastSms.put(phone + "|" + operation, sms.code);
        try (Writer w = new FileWriter(new File(server.stateDir, "sms-codes.txt"), true)) {
            w.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)) + " " + phone + " "
                    + operation + " " + sms.id + " " + sms.code + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        JSONObject r = Server.resp("0", "验证码已发送至 " + phone.substring(0, 3) + "****" + phone.substring(7));
        r.put("smsId", sms.id);
        ex.sendJson(Server.ok(r));
    }

    /** Checks and uses up an SMS code; returns the failure message, or null when it is right. */
    private String useSms(String smsId, String phone, String code, String... operations) {
        Sms sms = smsById.get(smsId);
        boolean opOk = false;
        if (sms != null) for (String op : operations) opOk |= op.equals(sms.operation);
        if (sms == null || !sms.phone.equals(phone) || !opOk) return "请先获取短信验证码";
        if (sms.expiresAt < System.currentTimeMillis()) {
            smsById.remove(smsId);
            return "短信验证码已过期，请重新获取";
        }
        if (!sms.code.equals(code)) {
            if (++sms.attempts >= policy("codeMaxAttempts")) smsById.remove(smsId);
            return "短信验证码错误";
        }
        smsById.remove(smsId);
        return null;
    }

    // ---- graphic captcha ----

    String captchaCode(String graphId) {
        Captcha c = captchas.get(graphId);
        return c == null ? null : c.code;
    }

    private void newCaptcha(Server.Ex ex) {
        Captcha c = new Captcha();
        String alphabet = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        c.code = code.toString();
        c.expiresAt = System.currentTimeMillis() + policy("captchaTtlSeconds") * 1000L;
        String id = newId();
        captchas.put(id, c);
        JSONObject r = Server.resp("0", "成功");
        r.put("graphId", id);
        ex.sendJson(Server.ok(r));
    }

    /** Draws the captcha of the graphId in the path as a PNG. */
    private void captchaImage(Server.Ex ex) throws IOException {
        String id = ex.path.substring("/auth/captcha/image/".length());
        if (id.isEmpty()) id = ex.param("graphId");
        Captcha c = captchas.get(id);
        if (c == null || c.expiresAt < System.currentTimeMillis()) {
            ex.send(404, "text/plain; charset=utf-8", "captcha expired".getBytes());
            return;
        }
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Random r = new Random(id.hashCode());
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + r.nextInt(80), 150 + r.nextInt(80), 150 + r.nextInt(80)));
            g.setStroke(new BasicStroke(1.5f));
            g.drawLine(r.nextInt(120), r.nextInt(44), r.nextInt(120), r.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < c.code.length(); i++) {
            AffineTransform saved = g.getTransform();
            g.translate(10 + i * 27, 34);
            g.rotate((r.nextDouble() - 0.5) * 0.5);
            g.setColor(new Color(r.nextInt(120), r.nextInt(120), 80 + r.nextInt(120)));
            g.drawString(String.valueOf(c.code.charAt(i)), 0, 0);
            g.setTransform(saved);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.send(200, "image/png", out.toByteArray());
    }

    /** A captcha is good once: checking it uses it up. */
    private boolean checkCaptcha(String graphId, String code) {
        Captcha c = graphId == null ? null : captchas.remove(graphId);
        return c != null && c.expiresAt >= System.currentTimeMillis() && c.code.equalsIgnoreCase(code == null ? "" : code.trim());
    }

    /** After too many failures an account needs a captcha; returns the refusal, or null. */
    private JSONObject captchaGate(String account, String graphId, String graphCode) {
        if (failures.getOrDefault(account, 0) < policy("captchaAfterFailures")) return null;
        JSONObject r;
        if (graphId.isEmpty()) {
            r = Server.resp("1", "请输入图形验证码");
        } else if (checkCaptcha(graphId, graphCode)) {
            return null;
        } else {
            r = Server.resp("1", "图形验证码错误");
        }
        r.put("resultNew", "5");
        return r;
    }

    private JSONObject failed(String account, String message) {
        failures.merge(account, 1, Integer::sum);
        return Server.resp("1", message);
    }

    // ---- login ----

    private void loginBySms(Server.Ex ex) {
        String phone = ex.param("mobile");
        User user = users.get(phone);
        JSONObject gate = captchaGate(phone, ex.param("graphId"), ex.param("graphCode"));
        if (gate != null) {
            ex.sendJson(Server.ok(gate));
        } else if (user == null) {
            ex.sendJson(Server.ok(failed(phone, "该手机号未注册")));
        } else {
            String error = useSms(ex.param("smsId"), phone, ex.param("smsCode"), "login");
            if (error != null) {
                ex.sendJson(Server.ok(failed(phone, error)));
            } else {
                failures.remove(phone);
                ex.sendJson(Server.ok(issueTokens(user, "1".equals(ex.param("isRefresh")))));
            }
        }
    }

    private void loginByPassword(Server.Ex ex) {
        String account = ex.param("name");
        User user = users.get(account);
        if (user == null) {
            for (User u : users.values()) if (u.jobNum.equalsIgnoreCase(account)) user = u;
        }
        JSONObject gate = captchaGate(account, ex.param("graphId"), ex.param("graphCode"));
        if (gate != null) {
            ex.sendJson(Server.ok(gate));
        } else if (user == null || !user.password.equalsIgnoreCase(ex.param("password"))) {
            ex.sendJson(Server.ok(failed(account, "账号或密码错误")));
        } else {
            failures.remove(account);
            ex.sendJson(Server.ok(issueTokens(user, "1".equals(ex.param("isRefresh")))));
        }
    }

    private void checkToken(Server.Ex ex) {
        Session s = tokens.get(ex.token());
        JSONObject r;
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            r = Server.resp("1", "token已失效");
            r.put("token", "");
        } else {
            r = Server.resp("0", "token有效");
            r.put("token", ex.token());
        }
        ex.sendJson(Server.ok(r));
    }

    /** A live refresh token gets a new token; the tokens issued with it before are revoked. */
    private void refreshToken(Server.Ex ex) {
        String refresh = ex.param("refreshToken");
        Session r = refresh.isEmpty() ? null : refreshTokens.get(refresh);
        if (r == null || r.expiresAt < System.currentTimeMillis()) {
            if (r != null) refreshTokens.remove(refresh);
            JSONObject out = Server.resp("1", "refreshToken已失效，请重新登录");
            out.put("token", "");
            ex.sendJson(Server.ok(out));
            return;
        }
        tokens.values().removeIf(s -> refresh.equals(s.refreshToken));
        Session s = new Session();
        s.phone = r.phone;
        s.refreshToken = refresh;
        s.expiresAt = System.currentTimeMillis() + policy("tokenTtlMinutes") * 60_000L;
        String token = newId();
        tokens.put(token, s);
        JSONObject out = Server.resp("0", "刷新成功");
        out.put("token", token);
        out.put("refreshToken", refresh);
        ex.sendJson(Server.ok(out));
    }

    /** isUnbind "1" unbinds the account from every device: all its tokens go. */
    private void logout(Server.Ex ex) {
        User user = userOf(ex);
        if ("1".equals(ex.param("isUnbind"))) {
            revokeAll(user.phone);
            ex.sendJson(Server.ok(Server.resp("0", "解绑成功")));
            return;
        }
        Session s = tokens.remove(ex.token());
        if (s.refreshToken != null) refreshTokens.remove(s.refreshToken);
        ex.sendJson(Server.ok(Server.resp("0", "退出登录成功")));
    }

    // ---- passwords ----

    private void passwordStatus(Server.Ex ex) {
        User user = userOf(ex);
        JSONObject r = Server.resp("0", "成功");
        r.put("firstLoginFlag", user.firstLogin ? "0" : "1");
        ex.sendJson(Server.ok(r));
    }

    /** firstLoginFlag "0": first login, sets the password; otherwise oldPassword must match. */
    private void setPassword(Server.Ex ex) {
        ex.requireMethod("POST");
        User user = userOf(ex);
        JSONObject req = ex.json();
        String newPwd = str(req, "newPassword");
        JSONObject r;
        synchronized (user) {
            boolean first = "0".equals(str(req, "firstLoginFlag"));
            if (newPwd.isEmpty()) {
                r = Server.resp("1", "新密码不能为空");
            } else if (first && !user.firstLogin) {
                r = Server.resp("1", "密码已设置，请使用修改密码");
            } else if (!first && !user.password.equalsIgnoreCase(str(req, "oldPassword"))) {
                r = Server.resp("1", "原密码错误");
            } else if (newPwd.equalsIgnoreCase(user.password)) {
                r = Server.resp("1", "新密码不能与原密码相同");
            } else {
                user.password = newPwd;
                user.firstLogin = false;
                r = Server.resp("0", first ? "密码设置成功" : "密码修改成功");
            }
        }
        r.put("firstLoginFlag", user.firstLogin ? "0" : "1");
        ex.sendJson(Server.ok(r));
    }

    /**
     * Reset with an SMS code. The app asks for that code with operateType "login" (ForgetPresenter
     * uses SmsIdReq.SMS_OPERATE_TYPE), so codes of "login" and "forget" both count.
     */
    private void forgetPassword(Server.Ex ex) {
        ex.requireMethod("POST");
        JSONObject req = ex.json();
        String phone = str(req, "mobile");
        User user = users.get(phone);
        JSONObject r;
        if (user == null) {
            r = Server.resp("1", "该手机号未注册");
        } else if (!str(req, "graphId").isEmpty() && !checkCaptcha(str(req, "graphId"), str(req, "graphCode"))) {
            r = Server.resp("1", "图形验证码错误");
            r.put("resultNew", "5");
        } else if (str(req, "newPassword").isEmpty()) {
            r = Server.resp("1", "新密码不能为空");
        } else {
            String error = useSms(str(req, "smsId"), phone, str(req, "smsCode"), "forget", "login");
            if (error != null) {
                r = Server.resp("1", error);
            } else {
                synchronized (user) {
                    user.password = str(req, "newPassword");
                    user.firstLogin = false;
                }
                revokeAll(phone);
                failures.remove(phone);
                failures.remove(user.jobNum);
                r = Server.resp("0", "密码重置成功，请重新登录");
            }
        }
        ex.sendJson(Server.ok(r));
    }

    // ---- profile (mineApi) ----

    private void userInfo(Server.Ex ex) {
        User u = userOf(ex);
        JSONObject m = Server.resp("0", "成功");
        m.put("name", u.name);
        m.put("code", u.jobNum);
        m.put("codeStr", u.jobNum);
        m.put("mobile", u.phone);
        m.put("mobileStar", u.phone.substring(0, 3) + "****" + u.phone.substring(7));
        m.put("idNo", u.idNo);
        m.put("idNoStar", u.idNo.length() > 8 ? u.idNo.substring(0, 4) + "**********" + u.idNo.substring(u.idNo.length() - 4) : u.idNo);
        m.put("headPortraitUrl", u.headImg);
        m.put("imgeUrl", u.headImg);
        m.put("agentType", u.department);
        m.put("agentGrade", u.agentGrade);
        m.put("isManager", u.isManager);
        m.put("agencyName", u.departmentName);
        m.put("comShortName", u.company);
        m.put("belongCom", u.companyCode);
        m.put("belongComNoStar", u.companyCode);
        m.put("belongComNameNoStar", u.company);
        ex.sendJson(Server.ok(m));
    }

    static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v.trim();
    }
}
