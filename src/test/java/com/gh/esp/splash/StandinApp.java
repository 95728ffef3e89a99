package com.gh.esp.splash;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;

import java.util.function.BooleanSupplier;

import standin.server.Server;

/**
 * For the start-path tests: starts the stand-in API server on a free port and points the app's
 * API config at it. The app keeps the config it read from assets/config.json as "current_config"
 * (DebugAppConfigService), and that stored copy wins over the asset, so its URLs are rewritten
 * from the asset's port to the server's.
 */
public final class StandinApp {

    private StandinApp() {
    }

    public static Server startServer() {
        Server server = Server.start(0);
        BaseApplication app = BaseApplication.getInstance();
        String config = SharedPrefUtils.getString(app, "current_config", null);
        SharedPrefUtils.putString(app, "current_config", config.replace("http://127.0.0.1:18080", server.baseUrl()));
        return server;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
