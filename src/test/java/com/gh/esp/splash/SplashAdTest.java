/*
 * Runs the splash screen for a user who is logged in and has a stored version name, so the launch
 * ad shows and the guide stays hidden. One test taps the ad, grants every permission the screen
 * asks for, and checks that MainActivity starts with the ad's route in its extra. The other
 * follows the skip label as the looper's clock moves and checks that the permission request comes
 * only when the count ends. setUp starts a server for each test and tearDown stops it.
 */
package com.gh.esp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cytelor.esp.splash.R;
import com.gh.esp.commonsdk.core.LaunchCache;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.splash.mvp.ui.activity.SplashActivity;
import com.gh.esp.version.VersionStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.Server;

/**
 * After the first run the launch ad shows; a tap on it carries its route on to the main page, and
 * untouched it counts down its show time and moves on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    private Server server;

    @Before
    public void setUp() {
        server = StandinApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tappedAdRouteGoesToMainAfterTheTokenCheck() throws Exception {
        StandinApp.logIn(server);
        // A stored version name makes this run a later one, which is why the guide banner is
        // expected to stay gone below.
        VersionStore.setVersionName("1.0.8");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandinApp.waitFor(() -> LaunchCache.getSplashBean() != null
                && splash.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.guide_banner).getVisibility());

        splash.findViewById(R.id.iv_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap ends in a permission request. An int array is all zeros when created, and zero
        // is PERMISSION_GRANTED, so every permission asked for is granted.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        splash.onRequestPermissionsResult(10001, asked, new int[asked.length]);
        StandinApp.waitFor(splash::isFinishing);

        Intent next;
        // Intents without a component, such as the permission prompt, are skipped until the first
        // intent that names a screen.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String extra = next.getStringExtra("extra");
        // The extra is JSON text; passing it as the message prints it when the check fails.
        assertTrue(extra, extra.contains("\"flag\":\"h5\"") && extra.contains(server.baseUrl() + "/h5/activity"));
    }

    @Test
    public void adCountsDownItsShowTimeThenMovesOn() throws Exception {
        StandinApp.logIn(server);
        VersionStore.setVersionName("1.0.8");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandinApp.waitFor(() -> splash.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
        // the server's ad shows for 3000 ms
        assertEquals(splash.getString(R.string.splash_skip_timer, 2L), ((TextView) splash.findViewById(R.id.tv_skip)).getText().toString());
        // Each 1000 ms of main looper time lowers the shown count by one, from 2 to 1 here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(splash.getString(R.string.splash_skip_timer, 1L), ((TextView) splash.findViewById(R.id.tv_skip)).getText().toString());
        assertNull(shadowOf(splash).getLastRequestedPermission());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Only after the second 1000 ms step, when the count is used up, does the screen ask for
        // permissions.
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
    }
}
