package com.calvatra.trtc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.splash.StandinApp;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.Server;

/**
 * The recorded-video page opened by its route as the H5 bridge's video_enter does: it shows the
 * route's title, and the page's video_info starts the player on the video's URL, from the last
 * play time, with an ongoing notification.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    private Server server;
    private HttpServer videos;
    /**
     * Written by the server's handler thread and read by the test thread, so a copy-on-write list
     * is used; it holds request paths in arrival order.
     */
    private final List<String> fetched = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandinApp.startServer();
        StandinApp.logIn(server);
        // Port 0 lets the OS choose a free port; the test reads it back through getAddress() to
        // build the video URL.
        videos = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        videos.createContext("/video/", exchange -> {
            fetched.add(exchange.getRequestURI().toString());
            exchange.getResponseHeaders().add("X-Content-Duration", "120");
            // Nothing reads the body's content; only its length goes out as the response length.
            byte[] body = new byte[1024];
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        videos.start();
    }

    @After
    public void tearDown() {
        videos.stop(0);
        server.stop();
    }

    @Test
    public void videoInfoPlaysTheUrlFromTheLastPlayTime() throws Exception {
        RouteExtraModel extra = new RouteExtraModel();
        extra.setTitle("第一课");
        extra.setUrl(server.baseUrl() + "/h5/video");
        RouteManager.getInstance().navigation(app(), new EbizRoute("video_enter", extra));
        // Robolectric records a started activity instead of launching it, so the intent is taken
        // from the shadow and the activity is built by hand with setup().
        Intent intent = shadowOf(app()).getNextStartedActivity();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        TextView title = video.findViewById(R.id.tvTitle);
        assertEquals("第一课", title.getText().toString());

        String url = "http://127.0.0.1:" + videos.getAddress().getPort() + "/video/lesson1.mp4";
        JSONObject info = new JSONObject().put("title", "第一课：概述").put("lastPlayTime", "30").put("url", url);
        // The video info travels as a JSON string in the data field, not as a nested object, so it
        // is serialised before being put into the message.
        video.mWebView.handleMessageFromPage(new JSONObject().put("handlerName", "video_info").put("data", info.toString()).toString());

        TextView position = video.findViewById(R.id.tvStartTime);
        // Playback starts asynchronously, so the test polls until the position label leaves 00:00
        // instead of asserting right away.
        StandinApp.waitFor(() -> !"00:00".equals(position.getText().toString()));
        assertEquals("/video/lesson1.mp4", fetched.get(0));
        assertEquals("00:31", position.getText().toString());
        // 02:00 is 120 seconds in mm:ss, the value the handler sends as X-Content-Duration.
        assertEquals("02:00", ((TextView) video.findViewById(R.id.tvEndTime)).getText().toString());
        // The label first showed 第一课 from the route and is expected to take the title carried by
        // video_info.
        assertEquals("第一课：概述", title.getText().toString());
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
