/*
 * Checks that LaunchCache and TabConfigHelper keep their values in the "ghesp_prefs"
 * SharedPreferences and read them back. Home icons round-trip as a list, and a saved null reads
 * back as an empty list. The splash bean and tab config round-trip through their URLs, and the tab
 * tag and version show their defaults before anything is saved. The final reads go straight to the
 * preferences file under the helpers' keys, and HttpCache's path is checked by its last folder.
 */
package com.gh.esp.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvatra.arms.base.BaseApplication;
import com.gh.esp.commonsdk.core.LaunchCache;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.http.HttpCache;
import com.gh.esp.commonsdk.model.launch.SplashBean;
import com.gh.esp.commonsdk.model.tab.TabConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/** What the app remembers between screens and starts: launch cache, tab config, HTTP cache place. */
@RunWith(RobolectricTestRunner.class)
public class RememberedValuesTest {



    @Test
    public void launchCacheAndTabConfigAreKeptInTheAppPrefs() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

        LaunchCache.saveHomeIcons(Arrays.asList("a.png", "b.png"));
        assertEquals(Arrays.asList("a.png", "b.png"), LaunchCache.getHomeIcons());
        // A null list is accepted and stored as "[]" (read raw at 243), so getHomeIcons gives an
        // empty list rather than null.
        LaunchCache.saveHomeIcons(null);
        assertEquals(Collections.emptyList(), LaunchCache.getHomeIcons());

        SplashBean splash = new SplashBean();
        splash.setDatUrl("http://127.0.0.1:18080/h5/");
        LaunchCache.saveSplashBean(splash);
        assertEquals("http://127.0.0.1:18080/h5/", LaunchCache.getSplashBean().getDatUrl());

        // The tag and the version are each read before their save, so "mid" and "1.0.0" are the
        // values returned when nothing is stored.
        assertEquals("mid", TabConfigHelper.getTabTag());
        TabConfigHelper.saveTabTag("home");
        assertEquals("1.0.0", TabConfigHelper.getTabVersion());
        TabConfigHelper.saveTabVersion("3");
        TabConfig tabConfig = new TabConfig();
        tabConfig.setDatUrl("http://127.0.0.1:18080/dat/");
        tabConfig.setPrdUrl("http://127.0.0.1:18080/prd/");
        TabConfigHelper.saveTabConfig(tabConfig);
        // the environment of the manifest (DAT) picks the base URL
        assertEquals("http://127.0.0.1:18080/dat/product", TabConfigHelper.getTabUrl("product"));

        // all of it lives in the app's preferences file, so it outlasts the process
        SharedPreferences prefs = app.getSharedPreferences("ghesp_prefs", Context.MODE_PRIVATE);
        assertEquals("home", prefs.getString("tabTag", null));
        assertEquals("3", prefs.getString("tab_version", null));
        assertTrue(prefs.getString("homeIcons", "").equals("[]"));
        // the HTTP cache sits in the cache dir (fixed when the class loads, so for the first app of this JVM)
        assertTrue(HttpCache.cachePath.endsWith(File.separator + "httpCache"));
    }
}
