/*
 * Drives SplashActivity under Robolectric against a Server started for each test, and checks which
 * activity it starts once the splash is done. startAndEnter takes a launch through the guide's
 * enter button and grants every permission the splash asked for. The two tests differ only in
 * whether StandinApp.logIn ran before the launch. The next activity is read from the shadow
 * application's queue of started intents, after the splash is finishing.
 */
package com.gh.esp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.cytelor.esp.splash.R;
import com.gh.esp.commonsdk.core.LaunchCache;
import com.gh.esp.login.mvp.ui.activity.LoginActivity;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.splash.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.server.Server;

/**
 * From the launcher: the first-run guide's enter button, the permission prompt (the splash's list
 * and location), then the token check opens the main page for a good token and the login page for
 * none, on a fresh install too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupRoutingTest {

    /**
     * One server per test: setUp starts it and tearDown stops it, which JUnit runs even when the
     * test fails.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = StandinApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodTokenOpensMain() throws Exception {
        // Logging in before the launch is the only step that separates this case from
        // freshInstallOpensLogin.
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
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Launcher start, guide (first run) to its last page and enter, then the permission prompt. */
    private SplashActivity startAndEnter() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each wait polls its condition through StandinApp.waitFor. The guide banner is looked for
        // only after LaunchCache holds the splash bean.
        StandinApp.waitFor(() -> LaunchCache.getSplashBean() != null);
        StandinApp.waitFor(() -> splash.findViewById(R.id.guide_banner).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.tv_enter).performClick();
        // Runs the work the enter tap queued on the main looper, so the permission request is
        // recorded before the next line reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION)));
        // Holds one PERMISSION_GRANTED for each requested permission, in the same order, because
        // onRequestPermissionsResult pairs the two arrays by index.
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Grants the permissions on the shadow application as well as in the callback's results,
        // so later permission checks by the app also see them as granted.
        shadowOf(app()).grantPermissions(asked);
        splash.onRequestPermissionsResult(10001, asked, granted);
        StandinApp.waitFor(splash::isFinishing);
        return splash;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
