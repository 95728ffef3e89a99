/*
 * Covers the message screens of the mine module against a Server with GH1001 logged in and the
 * message types saved by MineStandin.saveMsgTypes. MsgActivity lists the types with unread counts
 * fetched from the server; MsgListActivity shows one type's messages and can open or delete them.
 * Robolectric does not lay out views on its own, so layOut measures and lays out the decor view at
 * a fixed 1080 by 5000 before RecyclerView children are counted; the tall size keeps every row
 * attached. Effects on the server are checked through the app's own MsgService count request.
 */
package com.gh.esp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.esp.mine.R;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.mine.mvp.ui.activity.MsgActivity;
import com.gh.esp.mine.mvp.ui.activity.MsgListActivity;
import com.gh.esp.splash.StandinApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import standin.server.Server;

/** Messages: the types with their unread counts from the server, and the list of one type. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = StandinApp.startServer();
        // Server, login and saved message types are all set up before any activity is built.
        StandinApp.logIn(server);
        MineStandin.saveMsgTypes(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void typesShowUnreadCountsAndOpeningOneReadsItOnTheServer() {
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView types = msg.findViewById(R.id.rv_msg);
        // GH1001: system 2, business 2, activity 1 unread
        StandinApp.waitFor(() -> layOut(msg) && types.getChildCount() == 3 && "2".equals(text(types.getChildAt(0), R.id.tv_msg_num)));
        assertEquals("系统通知", text(types.getChildAt(0), R.id.tv_msg_title));
        assertTrue(text(types.getChildAt(0), R.id.tv_msg_content).startsWith("系统将于本周六"));
        assertEquals("2", text(types.getChildAt(1), R.id.tv_msg_num));
        assertEquals("1", text(types.getChildAt(2), R.id.tv_msg_num));

        // opening "system" shows its list, and the server no longer counts its messages as unread
        types.getChildAt(0).performClick();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MsgListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getStringExtra("extra").contains("\"type\":\"system\""));
        layOut(msg);
        // After a new layout the first row's count is hidden: the 5 unread messages minus system's
        // 2 leave 3 on the server.
        assertEquals(View.INVISIBLE, types.getChildAt(0).findViewById(R.id.tv_msg_num).getVisibility());
        assertEquals(3, unreadOnServer(msg));

        // "all read" leaves nothing unread
        shadowOf(Looper.getMainLooper()).idle();
        msg.findViewById(R.id.tv_clear_unread_msg).performClick();
        assertEquals(0, unreadOnServer(msg));
    }

    @Test
    public void listShowsOneTypeOpensAMessageAndDeletesTheCheckedOnes() {
        MsgListActivity list = openList("system", "系统通知");
        RecyclerView msgs = list.findViewById(R.id.rv_msg);
        // The system type holds two messages for this user.
        StandinApp.waitFor(() -> layOut(list) && msgs.getChildCount() == 2);
        assertEquals("系统通知", ((Toolbar) list.findViewById(R.id.toolbar)).getTitleTv().getText().toString());
        assertEquals("公告", text(msgs.getChildAt(0), R.id.tv_msg_title));
        assertTrue(text(msgs.getChildAt(0), R.id.tv_msg_content).startsWith("系统将于本周六"));

        // a message opens the page of its route
        msgs.getChildAt(0).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(page.getStringExtra("extra").contains(server.baseUrl() + "/h5/notice/1"));

        // edit, check all, delete: the list empties and stays so when opened again
        ((Toolbar) list.findViewById(R.id.toolbar)).getRightTv1().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.tv_check_all).performClick();
        assertTrue(list.findViewById(R.id.tv_check_all).isSelected());
        // Delete becomes enabled once something is checked.
        assertTrue(list.findViewById(R.id.btn_delete).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.btn_delete).performClick();
        // Laid out again after the delete so the child count reflects the emptied list.
        layOut(list);
        assertEquals("删除成功", StandinApp.toastText());
        assertEquals(0, msgs.getChildCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());

        // A new list loaded from the server shows that the deletion persisted.
        MsgListActivity again = openList("system", "系统通知");
        StandinApp.waitFor(() -> layOut(again) && again.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rv_msg)).getChildCount());
    }

    /** Opens the list the way the types screen does (ARouter, extra {title, type}). */
    private static MsgListActivity openList(String type, String title) {
        RouteExtraModel extra = new RouteExtraModel();
        extra.setTitle(title);
        extra.setType(type);
        // The path names MsgListActivity, and the extra travels in the intent's "extra" string,
        // which the first test reads for the type.
        RouteManager.getInstance().navigation("/mine/MsgListActivity", extra);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MsgListActivity.class, intent).setup().get();
    }

    /** The unread total the server answers to the app's count request (MsgService.requestMsgCount). */
    private static int unreadOnServer(FragmentActivity activity) {
        // -1 marks no answer yet, since an unread count is never negative.
        AtomicInteger count = new AtomicInteger(-1);
        // count::set is the callback; waitFor then polls until it has fired.
        RouteManager.getInstance().getMsgService().requestMsgCount(activity, count::set);
        StandinApp.waitFor(() -> count.get() >= 0);
        return count.get();
    }

    private static boolean layOut(Activity activity) {
        // Measures with EXACTLY specs, lays out, then idles so any work posted during layout also
        // runs.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
