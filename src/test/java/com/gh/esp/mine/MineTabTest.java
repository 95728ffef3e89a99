/*
 * Runs the main screen under Robolectric against the local test server. setUp starts the server,
 * logs the user in and stores the message types before any activity is built, and tearDown stops
 * the server. The test opens the mine tab and polls the main looper for the fragment and its
 * server-filled texts. It then checks the profile, the unread count and the stored user, where the
 * two icons lead, and the header fade on scroll.
 */
package com.gh.esp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cytelor.esp.mine.R;
import com.fenritec.tiptextviews.view.TipTextView;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.mine.cache.MineCache;
import com.gh.esp.mine.mvp.ui.activity.MsgActivity;
import com.gh.esp.mine.mvp.ui.activity.SettingActivity;
import com.gh.esp.mine.mvp.ui.fragment.MineFragment;
import com.gh.esp.splash.StandinApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import standin.server.Server;

/** The mine tab in the main screen shows the logged-in user from the server and opens its entries. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = StandinApp.startServer();
        StandinApp.logIn(server);
        // The main screen is built directly, without the launch screen, so the message types it
        // expects to find are stored here first.
        MineStandin.saveMsgTypes(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mineTabShowsTheServersProfileAndUnreadCountAndOpensItsEntries() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        // The tab click adds the fragment through the fragment manager, so the test waits until it
        // exists and has a view before it looks up children.
        StandinApp.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MineFragment && f.getView() != null));
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        TextView name = page.findViewById(R.id.tv_mine_name);
        TextView unread = page.findViewById(R.id.tv_mine_msg_num);

        // GH1001: 张伟, 广州分公司, agent type "01"; 5 unread messages (2 system, 2 business, 1 activity)
        StandinApp.waitFor(() -> "张伟".equals(name.getText().toString()) && "5".equals(unread.getText().toString()));
        assertEquals("广州分公司/客户经理", text(page, R.id.tv_mine_department));
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("0", ((TipTextView) main.findViewById(R.id.tv_tab_mine)).getTipText()); // the tab's red dot
        assertEquals("440101199001011234", RouteManager.getInstance().getUserInfoService().getUserInfo().getIdNo());

        // the set icon follows the config's setting route; the message icon opens the messages
        StandinApp.waitFor(() -> MineCache.getMineConfig() != null && MineCache.getMineConfig().getSetting() != null);
        page.findViewById(R.id.iv_mine_set).performClick();
        // nextStarted removes the intent it reads from the queue, so the following check sees only
        // what the message icon starts.
        assertEquals(SettingActivity.class.getName(), nextStarted());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        page.findViewById(R.id.iv_mine_msg).performClick();
        assertEquals(MsgActivity.class.getName(), nextStarted());

        // scrolling where the locale writes a decimal comma fades the header in
        Locale locale = Locale.getDefault();
        // The scroll runs under a locale that writes decimals with a comma. The finally block
        // restores the old default even if scrolling throws, so later tests keep it.
        Locale.setDefault(Locale.GERMANY);
        try {
            page.findViewById(R.id.nest_scroll_view).scrollTo(0, 20);
        } finally {
            Locale.setDefault(locale);
        }
        // Any alpha above zero passes: a 20 px scroll from the top only has to begin the fade.
        assertTrue(page.findViewById(R.id.cl_header).getAlpha() > 0);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String nextStarted() {
        // Takes the oldest started intent that has not been read yet, removing it from the
        // shadow's queue; with none queued, the call chain throws NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
