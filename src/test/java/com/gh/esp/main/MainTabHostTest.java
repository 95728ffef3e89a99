/*
 * Checks how MainActivity turns the tab config kept by TabConfigHelper into its tab bar: each
 * tab's label, icon and visibility, the big home background shown only with five tabs, and
 * fragments added under tags "0" to "4" as tabs are selected. The first test edits the cached
 * config before building the activity, since the bar is read at setup. The second logs in against
 * a running Server so the tab pages can load. Both turn notifications off, which makes the screen
 * show a GeneralPairBtnDialog.
 */
package com.gh.esp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cytelor.esp.main.R;
import com.gh.esp.commonsdk.wdiget.GeneralPairBtnDialog;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.model.tab.TabConfig;
import com.gh.esp.home.mvp.ui.fragment.HomeFragment;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.mine.mvp.ui.fragment.MineFragment;
import com.gh.esp.splash.StandinApp;
import com.gh.esp.webview.mvp.ui.fragment.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.Server;

/**
 * The main tab host builds its tab bar from the cached tab config, a fragment per tab by its flag,
 * and switches between them; Back twice leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabHostTest {

    @Test
    public void tabsFollowTheCachedTabConfigAndBackTwiceExits() {
        // a cached config (as the launch screen saves it) with no right tab and its own label
        TabConfig config = TabConfigHelper.getTabConfig();
        // Removing the right tab leaves four tabs.
        config.getTabBar().setRight(null);
        config.getTabBar().getLeft().setLabel("产品中心");
        // Saved before the activity is built, because the bar is built from this config during
        // setup.
        TabConfigHelper.saveTabConfig(config);
        // The dialog assertions below rely on notifications being disabled.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView left = activity.findViewById(R.id.tv_tab_left);
        assertEquals("产品中心", left.getText().toString());
        // Index 1 of getCompoundDrawables is the top drawable, so the relabelled tab still has its
        // icon.
        assertNotNull(left.getCompoundDrawables()[1]);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tab_right).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_tab_mine).getVisibility());
        // four tabs: no big home background, but the notification dialog still asks
        assertEquals(View.GONE, activity.findViewById(R.id.rl_big_bg).getVisibility());
        // The dialog fragment is found under its class's simple name.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(GeneralPairBtnDialog.class.getSimpleName()) instanceof GeneralPairBtnDialog);

        pressBack(activity);
        // The first Back only shows this toast and keeps the screen open; the second Back finishes
        // it.
        assertEquals(activity.getString(R.string.main_home_back_press), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTabGetsTheFragmentOfItsFlagAndTabsSwitch() throws Exception {
        // Started inside the test because only this test needs it, and stopped in finally even
        // when an assertion fails.
        Server server = StandinApp.startServer();
        StandinApp.logIn(server);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            FragmentManager fragments = activity.getSupportFragmentManager();
            // Tab fragments are added asynchronously after the logged-in setup, so the home
            // fragment "0" is awaited first.
            StandinApp.waitFor(() -> fragments.findFragmentByTag("0") != null);

            // the selected key is home; five tabs raise the big home background and ask for notifications
            Fragment home = fragments.findFragmentByTag("0");
            assertTrue(home instanceof HomeFragment);
            assertTrue(activity.findViewById(R.id.tv_tab_home).isSelected());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_big_bg).getVisibility());
            assertTrue(fragments.findFragmentByTag(GeneralPairBtnDialog.class.getSimpleName()) instanceof GeneralPairBtnDialog);

            // Selecting the left tab adds fragment "1" and hides home rather than removing it,
            // which the isHidden check shows.
            activity.findViewById(R.id.tv_tab_left).performClick();
            StandinApp.waitFor(() -> fragments.findFragmentByTag("1") != null);
            Fragment left = fragments.findFragmentByTag("1");
            assertTrue(left instanceof WebViewFragment);
            // The assertion message is the extra itself, so a failure shows the URL the fragment
            // actually got.
            assertTrue(left.getArguments().getString("extra"), left.getArguments().getString("extra").contains("/h5/product"));
            assertTrue(home.isHidden());
            assertTrue(activity.findViewById(R.id.tv_tab_left).isSelected());
            assertFalse(activity.findViewById(R.id.tv_tab_home).isSelected());

            activity.findViewById(R.id.tv_tab_mine).performClick();
            // Both adding and showing happen after the click, so the wait covers tag "4" existing
            // and being visible.
            StandinApp.waitFor(() -> fragments.findFragmentByTag("4") != null && !fragments.findFragmentByTag("4").isHidden());
            assertTrue(fragments.findFragmentByTag("4") instanceof MineFragment);
            assertTrue(left.isHidden());
            // The selected tab's key is persisted through TabConfigHelper.
            assertEquals("mine", TabConfigHelper.getTabTag());
        } finally {
            server.stop();
        }
    }

    private static void pressBack(MainActivity activity) {
        // Sends both key down and key up, like a real press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
