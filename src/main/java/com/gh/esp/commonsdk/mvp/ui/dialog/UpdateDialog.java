/*
 * Shows an app-update prompt for an AppUpdateModel and then starts and tracks its download.
 * setData supplies the model, and initDataSafe fills the title, version name and release notes
 * from it. The update button asks for storage permission. On success it notifies the listener,
 * starts DownloadFileService with the file name and URL, and binds to it. Once the service
 * connects, it receives an UpdateHandler that turns status messages into container swaps, progress
 * updates and toasts. The back key and outside touches do not close the dialog; the cancel button
 * notifies the listener and dismisses it.
 */
package com.gh.esp.commonsdk.mvp.ui.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ActivityUtil;
import com.calvatra.arms.utils.PermissionHelper;
import com.gh.esp.commonsdk.base.EbizBaseDialogFragment;
import com.gh.esp.commonsdk.mvp.model.AppUpdateModel;
import com.gh.esp.commonsdk.service.DownloadFileService;
import com.cytelor.esp.commonsdk.R;
import com.cytelor.esp.commonsdk.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.List;

public class UpdateDialog extends EbizBaseDialogFragment {

  @BindString(R2.string.dialog_update_title) String mStrTitle;
  @BindView(R2.id.cl_update_info_container) ConstraintLayout mClUpdateContainer;
  @BindView(R2.id.cl_download_container) ConstraintLayout mClDownloadContainer;
  @BindView(R2.id.tv_update_title) TextView mTvUpdateTitle;
  @BindView(R2.id.tv_update_info) TextView mTvUpdateInfo;
  @BindView(R2.id.tv_immediately_update) TextView mTvImmediatelyUpdate;
  @BindView(R2.id.tv_download_version_name) TextView mTvDownloadVersionName;
  @BindView(R2.id.pb_update) ProgressBar mPbUpdate;
  @BindView(R2.id.tv_progress) TextView mTvProgress;

  private UpdateListener updateListener;
  private boolean serviceBound;

  private AppUpdateModel updateModel;

  private DownloadServiceConnection serviceConnection = new DownloadServiceConnection();

  private int downloadProgress;

  /**
   * Holds the dialog through a WeakReference, so messages still queued do not keep a closed dialog
   * in memory.
   */
  public static class UpdateHandler extends Handler {

    private final WeakReference<UpdateDialog> dialogRef;

    public UpdateHandler(UpdateDialog dialog) {
      dialogRef = new WeakReference<>(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
      UpdateDialog dialog = dialogRef.get();
      // Drops the message when the dialog has been collected or is no longer attached, so views of
      // a gone fragment are not touched.
      if (dialog == null || !dialog.isAdded() || dialog.getFragmentManager() == null) {
        return;
      }
      switch (msg.what) {
        // 等待下载
        case DownloadFileService.STATUS_PENDING:
          dialog.mClUpdateContainer.setVisibility(View.GONE);
          dialog.mClDownloadContainer.setVisibility(View.VISIBLE);
          dialog.mTvProgress.setText("等待下载中...");
          break;
        // 下载进度
        case DownloadFileService.STATUS_RUNNING:
          // msg.obj must be an Integer percentage; any other type fails the cast.
          dialog.updateProgress((Integer) msg.obj);
          break;
        // 下载完成
        case DownloadFileService.STATUS_SUCCESSFUL:
          // Forces the bar to 100 on success, even if the last running update reported less.
          dialog.updateProgress(100);
          ToastUtils.showLong("下载任务已经完成！");
          break;
        // 下载失败
        case DownloadFileService.STATUS_FAILED:
          ToastUtils.showLong("下载失败，请稍后再试！");
          break;
      }
    }
  }

  private class DownloadServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      // Set when the connection is made, not when bindService is called; onDestroyView reads it.
      serviceBound = true;
      DownloadFileService.DownloadBinder downloadBinder =
          (DownloadFileService.DownloadBinder) binder;
      // Each connection gives the service a new handler that points at this dialog.
      downloadBinder.getService().setHandler(new UpdateHandler(UpdateDialog.this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      serviceBound = false;
    }
  }

  @Override
  public void initListener() {
    // Returns true for the back key code, consuming both its down and up events, so back never
    // closes the dialog; other keys pass through.
    getDialog().setOnKeyListener((dialogInterface, i, keyEvent) -> i == KeyEvent.KEYCODE_BACK);
  }

