/*
 * Checks, in one Robolectric test, the state that the app's start leaves behind: the preference
 * file name, the DAT environment's API config and its stored copy, the map and crash-report keys
 * taken from that config, the device info, the route table, the default event bus and the image
 * picker's limit.
 */
package com.gh.esp.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.integration.PrefsManager;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.calvatra.imagepicker.ImagePicker;
import com.gh.amap.AMapConfig;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.util2.AppConfigUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start (AppInitializer, run by BaseApplication through the commonsdk ConfigModule). */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {



    @Test
    public void startUpSetsPrefsApiConfigOfManifestEnvironmentAndSdks() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

        // prefs: the file AppInitializer names
        assertEquals("ghesp_prefs", PrefsManager.getInstance().getFileName());

        // API config: the DAT block of assets/config.json, as ENV_NAME says
        AppConfigService appConfig = RouteManager.getInstance().getAppConfigService();
        assertEquals("DAT", appConfig.getAppEnv());
        ApiConfig api = appConfig.getApiConfig();
        assertEquals("DAT", api.getEvnTag());
        assertTrue(api.getMineApi().startsWith("http://127.0.0.1:18080/"));
        // current_config holds the config as JSON; parsing it back shows the stored copy is the
        // DAT one too.
        assertEquals("DAT", JSON.parseObject(SharedPrefUtils.getString(app, "current_config", null), ApiConfig.class).getEvnTag());
        // keys taken from that config
        assertEquals("dat-amap-key", AMapConfig.getAMapKey());
        assertEquals("dat-bugly-app-id", CrashReport.getAppID());

        // the rest of the start: device info, route table, event bus, image picker
        assertNotNull(JSON.parseObject(AppConfigUtils.getDeviceInfo()).getString("id"));
        assertNotNull(AppConfigUtils.getRouterTable());
        assertNotNull(EventBus.getDefault());
        // A select limit of 1 sets the picker up to choose a single image.
        assertEquals(1, ImagePicker.getInstance().getConfig().getSelectLimit());
    }
}
