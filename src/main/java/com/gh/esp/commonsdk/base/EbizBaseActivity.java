/*
 * Provides a base activity that, on top of BaseActivity, manages a page-state layout, an optional
 * skeleton placeholder, a cancellable progress dialog, pull-to-refresh and a network-loss dialog.
 * initView finds the optional views by their resource names. initData registers a connectivity
 * receiver and then runs the subclass's initDataSafe, turning any exception into a crash report
 * and the error state. The loading, content, empty and error calls switch the shared LoadingLayout
 * and skeleton fields, and each does nothing when its view is absent. onDestroy unregisters the
 * receiver and releases these fields.
 */
package com.gh.esp.commonsdk.base;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.base.BaseActivity;
import com.calvatra.arms.mvp.BasePresenter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.gh.esp.model.EventMessage;
import com.gh.esp.util2.KeyboardUtils;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonres.loadinglayout.LoadingLayout;
import com.gh.esp.commonres.loadinglayout.ProgressHUD;
import com.gh.esp.commonsdk.core.NetWorkStateReceiver;
import com.gh.esp.util.dialog.CommonDialog;
import com.cytelor.esp.commonsdk.R;
import com.noober.background.BackgroundLibrary;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class EbizBaseActivity<P extends BasePresenter> extends BaseActivity<P> implements RefreshView {
    /**
     * Each of these stays null until initView finds or builds it. Every method below checks for
     * null, since a page may have no such view.
     */
    public SmartRefreshLayout mRefreshLayout;
    public ProgressHUD mProgressHUD;
    public ViewSkeletonScreen mSkeletonScreen;
    public LoadingLayout mLoadingLayout;

    public SwipeBackLayout mSwipeBackLayout;// 滑动布局

    private NetWorkStateReceiver mNetWorkStateReceiver;// 网络变化

    private CommonDialog mNetDialog;// 选择对话框

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The receiver is registered before initDataSafe runs, so it stays registered even if that
        // method throws; onDestroy unregisters it.
        mNetWorkStateReceiver = new NetWorkStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkStateReceiver, filter);

        try {
            initDataSafe();
        } catch (Exception e) {
            // A failure in initDataSafe is reported to Bugly and then shown on the page instead of
            // escaping initData.
            CrashReport.postCatchedException(e);
            showErrorView(e);
        }
    }

    protected abstract void initDataSafe();

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finishRefresh(boolean isLoadMore) {
        if (mRefreshLayout != null) {
            // The refresh indicator closes after a 1000 ms delay.
            mRefreshLayout.finishRefresh(1000, isLoadMore);
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    @Override
    public void initView() {
        setSwipeBackEnable(true); // 滑动返回
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);// 滑动返回的方式
        initNetDialog();
        initLoadingLayout();
        initProgressHUD();
        initRefreshLayout();
    }

    public void initLoadingLayout() {
        // The id is looked up by name, so any subclass layout can opt in by giving a view the id
        // loading_layout. getIdentifier returns 0 when no such id exists.
        int loadingLayoutId = getResources().getIdentifier("loading_layout", "id", getPackageName());
        if (findViewById(loadingLayoutId) != null) {
            mLoadingLayout = findViewById(loadingLayoutId);
            // Pages start in the loading state, as showLoadingView sets it.
            mLoadingLayout.setStatus(LoadingLayout.LOADING);
            // A reload from the error view first returns to the loading state and skeleton, then
            // calls reloadData.
            mLoadingLayout.setOnReloadListener(v -> {
                showLoadingView();
                reloadData();
            });

            // 闪动页面
            if (getSkeletonLayoutId() != 0) {
                // The skeleton covers the loading root view only when a subclass returns a
                // non-zero layout id, and shimmer is turned off.
                ViewSkeletonScreen.Builder builder = Skeleton.bind(mLoadingLayout.getLoadingRootView());
                builder.load(getSkeletonLayoutId());// 这里是你设置的外围布局
                builder.shimmer(false);
                mSkeletonScreen = builder.show();
            }
        }
    }

    /**
     * Subclasses return a layout resource for the skeleton placeholder; 0 means none.
     */
    protected int getSkeletonLayoutId() {
        return 0;
    }

    /**
     * Unlike initData, reload failures are only shown on the page and are not reported to Bugly.
     */
    private void reloadData() {
        try {
            reloadDataSafe();
        } catch (Exception e) {
            showErrorView(e);
        }
    }

    /**
     * Subclasses override this to fetch data again. It is called from the error view's reload and
     * from pull-to-refresh.
     */
    protected void reloadDataSafe() {
    }

    /**
     * Shows one reused retry dialog when the network is lost and this activity is on top. The
     * dialog is dismissed when the network returns or another activity is on top. Retry waits 500
     * ms and passes NetworkUtils.isConnected back into this method, so a network that is still
     * missing shows the dialog again.
     */
    private void handleNetState(boolean isAvailable) {
        if (!isShowNetStateDialog()) {
            return;
        }

        // TAG is compared with the simple class name of the top activity, so only the top page
        // reacts.
        if (!isAvailable && TAG.equals(ActivityUtils.getTopActivity().getClass().getSimpleName())) {
            if (mNetDialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
                builder.setTitle("提示");
                builder.setMessage("网络异常请重试");
                builder.setNegativeButton("我知道了", (dialog, which) -> dialog.dismiss());
                builder.setPositiveButton("重试", (dialog, which) -> {
                    dialog.dismiss();
                    new Handler().postDelayed(() -> handleNetState(NetworkUtils.isConnected()), 500);
                });
                mNetDialog = builder.create();
            }
            if (!mNetDialog.isShowing()) {
                mNetDialog.show();
            }
        } else {
            if (mNetDialog != null && mNetDialog.isShowing()) {
                mNetDialog.dismiss();
            }
        }
    }

    /**
     * A subclass returns false to ignore network changes entirely.
     */
    protected boolean isShowNetStateDialog() {
        return true;
    }

    private void initNetDialog() {
    }

    private void initProgressHUD() {
        // Cancelling the progress dialog calls the presenter's cancel when a presenter exists.
        mProgressHUD = new ProgressHUD(getContext()).builder()
                .setProgressCancelable(true)
                .setOnProgressCancelListener(dialog -> {
                    if (mPresenter != null) {
                        mPresenter.cancel();
                    }
                });
    }

    private void initRefreshLayout() {
        // The lookup uses the name refresh_Layout with that exact capitalisation, and a pull
        // triggers reloadData.
        int refreshLayoutId = getResources().getIdentifier("refresh_Layout", "id", getPackageName());
        if (findViewById(refreshLayoutId) != null) {
            mRefreshLayout = findViewById(refreshLayoutId);
            mRefreshLayout.setOnRefreshListener(refreshlayout -> reloadData());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // inject runs before super.onCreate, so it is in place before any layout is inflated
        // during that call.
        BackgroundLibrary.inject(getContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in initData. Dialogs are dismissed before their
        // references are dropped, and all of this runs before super.onDestroy.
        if (mNetWorkStateReceiver != null) {
            unregisterReceiver(mNetWorkStateReceiver);
            mNetWorkStateReceiver = null;
        }
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
            mProgressHUD = null;
        }
        if (mLoadingLayout != null) {
            mLoadingLayout = null;
        }
        if (mSkeletonScreen != null) {
            mSkeletonScreen.hide();
            mSkeletonScreen = null;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout = null;
        }
        if (mNetDialog != null) {
            mNetDialog.dismiss();
            mNetDialog = null;
        }
        if(mSwipeBackLayout!=null){
            mSwipeBackLayout = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkEvent(EventMessage event) {
        // Only code 10007 is handled. Its data must be a Boolean giving network availability,
        // because a null value throws when it is unboxed.
        switch (event.getCode()) {
            case 10007: {
                handleNetState((boolean) event.getData());
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // TCAgent pairs this page end with the page start in onResume under the same TAG.
        TCAgent.onPageEnd(this.getContext(), TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this.getContext(), TAG);
    }

    @Override
    public void showContentView() {
        if (mSkeletonScreen != null) {
            mSkeletonScreen.hide();
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
    }

    public void showEmptyView() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(LoadingLayout.EMPTY);
        }
    }

    /**
     * With a loading layout, the text from RxUtils.getErrorText is shown in place. Without one,
     * the cause is handed to RxUtils.handleError.
     */
    public void showErrorView(Throwable cause) {
        if (mSkeletonScreen != null) {
            mSkeletonScreen.hide();
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(LoadingLayout.ERROR);
            mLoadingLayout.setErrorText(RxUtils.getErrorText(cause));
        } else {
            RxUtils.handleError(cause);
        }
    }

    @Override
    public void showLoading() {
        // Skips show when the HUD is already showing.
        if (mProgressHUD != null && !mProgressHUD.isShowing()) {
            mProgressHUD.show();
        }
    }

    public void showLoadingView() {
        if (mSkeletonScreen != null) {
            // Shows again the skeleton that showContentView or showErrorView hid.
            mSkeletonScreen.show();
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(LoadingLayout.LOADING);
        }
    }

    public void showToast(String content, boolean isLongToast) {
        KeyboardUtils.hideKeyboard(getContext(), getWindow().getDecorView());

        // The default ToastUtils maker is restyled on every call to white size-14 text on black,
        // centred with no offset.
        ToastUtils.getDefaultMaker().setTextColor(getResources().getColor(R.color.white));
        ToastUtils.getDefaultMaker().setTextSize(14);
        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.black));
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);

        if (isLongToast) {
            ToastUtils.showLong(content);
        }
    }
}
