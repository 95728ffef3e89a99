/*
 * Robolectric tests of the functions manager reached from the home tab of MainActivity. Each test
 * gets a fresh server and a logged-in user, waits until the home grid holds eight tiles, and then
 * drives the manager. The manager is built either from the intent that the home "more" tile
 * recorded or directly. Its own layOut helper must run before any RecyclerView child is read or
 * clicked. The tests expect that a "done" in the manager changes what the home grid shows once
 * that grid is laid out again, and that a "back" restores the last saved choice.
 */
package com.gh.esp.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.esp.home.R;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.home.mvp.ui.activity.FunctionsManageActivity;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.splash.StandinApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.Server;

/** "More" on the home tab opens the functions manager; its choice comes back to the home grid. */
@RunWith(RobolectricTestRunner.class)
public class FunctionsManageTest {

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
    public void removedFunctionsLeaveTheHomeGridAndThreeStayAtLeast() {
        // setup() drives the activity through create, start, resume and visible, which makes the
        // home fragment and its view exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = HomeTabTest.homeOf(main).getView().findViewById(R.id.rv_functions);
        // The grid fills asynchronously from the server; eight tiles is the seven functions plus
        // "more".
        StandinApp.waitFor(() -> home.getAdapter().getItemCount() == 8);
        // RecyclerView creates child views only during layout; without this, getChildAt(7) would
        // return null.
        HomeTabTest.layOut(main);
        home.getChildAt(7).performClick();
        // Robolectric records started activities instead of launching them, so the manager is
        // built by hand from the recorded intent.
        Intent intent = shadowOf(HomeTabTest.app()).getNextStartedActivity();
        FunctionsManageActivity manage = Robolectric.buildActivity(FunctionsManageActivity.class, intent).setup().get();
        layOut(manage);
        RecyclerView chosen = manage.findViewById(R.id.rv_functions_item);
        // Seven chosen functions; the "more" tile is not one of them.
        assertEquals(7, chosen.getChildCount());

        // edit, take out the last four; the fifth is refused, three must stay
        manage.findViewById(R.id.tv_function_item_add).performClick();
        Toolbar toolbar = manage.findViewById(R.id.toolbar);
        // The right toolbar text reading "完成" shows that edit mode is on.
        assertEquals("完成", toolbar.getRightTv0().getText().toString());
        // The last child is removed each time, taking the count from 7 to 6, 5, 4 and 3; the fifth
        // tap, at three, is refused with a toast. Re-laying out after each tap keeps getChildAt in
        // step with the shrunk list.
        for (int i = 0; i < 5; i++) {
            chosen.getChildAt(chosen.getChildCount() - 1).findViewById(R.id.iv_iv_item_already_close_touche).performClick();
            layOut(manage);
        }
        assertEquals("首页应用至少保留3个", StandinApp.toastText());
        assertEquals(Arrays.asList("保单查询", "理赔服务", "客户管理"), titles(chosen, R.id.tv_item_already_select));
        // The four removed functions now sit in the remaining list.
        assertEquals(4, ((RecyclerView) manage.findViewById(R.id.rv_remain_list)).getAdapter().getItemCount());

        // done: the home grid shows the three and "more"
        toolbar.getRightTv0().performClick();
        // The home grid must be laid out again before its children show the saved choice.
        HomeTabTest.layOut(main);
        assertEquals(Arrays.asList("保单查询", "理赔服务", "客户管理", "更多"), HomeTabTest.titles(home));
    }

    @Test
    public void backInASecondEditUndoesItAfterAnEarlierDone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = HomeTabTest.homeOf(main).getView().findViewById(R.id.rv_functions);
        StandinApp.waitFor(() -> home.getAdapter().getItemCount() == 8);
        FunctionsManageActivity manage = Robolectric.buildActivity(FunctionsManageActivity.class).setup().get();
        layOut(manage);
        RecyclerView chosen = manage.findViewById(R.id.rv_functions_item);
        Toolbar toolbar = manage.findViewById(R.id.toolbar);

        // first edit: one out, done
        manage.findViewById(R.id.tv_function_item_add).performClick();
        // Child 6 is the last of seven, so "done" saves six.
        chosen.getChildAt(6).findViewById(R.id.iv_iv_item_already_close_touche).performClick();
        toolbar.getRightTv0().performClick();
        layOut(manage);
        // second edit: another out, then 返回 restores the six that were saved
        manage.findViewById(R.id.tv_function_item_add).performClick();
        layOut(manage);
        // Child 5 is the last of the six saved.
        chosen.getChildAt(5).findViewById(R.id.iv_iv_item_already_close_touche).performClick();
        layOut(manage);
        assertEquals(5, chosen.getChildCount());
        // The left text discards the unsaved removal. The count returns to six, not seven, which
        // proves the earlier "done" was kept.
        toolbar.getLeftTv().performClick();
        layOut(manage);
        assertEquals(6, chosen.getChildCount());
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920 so that the RecyclerViews
     * bind their children. It then idles the main looper so that posted work runs.
     */
    private static void layOut(FunctionsManageActivity manage) {
        View root = manage.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the text view with the given id from each child in order; only children created by
     * layout count, so call layOut first.
     */
    private static List<String> titles(RecyclerView grid, int textId) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return titles;
    }
}
