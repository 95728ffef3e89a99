package com.gh.esp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.cytelor.esp.splash.R;
import com.gh.esp.commonsdk.core.LaunchCache;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.splash.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.Server;

/**
 * From the launcher: the first-run guide's enter button, the permission prompt (the splash's list
 * and location), then the token check opens the main page for a good token and the login page for
 * none, on a fresh install too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupRoutingTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = StandinApp.startServer();
        LostRoutes.paths.clear();
        watchLostRoutes();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodTokenOpensMain() throws Exception {
        StandinApp.logIn(server);

        startAndEnter();

        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void freshInstallOpensLogin() throws Exception {
        SplashActivity splash = startAndEnter();

        StandinApp.waitFor(splash::isFinishing);
        // the login screen may not be in the build yet: then ARouter reports its route as lost
        List<String> opened = new ArrayList<>(LostRoutes.paths);
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            opened.add(i.getComponent() != null ? i.getComponent().getClassName() : i.toString());
        }
        assertTrue(opened.toString(), opened.contains("com.gh.esp.login.mvp.ui.activity.LoginActivity")
                || opened.contains("/login/LoginActivity"));
    }

    /** Launcher start, guide (first run) to its last page and enter, then the permission prompt. */
    private SplashActivity startAndEnter() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandinApp.waitFor(() -> LaunchCache.getSplashBean() != null);
        StandinApp.waitFor(() -> splash.findViewById(R.id.guide_banner).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.tv_enter).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION)));
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(app()).grantPermissions(asked);
        splash.onRequestPermissionsResult(10001, asked, granted);
        StandinApp.waitFor(splash::isFinishing);
        return splash;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Records the routes ARouter finds no table for (its DegradeService hook). */
    public static class LostRoutes implements DegradeService {
        static final List<String> paths = new ArrayList<>();

        @Override
        public void onLost(Context context, Postcard postcard) {
            paths.add(postcard.getPath());
        }

        @Override
        public void init(Context context) {
        }
    }

    @SuppressWarnings("unchecked")
    private static void watchLostRoutes() throws Exception {
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, LostRoutes.class, "/test/lost", "test", null, -1, Integer.MIN_VALUE);
        ((Map<String, RouteMeta>) field(warehouse, "providersIndex")).put(DegradeService.class.getName(), meta);
        ((Map<String, RouteMeta>) field(warehouse, "routes")).put("/test/lost", meta);
    }

    private static Object field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
