/*
 * Starts the splash screen against a fresh local test server with no login and waits until the
 * remote configs it fetches are cached. It then checks one value from the tab bar, message types
 * and launch config, plus the home icons and the environment. The wait tests all conditions
 * together because the replies arrive on other threads in no fixed order.
 */
package com.gh.esp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gh.esp.commonsdk.core.LaunchCache;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.msg.service.MsgService;
import com.gh.esp.splash.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.Server;

/** The launcher screen fetches the remote config (tab bar, message types, launch) and caches it. */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {

    private Server server;

    @Before
    public void setUp() {
        server = StandinApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launchCachesTabConfigMessageTypesAndLaunchConfig() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MsgService msgService = RouteManager.getInstance().getMsgService();
        // Tab config version 3 is required, not just a tab config being present, before its labels
        // are read.
        StandinApp.waitFor(() -> LaunchCache.getSplashBean() != null && LaunchCache.getSplashBean().getFlash() != null
                && !msgService.getMsgTypes().isEmpty()
                && "3".equals(TabConfigHelper.getTabConfig().getVersion()));

        assertEquals("产品", TabConfigHelper.getTabConfig().getTabBar().getLeft().getLabel());
        assertEquals("系统通知", msgService.getMsgTypes().get(0).getName());
        // The server listens on a free port chosen per run, so the image URL is checked against
        // the live base URL and not a fixed string.
        assertTrue(LaunchCache.getSplashBean().getFlash().getImg().startsWith(server.baseUrl()));
        assertEquals(4, LaunchCache.getHomeIcons().size());
        assertEquals("88880000000", RouteManager.getInstance().getEnvironmentService().getEnvironment().getShow());
    }
}
