/*
 * Shows five dialogs on one resumed ActInjectorActivity and presses the main control of each:
 * CommonDialog's positive button, UpdateDialog's update-now button and its download message, a
 * BottomDialog item, a MenuPopWin item, and the PreviewImageDialog image. Each part records
 * callbacks in a list, asserts it holds exactly one expected entry, and then checks whether the
 * dialog or popup is still showing. Fragment dialogs only have views after the main looper runs
 * their transaction, and list items only exist after the RecyclerView is measured and laid out.
 * The idle and layout helpers do those two steps before any view is found or clicked.
 */
package com.gh.esp.commonsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.commonsdk.mvp.model.AppUpdateModel;
import com.gh.esp.commonsdk.mvp.ui.activity.ActInjectorActivity;
import com.gh.esp.commonsdk.mvp.ui.dialog.BottomDialog;
import com.gh.esp.commonsdk.mvp.ui.dialog.PreviewImageDialog;
import com.gh.esp.commonsdk.mvp.ui.dialog.UpdateDialog;
import com.gh.esp.commonsdk.mvp.ui.popwin.MenuPopWin;
import com.gh.esp.commonsdk.service.DownloadFileService;
import com.gh.esp.util.dialog.CommonDialog;
import com.cytelor.esp.commonsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The common dialogs each show on a real activity and report their main button or item. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {

    @Test
    public void eachDialogShowsAndReportsItsMainAction() throws Exception {
        // setup() brings the activity to resumed, so fragment dialogs can be shown through its
        // support FragmentManager.
        ActInjectorActivity act = Robolectric.buildActivity(ActInjectorActivity.class).setup().get();

        // CommonDialog: the positive button calls its listener.
        List<Integer> which = new ArrayList<>();
        CommonDialog common = new CommonDialog.Builder(act)
                .setTitle("提示").setMessage("确定吗")
                .setNegativeButton("否", null)
                .setPositiveButton("是", (d, w) -> which.add(w))
                .create();
        common.show();
        // This id comes from the commonres R class, while the dialogs below use this module's R.
        common.findViewById(com.cytelor.esp.commonres.R.id.tv_positive).performClick();
        assertEquals(Collections.singletonList(0), which);

        // UpdateDialog: "update now" (storage granted) starts the download service with the URL.
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppUpdateModel model = new AppUpdateModel();
        model.setVname("1.0.9");
        model.setDurl("http://127.0.0.1:1/app.apk");
        UpdateDialog update = new UpdateDialog();
        List<String> updateEvents = new ArrayList<>();
        update.setOnUpdateListener(new UpdateDialog.UpdateListener() {
            @Override public void onDownloadStart() { updateEvents.add("start"); }
            @Override public void onCancel() { updateEvents.add("cancel"); }
        });
        update.setData(model);
        update.show(act.getSupportFragmentManager(), "update");
        // show() only commits a fragment transaction; until the looper runs it, getView() would
        // return null.
        idle();
        TextView title = update.getView().findViewById(R.id.tv_update_title);
        // The expected title is dialog_update_title formatted with the model's vname "1.0.9".
        assertEquals(act.getString(R.string.dialog_update_title, "1.0.9"), title.getText().toString());
        // A created DownloadFileService is registered for bindService, so a bind to that component
        // receives this service's onBind binder.
        DownloadFileService downloadService = Robolectric.buildService(DownloadFileService.class).create().get();
        shadowOf(act.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(act, DownloadFileService.class), downloadService.onBind(new Intent()));
        update.getView().findViewById(R.id.tv_immediately_update).performClick();
        idle();
        assertEquals(Collections.singletonList("start"), updateEvents);
        // The start is read from the activity's shadow; urlKey must carry the durl set on the
        // model.
        Intent service = shadowOf(act).getNextStartedService();
        assertNotNull(service);
        assertEquals("http://127.0.0.1:1/app.apk", service.getStringExtra("urlKey"));
        // The service's "waiting" message turns the dialog to its download progress view.
        new UpdateDialog.UpdateHandler(update).handleMessage(Message.obtain(null, 1));
        assertEquals(View.VISIBLE, update.getView().findViewById(R.id.cl_download_container).getVisibility());
        assertEquals(View.GONE, update.getView().findViewById(R.id.cl_update_info_container).getVisibility());

        // BottomDialog: a tapped item closes the sheet and reports its position and text.
        BottomDialog bottom = new BottomDialog();
        bottom.setData(Arrays.asList("拍照", "照片图库"));
        List<String> menus = new ArrayList<>();
        // The setter name is used exactly as the dialog declares it.
        bottom.setOnMenuClickListenerr((position, menu) -> menus.add(position + ":" + menu));
        bottom.show(act.getSupportFragmentManager(), "bottom");
        idle();
        RecyclerView rvMenu = bottom.getView().findViewById(R.id.rv_menu);
        layout(rvMenu);
        // Child 1 is the second item, so the expected record is position 1 with that item's text.
        rvMenu.getChildAt(1).performClick();
        idle();
        assertEquals(Collections.singletonList("1:照片图库"), menus);
        // The sheet counts as closed whether its dialog was dropped or is only hidden.
        assertTrue(bottom.getDialog() == null || !bottom.getDialog().isShowing());

        // MenuPopWin: a tapped item closes the popup and reports its position.
        RouteItemModel item = new RouteItemModel();
        item.setTitle("消息");
        // A route is set, but only the reported position is asserted; no navigation is checked.
        item.setRoute("{\"flag\":\"webview_toast\",\"extra\":{\"content\":\"hi\"}}");
        MenuPopWin pop = MenuPopWin.newInstance(act, Collections.singletonList(item));
        List<Integer> selected = new ArrayList<>();
        pop.setOnItemClickListener(selected::add);
        pop.showAsDropDown(act.getWindow().getDecorView());
        idle();
        assertTrue(pop.isShowing());
        RecyclerView rvPop = pop.getContentView().findViewById(R.id.rv_menu);
        // The popup's list is laid out by hand so that its first child view exists to read and
        // click.
        layout(rvPop);
        assertEquals("消息", ((TextView) rvPop.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        rvPop.getChildAt(0).performClick();
        idle();
        assertEquals(Collections.singletonList(0), selected);
        assertFalse(pop.isShowing());

        // PreviewImageDialog: shows the image and closes on a tap.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "preview.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreviewImageDialog preview = new PreviewImageDialog();
        preview.setData(png.getAbsolutePath());
        preview.show(act.getSupportFragmentManager(), "preview");
        idle();
        assertTrue(preview.getDialog().isShowing());
        preview.getView().findViewById(R.id.iv_image).performClick();
        idle();
        assertTrue(preview.getDialog() == null || !preview.getDialog().isShowing());
    }

    /**
     * Runs every task queued on the main looper before returning.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures at exactly 1080 wide and at most 1920 high, then lays out at the measured size, so
     * the RecyclerView binds and attaches its item views; without this, getChildAt returns null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
