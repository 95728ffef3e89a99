/*
 * Drives the EbizWebView inside WebViewActivity the way a loaded H5 page would. Each test posts a
 * bridge message in the page's JSON shape through handleMessageFromPage and lets the main looper
 * run. It then checks a side effect, such as a started activity or service, a shown dialog, a
 * stored cookie or a request the local server received, or the script last evaluated back into the
 * page, matched by its responseId against the message's callbackId. setUp starts an HttpServer on
 * a free port and opens the page through an H5 route, so each test begins from the same activity;
 * tearDown stops that server.
 */
package com.gh.esp.commonsdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.cytelor.esp.wxapi.WXEntryActivity;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.calvatra.imagepicker.bean.ImageItem;
import com.gh.amap.AMapConfig;
import com.gh.esp.util2.FileUtils;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.model.tab.TabConfig;
import com.gh.esp.commonsdk.mvp.ui.activity.ShareActivity;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.mvp.ui.dialog.BottomDialog;
import com.gh.esp.commonsdk.mvp.ui.dialog.Share2Dialog;
import com.gh.esp.commonsdk.mvp.ui.dialog.UpdateDialog;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.service.DownloadFileService;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.splash.StandinApp;
import com.gh.esp.webview.R;
import com.gh.esp.webview.mvp.ui.activity.WebViewActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.smtt.sdk.CookieManager;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * EbizWebView in the app's web page (WebViewActivity, opened by an H5 route): the page's messages
 * come in through the bridge as the page's script sends them, and the answers go back to the page
 * by evaluateJavascript.
 */
@RunWith(RobolectricTestRunner.class)
public class EbizWebViewBridgeTest {

