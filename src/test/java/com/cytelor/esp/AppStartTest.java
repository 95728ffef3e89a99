/*
 * Checks the Application that Robolectric builds from the manifest. It must be the BaseApplication
 * singleton with a repository manager, and the AppLifecycle list it built must match, in a fixed
 * package order, the manifest meta-data keys whose value is ConfigModule.
 */
package com.cytelor.esp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.base.lifecycle.AppLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The Application starts from the manifest and runs each ConfigModule's AppLifecycle. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationRunsEachConfigModulesLifecycleInManifestOrder() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertNotNull(app.getAppComponent().repositoryManager());

        ApplicationInfo info = app.getPackageManager()
                .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        List<String> modules = new ArrayList<>();
        for (String key : info.metaData.keySet()) {
            if ("ConfigModule".equals(info.metaData.get(key))) modules.add(key);
        }

        // The lifecycle list is a private field read by reflection, so renaming it fails this test
        // at getDeclaredField.
        Field field = BaseApplication.class.getDeclaredField("mAppLifecycles");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<AppLifecycle> lifecycles = (List<AppLifecycle>) field.get(app);
        List<String> packages = new ArrayList<>();
        for (AppLifecycle lifecycle : lifecycles) packages.add(lifecycle.getClass().getPackage().getName());
        // Only packages are compared, so two lifecycles from one package, or a swap of classes
        // within a package, would not show here.
        assertEquals(List.of("com.gh.esp.commonsdk.core.lifecycle", "com.gh.amap.app", "com.calvatra.esp.jpush.app", "com.gh.esp", "com.gh.esp.debug.app", "com.gh.esp.splash.app",
                "com.gh.esp.home.app", "com.gh.esp.login.app", "com.gh.esp.main.app", "com.gh.esp.mine.app",
                "com.gh.esp.webview.app"), packages);
        // A Bundle's key set has no guaranteed order, so only the count, not the order, is
        // compared against the manifest entries.
        assertEquals(modules.size(), lifecycles.size());
    }
}
