/*
 * Lazy-loading MVP fragment base that wires optional loading, pull-to-refresh and skeleton views
 * and sends load failures into the loading layout's error state. initView looks up views by the
 * resource names loading_layout, refresh_Layout and view_skeleton. When a layout lacks one of
 * them, the matching field stays null and the show, hide and finish methods for it do nothing.
 * initData, lazyLoadData and reloadData each call an empty overridable *Safe hook inside a try
 * block, so a subclass puts its work there and any Exception it throws reaches showErrorView. Page
 * start and end are reported to TCAgent from onResume and onPause.
 */
package com.gh.esp.commonsdk.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseLazyLoadFragment;
import com.calvatra.arms.mvp.BasePresenter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonres.loadinglayout.LoadingLayout;
import com.gh.esp.commonres.loadinglayout.ProgressHUD;
import com.gh.esp.commonsdk.model.AppJsModel;
import com.cytelor.esp.commonsdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;

/**
 * Fragment基类
 */
public abstract class EbizBaseFragment<P extends BasePresenter> extends BaseLazyLoadFragment<P> implements RefreshView {
    /**
     * Tag of the owning main tab, set through setMainTabTag and only stored here for subclasses to
     * read.
     */
    protected String mainTabTag;
    protected AppJsModel mAppJsModel;
    public ProgressHUD mProgressHUD;
    public LoadingLayout mLoadingLayout;
    public SmartRefreshLayout mRefreshLayout;
    public ViewSkeletonScreen mSkeletonScreen;
    public void setAppJsModel(AppJsModel appJsModel){
        this.mAppJsModel = appJsModel;
    }
    /**
     * 设置所属主页Tab的tag
     * @param mainTabTag
     */
    public void setMainTabTag(String mainTabTag) {
        this.mainTabTag = mainTabTag;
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
        initLoadingLayout();
        initProgressHUD();
        initRefreshLayout();
        initSkeletonScreen();
    }

    private void initLoadingLayout() {
        View rootView = getView();
        // The id is resolved by name at runtime. The lookup below then only succeeds when the
        // inflated layout really holds a view with that id.
        int id = getResources().getIdentifier("loading_layout", "id", mContext.getPackageName());
        if (rootView != null && rootView.findViewById(id) != null) {
            mLoadingLayout = rootView.findViewById(id);
            // 加载中
            mLoadingLayout.setStatus(LoadingLayout.LOADING);
            // Tapping reload switches back to the loading status before calling reloadData, so a
            // second failure lands in showErrorView again.
            mLoadingLayout.setOnReloadListener(v -> {
                showLoadingView();
                reloadData();
            });
        }
    }

    private void initProgressHUD() {
        // Cancelling the progress dialog calls unDispose on the presenter, tying the cancel
        // gesture to the presenter's pending work.
        mProgressHUD = new ProgressHUD(mContext).builder()
                .setProgressCancelable(true)
                .setOnProgressCancelListener(dialog -> {
                    if (mPresenter != null) {
                        mPresenter.unDispose();
                    }
                });
    }

    private void initRefreshLayout() {
        View rootView = getView();
        int id = getResources().getIdentifier("refresh_Layout", "id", mContext.getPackageName());


        if (rootView != null && rootView.findViewById(id) != null) {
            mRefreshLayout = rootView.findViewById(id);
            // Pull-to-refresh reuses reloadData, so it goes through the same reloadDataSafe hook
            // and the same error handling as the reload button.
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    reloadData();
                }
             });
        }
    }

    /**
     * 骨架屏加载
     */
    public void initSkeletonScreen() {
        View rootView = getView();
        int id = getResources().getIdentifier("view_skeleton", "id", mContext.getPackageName());

        if (rootView != null && rootView.findViewById(id) != null) {
            View skeletonView = rootView.findViewById(id);

            // The skeleton is built only once. An existing screen or the default layout id -1 from
            // getSkeletonLayoutId skips it, and a subclass opts in by overriding that method with
            // a layout resource.
            if (mSkeletonScreen == null && getSkeletonLayoutId() != -1) {
                ViewSkeletonScreen.Builder builder = Skeleton.bind(skeletonView);

                // 骨架覆盖的XML布局设置
                builder.load(getSkeletonLayoutId());
                // 内容是否显示阴影动画
                builder.shimmer(false);
                // 阴影动画的角度
                builder.angle(15);
                // 阴影动画的速度，即duration
                builder.duration(800);
                // 阴影动画的颜色
                builder.color(R.color.white);

                mSkeletonScreen = builder.show();
            }
        }
    }

    public int getSkeletonLayoutId() {
        return -1;
    }

    @Override
    public void lazyLoadData() {
        try {
            lazyLoadDataSafe();
        } catch (Exception e) {
            showErrorView(e);
        }
    }

    public void showErrorView(Throwable e) {
        if (mLoadingLayout != null) {
            // 加载失败
            mLoadingLayout.setStatus(LoadingLayout.ERROR);
            // RxUtils.getErrorMessage turns the throwable into the text shown with the error
            // status.
            mLoadingLayout.setErrorText(RxUtils.getErrorMessage(e));
        }
    }

    public void showLoadingView() {
        if (mLoadingLayout != null) {
            // 加载中
            mLoadingLayout.setStatus(LoadingLayout.LOADING);
        }
    }

    public void showEmptyView() {
        if (mLoadingLayout != null) {
            // 空数据
            mLoadingLayout.setStatus(LoadingLayout.EMPTY);
        }
    }

    public void showContentView() {
        if (mLoadingLayout != null) {
            // 显示内容
            mLoadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
    }

    protected void reloadData() {
        try {
            reloadDataSafe();
        } catch (Exception e) {
            showErrorView(e);
        }
    }

    public void showLoading() {
        // The isShowing checks keep repeated show or hide calls from acting twice. After
        // onDestroyView nulls the HUD, both calls do nothing.
        if (mProgressHUD != null && !mProgressHUD.isShowing()) {
            mProgressHUD.show();
        }
    }

    public void hideLoading() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    public void hideSkeletonScreen() {
        if (mSkeletonScreen != null) {
            mSkeletonScreen.hide();
        }
    }

    public void finishRefresh(boolean success) {
        // The refresh animation is finished with a 1000 ms delay, and only while the layout is on
        // screen.
        if (mRefreshLayout != null && mRefreshLayout.isShown()) {
            mRefreshLayout.finishRefresh(1000, success);
        }
    }

    /**
     * 初始化数据
     */
    protected void initDataSafe() {
    }

    protected void lazyLoadDataSafe() {
    }

    protected void reloadDataSafe() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The HUD is dismissed and dropped together with the view, and initView builds a new one
        // the next time the view is set up.
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
        mProgressHUD = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment skips onPageEnd, so a page end is only reported for a visible
        // fragment. toString serves as the page name in both TCAgent calls.
        if (!isHidden()) {
            TCAgent.onPageEnd(getActivity().getApplicationContext(), this.toString());
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getActivity().getApplicationContext(), this.toString());
    }
}
