/*
 * Runs the splash screen with no logged-in user, so the guide pages show. One test uses the stock
 * server data; the other uses a copy whose launch config demands a newer version. Each test starts
 * its own server, and tearDown stops it and clears STANDIN_DATA so the next server reads the stock
 * data again. The start helper waits until the launch config is cached and the guide is visible,
 * which both tests need before they read views and fragments.
 */
package com.gh.esp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytelor.esp.splash.R;
import com.gh.esp.commonsdk.core.LaunchCache;
import com.gh.esp.commonsdk.mvp.ui.dialog.UpdateDialog;
import com.gh.esp.splash.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import standin.server.Server;

/** First run: the guide pages with the enter button on the last; a required update holds the start. */
@RunWith(RobolectricTestRunner.class)
public class SplashGuideAndUpdateTest {

    private Server server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("STANDIN_DATA");
    }

    @Test
    public void firstRunShowsTheGuideWithEnterOnTheLastPage() {
        server = StandinApp.startServer();
        SplashActivity splash = start();

        ViewGroup banner = splash.findViewById(R.id.guide_banner);
        // The pager is the banner's first child; with three pages the last index is 2, and only
        // there does the enter button show.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.GONE, splash.findViewById(R.id.rl_enter_btn).getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_enter_btn).getVisibility());
    }

    @Test
    public void requiredUpdateShowsTheDialogAndHoldsNavigation() throws Exception {
        // the server's launch config names 10009 as the lowest version allowed
        Path data = Files.createTempDirectory("standin-data");
        // The stock files are copied into a temp dir so the edit below changes only the copy;
        // subfolders are skipped, only plain files are copied.
        try (Stream<Path> files = Files.list(new File("stubs/standin-data").toPath())) {
            for (Path f : (Iterable<Path>) files::iterator) {
                if (f.toFile().isFile()) Files.copy(f, data.resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path config = data.resolve("app-config.json");
        JSONObject json = JSON.parseObject(new String(Files.readAllBytes(config), StandardCharsets.UTF_8));
        // The path follows the config's nesting down to the update block; if any level were
        // missing, this line would throw NullPointerException.
        json.getJSONObject("properties").getJSONObject("appLoading").getJSONObject("data").getJSONObject("aupdate").put("mversion", "10009");
        Files.write(config, json.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The copy is named through a system property set before the server starts, and tearDown
        // removes it again.
        System.setProperty("STANDIN_DATA", data.toString());
        server = StandinApp.startServer();

        SplashActivity splash = start();
        boolean shown = false;
        // No wait is made here: the dialog must already be among the fragments when start returns.
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) shown |= f instanceof UpdateDialog;
        assertTrue(shown);

        splash.findViewById(R.id.tv_enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Grants every permission requested, the same step that lets the ad test go on to the main
        // screen.
        splash.onRequestPermissionsResult(10001, asked, new int[asked.length]);
        // time enough for a token check against the local server, which would end the screen
        long end = System.currentTimeMillis() + 1500;
        // A fixed 1.5 s of wall-clock time, with the looper idled every 20 ms, is used instead of
        // waitFor because the test expects nothing to change.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(splash.isFinishing());
        // only the permission prompt was started, no screen
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // The intent itself is the message, so any screen that was started is printed on
            // failure.
            assertNull(i.toString(), i.getComponent());
        }
    }

    private static SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both tests read the guide and the fragments right after this, so it returns only once
        // the launch config is cached and the guide is shown.
        StandinApp.waitFor(() -> LaunchCache.getSplashBean() != null
                && splash.findViewById(R.id.guide_banner).getVisibility() == View.VISIBLE);
        return splash;
    }
}
