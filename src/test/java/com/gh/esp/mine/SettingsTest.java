/*
 * Checks the settings screen, the version page and the unbind page under Robolectric against the
 * local test server, with a fresh server and a logged-in user for each test. Each test builds one
 * activity, clicks a row or button, and polls the main looper through StandinApp.waitFor until the
 * result appears. It then checks the screen text, the started intents and, for the two logout
 * paths, whether the server still takes the old token. The helpers read a row's value text, drain
 * the queue of started activities into a list of names, and force a layout pass on a dialog so its
 * list gets children.
 */
package com.gh.esp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.cytelor.esp.mine.R;
import com.gh.esp.commonsdk.mvp.ui.dialog.UpdateDialog;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.mine.mvp.ui.activity.CheckVersionActivity;
import com.gh.esp.mine.mvp.ui.activity.LogOutActivity;
import com.gh.esp.mine.mvp.ui.activity.SettingActivity;
import com.gh.esp.mine.mvp.ui.dialog.AppStoreDialog;
import com.gh.esp.splash.StandinApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.server.Server;

/** Settings (cache, version, app stores, logout), the version page and the account unbind page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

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
    public void settingsShowVersionAndCacheSizeAndClearTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mine-test.bin");
        // 3 MB of zeros go into the cache dir before the screen opens, so the shown size reaches
        // megabytes and the test can wait for an MB suffix.
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("当前版本 " + AppUtils.getAppVersionName(), value(setting, R.id.csv_app_version));
        // The size shows up only after the screen has opened, so the row is polled until it ends
        // with MB instead of being read once.
        StandinApp.waitFor(() -> value(setting, R.id.csv_clear_cache).endsWith("MB"));

        setting.findViewById(R.id.csv_clear_cache).performClick();
        // The row must then read exactly 0.00B, and the file written above must be gone from the
        // cache dir.
        StandinApp.waitFor(() -> "0.00B".equals(value(setting, R.id.csv_clear_cache)));
        assertFalse(cached.exists());
    }

    @Test
    public void rateAppListsTheInstalledStoresAndOpensTheChosenOne() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With no store installed, the first click gives the toast checked below and no dialog.
        setting.findViewById(R.id.csv_score_app).performClick();
        StandinApp.waitFor(() -> StandinApp.toastText() != null);
        assertEquals("您还没有合适的应用商店哦，快去下载一个应用商店吧！", StandinApp.toastText());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.huawei.appmarket";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        store.applicationInfo.nonLocalizedLabel = "华为应用市场";
        // A package with a label is installed so the package manager lists one store; idling the
        // main looper runs any work this posted before the second click.
        shadowOf(setting.getPackageManager()).installPackage(store);
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.csv_score_app).performClick();
        StandinApp.waitFor(() -> setting.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AppStoreDialog));
        AppStoreDialog dialog = (AppStoreDialog) setting.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppStoreDialog).findFirst().get();
        RecyclerView stores = dialog.getDialog().findViewById(R.id.rv_app_list);
        // The dialog's RecyclerView has no children until it is measured and laid out, so
        // getChildAt(0) would be null without this pass.
        layOut(dialog.getDialog());
        assertEquals("华为应用市场", ((TextView) stores.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        stores.getChildAt(0).performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chosen store is opened with a market details link for this app's own package and an
        // intent limited to the store's package.
        assertEquals("market://details?id=" + setting.getPackageName(), market.getDataString());
        assertEquals("com.huawei.appmarket", market.getPackage());
    }

    @Test
    public void logoutRevokesTheTokenOnTheServerAndOpensLogin() throws Exception {
        String token = RouteManager.getInstance().getUserInfoService().getSessionId();
        // The token is confirmed valid first, so the later false result shows that logout revoked
        // it and that it was not invalid from the start.
        assertTrue(MineStandin.tokenValid(server, token));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_logout).performClick();
        // The logout click opens a confirm dialog, and only its positive button goes on with the
        // logout.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_positive).performClick();

        StandinApp.waitFor(setting::isFinishing);
        assertFalse(MineStandin.tokenValid(server, token));
        assertFalse(RouteManager.getInstance().getUserInfoService().isLoggedIn());
        // The regex strips each package prefix, leaving the simple class names, each followed by a
        // space. Exactly one LoginActivity must have been started; an intent without a component
        // would add a lone space and fail the check.
        assertEquals("LoginActivity ", startedActivities().replaceAll("\\S*\\.", ""));
    }

    @Test
    public void unbindPageShowsThePhoneAndRevokesTheTokenOnTheServer() throws Exception {
        String token = RouteManager.getInstance().getUserInfoService().getSessionId();
        LogOutActivity unbind = Robolectric.buildActivity(LogOutActivity.class).setup().get();
        // The tip must contain the phone number saved by logIn, masked in the middle.
        assertTrue(((TextView) unbind.findViewById(R.id.tv_logout_tip)).getText().toString().contains("138****0001"));

        unbind.findViewById(R.id.tv_logout).performClick();
        // No confirm dialog is clicked here; the page finishing marks the end of the logout before
        // the server is asked about the token.
        StandinApp.waitFor(unbind::isFinishing);
        assertFalse(MineStandin.tokenValid(server, token));
        assertEquals("LoginActivity ", startedActivities().replaceAll("\\S*\\.", ""));
    }

    @Test
    public void versionPageShowsTheAppAndOffersTheServersNewerVersion() {
        CheckVersionActivity version = Robolectric.buildActivity(CheckVersionActivity.class).setup().get();
        assertEquals("v" + AppUtils.getAppVersionName(), ((TextView) version.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(RouteManager.getInstance().getAppConfigService().getApiConfig().getAppName(),
                ((TextView) version.findViewById(R.id.tv_app_name)).getText().toString());

        version.findViewById(R.id.csv_check_version).performClick();
        // Either outcome, the update dialog or a toast, ends the wait. The null toast check below
        // then tells that the dialog came and no toast was shown.
        StandinApp.waitFor(() -> version.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UpdateDialog)
                || StandinApp.toastText() != null);
        assertEquals(null, StandinApp.toastText());
    }

    private static String value(SettingActivity activity, int csvId) {
        // Each row is a compound view, and its shown value is the tv_value child looked up inside
        // the row.
        return ((TextView) activity.findViewById(csvId).findViewById(R.id.tv_value)).getText().toString();
    }

    private static String startedActivities() {
        StringBuilder names = new StringBuilder();
        // Reads intents until the shadow returns null, so a call empties the queue and a second
        // call returns an empty string.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            names.append(i.getComponent() == null ? "" : i.getComponent().getClassName()).append(' ');
        }
        return names.toString();
    }

    private static void layOut(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        // The decor view gets exact 1080 by 2000 px specs and a matching layout, which gives the
        // list room to create its first item.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        // Idling after the layout runs callbacks the pass posted before the test reads the list's
        // children.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
