/*
 * Exercises the app's web screens under Robolectric: the WebViewFragment tab inside MainActivity,
 * the WebViewActivity pages routed by RouteManager and their variants, the goBack message a page's
 * script sends, and the placeholder fragment. setUp starts a Server and logs in before each test.
 * open and startNext turn the intent the router queued into a built activity, and WebPages stands
 * in for the web engine so titles arrive as they would from a loaded page. Pages built earlier in
 * a test stay open, so each later step in goingBackThroughPagesCountsFromTheOldestPage depends on
 * the pages routed before it.
 */
package com.gh.esp.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.model.tab.TabConfig;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.splash.StandinApp;
import com.gh.esp.webview.mvp.ui.activity.WebViewActivity;
import com.gh.esp.webview.mvp.ui.activity.WebViewFinalActivity;
import com.gh.esp.webview.mvp.ui.activity.WebViewNoToolBarActivity;
import com.gh.esp.webview.mvp.ui.activity.WebViewStaticTitleActivity;
import com.gh.esp.webview.mvp.ui.activity.WebViewTermsActivity;
import com.gh.esp.webview.mvp.ui.fragment.WebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.server.Server;

/** The web tab in the main screen and the routed H5 pages, each loading its page from the server. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPagesTest {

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
    public void webTabInMainLoadsItsTabPage() throws Exception {
        // the tab config the launch screen saves from the server, opening on the left (web) tab
        try (InputStream in = new URL(server.baseUrl() + "/config/app?propertyCode=tabConfig").openStream()) {
            // Only content.data holds the TabConfig. It is saved through TabConfigHelper before
            // MainActivity is built, so the activity reads this config when it creates its tabs.
            JSONObject content = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("content");
            TabConfig config = content.getObject("data", TabConfig.class);
            config.setSelectedKey("left");
            TabConfigHelper.saveTabConfig(config);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work MainActivity queued during setup, so the tab fragment is attached and
        // shown before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();

        // The visible WebViewFragment is the selected tab. findFirst().get() throws
        // NoSuchElementException if none is visible.
        WebViewFragment tab = (WebViewFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebViewFragment && f.isVisible()).findFirst().get();
        // the tab's skeleton stands in for the page while it loads
        assertNull(tab.getView().findViewById(R.id.web_view));
        // Read through reflection, because the web view is not yet in the tab's view tree and
        // findViewById cannot reach it.
        EbizWebView webView = WebPages.webViewOf(tab);
        assertEquals(server.baseUrl() + "/h5/product", WebPages.lastLoadedUrl(webView));
        WebPages.finishLoading(webView);
        assertEquals("产品", toolbar(tab.getView()).getTitleTv().getText().toString());
        // Advances the looper clock by 800 ms so that delayed work runs and puts the web view into
        // the tree, as the next assertion checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertSame(webView, tab.getView().findViewById(R.id.web_view));
    }

    @Test
    public void routedWebViewActivityShowsItsPageTitle() throws Exception {
        // a route with no title of its own: the page's title (the server's product page) shows
        WebViewActivity page = (WebViewActivity) open(new EbizRoute("h5", new RouteExtraModel(server.baseUrl() + "/h5/product")));

        // The routed page's EbizWebView is already in its layout, so findViewById reaches it
        // without reflection.
        EbizWebView webView = page.findViewById(R.id.web_view);
        assertEquals(server.baseUrl() + "/h5/product", WebPages.lastLoadedUrl(webView));
        WebPages.finishLoading(webView);
        assertEquals("产品", toolbar(page.getWindow().getDecorView()).getTitleTv().getText().toString());
    }

    @Test
    public void variantsKeepTheirTitleToolbarAndBackRules() throws Exception {
        // static title: the page's own title does not replace the given one
        Activity fixed = open(new EbizRoute("static_h5", new RouteExtraModel(server.baseUrl() + "/h5/product", "公告")));
        assertTrue(fixed instanceof WebViewStaticTitleActivity);
        // Sends the page's title 产品 to the chrome client, so the check below shows that the given
        // title was kept.
        WebPages.finishLoading(fixed.findViewById(R.id.web_view));
        assertEquals("公告", toolbar(fixed.getWindow().getDecorView()).getTitleTv().getText().toString());

        // full screen: no toolbar, the page still loads
        Activity full = open(new EbizRoute("full_h5", new RouteExtraModel(server.baseUrl() + "/h5/full")));
        assertTrue(full instanceof WebViewNoToolBarActivity);
        assertEquals(View.GONE, full.findViewById(R.id.toolbar).getVisibility());
        assertEquals(server.baseUrl() + "/h5/full", WebPages.lastLoadedUrl(full.findViewById(R.id.web_view)));

        // final: the right text is the route's button and closes the page; back does nothing
        RouteExtraModel done = new RouteExtraModel(server.baseUrl() + "/h5/done");
        done.setBtn("完成");
        Activity last = open(new EbizRoute("final_h5", done));
        assertTrue(last instanceof WebViewFinalActivity);
        TextView right = toolbar(last.getWindow().getDecorView()).getRightTv1();
        assertEquals("完成", right.getText().toString());
        last.onBackPressed();
        assertFalse(last.isFinishing());
        right.performClick();
        assertTrue(last.isFinishing());

        // terms: opened by the app's helper for it, loads its URL
        RouteManager.getInstance().navigationTermsH5((FragmentActivity) fixed, server.baseUrl() + "/h5/terms");
        Activity terms = startNext();
        assertTrue(terms instanceof WebViewTermsActivity);
        assertEquals(server.baseUrl() + "/h5/terms", WebPages.lastLoadedUrl(terms.findViewById(R.id.web_view)));
    }

    @Test
    public void goingBackThroughPagesCountsFromTheOldestPage() {
        Robolectric.buildActivity(MainActivity.class).setup();
        WebViewActivity p1 = page(null), p2 = page(null), p3 = page(null);

        // goBack two pages from the third: it and the second close, the first stays
        goBack(p3, "{\"index\":\"-2\"}");
        // Trace: the stack was p1, p2, p3; index -2 counted from p3 closes p3 and p2.
        assertTrue(p3.isFinishing() && p2.isFinishing());
        assertFalse(p1.isFinishing());

        // goBack with refresh reloads the page below, the one it returns to
        WebViewActivity p4 = page(null), p5 = page(null);
        goBack(p5, "{\"refresh\":\"1\"}");
        assertTrue(p5.isFinishing());
        // reloads counts reload calls on each page's platform web view. p4, the page returned to,
        // has some, while p1 further down has none.
        assertTrue(reloads(p4) > 0);
        assertEquals(0, reloads(p1));

        // Back, or the page's goBack, on a page that goes back to the first: every page above the first closes
        page("1").onBackPressed();
        assertTrue(p4.isFinishing());
        WebViewActivity p6 = page(null), p7 = page("1");
        goBack(p7, "{}");
        // p7 was routed with backToFirst "1", so the page's goBack closes the same way Back did.
        assertTrue(p6.isFinishing());
        assertFalse(p1.isFinishing());

        // goBack two pages with refresh reloads the page it returns to, once
        WebViewActivity p8 = page(null), p9 = page(null);
        int reloadsBefore = reloads(p1);
        // The stack is p1, p8, p9. Index -2 closes p9 and p8, and only p1, the page returned to,
        // reloads, exactly once.
        goBack(p9, "{\"index\":\"-2\",\"refresh\":\"1\"}");
        assertEquals(reloadsBefore + 1, reloads(p1));
        assertEquals(0, reloads(p8));

        // going back more pages than are open closes the page
        WebViewActivity p10 = page(null);
        // Only p1 and p10 are open, so -20 reaches past the oldest page. The asserted outcome is
        // only that p10 itself closes.
        goBack(p10, "{\"index\":\"-20\"}");
        assertTrue(p10.isFinishing());
    }

    /** An H5 page routed from the one on top; backToFirst as the route gives it. */
    private WebViewActivity page(String backToFirst) {
        RouteExtraModel extra = new RouteExtraModel(server.baseUrl() + "/h5/product");
        // null leaves backToFirst unset; the tests pass "1" for a page whose back goes to the
        // first page.
        extra.setBackToFirst(backToFirst);
        return (WebViewActivity) open(new EbizRoute("h5", extra));
    }

    /** The page's goBack message, as its bridge script posts it. */
    private static void goBack(WebViewActivity page, String data) {
        ((EbizWebView) page.findViewById(R.id.web_view)).handleMessageFromPage(
                new org.json.JSONObject(java.util.Map.of("handlerName", "goBack", "data", data)).toString());
        // Runs what the message handler posted, so finish and reload calls have happened before
        // the caller asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int reloads(WebViewActivity page) {
        // getReloadInvocations counts reload calls on the shadow of the platform view. It is 0 for
        // a newly built page.
        return shadowOf(WebPages.system(page.findViewById(R.id.web_view))).getReloadInvocations();
    }

    @Test
    public void defaultFragmentShowsThePlaceholderPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment placeholder = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/webview/DefaultFragment").navigation();
        // Added into MainActivity's container and committed with commitNow, so the fragment's view
        // exists when it is read on the next lines.
        main.getSupportFragmentManager().beginTransaction()
                .add(com.cytelor.esp.main.R.id.fl_fragment_container, placeholder).commitNow();

        com.gh.esp.commonres.loadinglayout.LoadingLayout layout = placeholder.getView().findViewById(R.id.loading_layout);
        assertEquals(5, layout.getStatus());
    }

    /** Routes through the app's router from a page and starts the activity it asked for. */
    private Activity open(EbizRoute route) {
        // The router gets the application context, so the start is queued on the shadow
        // application, where startNext takes it.
        RouteManager.getInstance().navigation(app(), route);
        return startNext();
    }

    private Activity startNext() {
        // If the route started nothing, intent is null here and the next line throws.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Loads the class named in the intent's component and runs it through create, start and
        // resume with the route's extras.
        Activity activity = (Activity) Robolectric.buildActivity(classOf(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A class name that cannot be loaded becomes an AssertionError, so a bad route fails
            // the test instead of forcing a checked exception on every caller.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Toolbar toolbar(View root) {
        // findViewById searches the whole tree under root, so passing a window's decor view finds
        // the activity's toolbar.
        return root.findViewById(R.id.toolbar);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
