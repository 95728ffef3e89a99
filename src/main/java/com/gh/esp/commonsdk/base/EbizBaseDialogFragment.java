/*
 * Gives dialog fragments a smaller form of the base activity's page-state handling. It has an
 * optional LoadingLayout found by name, a cancellable progress HUD, and initData and reloadData
 * wrappers that turn exceptions into the error state. There is no skeleton, refresh layout or
 * network handling here, and failures are not reported to Bugly.
 */
package com.gh.esp.commonsdk.base;

import android.view.View;

import com.calvatra.arms.base.BaseDialogFragment;
import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.commonres.loadinglayout.LoadingLayout;
import com.gh.esp.commonres.loadinglayout.ProgressHUD;

import timber.log.Timber;

public abstract class EbizBaseDialogFragment<P extends BasePresenter> extends BaseDialogFragment<P> implements RefreshView {

    private LoadingLayout mLoadingLayout;

    public ProgressHUD mProgressHUD;

    /**
     * Called from initData; any exception it throws ends in showErrorView.
     */
    protected abstract void initDataSafe();


    @Override
    public void finishRefresh(boolean isLoadMore) {
    }

    @Override
    public void hideLoading() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    @Override
    public void initData() {
        try {
            initDataSafe();
        } catch (Exception e) {
            showErrorView(e);
        }
    }

    @Override
    public void initView() {
        // initLoadingLayout needs getView(), so it finds nothing if initView runs before the
        // fragment's view exists.
        initLoadingLayout();// 页面加载的布局

        mProgressHUD = new ProgressHUD(mContext)
                .builder()
                .setProgressCancelable(true)
                .setOnProgressCancelListener(dialog -> {
                    if (mPresenter != null) {
                        mPresenter.cancel();
                    }
                });
    }

    private void initLoadingLayout() {
        View rootView = getView();
        int loadingLayoutId = getResources().getIdentifier("loading_layout", "id", mContext.getPackageName());
       Timber.d("loadingLayoutId=   "+loadingLayoutId);

        if ((rootView != null) && rootView.findViewById(loadingLayoutId) != null) {
            mLoadingLayout = rootView.findViewById(loadingLayoutId);
            mLoadingLayout.setStatus(LoadingLayout.LOADING);
            mLoadingLayout.setOnReloadListener(v -> {
                showLoadingView();
                reloadData();
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
        // Clearing the field makes later showLoading and hideLoading calls do nothing.
        mProgressHUD = null;
    }

    /**
     * This version is protected, unlike the activity's private one, so subclasses can call it
     * directly.
     */
    protected void reloadData() {
        try {
            reloadDataSafe();
        } catch (Exception e) {
            showErrorView(e);
        }
    }

    /**
     * 重新加载的时候处理
     */
    protected abstract void reloadDataSafe();

    @Override
    public void showContentView() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
    }

    public void showErrorView(Throwable cause) {
        // Without a loading layout the error is logged and shown as a toast, as in the activity.
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(LoadingLayout.ERROR);
            mLoadingLayout.setErrorText(com.gh.esp.util2.RxUtils.getErrorText(cause));
        } else {
            com.gh.esp.util2.RxUtils.handleError(cause);
        }
    }

    @Override
    public void showLoading() {
        if (mProgressHUD != null && !mProgressHUD.isShowing()) {
            mProgressHUD.show();
        }
    }

    /**
     * Only the layout changes state, because this class has no skeleton to show.
     */
    public void showLoadingView() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(LoadingLayout.LOADING);
        }
    }
}
