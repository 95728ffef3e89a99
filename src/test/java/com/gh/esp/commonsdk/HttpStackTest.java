/*
 * Starts an HttpServer on a free loopback port that records each request's headers and body and
 * answers with two Set-Cookie headers and a success JSON. It then sends two requests through
 * CommonApi as the app's RepositoryManager builds it. The first request checks the Token,
 * Timestamp and Device headers, a cookie with version and token, and that an empty JSON body
 * arrives as {}. The second checks that the first answer's cookies come back and that a non-JSON
 * text body is sent as the quoted MD5 of its text. Both recording lists are read by request index,
 * so the two calls must stay in this order.
 */
package com.gh.esp.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.ActivityUtil;
import com.gh.esp.commonsdk.http.CommonApi;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.model.msg.MsgDTO;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.util2.AppConfigUtils;
import com.gh.esp.util2.PasswordEncoder;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Requests through the app's RepositoryManager carry the app's headers, cookies and body rewrite. */
@RunWith(RobolectricTestRunner.class)
public class HttpStackTest {


    /** What the server saw: headers (lower-case names) and body of each request. */
    private final List<Map<String, List<String>>> headers = new CopyOnWriteArrayList<>();
    /**
     * The handler appends once to headers and once to bodies per request, so index i of one
     * matches index i of the other; the lists are copy-on-write because the handler runs on a
     * server thread while the test reads them.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and backlog 0 takes the system default; the
        // chosen port is read back at 136.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/msg/content", exchange -> {
            headers.add(exchange.getRequestHeaders());
            bodies.add(read(exchange.getRequestBody()));
            // Two separate Set-Cookie values are sent, so the assertion at 169 shows how the app
            // stores and joins more than one.
            exchange.getResponseHeaders().add("Set-Cookie", "sid=abc; Path=/");
            exchange.getResponseHeaders().add("Set-Cookie", "lang=zh; Path=/");
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // Because content is present in this body, the non-null getContent() check at 154
            // holds.
            byte[] out = "{\"code\":\"0\",\"message\":\"ok\",\"content\":{\"result\":\"0\"}}".getBytes(StandardCharsets.UTF_8);
            // The length passed is the UTF-8 byte count, which is the count the stream writes.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/msg/content";
    }

    @After
    public void tearDown() throws Exception {
        // A zero delay stops at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void requestsCarryTokenTimestampDeviceAndCookiesAndJsonBodiesAreRewritten() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        RouteManager.getInstance().getUserInfoService().saveToken("token-1");
        CommonApi api = ActivityUtil.obtainAppComponent(app).repositoryManager().obtainRetrofitService(CommonApi.class);
        MediaType json = MediaType.parse("application/json; charset=utf-8");

        // The time is taken before the call, so a Timestamp header between it and the time after
        // the call must be a millisecond clock value made during the request.
        long before = System.currentTimeMillis();
        // blockingFirst waits for the response, so the server has recorded the request before the
        // header reads below.
        HttpResult<MsgDTO> first = api.getMsgContent(url, RequestBody.create(json, "")).blockingFirst();
        assertTrue(first.isSuccess());
        assertNotNull(first.getContent());

        Map<String, List<String>> h = headers.get(0);
        // The keys are capitalised because the com.sun HttpServer Headers map stores each name
        // with its first letter upper case and the rest lower case, so "Token", not "token".
        assertEquals(Arrays.asList("token-1"), h.get("Token"));
        long timestamp = Long.parseLong(h.get("Timestamp").get(0));
        assertTrue(timestamp >= before && timestamp <= System.currentTimeMillis());
        assertEquals(AppConfigUtils.getDeviceInfo(), h.get("Device").get(0));
        // an empty JSON body becomes {}
        assertEquals("{}", bodies.get(0));
        String cookie = h.get("Cookie").get(0);
        // The cookie value is passed as the assertion message, so a failure shows what was
        // actually sent.
        assertTrue(cookie, cookie.contains("version=10008") && cookie.contains("token=token-1"));

        // the cookies the first answer set are sent back; a non-JSON text body is sent as JSON text
        api.getMsgContent(url, RequestBody.create(json, "pwd=1")).blockingFirst();
        String cookie2 = headers.get(1).get("Cookie").get(0);
        // The stored cookies come back as received, Path attribute included, joined by ";" without
        // a space and ahead of anything the app adds.
        assertTrue(cookie2, cookie2.startsWith("sid=abc; Path=/;lang=zh; Path=/;"));
        // "pwd=1" is not JSON, so the body becomes a JSON string literal, quotes included, holding
        // the MD5 of that text.
        assertEquals("\"" + PasswordEncoder.md5("pwd=1") + "\"", bodies.get(1));
    }

    /**
     * Reads the stream to its end in 4096-byte chunks and decodes only once all bytes are in, so a
     * multibyte UTF-8 character split across two chunks still decodes whole.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
