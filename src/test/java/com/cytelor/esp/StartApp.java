package com.cytelor.esp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytelor.esp.R;
import com.gh.amap.AMapConfig;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.gh.esp.splash.StandinApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.server.Server;

/**
 * Starts the stand-in API server on the port that assets/config.json names (18080), or on the
 * STANDIN_PORT property's with the app's config pointed there (StandinApp.startServer), then the
 * app as a device would: the manifest's Application, its launcher activity, and each activity
 * that the one before starts; prints what each screen shows. At each screen it does what a new
 * user does: the guide's enter button and allowing the permissions on the launch screen,
 * agreeing to the privacy terms and logging in as GH1001 on the login screen, opening 保单查询
 * once the home tab shows the server's data; it stops on that page once the page has asked for
 * its location (the device's GPS then has a fix). Robolectric's WebView draws nothing, so a page that
 * an activity loads is reported finished, as a device's would be. Run it with
 * {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        Server server = StandinApp.startServer(Integer.parseInt(System.getProperty("STANDIN_PORT", "18080")));
        System.out.println("Stand-in API server: " + server.baseUrl());
        try {
            walk();
        } finally {
            server.stop();
        }
    }

    private static void walk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Screen " + name + " is not in the build.");
                return;
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + type.getSimpleName());
            boolean last = act(activity);
            print(activity.getWindow().getDecorView(), "  ");
            if (activity instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                        System.out.println("  Dialog " + f.getClass().getSimpleName() + ":");
                        print(((DialogFragment) f).getDialog().getWindow().getDecorView(), "    ");
                    }
                }
            }
            if (last) return;
            if (activity instanceof FragmentActivity) dismissDialogs((FragmentActivity) activity);
            proceed(activity);
            intent = next(app);
        }
    }

    /** The new user's step on each screen; true where the walk ends. */
    private static boolean act(Activity activity) {
        switch (activity.getClass().getSimpleName()) {
            case "SplashActivity":
                StandinApp.waitFor(() -> activity.findViewById(R.id.guide_banner).isShown() || activity.findViewById(R.id.iv_ad).isShown());
                return false;
            case "LoginActivity":
                StandinApp.waitFor(() -> dialog(activity, "PrivacyDialog") != null);
                return false;
            case "MainActivity":
                StandinApp.waitFor(() -> {
                    RecyclerView functions = activity.findViewById(R.id.rv_functions);
                    return functions != null && functions.getAdapter() != null && functions.getAdapter().getItemCount() > 0;
                });
                return false;
            case "WebViewActivity":
                EbizWebView web = activity.findViewById(R.id.web_view);
                web.handleMessageFromPage("{\"handlerName\":\"getLocation\",\"callbackId\":\"cb_1\"}");
                System.out.println("  (the device's GPS has a fix at 30.27, 120.15)");
                StandinApp.gpsFix(30.27, 120.15);
                StandinApp.waitFor(() -> AMapConfig.getLocationData() != null);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("  (the page asks for its location) it got: " + shadowOf((android.webkit.WebView) web.getView()).getLastEvaluatedJavascript());
                return true;
            default:
                return true;
        }
    }

    /** Leaves the screen as the user does, after its contents were printed. */
    private static void proceed(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        switch (activity.getClass().getSimpleName()) {
            case "SplashActivity":
                ViewGroup guide = activity.findViewById(R.id.guide_banner);
                if (guide.isShown()) {
                    System.out.println("  (swipes to the guide's last page and enters)");
                    ViewPager pages = (ViewPager) guide.getChildAt(0);
                    pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                    activity.findViewById(R.id.tv_enter).performClick();
                } else {
                    activity.findViewById(R.id.tv_skip).performClick();
                }
                shadowOf(Looper.getMainLooper()).idle();
                if (shadow.getLastRequestedPermission() != null) {
                    String[] asked = shadow.getLastRequestedPermission().requestedPermissions;
                    System.out.println("  (allows " + Arrays.toString(asked) + ")");
                    shadowOf(activity.getApplication()).grantPermissions(asked);
                    int[] granted = new int[asked.length];
                    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    activity.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode, asked, granted);
                    // a new user hasn't agreed to the privacy terms yet, so nothing is located
                    System.out.println("  location the splash got: " + AMapConfig.getLocationData());
                }
                break;
            case "LoginActivity":
                activity.findViewById(R.id.tv_login_pwd).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                ((EditText) activity.findViewById(R.id.et_phone_num)).setText("GH1001");
                ((EditText) activity.findViewById(R.id.et_pwd)).setText("abc12345");
                System.out.println("  (logs in as GH1001)");
                activity.findViewById(R.id.tv_login).performClick();
                break;
            case "MainActivity":
                System.out.println("  (opens 保单查询)");
                ((RecyclerView) activity.findViewById(R.id.rv_functions)).getChildAt(0).performClick();
                break;
        }
        finishPages(activity);
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void dismissDialogs(FragmentActivity activity) {
        DialogFragment privacy = dialog(activity, "PrivacyDialog");
        if (privacy != null) {
            System.out.println("  (agrees to the privacy terms)");
            privacy.getDialog().findViewById(R.id.tv_privacy_right).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Reports the pages that the activity's WebViews loaded as finished, as a device would. */
    private static void finishPages(Activity activity) throws Exception {
        for (Field f : activity.getClass().getDeclaredFields()) {
            if (!EbizWebView.class.isAssignableFrom(f.getType())) continue;
            f.setAccessible(true);
            EbizWebView web = (EbizWebView) f.get(activity);
            if (web == null) continue;
            android.webkit.WebView view = (android.webkit.WebView) web.getView();
            StandinApp.waitFor(() -> shadowOf(view).getLastLoadedUrl() != null || activity.isFinishing());
            if (shadowOf(view).getLastLoadedUrl() != null) {
                shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
            }
        }
    }

    /** The next activity the app starts (requests answer on other threads). */
    private static Intent next(Application app) {
        Intent[] next = new Intent[1];
        StandinApp.waitFor(() -> {
            while ((next[0] = shadowOf(app).getNextStartedActivity()) != null) {
                if (next[0].getComponent() != null) return true;
            }
            return false;
        });
        return next[0];
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
