/*
 * Starts the app in two phases. In attachBaseContext it reads the ConfigModules from the
 * manifest's meta-data, lets each module add its app, activity and fragment lifecycles to three
 * shared lists, and calls the app lifecycles' attachBaseContext. In onCreate it registers
 * ARouter's route tables and initialises ARouter. It then folds every module's options into one
 * GlobalConfigModule builder to build the AppComponent, registers the collected callbacks and
 * calls the app lifecycles' onCreate. The lists filled in the first phase are read in the second,
 * so both phases must run, in that order, on the same instance.
 */
package com.calvatra.arms.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvatra.arms.base.lifecycle.AppLifecycle;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.di.component.AppComponentImpl;
import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.integration.ConfigModule;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's Application (the manifest's {@code android:name}). It loads the ConfigModules named in
 * the manifest, builds the {@link AppComponent} from their options and drives the lifecycles and
 * callbacks they add.
 *
 * <p>A ConfigModule is declared as
 * {@code <meta-data android:name="<class name>" android:value="ConfigModule"/>} inside
 * {@code <application>}; the modules run in the order they are declared there.
 */
public class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";
    private static final String CONFIG_MODULE_VALUE = "ConfigModule";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Prefix of every name in ROUTE_TABLES. For "Root$$webview", registerRouteTables builds
     * com.alibaba.android.arouter.routes.ARouter$$Root$$webview.
     */
    private static final String ROUTE_TABLE_PACKAGE = "com.alibaba.android.arouter.routes";
    /**
     * The route tables, as ARouter$$&lt;name&gt;: arouter-api's own, then one Root and one
     * Providers table per module of the app. A service module whose group it shares with a screen
     * module (userinfo: login, environment: splash, msg: mine) comes first, so that the screen
     * module's table of the whole group takes its place once it is in the build.
     */
    private static final String[] ROUTE_TABLES = {
            "Root$$arouterapi", "Providers$$arouterapi",
            "Root$$json", "Providers$$json", "Root$$commonsdk",
            "Root$$userinfo", "Providers$$userinfo", "Root$$environment", "Providers$$environment",
            "Root$$msg", "Providers$$msg",
            "Root$$debug", "Providers$$debug", "Root$$splash", "Root$$login", "Root$$main",
            "Root$$home", "Root$$mine", "Root$$webview", "Root$$trtc",
            "Root$$jpush", "Providers$$jpush"};

    /**
     * Set in attachBaseContext, the earliest callback that has this instance, and never cleared.
     */
    private static BaseApplication sInstance;

    /**
     * Empty until attachBaseContext replaces it, so onCreate's loop over the modules does nothing
     * if that never ran.
     */
    private List<ConfigModule> mModules = Collections.emptyList();
    /**
     * Filled by the modules in attachBaseContext and only read afterwards. All three lists keep
     * the modules' declaration order.
     */
    private final List<AppLifecycle> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    /**
     * The application; available from attachBaseContext on.
     */
    public static Context getContext() {
        return sInstance;
    }

    /**
     * The application; available from attachBaseContext on.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * The app-wide objects; null until onCreate has built them.
     */
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;

        // Loading throws on a missing or wrong class, so a bad declaration stops the app at start
        // rather than silently leaving a module out.
        mModules = loadConfigModules(base);
        for (ConfigModule module : mModules) {
            // Every module adds to the same shared lists, so a module's entries come after those
            // of the modules declared before it.
            module.injectAppLifecycle(base, mAppLifecycles);
            module.injectActivityLifecycle(base, mActivityLifecycles);
            module.injectFragmentLifecycle(base, mFragmentLifecycles);
        }
        // Starts only after all modules have added their lifecycles, so every app lifecycle, from
        // whichever module, gets this call.
        for (AppLifecycle lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Route tables are registered first and ARouter initialised next, so the callbacks and
        // lifecycles started below run with routing already set up.
        registerRouteTables();
        ARouter.init(this);

        // All modules write into this one builder, in manifest order, before it is built once.
        GlobalConfigModule.GlobalConfigBuilder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(this, builder);
        }
        // Built before any callback is registered and before the app lifecycles' onCreate.
        // getAppComponent is therefore non-null for those callbacks and for every activity created
        // afterwards.
        mAppComponent = new AppComponentImpl(this, builder.build());

        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        // A single registrar carries all the fragment callbacks and is added after the modules'
        // activity callbacks. If no module added fragment callbacks, nothing is registered.
        if (!mFragmentLifecycles.isEmpty()) {
            registerActivityLifecycleCallbacks(new FragmentLifecycleRegistrar(mFragmentLifecycles));
        }

        // Runs last, so app lifecycles start with ARouter initialised, the component built and all
        // callbacks in place.
        for (AppLifecycle lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycle lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    /**
     * The one place where ARouter's route tables ({@code ARouter$$Root$$…},
     * {@code ARouter$$Providers$$…}, {@code ARouter$$Interceptors$$…}) are to be registered. On a
     * device ARouter.init finds them by scanning the APK's dex files; where there is no dex (for
     * example under Robolectric) they must be registered here. It runs before ARouter.init, whose
     * last step looks up ARouter's own interceptor service route.
     *
     * <p>They are registered as ARouter's register plugin does, through LogisticsCenter's private
     * {@code register(String)}, by class name: a table that is not in the build is skipped. That
     * marks ARouter as registered by the plugin, but LogisticsCenter.init resets the mark first
     * thing (loadRouterMap()), so init still runs its dex scan; the scan finds nothing here and
     * clears none of the tables registered before it.
     */
    private void registerRouteTables() {
        try {
            // Looked up by name because the method is private. If it is absent, the
            // ReflectiveOperationException handler below stops the start.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                String className = ROUTE_TABLE_PACKAGE + ".ARouter$$" + table;
                try {
                    // Probes for the class first, so a table that is not in this build is skipped
                    // instead of failing the register call.
                    Class.forName(className);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                // The method is static, so the receiver is null. Tables are registered in array
                // order.
                register.invoke(null, className);
            }
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, including an exception thrown by register itself,
            // aborts the app start.
            throw new RuntimeException("Unable to register ARouter's route tables", e);
        }
    }

    /**
     * Instantiates the ConfigModules that the application's meta-data names, in manifest order.
     *
     * @throws RuntimeException when a named class is missing, is not a ConfigModule or cannot be
     *                          instantiated
     */
    private static List<ConfigModule> loadConfigModules(Context context) {
        Bundle metaData;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to read the application's meta-data", e);
        }
        List<String> classNames = new ArrayList<>();
        // Null when the application declares no meta-data at all; the result is then an empty
        // module list.
        if (metaData != null) {
            for (String key : metaData.keySet()) {
                // Keys whose value is not exactly the string ConfigModule, or is not a string at
                // all, are other meta-data and are skipped.
                if (CONFIG_MODULE_VALUE.equals(metaData.get(key))) {
                    classNames.add(key);
                }
            }
        }
        // Bundle key order is not declaration order, so the names are sorted before any module is
        // instantiated.
        sortByManifestOrder(context, classNames);

        List<ConfigModule> modules = new ArrayList<>(classNames.size());
        for (String className : classNames) {
            modules.add(newConfigModule(className));
        }
        return modules;
    }

    private static ConfigModule newConfigModule(String className) {
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Unable to find the ConfigModule " + className, e);
        }
        if (!ConfigModule.class.isAssignableFrom(type)) {
            throw new RuntimeException(className + " is declared as a ConfigModule but does not implement "
                    + ConfigModule.class.getName());
        }
        try {
            return (ConfigModule) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate the ConfigModule " + className, e);
        }
    }

    /**
     * A meta-data Bundle does not keep the manifest's order, so the order is read from the
     * manifest itself: the {@code <meta-data>} elements directly inside {@code <application>}.
     * If the manifest cannot be read the Bundle's order is kept.
     */
    private static void sortByManifestOrder(Context context, List<String> names) {
        // With zero or one name there is nothing to order, and the manifest is not parsed.
        if (names.size() < 2) {
            return;
        }
        List<String> manifestOrder = new ArrayList<>();
        try (XmlResourceParser parser = context.getAssets().openXmlResourceParser("AndroidManifest.xml")) {
            int event;
            // Collects every application-level meta-data name, not just ConfigModules. The extra
            // names do not change how the modules are ordered.
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                // <manifest> is at depth 1, <application> at 2, so its own <meta-data> is at 3.
                if (event == XmlPullParser.START_TAG && parser.getDepth() == 3 && "meta-data".equals(parser.getName())) {
                    // A meta-data element inside an activity or other component sits at depth 4,
                    // so it is never collected.
                    manifestOrder.add(parser.getAttributeValue(ANDROID_NS, "name"));
                }
            }
        } catch (Exception e) {
            // On any parse failure the list keeps the Bundle's order, a warning is logged and the
            // start goes on.
            Log.w(TAG, "Unable to read the ConfigModule order from AndroidManifest.xml", e);
            return;
        }
        // Example: names [B, A] with manifest order [A, X, B] give indices 2 and 0, so the list
        // becomes [A, B]. Integer.compare is used instead of subtraction so that MAX_VALUE cannot
        // overflow.
        Collections.sort(names, (a, b) -> Integer.compare(indexOrLast(manifestOrder, a), indexOrLast(manifestOrder, b)));
    }

    private static int indexOrLast(List<String> list, String value) {
        int index = list.indexOf(value);
        // Names that are not found all get the same last key. Because the sort is stable, they
        // keep the Bundle's order among themselves.
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    /**
     * Registers the ConfigModules' fragment callbacks with each FragmentActivity as it is created,
     * except for BaseActivity subclasses whose {@link BaseActivity#useFragment()} is false.
     */
    private static final class FragmentLifecycleRegistrar implements Application.ActivityLifecycleCallbacks {
        /**
         * The same list BaseApplication filled in attachBaseContext; nothing adds to it after
         * onCreate.
         */
        private final List<FragmentManager.FragmentLifecycleCallbacks> mCallbacks;

        FragmentLifecycleRegistrar(List<FragmentManager.FragmentLifecycleCallbacks> callbacks) {
            this.mCallbacks = callbacks;
        }

        /**
         * The platform calls this from Activity.onCreate, so for a BaseActivity it runs inside
         * super.onCreate, before initCreate adds any fragment.
         */
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // Only support-library fragment managers take these callbacks; other activities are
            // left alone.
            if (!(activity instanceof FragmentActivity)) {
                return;
            }
            // FragmentActivities that are not BaseActivities always get the callbacks.
            if (activity instanceof BaseActivity && !((BaseActivity<?>) activity).useFragment()) {
                return;
            }
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : mCallbacks) {
                // Passing true makes each callback also cover child fragments nested inside the
                // activity's fragments.
                fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
