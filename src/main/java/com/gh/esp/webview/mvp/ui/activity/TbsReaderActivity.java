/*
 * Shows a report document in the TBS reader view and lets the user download it as PDF or Word.
 * Once storage permission is granted, the routed extra is serialized to JSON and handed to the
 * presenter. The TbsView methods here then display the results: openTbsReader opens a local file
 * or asks for a preview, showImage lists page images, and openSystemBrowser hands a URL to another
 * app. The extra object is shared and mutated, and each request stamps its own report type on it
 * first. The reader view is created in initView, so initView must run before openTbsReader.
 */
package com.gh.esp.webview.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ActivityUtil;
import com.calvatra.arms.utils.PermissionHelper;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.util.dialog.CommonDialog;
import com.gh.esp.webview.R;
import com.gh.esp.webview.R2;
import com.gh.esp.webview.contract.reader.TbsView;
import com.gh.esp.webview.di.component.DaggerTbsReaderComponent;
import com.gh.esp.webview.mvp.presenter.TbsReaderPresenter;
import com.gh.esp.webview.mvp.ui.adapter.TbsDocImgAdapter;
import com.gh.esp.webview.mvp.ui.diloag.ExportDocDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;

import timber.log.Timber;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

@Route(path = "/webview/TbsReaderActivity")
public class TbsReaderActivity extends EbizBaseActivity<TbsReaderPresenter> implements TbsView {
    private static final String DOC_TYPE_WORD = "WORD";
    /**
     * Filled from the "extra" intent string by the ARouter injector and null if that failed; it is
     * serialized for every presenter request.
     */
    @Autowired
    RouteExtraModel extra;
    private static final String DOC_TYPE_PDF = "PDF";
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.rv_doc)
    RecyclerView mRvDoc;
    @BindView(R2.id.fl_tbs_container)
    FrameLayout mFlTbs;
    /**
     * Created on the first tap of the download button and reused after that, so its listener is
     * attached only once.
     */
    private ExportDocDialog mExportDocDialog;
    /**
     * Created in initView and added to mFlTbs. openTbsReader dereferences it without a check, and
     * onDestroy stops it and drops it.
     */
    private TbsReaderView mTbsReaderView;
    /**
     * Set only by openTbsReader. Until then the PDF download choice passes null, so
     * openSystemBrowser shows the export-failed toast.
     */
    private String mPdfDocUrl;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_activity_tbs;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // Restarting before super.initCreate means the base setup runs with AutoSize screen
        // adaptation active again.
        if (AutoSizeConfig.getInstance().isStop()) {//AutoSize 已停止时重新启动
            AutoSizeConfig.getInstance().restart();
        }
        super.initCreate(savedInstanceState);
    }

    @Override
    protected void initDataSafe() {
        Timber.tag(TAG).i("initDataSafe");
        // Both denial callbacks show the same settings dialog, so a user who chose never to be
        // asked again still has a way to grant storage access.
        PermissionHelper.requestStoragePermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestPermissionFailure(List<String> deniedList) {
                showPermissionDialog();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedList) {
                showPermissionDialog();
            }

            @Override
            public void onRequestPermissionSuccess() {
                Timber.tag(TAG).i("navigationTbs Success");
                // A null extra means the route arguments were not injected, so the user only sees
                // a parameter-error toast and nothing loads.
                if (TbsReaderActivity.this.extra != null) {
                    if (TbsReaderActivity.this.mPresenter != null) {
                        // The shared extra is stamped PDF before serializing, because an earlier
                        // Word export may have left it set to WORD.
                        TbsReaderActivity.this.extra.setReportDocType(DOC_TYPE_PDF);
                        mPresenter.openDocument(JSON.toJSONString(TbsReaderActivity.this.extra));
                    }
                } else
                    ToastUtils.showLong("参数异常");
            }
        }, new RxPermissions(this), ActivityUtil.obtainAppComponent(this).rxErrorHandler());
    }

    @Override
    public void initView() {
        StatusBarUtils.setFitsSystemWindows(TbsReaderActivity.this, false);
        StatusBarUtils.setTranslucentStatus(TbsReaderActivity.this);
        StatusBarUtils.setDarkTheme(TbsReaderActivity.this, true);
        super.initView();
        // The toolbar's first right text view becomes the "download" button that opens the export
        // dialog.
        TextView rightView = mToolbar.getRightTv0();
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("下载");
        mToolbar.setOnRightViewClickListener((v, id) -> {
            if (mExportDocDialog == null) {
                mExportDocDialog = new ExportDocDialog();
                mExportDocDialog.setOnExportDocListener(docType -> {
                    // Choice 0 opens the PDF URL stored by openTbsReader in another app. Any other
                    // value asks the presenter for a Word export, which is skipped silently when
                    // the presenter or extra is null.
                    if (docType == 0) {//pdf
                        openSystemBrowser(mPdfDocUrl);
                    } else {
                        if (mPresenter != null && extra != null) {
                            extra.setReportDocType(DOC_TYPE_WORD);
                            mPresenter.exportDocument(JSON.toJSONString(extra));
                        }
                    }
                });
            }
            mExportDocDialog.show(getSupportFragmentManager(), "ExportDocDialog");
        });
        // 初始化
        mTbsReaderView = new TbsReaderView(this, (integer, o, o1) ->
                Timber.tag(TAG).d("onCallBackAction=" + integer + "|" + o + "|" + o1));
        // The reader fills the whole container, and its action callback only logs the values it
        // receives.
        mFlTbs.addView(mTbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView created the reader; the
        // reader is stopped before the base teardown runs.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView = null;
        }
        if (mExportDocDialog != null)
            mExportDocDialog = null;
        super.onDestroy();
    }

    /**
     * Returns the text after the last dot: "/a/report.pdf" gives "pdf". With no dot, lastIndexOf
     * returns -1, so the substring starts at 0 and returns the whole path. A null path throws.
     */
    private String parseFileFormat(String filePath) {
        return filePath.substring(filePath.lastIndexOf(".") + 1);
    }

    /**
     * Offers a cancel button or this app's details page in system settings, where storage
     * permission can be granted by hand.
     */
    private void showPermissionDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("预览报告需要开启您的存储权限");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("去开启", (dialog, which) -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
            dialog.dismiss();
        });
        builder.create().show();
    }

    @Override
    public void openSystemBrowser(String url) {
        // A null or empty URL means there is nothing to download, so a failure toast is shown
        // instead of launching a VIEW intent.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } else {
            ToastUtils.showLong("文件导出失败，请稍后再试");
        }
    }

    @Override
    public void openTbsReader(String pdfDocUrl, String filePath) {
        // The URL is stored before the file check, so the PDF download works even when the local
        // file is missing.
        this.mPdfDocUrl = pdfDocUrl;
        File mFile = new File(filePath);
        // A missing file only shows a "file does not exist" toast; the reader is not touched and
        // loading is not hidden.
        if (mFile.exists()) {
            //SD卡根目录路径
            String mPath = Environment.getExternalStorageDirectory().getPath();
            //创建一个用于TBS使用的临时目录
            String mTbsCacheDir = mPath + File.separator + "TbsReaderTemp";
            File mTbsCacheDirFile = new File(mTbsCacheDir);
            // A failed mkdir is only logged, and the reader is still given this directory as its
            // tempPath.
            if (!mTbsCacheDirFile.exists()) {
                Timber.tag(TAG).e("TbsReaderTemp File is not exists");
                if (!mTbsCacheDirFile.mkdir())
                    Timber.tag(TAG).e("TbsReaderTemp mkdir failure ");
            }
            Bundle bundle = new Bundle();
            bundle.putString("filePath", filePath);
            bundle.putString("tempPath", mTbsCacheDir);
            // preOpen is asked whether the parsed format, such as "pdf", can be shown. If it can,
            // loading is hidden and the bundle's filePath and tempPath go to openFile. If not, the
            // presenter is asked for a PDF preview instead. That branch dereferences extra without
            // a check.
            if (mTbsReaderView.preOpen(parseFileFormat(filePath), false)) {
                hideLoading();
                mTbsReaderView.openFile(bundle);
            } else {
                if (mPresenter != null) {
                    extra.setReportDocType(DOC_TYPE_PDF);
                    mPresenter.previewDocument(JSON.toJSONString(extra));
                }
            }
        } else {
            ToastUtils.showLong("文件不存在");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it, which
        // supplies mPresenter.
        DaggerTbsReaderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showImage(List<String> urls) {
        // Each call installs a new layout manager and adapter, which replaces any earlier list,
        // and then makes the list visible.
        mRvDoc.setLayoutManager(new LinearLayoutManager(this));
        TbsDocImgAdapter imgAdapter = new TbsDocImgAdapter(urls);
        mRvDoc.setAdapter(imgAdapter);
        mRvDoc.setVisibility(View.VISIBLE);
    }
}
