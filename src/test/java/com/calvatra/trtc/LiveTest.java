/*
 * Drives LiveActivity through its H5 bridge under Robolectric. setUp logs in against StandinApp's
 * server, starts a local HTTP server that serves live streams and records every pull, and opens
 * the page through the live_enter route. Each test then sends bridge messages with fromPage and
 * checks the player, call and dialog views. The latch liveEnds keeps stream responses open until a
 * test or tearDown ends the broadcast, and failNextPull makes exactly one pull fail with 503.
 */
package com.calvatra.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatra.trtc.player.PlayerManager;
import com.calvatra.trtc.service.LiveBackgroundService;
import com.calvatra.trtc.widget.GeneralDialog;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.splash.StandinApp;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import standin.server.Server;

/**
 * The live page opened by its route as the H5 bridge's live_enter does: the page's live_info starts
 * the live player on the default stream, the resolution list switches it, and live_call_start lets
 * the student answer, enter the TRTC room (keeping a foreground notification while the app is in
 * the background) and hang up again. A play cut off by the network starts again with the next
 * online count; an error tip closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    private Server server;
    private HttpServer streams;
    /**
     * Request paths with their query, in arrival order; the copy-on-write list lets server threads
     * add while the test thread reads.
     */
    private final List<String> pulled = new CopyOnWriteArrayList<>();
    /**
     * Released once to close every open stream, which the page sees as the broadcast ending.
     */
    private final CountDownLatch liveEnds = new CountDownLatch(1);
    /**
     * Written by the test thread and read by server threads, hence volatile; the handler resets it
     * so only one pull fails.
     */
    private volatile boolean failNextPull;
    private LiveActivity live;

    @Before
    public void setUp() throws Exception {
        server = StandinApp.startServer();
        StandinApp.logIn(server);
        // a live source: sends a little and keeps the stream open until the broadcast ends
        streams = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool gives each held-open stream its own thread, so a second pull is served
        // while the first is still waiting.
        streams.setExecutor(Executors.newCachedThreadPool());
        streams.createContext("/live/", exchange -> {
            pulled.add(exchange.getRequestURI().toString());
            if (failNextPull) {
                failNextPull = false;
                // A length of -1 sends no body, so the player sees the pull fail at once.
                exchange.sendResponseHeaders(503, -1);
                return;
            }
            // Length 0 sends a chunked body with no fixed end, and the await keeps it open for up
            // to 10 seconds or until liveEnds is released.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[]{'F', 'L', 'V', 1});
                out.flush();
                liveEnds.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
                // the server stops
            }
        });
        streams.start();

        RouteExtraModel extra = new RouteExtraModel();
        extra.setTitle("Java 直播课");
        extra.setUrl(server.baseUrl() + "/h5/live");
        // Going through the route checks that live_enter starts LiveActivity; the started intent
        // is then used to build and set up the activity.
        RouteManager.getInstance().navigation(app(), new EbizRoute("live_enter", extra));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // The latch is released before stopping, so handler threads waiting on it can return.
        liveEnds.countDown();
        streams.stop(0);
        server.stop();
    }

    @Test
    public void liveInfoPlaysTheDefaultStreamAndTheListSwitchesIt() throws Exception {
        // The title comes from the route extra set in setUp.
        assertEquals("Java 直播课", text(R.id.tvTitle));
        String base = "http://127.0.0.1:" + streams.getAddress().getPort() + "/live/";
        JSONArray playList = new JSONArray()
                .put(new JSONObject().put("name", "标清").put("url", base + "sd.flv").put("isDefault", "0"))
                .put(new JSONObject().put("name", "高清").put("url", base + "hd.flv").put("isDefault", "1"));
        fromPage("live_info", new JSONObject().put("playList", playList));

        View loadingCover = live.findViewById(R.id.layoutPlayBg);
        StandinApp.waitFor(() -> loadingCover.getVisibility() == View.GONE);
        // Only the first, default pull is expected with a key query; the assertion message shows
        // the actual path on failure.
        assertTrue(pulled.get(0), pulled.get(0).startsWith("/live/hd.flv?key="));
        assertEquals("高清", text(R.id.tvResolution));
        // the pause button pauses a playing stream and resumes it again
        Field playerField = LiveActivity.class.getDeclaredField("player");
        playerField.setAccessible(true);
        PlayerManager player = (PlayerManager) playerField.get(live);
        live.findViewById(R.id.layoutPause).performClick();
        assertFalse(player.isPlaying());
        live.findViewById(R.id.layoutPause).performClick();
        assertTrue(player.isPlaying());

        ListView resolutions = live.findViewById(R.id.lvResolutionP);
        assertEquals(2, resolutions.getAdapter().getCount());
        // Position 0 is the first list entry, 标清, which switches play to sd.flv.
        resolutions.performItemClick(null, 0, 0);
        StandinApp.waitFor(() -> pulled.size() == 2);
        assertEquals("/live/sd.flv", pulled.get(1));
        assertEquals("标清", text(R.id.tvResolution));

        // Ending every stream brings the cover back with the live-end message.
        liveEnds.countDown();
        StandinApp.waitFor(() -> loadingCover.getVisibility() == View.VISIBLE);
        assertEquals(live.getString(R.string.trtc_live_end), text(R.id.tvLoadMsg));
    }

    @Test
    public void answeredCallEntersTheRoomKeepsANotificationInTheBackgroundAndHangsUp() throws Exception {
        // RECORD_AUDIO is granted before the call, so answering runs with the permission already
        // held.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        fromPage("live_call_start", new JSONObject().put("lecturer", "T100").put("sdkAppId", 1400000001)
                .put("roomId", 8001).put("userId", "GH1001").put("userSig", "sig-GH1001"));
        assertEquals(View.VISIBLE, live.findViewById(R.id.layoutCall).getVisibility());

        live.findViewById(R.id.ivCallAnswer).performClick();
        View ownVideo = live.findViewById(R.id.interactVideoView);
        StandinApp.waitFor(() -> ownVideo.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, live.findViewById(R.id.layoutMac).getVisibility());

        // utilcode tells the page it went to the background from its activity counts, which are
        // process-wide and carried over from earlier tests here, so the page is told as it does
        live.onBackground(live);
        // Robolectric records started services without creating them, so the service is built from
        // the recorded intent to read its foreground notification.
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(LiveBackgroundService.class.getName(), started.getComponent().getClassName());
        LiveBackgroundService service = Robolectric.buildService(LiveBackgroundService.class, started).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(live.getString(R.string.trtc_live_notice_title), shadowOf(notification).getContentTitle().toString());

        live.findViewById(R.id.ivHangUp).performClick();
        StandinApp.waitFor(() -> ownVideo.getVisibility() == View.GONE);
        // After hang-up layoutMac is INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, live.findViewById(R.id.layoutMac).getVisibility());
        // Hanging up must also stop the background service started above.
        assertEquals(LiveBackgroundService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void playCutOffByTheNetworkRestartsWithTheNextOnlineCount() throws Exception {
        // The first pull answers 503, so play fails and the page shows the live-end message.
        failNextPull = true;
        String url = "http://127.0.0.1:" + streams.getAddress().getPort() + "/live/hd.flv";
        fromPage("live_info", new JSONObject().put("playList", new JSONArray()
                .put(new JSONObject().put("name", "高清").put("url", url).put("isDefault", "1"))));
        StandinApp.waitFor(() -> text(R.id.tvLoadMsg).equals(live.getString(R.string.trtc_live_end)));

        // The next online count restarts play; the count arrives as a string and is shown as
        // "12人在线".
        fromPage("live_count", new JSONObject().put("count", "12"));
        View loadingCover = live.findViewById(R.id.layoutPlayBg);
        StandinApp.waitFor(() -> loadingCover.getVisibility() == View.GONE);
        // Two pulls: the failed one and the restart.
        assertEquals(2, pulled.size());
        assertEquals("12人在线", text(R.id.tvOnlineNum));
    }

    @Test
    public void errorTipClosesTheLivePage() throws Exception {
        fromPage("live_tip_no", new JSONObject().put("content", "直播已被管理员关闭"));
        // Idling the main looper runs the work the message posts, including the script call and
        // the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // the page is told to destroy itself by script
        assertEquals("window._destroy()", shadowOf((android.webkit.WebView) live.mWebView.getView()).getLastEvaluatedJavascript());
        GeneralDialog tip = (GeneralDialog) live.getSupportFragmentManager().findFragmentByTag("GeneralDialog");
        assertEquals("直播已被管理员关闭", ((TextView) tip.getView().findViewById(R.id.tvMessage)).getText().toString());

        // Confirming the tip finishes the activity.
        tip.getView().findViewById(R.id.tvOk).performClick();
        assertTrue(live.isFinishing());
    }

    @Test
    public void liveInfoWithoutAPlayListClosesThePage() throws Exception {
        fromPage("live_info", new JSONObject().put("title", "Java 直播课"));
        // No idling is needed here: a live_info with no playList finishes the page right away.
        assertTrue(live.isFinishing());
    }

    /** A call from the H5 page, as the page's bridge script sends it. */
    private void fromPage(String handler, JSONObject data) throws Exception {
        // data goes in as a JSON string inside the outer message, not as a nested object.
        live.mWebView.handleMessageFromPage(new JSONObject().put("handlerName", handler).put("data", data.toString()).toString());
    }

    private String text(int id) {
        return ((TextView) live.findViewById(id)).getText().toString();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
