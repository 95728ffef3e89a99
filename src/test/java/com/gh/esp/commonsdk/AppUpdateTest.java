/*
 * Runs the update check and the package download against a local HTTP server with three paths: a
 * config answer naming version 1.0.9 with a download URL on the same server, a refused answer with
 * code 1, and the package bytes. Each test points the current environment's app-config API at one
 * path, in the ApiConfig object and in its stored current_config copy. It hosts the check in
 * HostActivity and polls for the callback. The download test then drives DownloadFileService
 * through a ServiceController, collecting its messages on a main-looper Handler, and checks the
 * file, the messages and the install intent.
 */
package com.gh.esp.commonsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.mvp.IView;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.gh.esp.commonsdk.core.AppUpdateHelper;
import com.gh.esp.commonsdk.model.ServerException;
import com.gh.esp.commonsdk.mvp.model.AppUpdateModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.service.DownloadFileService;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.splash.StandinApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The update check asks the app config API, and DownloadFileService downloads the package it names. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {


    /** A screen that hosts the check, as SettingActivity and CheckVersionActivity do. */
    public static class HostActivity extends FragmentActivity implements IView {
        @Override
        public Context getContext() {
            return this;
        }
    }

    /**
     * The content is arbitrary; the downloaded file is compared to it byte for byte.
     */
    private static final byte[] APK = "not really an apk".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // base is built right after create, before any handler is registered, because the config
        // handler puts it into the download URL.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/config/app", exchange -> {
            // cversion 10009 and mversion 10000 are the values for which needUpdate is asserted
            // true below.
            String update = "{\"vname\":\"1.0.9\",\"cversion\":\"10009\",\"mversion\":\"10000\",\"durl\":\""
                    + base + "/files/update/app.apk\",\"content\":\"fixes\"}";
            // The update object sits under content.data.androidUpdate, inside an envelope with
            // code 0 and result 0.
            send(exchange, "application/json", ("{\"code\":\"0\",\"message\":\"ok\",\"content\":{\"result\":\"0\","
                    + "\"data\":{\"androidUpdate\":" + update + "}}}").getBytes(StandardCharsets.UTF_8));
        });
        // Code 1 with null content; the second test expects this code and message to come back as
        // a ServerException.
        server.createContext("/config/refused", exchange -> send(exchange, "application/json",
                "{\"code\":\"1\",\"message\":\"配置不存在\",\"content\":null}".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/files/update/app.apk", exchange -> send(exchange, "application/octet-stream", APK));
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
    }

    @Test
    public void updateCheckFindsNewerVersionAndServiceDownloadsIt() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // the config API of the current environment points at this test's server
        ApiConfig config = RouteManager.getInstance().getAppConfigService().getApiConfig();
        // Both the in-memory config and its stored JSON copy are changed, so the check reaches
        // this server whichever one it reads.
        config.setAppConfigApi(base + "/config/app");
        SharedPrefUtils.putString(app, "current_config", JSON.toJSONString(config));

        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        AtomicReference<AppUpdateModel> found = new AtomicReference<>();
        AppUpdateHelper.requestAppUpdate(activity, new AppUpdateHelper.UpdateCallback() {
            @Override
            public void getInfoSuccess(AppUpdateModel model) {
                found.set(model);
            }

            @Override
            public void getInfoFailure(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        // The answer arrives asynchronously; waitFor polls until the callback has stored it.
        StandinApp.waitFor(() -> found.get() != null);
        assertEquals("1.0.9", found.get().getVname());
        assertTrue(AppUpdateHelper.needUpdate(found.get()));

        // as UpdateDialog does: start the service with the package's name and url, bind, get messages
        Intent intent = new Intent(app, DownloadFileService.class);
        // The service reads these extra keys; with this name the file is saved as
        // files/download/app_update.apk, which is checked below.
        intent.putExtra("fileNameKey", "app_update.apk");
        intent.putExtra("urlKey", found.get().getDurl());
        List<Integer> whats = new ArrayList<>();
        AtomicReference<Object> done = new AtomicReference<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                whats.add(msg.what);
                // The test takes what 8 or 16 as the end of the download: it records the message's
                // obj, the file path on success, or "failed" when obj is null.
                if (msg.what == 8 || msg.what == 16) {
                    done.set(msg.obj == null ? "failed" : msg.obj);
                }
            }
        };
        ServiceController<DownloadFileService> controller = Robolectric.buildService(DownloadFileService.class, intent).create();
        ((DownloadFileService.DownloadBinder) controller.get().onBind(intent)).getService().setHandler(handler);
        // Flags 0 and start id 1.
        controller.startCommand(0, 1);
        StandinApp.waitFor(() -> done.get() != null);

        File file = new File(app.getFilesDir(), "download/app_update.apk");
        assertEquals(file.getAbsolutePath(), done.get());
        assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
        // whats.toString() is the failure message, listing every message seen; the first must be
        // 1, and a 2 must appear somewhere.
        assertTrue(whats.toString(), whats.get(0) == 1 && whats.contains(2));
        // the finished package is handed to the installer, after the service reports it
        AtomicReference<Intent> started = new AtomicReference<>();
        // Once a started intent has been read, the lambda keeps returning true; a poll that finds
        // none leaves started null, and compareAndSet(null, null) with a null get() makes it
        // return false so the poll repeats.
        StandinApp.waitFor(() -> started.get() != null || started.compareAndSet(null, shadowOf(app).getNextStartedActivity()) && started.get() != null);
        Intent install = started.get();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void unsuccessfulAnswerReachesTheCallerAsServerException() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        ApiConfig config = RouteManager.getInstance().getAppConfigService().getApiConfig();
        config.setAppConfigApi(base + "/config/refused");
        SharedPrefUtils.putString(app, "current_config", JSON.toJSONString(config));

        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        AppUpdateHelper.requestAppUpdate(activity, new AppUpdateHelper.UpdateCallback() {
            @Override
            public void getInfoSuccess(AppUpdateModel model) {
                throw new AssertionError("no update info in a refused answer");
            }

            @Override
            public void getInfoFailure(Throwable throwable) {
                failure.set(throwable);
            }
        });
        StandinApp.waitFor(() -> failure.get() != null);
        // getState carries the answer's code, "1", and getMessage its message text.
        assertEquals("1", ((ServerException) failure.get()).getState());
        assertEquals("配置不存在", failure.get().getMessage());
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, String type, byte[] body) throws java.io.IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        // The full length is sent in advance, so the body goes out with a fixed length rather than
        // chunked.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