    private HttpServer server;
    private String base;
    /**
     * Holds the query string of the last /user/logout request. It is an AtomicReference because
     * the handler writes it on the HttpServer's thread while the test reads it on the test thread.
     */
    private final AtomicReference<String> logoutQuery = new AtomicReference<>();
    private WebViewActivity activity;
    private EbizWebView webView;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port. base is built from the port actually bound,
        // so it is only known after create returns.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/user/logout", exchange -> {
            logoutQuery.set(exchange.getRequestURI().getQuery());
            // Answers with a code "0" envelope whose content result is "0", the shape the other
            // endpoints here use for success.
            send(exchange, "application/json", "{\"code\":\"0\",\"message\":\"ok\",\"content\":{\"result\":\"0\"}}".getBytes(StandardCharsets.UTF_8));
        });
        // The update answer's download URL is built from base, so this context must be created
        // after base is set above.
        server.createContext("/config/app", exchange -> send(exchange, "application/json", ("{\"code\":\"0\",\"message\":\"ok\","
                + "\"content\":{\"result\":\"0\",\"data\":{\"androidUpdate\":{\"vname\":\"1.0.9\",\"cversion\":\"10009\","
                + "\"mversion\":\"10000\",\"durl\":\"" + base + "/app.apk\",\"content\":\"fixes\"}}}}").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/img/poster.png", exchange -> send(exchange, "image/png", png()));
        // Started only after every context is registered, so no request can arrive at a path that
        // is not yet served.
        server.start();

        // an H5 route opens the app's web page, which hosts EbizWebView
        RouteManager.getInstance().navigation(RuntimeEnvironment.getApplication(), new EbizRoute("h5", new RouteExtraModel(base + "/h5/start")));
        // The route starts the activity from the application context, so its intent is taken from
        // the application shadow's queue. setup() then runs the activity through create, start and
        // resume, so R.id.web_view exists.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        webView = activity.findViewById(R.id.web_view);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    private android.webkit.WebView systemView() {
        // The shadow of this platform WebView records the last loaded URL and the last evaluated
        // script, and it gives access to the WebViewClient. The tests read all three through it.
        return (android.webkit.WebView) webView.getView();
    }

    /** A page message exactly as the page's bridge script posts it. */
    private void fromPage(String handlerName, String data, String callbackId) throws Exception {
        // data goes in as a JSON string rather than a nested object, so the handler receives the
        // page's payload as escaped text. When data is null, the key is left out altogether.
        JSONObject message = new JSONObject().put("handlerName", handlerName).put("callbackId", callbackId);
        if (data != null) message.put("data", data);
        webView.handleMessageFromPage(message.toString());
        // Runs what the handler posted to the main thread. Handlers that answer from a network or
        // location thread still need StandinApp.waitFor after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastScript() {
        // Only the most recent evaluation is kept, so each assertion must read it before another
        // message produces a newer answer.
        return shadowOf(systemView()).getLastEvaluatedJavascript();
    }

    @Test
    public void pageLoadSetsTokenCookieAndUserAgent() {
        RouteManager.getInstance().getUserInfoService().saveToken("tk-42");
        // the app's tab pages are on this server (the environment is DAT)
        TabConfig tabs = TabConfigHelper.getTabConfig();
        tabs.setDatUrl(base + "/h5/");
        TabConfigHelper.saveTabConfig(tabs);
        // a link followed to another site: its page gets no token
        shadowOf(systemView()).getWebViewClient().onPageFinished(systemView(), "http://news.example/a.html");
        shadowOf(Looper.getMainLooper()).idle();
        // String.valueOf turns a null last script into "null", so the negative check below also
        // holds when nothing was evaluated.
        assertNull(CookieManager.getInstance().getCookie("news.example"));
        assertFalse(String.valueOf(lastScript()).contains("localStorage"));

        String url = base + "/h5/index.html";
        // The cookie and user-agent checks only run once this URL is loaded and reported finished.
        // A loadUrl call alone is not enough.
        webView.loadUrl(url);
        assertEquals(url, shadowOf(systemView()).getLastLoadedUrl());
        // the page finishes loading (Robolectric never fires it by itself)
        shadowOf(systemView()).getWebViewClient().onPageFinished(systemView(), url);
        shadowOf(Looper.getMainLooper()).idle();

        // Cookies are looked up by host alone. Both the token saved above and the version value
        // must be set for the page's host.
        String cookies = CookieManager.getInstance().getCookie("127.0.0.1");
        assertTrue(cookies, cookies.contains("token=tk-42"));
        assertTrue(cookies, cookies.contains("version=10008"));
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" GHAPP_Android_V2_" + AppUtils.getAppVersionName()));
    }

    @Test
    public void logoutFromPageEndsSessionOnServerAndLeavesForLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The logout URL is redirected by editing the ApiConfig and storing it back as JSON under
        // current_config.
        ApiConfig config = RouteManager.getInstance().getAppConfigService().getApiConfig();
        config.setLogoutApi(base + "/user/logout");
        SharedPrefUtils.putString(app, "current_config", JSON.toJSONString(config));
        RouteManager.getInstance().getUserInfoService().saveToken("tk-7");
        SharedPrefUtils.putBoolean(app, "isLogged", true);

        fromPage("logout", null, "cb_1");
        // Logout finishes the activity only after the server answers, so the test polls rather
        // than idling once.
        StandinApp.waitFor(activity::isFinishing);

        assertTrue(logoutQuery.get(), logoutQuery.get().contains("token=tk-7"));
        // showLoginPage ran: the logged flag is cleared before the login page is asked for
        assertFalse(SharedPrefUtils.getBoolean(app, "isLogged", true));
    }

    @Test
    public void navigationFromPageGoesThroughRouteManager() throws Exception {
        // A "bridge" message with the flag share_poster_card is routed to ShareActivity, and its
        // extra object is carried as a JSON string in the "extra" intent extra.
        fromPage("bridge", "{\"flag\":\"share_poster_card\",\"extra\":{\"title\":\"poster\"}}", "cb_2");

        // Read from the activity's shadow, because this navigation starts from the activity rather
        // than from the application.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("extra").contains("\"title\":\"poster\""));

        // a card: the poster screen is asked for the page's nested extra
        fromPage("share_card", "{\"width\":\"0.8\",\"extra\":{\"cardId\":\"7\"}}", "cb_11");
        RouteExtraModel card = JSON.parseObject(shadowOf(activity).getNextStartedActivity().getStringExtra("extra"), RouteExtraModel.class);
        // The card's content is the nested extra written back as compact JSON text. The width,
        // present here, is optional, as the next message without it shows.
        assertEquals("{\"cardId\":\"7\"}", card.getContent());
        // a card without a width opens it too
        fromPage("share_card", "{\"extra\":{\"cardId\":\"8\"}}", "cb_12");
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("extra").contains("cardId"));
    }

    @Test
    public void cachedLocationGoesToPage() throws Exception {
        // With location data already cached, the page is answered at once from it, with no
        // permission or GPS step.
        AMapConfig.setLocationData("{\"city\":\"杭州\",\"longitude\":120.1,\"latitude\":30.2}");

        fromPage("getLocation", null, "cb_3");

        assertTrue(lastScript(), lastScript().contains("\"responseId\":\"cb_3\""));
        assertTrue(lastScript(), lastScript().contains("杭州"));
    }

    @Test
    public void deviceGpsFixAnswersPageLocation() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the user agreed to the privacy terms at login
        AMapConfig.setPrivacyAgreed(true);

        fromPage("getLocation", null, "cb_11");
        // The fix is given after the message so that a location request is already pending. The
        // answer comes from another thread, hence the waitFor.
        StandinApp.gpsFix(30.27, 120.15);
        StandinApp.waitFor(() -> lastScript() != null && lastScript().contains("\"responseId\":\"cb_11\""));

        // the served AMap SDK shifts the fix into China's GCJ-02 frame; a city would need AMap's servers
        JSONObject location = new JSONObject(AMapConfig.getLocationData());
        // A tolerance of 0.01 degrees allows for the frame shift while still tying the result to
        // the 30.27 / 120.15 fix.
        assertEquals(30.27, location.getDouble("latitude"), 0.01);
        assertEquals(120.15, location.getDouble("longitude"), 0.01);
        // The answer embeds the stored location as a quoted JSON string, so its JSONObject.quote
        // form must appear in the script.
        assertTrue(lastScript(), lastScript().contains(JSONObject.quote(AMapConfig.getLocationData())));
    }

    @Test
    public void deviceModelAndTokenAnswerThePage() throws Exception {
        fromPage("getDeviceModel", null, "cb_4");
        assertTrue(lastScript(), lastScript().contains("\"responseData\":\"" + Build.MODEL + "\""));

        // offline the stored session is the token the page gets
        RouteManager.getInstance().getUserInfoService().saveToken("tk-9");
        // A null active network makes the device offline, so getToken is answered from the token
        // stored just above.
        shadowOf(app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        fromPage("getToken", null, "cb_5");
        assertTrue(lastScript(), lastScript().contains("\"responseId\":\"cb_5\""));
        assertTrue(lastScript(), lastScript().contains("tk-9"));
    }

    @Test
    public void downloadFromPageStartsDownloadService() throws Exception {
        // The download handler only starts the service once storage permission is held.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        fromPage("download", "{\"name\":\"report.pdf\",\"url\":\"" + base + "/files/report.pdf\"}", "cb_6");

        Intent service = shadowOf(app()).getNextStartedService();
        assertNotNull(service);
        assertEquals(DownloadFileService.class.getName(), service.getComponent().getClassName());
        // The file name and URL reach DownloadFileService under the extras fileNameKey and urlKey.
        assertEquals("report.pdf", service.getStringExtra("fileNameKey"));
        assertEquals(base + "/files/report.pdf", service.getStringExtra("urlKey"));
    }

    @Test
    public void shareFromPageOpensShareSheet() throws Exception {
        fromPage("share2", "{\"title\":\"t\",\"url\":\"" + base + "/a\",\"content\":\"c\"}", "cb_7");

        // Checked right after fromPage's idle: the share sheet is added to the activity's fragment
        // manager without any network wait.
        boolean shown = activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Share2Dialog);
        assertTrue(shown);
    }

    @Test
    public void weChatsAnswerToAShareReachesThePageWithItsScene() throws Exception {
        // The page is marked finished before the share message is sent.
        shadowOf(systemView()).getWebViewClient().onPageFinished(systemView(), base + "/h5/start");
        fromPage("share_wx", "{\"type\":\"wx_timeline\",\"url\":\"" + base + "/a\"}", "cb_12");

        // WeChat answers through its SDK's channel, which starts the app's wxapi.WXEntryActivity
        MMessageActV2.Args answer = new MMessageActV2.Args();
        // The channel addresses the answer to this package. The content URI and the token key are
        // the values the SDK channel uses for a send response.
        answer.targetPkgName = app().getPackageName();
        answer.content = "weixin://sendresp";
        answer.bundle = new Bundle();
        new SendMessageToWX.Resp().toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app(), answer);
        // MMessageActV2.send starts WXEntryActivity through the application, so the intent is
        // taken from the application's queue and built into a real activity.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();

        assertTrue(entry.isFinishing());
        // WeChat, another app, may only start it when the manifest exports it
        assertTrue(app().getPackageManager().getActivityInfo(entry.getComponentName(), 0).exported);
        // The answer's data is JSON nested inside the message's JSON, so its quotes arrive
        // backslash-escaped, as in shareType\":1 (scene 1 for the timeline share above).
        assertTrue(lastScript(), lastScript().contains("weixin_share") && lastScript().contains("shareType\\\":1"));
    }

    @Test
    public void appUpdateFromPageShowsUpdateDialog() throws Exception {
        ApiConfig config = RouteManager.getInstance().getAppConfigService().getApiConfig();
        // Same redirect as for logout: the stored config must name this server's /config/app so
        // the update answer comes from the handler in setUp.
        config.setAppConfigApi(base + "/config/app");
        SharedPrefUtils.putString(app(), "current_config", JSON.toJSONString(config));

        fromPage("app_update", null, "cb_9");

        StandinApp.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UpdateDialog));
    }

    @Test
    public void imageSaveFromPageSavesToAlbumAndAnswers() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The image is downloaded from the local server's PNG endpoint, so this depends on the
        // context registered in setUp.
        fromPage("image_save", "{\"url\":\"" + base + "/img/poster.png\"}", "cb_10");

        StandinApp.waitFor(() -> lastScript() != null && lastScript().contains("\"responseId\":\"cb_10\""));
        // The success flag is inside escaped nested JSON, hence the backslashes before each quote.
        assertTrue(lastScript(), lastScript().contains("imgSuccess\\\":\\\"1"));
        // Exactly one .jpg is expected in the save directory, even though the downloaded file is a
        // PNG.
        File[] saved = new File(FileUtils.getSaveDir(activity)).listFiles((dir, name) -> name.endsWith(".jpg"));
        assertTrue(saved != null && saved.length == 1);
    }

    @Test
    public void uploadImgFromPageUploadsThePickedImageAndAnswersItsUrl() throws Exception {
        // This test uses a second server from StandinApp alongside the one from setUp. The finally
        // block stops it even when an assertion fails.
        standin.server.Server standin = StandinApp.startServer();
        try {
            // Logging in against that server supplies the session whose job number, GH1001,
            // appears in the uploaded file's URL.
            StandinApp.logIn(standin);
            shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
            fromPage("uploadImg", null, "cb_11");

            // the sheet's photo library opens the picker, which hands back an image
            BottomDialog sheet = (BottomDialog) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof BottomDialog).findFirst().get();
            RecyclerView menu = sheet.getView().findViewById(R.id.rv_menu);
            // A RecyclerView creates no child views until it is measured and laid out. Here the
            // width is exactly 1080, and the height is at most 1920.
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
            menu.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ImageItem picked = new ImageItem();
            // The picked image is a real PNG file in the cache directory, because the upload reads
            // the file at this path.
            picked.path = new File(app().getCacheDir(), "picked.png").getPath();
            Files.write(Paths.get(picked.path), png());
            // Delivers the picker's result for the intent the sheet started, using request code
            // 1004 and a list of ImageItem under extra_result_items.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 1004,
                    new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(picked))));

            StandinApp.waitFor(() -> lastScript() != null && lastScript().contains("\"responseId\":\"cb_11\""));
            // JSON may escape slashes as \/, so they are undone before the URL prefix is compared.
            assertTrue(lastScript(), lastScript().replace("\\/", "/").contains(standin.baseUrl() + "/files/uploads/GH1001-"));
        } finally {
            standin.stop();
        }
    }

    @Test
    public void trackEventFromPageReachesAnalytics() throws Exception {
        TCAgent.LOG_ON = true; // the SDK's log switch, which the app turns off: its events are read from the log
        fromPage("track", "{\"event\":\"open_report\",\"label\":\"home\",\"extra\":{\"id\":\"9\"}}", "cb_8");

        // Events are found in the log under the TCAgent tag, which is why LOG_ON must be set
        // before the message is sent.
        boolean recorded = ShadowLog.getLogsForTag("TCAgent").stream()
                .anyMatch(l -> l.msg.contains("event open_report label=home") && l.msg.contains("id=9"));
        assertTrue(recorded);
    }

    private static byte[] png() throws java.io.IOException {
        // A 4×4 ARGB bitmap compressed to PNG gives a small, valid image. PNG is lossless, so the
        // quality of 100 does not change the output.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, String type, byte[] body) throws java.io.IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        // The exact body length is sent as the content length. The try-with-resources block closes
        // the body stream, which completes the exchange.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
