/*
 * Stand-in for the app's API server: app config by propertyCode (app-config.json, with its
 * configVersion), the home page and functions of the token's user (home.json), the AppConfig
 * bundle the debug screen fetches, and the small H5 pages the tab and route URLs name.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Config {

    /** ApiConfig field -> path on this server (the table at the top of Server). */
    static final Map<String, String> API_PATHS = new LinkedHashMap<>();

    static {
        String[] pairs = {
                "loginApi", "/auth/login/sms", "loginPwdApi", "/auth/login/password",
                "checkTokenApi", "/auth/token/check", "refreshTokenApi", "/auth/token/refresh",
                "setPwdApi", "/auth/password/set", "forgetPwdApi", "/auth/password/forget",
                "checkPwdApi", "/auth/password/status", "appConfigApi", "/config/app",
                "logoutApi", "/auth/logout", "homeApi", "/home/data", "functionApi", "/home/functions",
                "mineApi", "/user/info", "sendMsgApi", "/auth/sms/send", "msgContentApi", "/msg/content",
                "sharePostApi", "/share/poster", "getGraphApi", "/auth/captcha/new",
                "exportReportApi", "/report/export", "previewReportApi", "/report/preview",
                "uploadImageApi", "/files/upload",
                "graphUrl", "/auth/captcha/image/"};
        for (int i = 0; i < pairs.length; i += 2) API_PATHS.put(pairs[i], pairs[i + 1]);
    }

    private final Server server;
    private final JSONObject appConfig;
    private final JSONObject home;
    /** Function keys each user chose (by phone), saved through functionApi. */
    private final Map<String, List<String>> chosen = new ConcurrentHashMap<>();

    Config(Server server) {
        this.server = server;
        appConfig = server.loadData("app-config.json");
        home = server.loadData("home.json");
    }

    void register() {
        server.route("/config/app", this::appConfig);
        server.route("/config/bundle", this::bundle);
        server.route("/home/data", this::homeData);
        server.route("/home/functions", this::functions);
        server.routePrefix("/h5/", this::page);
    }

    /** GET ?propertyCode&appVersion&configVersion: the property's content, with configVersion. */
    private void appConfig(Server.Ex ex) {
        String code = ex.param("propertyCode");
        JSONObject property = appConfig.getJSONObject("properties").getJSONObject(code);
        if (property == null) {
            ex.sendJson(Server.ok(Server.resp("1", "未知的配置项：" + code)));
            return;
        }
        JSONObject content = (JSONObject) Server.routesAsText(property);
        content.put("configVersion", appConfig.getString("configVersion"));
        // appLoading is read as SplashBean (field aupdate) and as AppUpdateConfig (androidUpdate)
        JSONObject data = content.getJSONObject("data");
        // a copy: fastjson writes a second reference to one object as {"$ref": ...}
        if (data != null && data.containsKey("aupdate")) data.put("androidUpdate", data.getJSONObject("aupdate").clone());
        ex.sendJson(Server.ok(content));
    }

    /** The AppConfig JSON (DAT/STG/UAT/PRD blocks) with every URL on this server. */
    private void bundle(Server.Ex ex) {
        JSONObject api = new JSONObject(true);
        api.put("appName", "ESP");
        api.put("applicationId", "com.cytelor.esp");
        api.put("configVersion", appConfig.getString("configVersion"));
        api.put("evnTag", "DAT");
        for (Map.Entry<String, String> e : API_PATHS.entrySet()) api.put(e.getKey(), server.baseUrl() + e.getValue());
        JSONObject all = new JSONObject(true);
        for (String env : new String[]{"DAT", "STG", "UAT", "PRD"}) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(api);
            copy.put("evnTag", env);
            all.put(env, copy);
        }
        ex.sendJson(all);
    }

    /** Functions this user may see: those without roles, or naming the user's role. */
    private JSONArray visibleFunctions(Auth.User user) {
        JSONArray out = new JSONArray();
        for (Object o : home.getJSONArray("functions")) {
            JSONObject f = (JSONObject) o;
            JSONArray roles = f.getJSONArray("roles");
            if (roles == null || roles.contains(user.role)) {
                JSONObject copy = (JSONObject) Server.routesAsText(f);
                copy.remove("roles");
                out.add(copy);
            }
        }
        return out;
    }

    private JSONObject functionsOf(Auth.User user) {
        JSONArray total = visibleFunctions(user);
        List<String> keys = new ArrayList<>();
        for (Object o : total) keys.add(((JSONObject) o).getString("key"));
        List<String> selected = new ArrayList<>(chosen.getOrDefault(user.phone,
                home.getJSONArray("defaultSelectedKeys").toJavaList(String.class)));
        selected.retainAll(keys);
        JSONObject icon = new JSONObject(true);
        icon.put("total", total);
        icon.put("selectedKey", selected);
        return icon;
    }

    /** GET, header token: HomeBean {result, homePageProperty: HomeData} for the token's user. */
    private void homeData(Server.Ex ex) {
        Auth.User user = server.auth.userOf(ex);
        String text = Server.routesAsText(home.getJSONObject("page")).toString().replace("{name}", user.name);
        JSONObject page = JSONObject.parseObject(text, com.alibaba.fastjson.parser.Feature.OrderedField);
        page.put("icon", functionsOf(user));
        JSONObject r = Server.resp("0", "成功");
        r.put("homePageProperty", page);
        ex.sendJson(Server.ok(r));
    }

    /** GET: the user's functions; POST {agentIcon:[keys]} (SaveFunctionBean): saves the choice. */
    private void functions(Server.Ex ex) {
        Auth.User user = server.auth.userOf(ex);
        JSONObject r;
        if ("POST".equals(ex.method)) {
            JSONArray keys = ex.json().getJSONArray("agentIcon");
            JSONObject current = functionsOf(user);
            List<String> allowed = new ArrayList<>();
            for (Object o : current.getJSONArray("total")) allowed.add(((JSONObject) o).getString("key"));
            String unknown = null;
            if (keys != null) for (Object k : keys) if (!allowed.contains(String.valueOf(k))) unknown = String.valueOf(k);
            if (keys == null || keys.isEmpty()) {
                r = Server.resp("1", "请至少选择一个功能");
            } else if (unknown != null) {
                r = Server.resp("1", "没有该功能：" + unknown);
            } else {
                chosen.put(user.phone, keys.toJavaList(String.class));
                r = Server.resp("0", "保存成功");
                r.put("data", functionsOf(user));
            }
        } else {
            r = Server.resp("0", "成功");
            r.put("data", functionsOf(user));
        }
        ex.sendJson(Server.ok(r));
    }

    /** A small page for a URL under /h5/: its tab label (or route title) and the cookie's user. */
    private void page(Server.Ex ex) {
        String title = ex.path.substring("/h5/".length());
        JSONObject bar = appConfig.getJSONObject("properties").getJSONObject("tabConfig")
                .getJSONObject("data").getJSONObject("tabbar");
        for (String slot : bar.keySet()) {
            if (title.equals(bar.getJSONObject(slot).getString("url"))) title = bar.getJSONObject(slot).getString("label");
        }
        String who = "";
        try {
            who = server.auth.userOf(ex).name;
        } catch (Server.ApiError notLoggedIn) {
            who = "未登录";
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1><p>" + esc(who) + "</p></body></html>";
        ex.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
