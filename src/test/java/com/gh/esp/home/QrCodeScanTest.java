package com.gh.esp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.esp.home.R;
import com.gh.esp.home.mvp.ui.activity.QrCodeScanActivity;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.splash.StandinApp;
import com.gh.zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.Server;

/** The "scan" function opens the scanner; a scanned link opens as a page, a failed scan closes it. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeScanTest {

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
    public void scannedLinkOpensAsPageAndFailedScanCloses() {
        shadowOf(HomeTabTest.app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = HomeTabTest.homeOf(main).getView().findViewById(R.id.rv_functions);
        StandinApp.waitFor(() -> home.getAdapter().getItemCount() == 8);
        HomeTabTest.layOut(main);
        home.getChildAt(5).performClick(); // 扫一扫
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(HomeTabTest.app()).getNextStartedActivity();
        assertEquals(QrCodeScanActivity.class.getName(), intent.getComponent().getClassName());

        QrCodeScanActivity scan = Robolectric.buildActivity(QrCodeScanActivity.class, intent).setup().get();
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        capture.handleDecode("not a link", null);
        assertFalse(scan.isFinishing());
        capture.handleDecode(server.baseUrl() + "/h5/policy/P-1", null);
        assertTrue(shadowOf(HomeTabTest.app()).getNextStartedActivity().getStringExtra("extra").contains(server.baseUrl() + "/h5/policy/P-1"));
        assertTrue(scan.isFinishing());

        QrCodeScanActivity failed = Robolectric.buildActivity(QrCodeScanActivity.class, intent).setup().get();
        ((CaptureFragment) failed.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).handleDecode("", null);
        assertEquals("扫描失败", StandinApp.toastText());
        assertTrue(failed.isFinishing());
    }
}
