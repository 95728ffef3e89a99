/*
 * Builds MainActivity under Robolectric and reaches it only through EventBusHub posts and a
 * RouteManager navigation, idling the main looper after each so the screen's handlers run before
 * the assertions. No server is started; each event carries all the data the screen needs.
 */
package com.gh.esp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calvatra.arms.integration.EventBusHub;
import com.cytelor.esp.main.R;
import com.fenritec.tiptextviews.view.TipTextView;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.mine.mvp.ui.fragment.MineFragment;
import com.gh.esp.webview.mvp.ui.activity.WebViewActivity;
import com.gh.esp.model.EventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen hears the app's events: the unread dot on the mine tab, logout closes it, a
 * page's tab route switches the tab, and a pushed page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainEventsTest {

    @Test
    public void unreadDotOnMineTabAndLogoutFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TipTextView mine = activity.findViewById(R.id.tv_tab_mine);

        // Code 10022 with true shows the dot as tip text "0"; with false the tip text is cleared
        // to the empty string.
        EventBusHub.getInstance().post(new EventMessage<>(10022, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", mine.getTipText());
        EventBusHub.getInstance().post(new EventMessage<>(10022, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", mine.getTipText());

        assertFalse(activity.isFinishing());
        // 10002 is posted with no payload, and the screen finishes itself on it.
        EventBusHub.getInstance().post(new EventMessage<String>(10002));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabRouteSwitchesTabAndPushedPageOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // a page asks for the mine tab (RouteManager posts 10019)
        RouteExtraModel extra = new RouteExtraModel();
        extra.setPos("mine");
        // The "tabbar" route with pos "mine" selects the mine tab, whose fragment is added under
        // tag "4".
        RouteManager.getInstance().navigation(activity, new EbizRoute("tabbar", extra));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.tv_tab_mine).isSelected());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("4") instanceof MineFragment);

        EventBusHub.getInstance().post(new EventMessage<>(10010, "http://127.0.0.1:18080/h5/notice/N-1"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent page;
        // Other activities may have been started on the way, so recorded intents are read until
        // one targets WebViewActivity; if none does, page becomes null and the loop ends with a
        // NullPointerException.
        do {
            page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!WebViewActivity.class.getName().equals(page.getComponent().getClassName()));
        // The pushed URL reaches the page inside its "extra" string.
        assertTrue(page.getStringExtra("extra").contains("/h5/notice/N-1"));
    }
}
