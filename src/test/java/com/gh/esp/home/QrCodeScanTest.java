/*
 * Robolectric test of the QR scanner opened from the home "scan" tile. Before each scanner is
 * built, the CAMERA_IMAGE system property is set to the path of a generated PNG. A QR code holding
 * a link must finish the scanner and start a page for that link. A code with plain text, or a
 * blank picture, must leave the scanner open with nothing started. With the property cleared, the
 * scan fails with a toast and the scanner closes.
 */
package com.gh.esp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.server.Server;

/**
 * The "scan" function opens the scanner, whose camera looks at a picture: a QR code of a link opens
 * as a page, other pictures give nothing, and without a camera the scan fails and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeScanTest {

    /**
     * Assigned in setUp and stopped in tearDown, so every test runs against its own server.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = StandinApp.startServer();
        StandinApp.logIn(server);
    }

    @After
    public void tearDown() {
        // The property is global to the JVM, so it is cleared so that no later test starts with a
        // camera image.
        System.clearProperty("CAMERA_IMAGE");
        server.stop();
    }

    @Test
    public void scannedLinksOpenAsPagesOtherPicturesGiveNothingAndNoCameraFails() throws Exception {
        // Granting camera permission first means the scanner goes on to use the camera instead of
        // stopping at the permission check.
        shadowOf(HomeTabTest.app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = HomeTabTest.homeOf(main).getView().findViewById(R.id.rv_functions);
        StandinApp.waitFor(() -> home.getAdapter().getItemCount() == 8);
        HomeTabTest.layOut(main);
        home.getChildAt(5).performClick(); // 扫一扫
        // Idling lets the click's posted work start the scanner intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(HomeTabTest.app()).getNextStartedActivity();
        assertEquals(QrCodeScanActivity.class.getName(), intent.getComponent().getClassName());

        // the camera is held over each picture in turn
        for (String link : new String[]{server.baseUrl() + "/h5/policy/P-1", server.baseUrl() + "/h5/claim"}) {
            // A new scanner is built for each picture from the same recorded intent.
            ActivityController<QrCodeScanActivity> scan = scanning(intent, picture(link));
            // A link is expected to finish the scanner once its page is started.
            StandinApp.waitFor(scan.get()::isFinishing);
            // The started page's "extra" contains the exact scanned link.
            assertTrue(shadowOf(HomeTabTest.app()).getNextStartedActivity().getStringExtra("extra").contains(link));
            scan.pause();
        }
        // a code that is no link, and a picture without a code: the scanner stays open
        for (String text : new String[]{"GH1001", null}) {
            ActivityController<QrCodeScanActivity> scan = scanning(intent, picture(text));
            // Nothing signals that a scan found nothing, so the test waits one second of
            // wall-clock time before checking that nothing happened.
            long end = System.currentTimeMillis() + 1000;
            StandinApp.waitFor(() -> System.currentTimeMillis() > end);
            assertFalse(scan.get().isFinishing());
            // Null here means neither picture started any activity.
            assertNull(shadowOf(HomeTabTest.app()).getNextStartedActivity());
            scan.pause();
        }

        // no camera: the scan fails and the scanner closes
        System.clearProperty("CAMERA_IMAGE");
        // The property was cleared just above, so this scanner has no picture to read.
        QrCodeScanActivity failed = Robolectric.buildActivity(QrCodeScanActivity.class, intent).setup().get();
        StandinApp.waitFor(failed::isFinishing);
        assertEquals("扫描失败", StandinApp.toastText());
    }

    /** The scanner opened with the camera (the CAMERA_IMAGE setting) looking at the picture. */
    private static ActivityController<QrCodeScanActivity> scanning(Intent intent, File picture) {
        // The property must be set before setup(), since the scanner reads it as it starts.
        System.setProperty("CAMERA_IMAGE", picture.getPath());
        return Robolectric.buildActivity(QrCodeScanActivity.class, intent).setup();
    }

    /** A PNG file showing the QR code of the text, or no code for null. */
    private static File picture(String text) throws Exception {
        // new BitMatrix(300) is a 300-by-300 matrix with every bit off, which gives a plain white
        // picture. Otherwise the text is encoded at 300 by 300.
        BitMatrix code = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            // Set bits become black (0) and clear bits become white (0xFFFFFF).
            for (int y = 0; y < 300; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        }
        File file = File.createTempFile("picture", ".png");
        // The temporary file is removed when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }
}
