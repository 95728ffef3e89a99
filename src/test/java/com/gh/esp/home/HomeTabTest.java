/*
 * Robolectric tests of the home tab that MainActivity shows to a logged-in user, with content
 * served by a server started per test. The tests wait for the asynchronously loaded function grid,
 * lay the window out so list children exist, and then tap views. Taps are checked through the
 * intents Robolectric records on the application. Pull-to-refresh is simulated with raw touch
 * events plus explicit advances of the main looper clock. The helpers homeOf, layOut, titles and
 * app are package-visible because the other home tests reuse them.
 */
package com.gh.esp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytelor.esp.home.R;
import com.gh.esp.commonres.refresh.EbizRefreshHeader;
import com.gh.esp.commonsdk.wdiget.EbizBanner;
import com.gh.esp.home.app.icon.HomeIconCache;
import com.gh.esp.home.mvp.ui.activity.FunctionsManageActivity;
import com.gh.esp.home.mvp.ui.dialog.AdDialog;
import com.gh.esp.home.mvp.ui.fragment.HomeFragment;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.splash.StandinApp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.Server;

/** The home tab in the main screen shows the logged-in user's home page from the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Assigned in setUp and stopped in tearDown, so every test runs against its own server.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = StandinApp.startServer();
        StandinApp.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeTabShowsTheServersPageAndFunctionTapsOpenTheirRoutes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = homeOf(main);
        View page = home.getView();
        RecyclerView functions = page.findViewById(R.id.rv_functions);

        // GH1001 (agent) gets the default functions, without the managers' "team", and "more"
        StandinApp.waitFor(() -> functions.getAdapter().getItemCount() == 8);
        // Layout has to run before titles() can see any child.
        layOut(main);
        assertEquals(Arrays.asList("保单查询", "理赔服务", "客户管理", "计划书", "在线学习", "扫一扫", "业绩报表", "更多"), titles(functions));
        assertEquals("搜索产品、课程", ((TextView) page.findViewById(R.id.tv_search)).getHint().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.top_banner).getVisibility());
        assertEquals("公告", ((TextView) page.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("精选课程", ((TextView) page.findViewById(R.id.tv_course)).getText().toString());
        // The course list holds two entries from the served page.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_course)).getAdapter().getItemCount());

        // a function opens its H5 route; "more" opens the functions manager
        functions.getChildAt(0).performClick();
        // The next recorded intent is the one this tap started. Its "extra" string carries the
        // route URL, which is built on the server's base URL.
        Intent policy = shadowOf(app()).getNextStartedActivity();
        assertTrue(policy.getStringExtra("extra").contains(server.baseUrl() + "/h5/policy"));
        // Index 7 is the "more" tile, the last of the eight.
        functions.getChildAt(7).performClick();
        assertEquals(FunctionsManageActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // a course opens its route, and the page is kept for an offline start
        ((RecyclerView) page.findViewById(R.id.rv_course)).getChildAt(0).performClick();
        // The first course's route ends in its id, "/h5/course/1".
        assertTrue(shadowOf(app()).getNextStartedActivity().getStringExtra("extra").contains(server.baseUrl() + "/h5/course/1"));
        // The cached home data is a string. Finding a course title in it shows that the served
        // page was stored.
        assertTrue(HomeIconCache.getHomeData().contains("新人入职第一课"));
    }

    @Test
    public void pullingTheHomePageReloadsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = homeOf(main);
        // Same eight-tile wait as above, so the page is fully loaded before it is pulled.
        StandinApp.waitFor(() -> ((RecyclerView) home.getView().findViewById(R.id.rv_functions)).getAdapter().getItemCount() == 8);
        layOut(main);

        // a finger pulls the page down from its top and lets go: the page reloads, then the header closes
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.refresh_Layout);
        // Each pair is {action, y} at x 540: down at y 1000, moves to 1100 and then 1800, and up
        // at 1800, which is an 800-pixel pull.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 1100}, {MotionEvent.ACTION_MOVE, 1800}, {MotionEvent.ACTION_UP, 1800}}) {
            // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState. Both times
            // are 0.
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 540, e[1], 0));
        }
        // Advancing the looper clock by 300 ms lets the release settle, so the header reaches its
        // refreshing state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextView status = refresh.findViewById(R.id.tv_status_desc);
        assertEquals(EbizRefreshHeader.REFRESHING_TEXT, status.getText().toString());
        // Each poll moves the clock another 100 ms so that the reload's result can be posted and
        // the header can show its success text.
        StandinApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return EbizRefreshHeader.SUCCESS_TEXT.equals(status.getText().toString());
        });
    }

    @Test
    public void homePopFromTheConfigShowsAndItsTapOpensTheRoute() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // homePop is within its time window: the ad dialog shows its one page
        StandinApp.waitFor(() -> adOf(main) != null);
        // Fetched again after the wait, since the lambda's value is not kept.
        AdDialog ad = adOf(main);
        EbizBanner banner = ad.getView().findViewById(R.id.banner_ad);
        // The banner's first child is taken as its ViewPager; the cast throws if it is anything
        // else.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(1, pages.getAdapter().getCount());

        pages.getChildAt(0).performClick();
        // Idling runs the work posted by the click, including the dialog's dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app()).getNextStartedActivity().getStringExtra("extra").contains(server.baseUrl() + "/h5/activity"));
        // After the tap the dialog is no longer among the fragments.
        assertNull(adOf(main));
    }

    /**
     * Returns the first AdDialog attached to the activity, or null when there is none. This lets
     * waitFor poll for the dialog and lets the last check prove it was dismissed.
     */
    private static AdDialog adOf(MainActivity main) {
        return (AdDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AdDialog).findFirst().orElse(null);
    }

    /**
     * get() throws NoSuchElementException when no HomeFragment is attached. Unlike adOf, this
     * helper assumes the fragment is always there.
     */
    static HomeFragment homeOf(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    /**
     * The height of 5000 is far taller than a screen so that the whole home page, including the
     * course list below the grid, binds its children in one pass.
     */
    static void layOut(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads tv_name from each laid-out child in order; call layOut first.
     */
    static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return titles;
    }

    /**
     * Passing this to shadowOf gives the shadow that records started activities.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
