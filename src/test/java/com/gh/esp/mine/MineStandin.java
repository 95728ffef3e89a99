/*
 * Sends plain HTTP GETs to the local test server and parses each reply with fastjson, so tests can
 * check server state directly, beside what the app shows. getResult returns the whole reply
 * object, get narrows it to its content member, and saveMsgTypes and tokenValid are built on these
 * two.
 */
package com.gh.esp.mine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.msg.bean.Msg;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.Server;

/** For the mine tests: what the launch screen and the server hold, read the way the app reads it. */
final class MineStandin {

    private MineStandin() {
    }

    /** Stores the message types of the server's "message" config, as the launch screen does. */
    static void saveMsgTypes(Server server) throws Exception {
        JSONObject content = get(server, "/config/app?propertyCode=message&appVersion=10008&configVersion=0");
        // The content's data member is bound to Msg and handed to the message service, so screens
        // built later read these types without the launch screen having run.
        RouteManager.getInstance().getMsgService().setMsgTypes(content.getJSONObject("data").toJavaObject(Msg.class));
    }

    /** The answer of a GET to the server (code, message, content). */
    static JSONObject getResult(Server server, String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + pathAndQuery).openStream()) {
            // The body is read whole and decoded as UTF-8 before parsing, and try-with-resources
            // closes the stream even when parsing throws.
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static JSONObject get(Server server, String pathAndQuery) throws Exception {
        return getResult(server, pathAndQuery).getJSONObject("content");
    }

    /** Whether the server still takes this token (mineApi answers 10002 for a revoked one). */
    static boolean tokenValid(Server server, String token) throws Exception {
        // The code member is compared as a string, so a missing code or any value but 0 counts as
        // not valid.
        return "0".equals(getResult(server, "/user/info?token=" + token).getString("code"));
    }
}
