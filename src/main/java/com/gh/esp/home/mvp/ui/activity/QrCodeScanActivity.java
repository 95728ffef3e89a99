/*
 * Scanning screen that puts a CaptureFragment into its container and acts on the scan result. A
 * result starting with "http" either goes out as event 10012, when the routed extra asks for a
 * callback, or opens as an H5 page, and the screen then closes. A failed scan shows a toast and
 * closes. Any other successful result leaves the screen open.
 */
package com.gh.esp.home.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusHub;
import com.gh.esp.model.EventMessage;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.zxing.activity.CaptureFragment;
import com.gh.zxing.activity.CaptureHelper;
import com.cytelor.esp.home.R;

@Route(path = "/home/QrCodeScanActivity")
public class QrCodeScanActivity extends EbizBaseActivity {

    @Autowired
    RouteExtraModel extra;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_qr_code_scan;
    }

    @Override
    protected void initDataSafe() {

    }

    @Override
    protected void reloadDataSafe() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initView() {
        StatusBarUtils.setLightMode(this, true);
        super.initView();

        CaptureFragment fragment = new CaptureFragment();
        // Gives the fragment the camera layout through its arguments before it is attached.
        CaptureHelper.setFragmentArgs(fragment, R.layout.home_qr_code_camera);
        fragment.setCaptureListener(captureListener);
        // replace rather than add, so fl_my_container holds only this capture fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_my_container, fragment)
                .commit();
    }

    /**
     * The field initializer runs at construction, so the listener already exists when initView
     * registers it.
     */
    CaptureHelper.CaptureListener captureListener = new CaptureHelper.CaptureListener() {
        @Override
        public void onScanFailed() {
            ToastUtils.showLong("扫描失败");
            finish();
        }

        @Override
        public void onScanSuccess(Bitmap bitmap, String result) {
            if (!TextUtils.isEmpty(result) && result.startsWith("http")) {

                // A null extra falls through to opening the link as an H5 page.
                if (null != extra && extra.isCallBack()) {
                    EventBusHub.getInstance().post(new EventMessage<>(10012, result));
                } else {
                    RouteManager.getInstance().navigationH5(QrCodeScanActivity.this, result);
                }

                finish();
            }
        }
    };
}