  @Override
  protected void initDataSafe() {
    if (updateModel != null) {
      // mStrTitle is a format string that takes the version name.
      mTvUpdateTitle.setText(String.format(mStrTitle, updateModel.getVname()));
      mTvDownloadVersionName.setText(
          getString(R.string.update_version_name, updateModel.getVname()));
      // With empty content, the info view keeps whatever visibility the layout gives it.
      if (!TextUtils.isEmpty(updateModel.getContent())) {
        String updateInfo = updateModel.getContent();
        // Turns the two-character sequence backslash-n into real line breaks, so "a\nb" sent as
        // text shows on two lines.
        updateInfo = updateInfo.replace("\\n", "\n");
        mTvUpdateInfo.setText(updateInfo);
        mTvUpdateInfo.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected void reloadDataSafe() {

  }

  @Override
  public int getLayoutId(@Nullable Bundle arguments) {
    return R.layout.dialog_update;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {

  }

  @Override
  public void setData(@Nullable Object data) {
    // Other types, and null, are ignored and leave any earlier model in place.
    if (data instanceof AppUpdateModel) {
      updateModel = (AppUpdateModel) data;
    }
  }

  public interface UpdateListener {

    void onDownloadStart();

    void onCancel();
  }

  @Override
  public void initView() {
    super.initView();
    Dialog dialog = getDialog();
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    // Together with the key listener, this keeps the dialog open until a button closes it.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // Converts 291dp to pixels; at density 2.0 that is 582px, and the height wraps the content.
    int width = (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 291, getResources().getDisplayMetrics());
    dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  public void setOnUpdateListener(UpdateListener updateListener) {
    this.updateListener = updateListener;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbindService throws for a connection that is not bound, so it is called only after the
    // service has connected.
    if (serviceBound) {
      mContext.unbindService(serviceConnection);
    }
  }

  private void updateProgress(int progress) {
    // Repeated values are skipped to avoid redundant logging and redraws; because downloadProgress
    // starts at 0, a first report of 0 is skipped as well.
    if (progress == downloadProgress) {
      return;
    }
    Timber.tag(TAG).d("下载进度=%s", progress);
    downloadProgress = progress;
    mPbUpdate.setProgress(progress);
    mTvProgress.setText(getString(R.string.download_progress, progress));
  }

  @OnClick(R2.id.tv_cancel_update)
  void onMTvCancelUpdateClicked() {
    if (updateListener != null) {
      // The listener is told before dismiss, while the dialog is still showing.
      updateListener.onCancel();
    }
    dismiss();
  }

  @OnClick(R2.id.tv_immediately_update)
  void onMTvImmediatelyUpdateClicked() {
    PermissionHelper.requestStoragePermission(new PermissionHelper.PermissionCallback() {
      @Override
      public void onRequestPermissionSuccess() {
        Timber.tag(TAG).d("权限校验  onRequestPermissionSuccess");
        if (updateListener != null) {
          updateListener.onDownloadStart();
        }
        // The toast style is set before the download service starts.
        configureDownloadNotification();
        Intent intent = new Intent(mContext, DownloadFileService.class);
        String fileName = "app_update.apk";
        intent.putExtra("fileNameKey", fileName);
        // Needs setData to have supplied a model; without one, getDurl is called on null.
        intent.putExtra("urlKey", updateModel.getDurl());
        // startService keeps the service running on its own, and binding with flags 0 does not
        // create it, so the start must come first.
        mContext.startService(intent);
        mContext.bindService(intent, serviceConnection, 0);
        mTvImmediatelyUpdate.setText("下载中");
        // Disabling the button stops a second tap from starting another download.
        mTvImmediatelyUpdate.setEnabled(false);
      }

      @Override
      public void onRequestPermissionFailure(List<String> permissions) {
        Timber.tag(TAG).d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
        ToastUtils.showShort("获取文件权限失败，请开启权限后再试");
      }

      @Override
      public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
        Timber.tag(TAG)
            .d("权限校验  onRequestPermissionFailureWithAskNeverAgain=%s", JSON.toJSONString(permissions));
        // Both kinds of permission failure show the same toast; only the log tag text differs.
        ToastUtils.showShort("获取文件权限失败，请开启权限后再试");
      }
    }, new RxPermissions(getActivity()),
        ActivityUtil.obtainAppComponent(mContext).rxErrorHandler());
  }

  /**
   * 设置 Toast 样式并提示正在下载
   */
  private void configureDownloadNotification() {
    // These setters change ToastUtils' shared default maker, so later toasts that use it keep this
    // white-on-black, centered style.
    ToastUtils.getDefaultMaker().setTextColor(getResources().getColor(R.color.white));
    ToastUtils.getDefaultMaker().setTextSize(14);
    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.black));
    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
    ToastUtils.showLong("正在下载请稍后");
  }
}
