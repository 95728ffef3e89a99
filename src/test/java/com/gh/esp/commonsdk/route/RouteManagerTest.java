/*
 * Runs RouteManager against the app's own route setup. It covers navigation by path, navigation by
 * an EbizRoute flag resolved through the router table, an unknown flag, and lookup of four
 * services. A flag route carries its RouteExtraModel as a JSON string extra named "extra". The
 * last test hands such a string straight to ShareActivity and reads the private mExtra field to
 * check that creation injects it back. Started activities are read from the application's shadow.
 */
package com.gh.esp.commonsdk.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.gh.esp.commonsdk.mvp.ui.activity.ShareActivity;
import com.gh.esp.debug.appconfig.DebugAppConfigService;
import com.gh.esp.debug.mvp.ui.activity.DebugActivity;
import com.gh.esp.environment.EnvironmentServiceImpl;
import com.gh.esp.msg.service.impl.MsgServiceImpl;
import com.gh.esp.userinfo.impl.UserInfoServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Routing as the app runs it: BaseApplication registers the route tables and starts ARouter,
 * AppInitializer loads assets/router_table.json, and RouteManager navigates and looks services up.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteManagerTest {



    @Test
    public void navigatesByPathAndByFlagOfTheRouterTable() {
        Application app = RuntimeEnvironment.getApplication();

        // No context is passed, so the start is recorded on the application's shadow, which is
        // read next.
        RouteManager.getInstance().navigation("/debug/DebugActivity");
        Intent byPath = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), byPath.getComponent().getClassName());

        // router_table.json: share_poster_card -> /sdk/ShareActivity, the extra travels as JSON
        RouteExtraModel extra = new RouteExtraModel();
        extra.setTitle("poster");
        RouteManager.getInstance().navigation(app, new EbizRoute("share_poster_card", extra));
        Intent byFlag = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), byFlag.getComponent().getClassName());
        // contains is used instead of equals because the JSON also holds the model's other fields,
        // in an order the test does not fix.
        assertTrue(byFlag.getStringExtra("extra").contains("\"title\":\"poster\""));
    }

    @Test
    public void unknownFlagStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        RouteManager.getInstance().navigation(app, new EbizRoute("no_such_flag", new RouteExtraModel()));
        // An unknown flag starts nothing and throws nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void looksServicesUpAndInjectsTheExtraThroughJsonService() throws Exception {
        RouteManager routes = RouteManager.getInstance();
        // Each instanceof check pins the implementation the lookup returns in this build, for
        // example the debug app config service.
        assertTrue(routes.getUserInfoService() instanceof UserInfoServiceImpl);
        assertTrue(routes.getAppConfigService() instanceof DebugAppConfigService);
        assertTrue(routes.getEnvironmentService() instanceof EnvironmentServiceImpl);
        assertTrue(routes.getMsgService() instanceof MsgServiceImpl);

        // "extra" as withObject puts it; ShareActivity$$ARouter$$Autowired reads it back through
        // JsonServiceImpl when the activity is created
        RouteExtraModel extra = new RouteExtraModel();
        extra.setTitle("poster");
        // content is JSON text kept as a string; it must come back unchanged, not parsed into an
        // object.
        extra.setContent("{\"id\":7}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("extra", JSON.toJSONString(extra));
        // Only create() runs, so the field is read before the activity is started or resumed.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).create().get();
        // mExtra is read by reflection, so renaming the field breaks this test at run time, not at
        // compile time.
        Field field = ShareActivity.class.getDeclaredField("mExtra");
        field.setAccessible(true);
        RouteExtraModel injected = (RouteExtraModel) field.get(activity);
        assertEquals("poster", injected.getTitle());
        assertEquals("{\"id\":7}", injected.getContent());
    }
}
