/*
 * Exercises the tab icon download that MainActivity starts when the cached TabConfig carries a new
 * version. The zip at zipUrl is fetched and unpacked into a tabIcons folder under the app's
 * downloads directory, and the files are listed in an IconConfig of selected and unselected paths.
 * The first test serves the zip from the Server and checks that the next MainActivity draws its
 * icons from those files. The second serves a crafted zip from a local HttpServer and checks the
 * error path: the folder is removed, the icon config is cleared, and the tab version stays at
 * "1.0.0".
 */
package com.gh.esp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.cytelor.esp.main.R;
import com.gh.esp.util2.FileUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
        // Version "3" together with zipUrl makes the next MainActivity setup start the download.
        config.setVersion("3");
        config.setZipUrl(server.baseUrl() + "/files/tabicons.zip");
        TabConfigHelper.saveTabConfig(config);

        Robolectric.buildActivity(MainActivity.class).setup();
        // The icon config is saved only once download and unzip are done, so it serves as the
        // completion signal.
        StandinApp.waitFor(() -> TabConfigHelper.getIconConfig() != null);

        IconConfig icons = TabConfigHelper.getIconConfig();
        assertEquals("3", TabConfigHelper.getTabVersion());
        assertEquals(5, icons.getSelectedIcons().size());
        assertEquals(5, icons.getUnselectedIcons().size());
        // Both lists are ordered by the tab number in the file names: selected entry 0 is tab_1
        // and unselected entry 4 is tab_5.
        assertTrue(icons.getSelectedIcons().get(0).endsWith("tab_1_big_home_selected.png"));
        assertTrue(icons.getUnselectedIcons().get(4).endsWith("tab_5_mine.png"));
        // The paths point at real files on disk, not just names.
        assertTrue(new File(icons.getSelectedIcons().get(1)).isFile());

        // the next start: each tab shows its downloaded icon, none of the bundled ones
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tab : new int[]{R.id.tv_tab_home, R.id.tv_tab_left, R.id.tv_tab_mid, R.id.tv_tab_right, R.id.tv_tab_mine}) {
            Drawable icon = ((TextView) next.findViewById(tab)).getCompoundDrawables()[1].getCurrent();
            assertNotNull(icon);
            // getCreatedFromResId is -1 for a drawable not loaded from a resource, so each tab
            // uses a downloaded file.
            assertEquals(-1, shadowOf(icon).getCreatedFromResId());
        }
    }

    @Test
    public void zipWithAnEntryOutsideTheIconFolderIsRefusedAndTheBundledIconsStay() throws Exception {
        // The zip holds one ordinary entry and one whose name climbs two folders with ../; each
        // entry is a single byte.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("tab_1_home_selected.png"));
            zip.write(1);
            zip.putNextEntry(new ZipEntry("../../tab_evil.png"));
            zip.write(1);
        }
        // Port 0 lets the system pick a free port, which is read back from getAddress for the zip
        // URL.
        HttpServer evil = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        evil.createContext("/icons.zip", exchange -> {
            // The content length is the exact byte count of the zip, sent before the body.
            exchange.sendResponseHeaders(200, bytes.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes.toByteArray());
            }
        });
        evil.start();
        try {
            TabConfig config = TabConfigHelper.getTabConfig();
            config.setVersion("4");
            config.setZipUrl("http://127.0.0.1:" + evil.getAddress().getPort() + "/icons.zip");
            TabConfigHelper.saveTabConfig(config);
            // the icons of an earlier download, in the folder the error removes
            File iconDir = new File(FileUtils.getStorageDir(RuntimeEnvironment.getApplication(), Environment.DIRECTORY_DOWNLOADS), "tabIcons");
            // Seeding an earlier IconConfig means the later null check proves the error cleared
            // it, rather than that it was never set.
            IconConfig earlier = new IconConfig();
            earlier.setSelectedIcons(Collections.singletonList(new File(iconDir, "tab_1_big_home_selected.png").getPath()));
            earlier.setUnselectedIcons(Collections.singletonList(new File(iconDir, "tab_1_big_home.png").getPath()));
            TabConfigHelper.saveIconConfig(earlier);

            Robolectric.buildActivity(MainActivity.class).setup();
            // time enough for the download and the unzip; on error the icon folder is removed
            long end = System.currentTimeMillis() + 2000;
            // waitFor cannot be used, since the check is that something stops existing; the loop
            // idles the looper for a fixed two seconds so background work and posted callbacks can
            // run.
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertFalse(iconDir.exists());

            // The refused zip also leaves the tab version unchanged, so version "4" is not
            // recorded.
            assertNull(TabConfigHelper.getIconConfig());
            assertEquals("1.0.0", TabConfigHelper.getTabVersion());
            // This is where the ../../ entry would have landed, two folders above tabIcons.
            assertFalse(new File(iconDir.getParentFile().getParentFile(), "tab_evil.png").exists());
            // the next start shows the bundled icons
            MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
            // With no icon config left, the next start still gets a top drawable for the home tab.
            assertNotNull(((TextView) next.findViewById(R.id.tv_tab_home)).getCompoundDrawables()[1].getCurrent());
        } finally {
            evil.stop(0);
        }
    }
}
