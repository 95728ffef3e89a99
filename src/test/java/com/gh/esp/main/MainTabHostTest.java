package com.gh.esp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cytelor.esp.main.R;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.model.tab.TabConfig;
import com.gh.esp.main.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main tab host builds its tab bar from the cached tab config; Back twice leaves it. */
@RunWith(RobolectricTestRunner.class)
public class MainTabHostTest {

    @Test
    public void tabsFollowTheCachedTabConfigAndBackTwiceExits() {
        // a cached config (as the launch screen saves it) with no right tab and its own label
        TabConfig config = TabConfigHelper.getTabConfig();
        config.getTabBar().setRight(null);
        config.getTabBar().getLeft().setLabel("产品中心");
        TabConfigHelper.saveTabConfig(config);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView left = activity.findViewById(R.id.tv_tab_left);
        assertEquals("产品中心", left.getText().toString());
        assertNotNull(left.getCompoundDrawables()[1]);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tab_right).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_tab_mine).getVisibility());

        pressBack(activity);
        assertEquals(activity.getString(R.string.main_home_back_press), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
