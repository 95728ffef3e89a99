/*
 * Stand-in for the app's API server (the real one cannot be had). It listens on 127.0.0.1 and
 * answers every endpoint the app calls, with the requests and responses the app's entities define,
 * computed from its own data files (stubs/standin-data, JSON) and its own state. Nothing in the
 * app references this package; assets/config.json points the app's URLs at it.
 *
 * ApiConfig field -> path (config.json's URLs are http://127.0.0.1:18080 + path):
 *   loginApi         GET  /auth/login/sms          SMS-code login           (Auth)
 *   loginPwdApi      GET  /auth/login/password     job number/password login (Auth)
 *   checkTokenApi    GET  /auth/token/check        is the token valid       (Auth)
 *   refreshTokenApi  GET  /auth/token/refresh      new token for a refresh token (Auth)
 *   setPwdApi        POST /auth/password/set       first-login set / change password (Auth)
 *   forgetPwdApi     POST /auth/password/forget    reset by SMS code        (Auth)
 *   checkPwdApi      POST /auth/password/status    first-login flag         (Auth)
 *   logoutApi        GET  /auth/logout             revoke (isUnbind=1: every session) (Auth)
 *   sendMsgApi       POST /auth/sms/send           issue an SMS code        (Auth)
 *   getGraphApi      GET  /auth/captcha/new        new captcha id           (Auth)
 *   graphUrl              /auth/captcha/image/     + graphId: the PNG       (Auth)
 *   mineApi          POST /user/info               profile of the token's user (Auth)
 *   appConfigApi     GET  /config/app              config by propertyCode   (Config)
 *   homeApi          GET  /home/data               home page for the token's user (Config)
 *   functionApi      GET/POST /home/functions      the user's functions / save the chosen ones (Config)
 *   msgContentApi    POST /msg/content             counts, list, read, delete (Messages)
 *   sharePostApi     POST /share/poster            draws a poster card      (FileStore)
 *   exportReportApi  POST /report/export           makes a PDF or Word document (FileStore)
 *   previewReportApi POST /report/preview          page images of the document (FileStore)
 *   uploadImageApi   POST /files/upload            image upload, the stored image's URL (FileStore)
 * Other paths: GET /config/bundle (the AppConfig JSON, for the debug screen), GET /h5/* (pages the
 * tab and route URLs name), GET /files/tabicons.zip, /files/images/*, /files/update/*.apk,
 * /files/uploads/*, /files/generated/*, POST /files/upload (also POST /) image upload.
 *
 * Settings: system property or env var STANDIN_PORT (main only, default 18080), STANDIN_DATA (data
 * dir, default stubs/standin-data), STANDIN_STATE (runtime files: uploads, made documents and
 * sms-codes.txt; default target/standin).
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {

    /** Server code the app reads as "login expired" (ResponseErrorHandler, state "10002"). */
    static final String CODE_TOKEN_EXPIRED = "10002";

    private static final List<Server> RUNNING = new CopyOnWriteArrayList<>();

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    final File dataDir;
    final File stateDir;
    final Auth auth;
    final Config config;
    final Messages messages;
    final FileStore files;

    /** A handler answers one request; it throws ApiError for an error the app handles. */
    interface Handler {
        void handle(Ex ex) throws Exception;
    }

    /** An HttpResult with success=false and this code/message. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefix = new LinkedHashMap<>();

    private Server(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        dataDir = new File(setting("STANDIN_DATA", "stubs/standin-data")).getAbsoluteFile();
        stateDir = new File(setting("STANDIN_STATE", "target/standin")).getAbsoluteFile();
        stateDir.mkdirs();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        auth = new Auth(this);
        config = new Config(this);
        messages = new Messages(this);
        files = new FileStore(this);
        auth.register();
        config.register();
        messages.register();
        files.register();
        http.createContext("/", exchange -> dispatch(new Ex(exchange)));
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static Server start(int port) {
        try {
            Server server = new Server(port);
            RUNNING.add(server);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        RUNNING.remove(this);
        http.stop(0);
        executor.shutdown();
    }

    /** The code of the last SMS issued to this phone for this operation ("login", ...), or null. */
    public String lastSmsCode(String phone, String operation) {
        return auth.lastSmsCode(phone, operation);
    }

    /** The characters drawn in the captcha image of this graphId, or null. */
    public String captchaCode(String graphId) {
        return auth.captchaCode(graphId);
    }

    /** Makes this token expire now, as its time-to-live would (the app then gets code 10002). */
    public void expireToken(String token) {
        auth.expire(token);
    }

    /** lastSmsCode of the most recently started server that issued one (no endpoint needed). */
    public static String lastIssuedSmsCode(String phone, String operation) {
        for (int i = RUNNING.size() - 1; i >= 0; i--) {
            String code = RUNNING.get(i).lastSmsCode(phone, operation);
            if (code != null) return code;
        }
        return null;
    }

    public static void main(String[] args) {
        Server server = start(Integer.parseInt(setting("STANDIN_PORT", "18080")));
        System.out.println("stand-in API server at " + server.baseUrl() + " (data " + server.dataDir
                + ", state " + server.stateDir + ")");
    }

    static String setting(String name, String def) {
        String v = System.getProperty(name);
        if (v == null || v.isEmpty()) v = System.getenv(name);
        return v == null || v.isEmpty() ? def : v;
    }

    void route(String path, Handler handler) {
        exact.put(path, handler);
    }

    void routePrefix(String path, Handler handler) {
        prefix.put(path, handler);
    }

    private void dispatch(Ex ex) {
        try {
            Handler h = exact.get(ex.path);
            if (h == null) {
                for (Map.Entry<String, Handler> e : prefix.entrySet()) {
                    if (ex.path.startsWith(e.getKey())) {
                        h = e.getValue();
                        break;
                    }
                }
            }
            if (h == null) {
                ex.send(404, "text/plain; charset=utf-8", ("no such path: " + ex.path).getBytes(StandardCharsets.UTF_8));
            } else {
                h.handle(ex);
            }
        } catch (ApiError e) {
            ex.sendJson(result(false, e.code, e.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendJson(result(false, "500", "服务器内部错误：" + e, null));
        } finally {
            ex.exchange.close();
        }
    }

    /** The app's HttpResult: code, message, success flag and content. */
    static JSONObject result(boolean success, String code, String message, Object content) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("message", message);
        r.put("success", success);
        r.put("content", content);
        return r;
    }

    static JSONObject ok(Object content) {
        return result(true, "0", "成功", content);
    }

    /** A BaseResp-shaped object: result ("0" = done) and resultMessage. */
    static JSONObject resp(String result, String message) {
        JSONObject r = new JSONObject(true);
        r.put("result", result);
        r.put("resultMessage", message);
        return r;
    }

    /** Reads a JSON data file of the data dir, with {base} replaced by this server's base URL. */
    JSONObject loadData(String name) {
        try {
            String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
            return JSON.parseObject(text.replace("{base}", baseUrl), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file missing: " + new File(dataDir, name), e);
        }
    }

    /**
     * Route fields of the app's entities (RouteItemModel.route, FlashBean.route, Course.more,
     * MsgBean otherRemark) are Strings holding JSON, so objects under these keys go out as text.
     */
    static Object routesAsText(Object node) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<String, Object> e : o.entrySet()) {
                boolean routeKey = "route".equals(e.getKey()) || "more".equals(e.getKey()) || "otherRemark".equals(e.getKey());
                copy.put(e.getKey(), routeKey && e.getValue() instanceof JSONObject
                        ? JSON.toJSONString(e.getValue()) : routesAsText(e.getValue()));
            }
            return copy;
        }
        if (node instanceof JSONArray) {
            JSONArray copy = new JSONArray();
            for (Object o : (JSONArray) node) copy.add(routesAsText(o));
            return copy;
        }
        return node;
    }

    /** One request: method, path, query (and form) parameters, headers, body. */
    static final class Ex {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        byte[] body;

        Ex(HttpExchange exchange) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(bodyText());
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        byte[] body() {
            if (body == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    body = out.toByteArray();
                } catch (IOException e) {
                    body = new byte[0];
                }
            }
            return body;
        }

        String bodyText() {
            return new String(body(), StandardCharsets.UTF_8);
        }

        /** The JSON body; a body the app sent as a JSON string holding JSON is unwrapped once. */
        JSONObject json() {
            String text = bodyText().trim();
            if (text.isEmpty()) return new JSONObject();
            Object v = JSON.parse(text, Feature.OrderedField);
            if (v instanceof String) v = JSON.parse((String) v, Feature.OrderedField);
            if (!(v instanceof JSONObject)) throw new ApiError("400", "请求体不是 JSON 对象");
            return (JSONObject) v;
        }

        /**
         * The token from the query (mineApi and checkTokenApi name it there, and it wins over the
         * header the app's interceptor adds from its store), the "token" header, or the cookie.
         */
        String token() {
            String t = params.get("token");
            if (t == null || t.isEmpty()) t = header("token");
            if ((t == null || t.isEmpty()) && header("Cookie") != null) {
                for (String c : header("Cookie").split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("token")) t = kv[1];
                }
            }
            return t == null ? "" : t.trim();
        }

        void requireMethod(String... methods) {
            for (String m : methods) if (m.equals(method)) return;
            throw new ApiError("405", "不支持的请求方法 " + method);
        }

        void sendJson(Object json) {
            send(200, "application/json; charset=utf-8",
                    JSON.toJSONString(json, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, String contentType, byte[] bytes) {
            try {
                exchange.getResponseHeaders().set("Content-Type", contentType);
                exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
                if (bytes.length > 0) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(bytes);
                    }
                }
            } catch (IOException e) {
                // the client went away; nothing to answer
            }
        }
    }
}
