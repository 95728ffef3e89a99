package com.gh.esp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.model.tab.IconConfig;
import com.gh.esp.commonsdk.model.tab.TabConfig;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.splash.StandinApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.server.Server;

/** A tab config of a new version makes the main screen download, unpack and sort the tab icons. */
@RunWith(RobolectricTestRunner.class)
public class TabIconDownloadTest {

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
    public void newTabConfigVersionDownloadsAndSortsTheIcons() {
        TabConfig config = TabConfigHelper.getTabConfig();
        config.setVersion("3");
        config.setZipUrl(server.baseUrl() + "/files/tabicons.zip");
        TabConfigHelper.saveTabConfig(config);

        Robolectric.buildActivity(MainActivity.class).setup();
        StandinApp.waitFor(() -> TabConfigHelper.getIconConfig() != null);

        IconConfig icons = TabConfigHelper.getIconConfig();
        assertEquals("3", TabConfigHelper.getTabVersion());
        assertEquals(5, icons.getSelectedIcons().size());
        assertEquals(5, icons.getUnselectedIcons().size());
        assertTrue(icons.getSelectedIcons().get(0).endsWith("tab_1_home_selected.png"));
        assertTrue(icons.getUnselectedIcons().get(4).endsWith("tab_5_mine.png"));
        assertTrue(new File(icons.getSelectedIcons().get(1)).isFile());
    }
}
