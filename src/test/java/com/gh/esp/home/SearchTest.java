/*
 * Robolectric test of searching from the home tab. Tapping the search box records an intent for
 * SearchActivity, which is then built from that intent. A trimmed keyword must load the server's
 * search URL in the web view. The first back returns to the history list, and the second closes
 * the screen. A new SearchActivity built from the same intent must show the same history.
 */
package com.gh.esp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.esp.home.R;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.gh.esp.home.mvp.ui.activity.SearchActivity;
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

/** The home search box opens the search screen, which searches the page's URL and keeps a history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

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
    public void searchLoadsTheResultPageAndKeepsTheKeywordInTheHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = HomeTabTest.homeOf(main).getView();
        // The hint comes from the loaded page, so waiting for it means the home data has arrived.
        StandinApp.waitFor(() -> ((TextView) page.findViewById(R.id.tv_search)).getHint().toString().equals("搜索产品、课程"));
        page.findViewById(R.id.rl_search).performClick();
        // A one-element array lets the lambda store the intent it found, because locals used in a
        // lambda must be effectively final.
        Intent[] started = new Intent[1];
        // Polls the recorded intents and drops any that are not for SearchActivity, until one is.
        StandinApp.waitFor(() -> (started[0] = shadowOf(HomeTabTest.app()).getNextStartedActivity()) != null
                && SearchActivity.class.getName().equals(started[0].getComponent().getClassName()));
        Intent intent = started[0];

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The search screen receives the same hint the home box showed.
        assertEquals("搜索产品、课程", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
        ((EditText) search.findViewById(R.id.et_search)).setText(" annuity ");
        search.findViewById(R.id.tv_search).performClick();
        EbizWebView results = search.findViewById(R.id.web_view);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The keyword is trimmed, so " annuity " becomes q=annuity. The URL is read from the
        // shadow of the WebView that EbizWebView wraps.
        assertEquals(server.baseUrl() + "/h5/search?q=annuity", shadowOf((android.webkit.WebView) results.getView()).getLastLoadedUrl());

        // back returns to the history, with the keyword under the header; a second back closes
        search.onBackPressed();
        // Row 0 is the history header, followed by the saved keyword.
        assertEquals(Arrays.asList("历史搜索", "annuity"), history(search));
        assertFalse(search.isFinishing());
        search.onBackPressed();
        assertTrue(search.isFinishing());

        // the history is kept for the next search screen of that page
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The fresh screen still shows the keyword, so the history outlives the earlier activity.
        assertEquals(Arrays.asList("历史搜索", "annuity"), history(again));
    }

    /**
     * Lays out the window first so the list binds its rows. Row 0 is read from tv_title as the
     * header, and the other rows from tv_content.
     */
    private static List<String> history(SearchActivity search) {
        RecyclerView list = search.findViewById(R.id.rv_search);
        View root = search.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(i == 0 ? R.id.tv_title : R.id.tv_content);
            rows.add(text.getText().toString());
        }
        return rows;
    }
}
