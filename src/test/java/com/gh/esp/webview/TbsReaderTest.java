/*
 * Opens TbsReaderActivity through the app's router for one report and checks its page preview and
 * its export links. setUp starts a Server and logs in before each test, then builds the activity
 * from the intent RouteManager queued. Both tests wait until the page list shows before checking
 * anything. exportAs goes through the toolbar's 下载 button, the ExportDocDialog and the browser
 * intent it starts. document then fetches the first bytes at that URL to tell which file type came
 * back.
 */
package com.gh.esp.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.splash.StandinApp;
import com.gh.esp.webview.mvp.ui.activity.TbsReaderActivity;
import com.gh.esp.webview.mvp.ui.diloag.ExportDocDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;

import standin.server.Server;

/**
 * A report opened by its route: the server makes the PDF, the screen downloads it and, with no
 * X5 reader core to show it, previews the page images; "下载" exports it as PDF or Word.
 */
@RunWith(RobolectricTestRunner.class)
public class TbsReaderTest {

    private Server server;
    private TbsReaderActivity reader;

    @Before
    public void setUp() throws Exception {
        server = StandinApp.startServer();
        StandinApp.logIn(server);
        // Storage read and write are granted on the shadow application before the reader is built,
        // so they already hold when the reader starts working with the report.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        RouteExtraModel extra = new RouteExtraModel();
        extra.setReportNo("R202612");
        extra.setReportTemplate("monthly");
        extra.setTitle("Monthly report");
        // Under Robolectric, navigation only queues the intent. The next line takes it off the
        // shadow's queue, and buildActivity creates the reader from it with the route's extras.
        RouteManager.getInstance().navigation(app(), new EbizRoute("view_report", extra));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        reader = Robolectric.buildActivity(TbsReaderActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void openedReportShowsItsPreviewPages() {
        RecyclerView pages = reader.findViewById(R.id.rv_doc);
        StandinApp.waitFor(() -> pages.getVisibility() == View.VISIBLE);

        // The report the server makes for R202612 previews as a single page.
        assertEquals(1, pages.getAdapter().getItemCount());
        // The list is measured and laid out by hand at 1080 by 1920, so RecyclerView binds its
        // first item and getChildAt(0) has a view to return.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        assertTrue(pages.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void exportDialogGivesThePdfAndAWordDocument() throws Exception {
        RecyclerView pages = reader.findViewById(R.id.rv_doc);
        StandinApp.waitFor(() -> pages.getVisibility() == View.VISIBLE);

        // The first four bytes tell the format. A PDF starts with %PDF. A Word .docx file is a ZIP
        // archive, so it starts with PK.
        assertTrue(document(exportAs(R.id.tv_export_pdf)).startsWith("%PDF"));
        assertTrue(document(exportAs(R.id.tv_export_word)).startsWith("PK"));
    }

    /** Taps "下载", then the dialog's choice, and returns the URL the screen opens in the browser. */
    private String exportAs(int choice) {
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        assertEquals("下载", toolbar.getRightTv0().getText().toString());
        toolbar.getRightTv0().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the dialog by the tag the screen shows it under. A different tag gives null here
        // and a NullPointerException on the next line.
        ExportDocDialog dialog = (ExportDocDialog) reader.getSupportFragmentManager().findFragmentByTag("ExportDocDialog");
        dialog.getView().findViewById(choice).performClick();
        // Waits until the tapped choice has queued an intent. Peeking leaves the intent on the
        // queue, so getNextStartedActivity below can still take it.
        StandinApp.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle(); // the dialog's dismissal completes
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    private static String document(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // readNBytes returns fewer bytes for a shorter body. ISO-8859-1 maps each byte to
            // exactly one char, so the prefix checks compare byte for byte.
            return new String(in.readNBytes(4), java.nio.charset.StandardCharsets.ISO_8859_1);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
