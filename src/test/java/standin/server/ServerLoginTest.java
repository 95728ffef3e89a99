package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in API server on a free port: password login refused, then accepted. */
public class ServerLoginTest {

    private Server server;

    @Before
    public void setUp() {
        server = Server.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JSONObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void passwordLoginChecksThePasswordAndIssuesTokens() throws Exception {
        String login = "/auth/login/password?name=GH1001&isRefresh=1&type=ghebapp&system=gh&password=";

        JSONObject wrong = get(login + md5("wrong-pass"));
        assertEquals(true, wrong.getBoolean("success"));
        assertEquals("1", wrong.getJSONObject("content").getString("result"));
        assertEquals("账号或密码错误", wrong.getJSONObject("content").getString("resultMessage"));

        JSONObject right = get(login + md5("abc12345")).getJSONObject("content");
        assertEquals("0", right.getString("result"));
        assertFalse(right.getString("token").isEmpty());
        assertFalse(right.getString("refreshToken").isEmpty());
        // the token it issued is one it knows: mineApi answers with that user's profile
        assertEquals("张伟", get("/user/info?token=" + right.getString("token")).getJSONObject("content").getString("name"));
    }
}
