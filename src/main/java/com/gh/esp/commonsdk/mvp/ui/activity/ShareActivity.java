/*
 * Shows a shareable poster. initView applies the route extra's title and width to the toolbar and
 * poster view. initDataSafe hands the extra's content to the presenter, which answers through the
 * IShareView callbacks: showPoster with an image url or showMessage with text. Both steps read
 * mExtra, and mPresenter exists only once setupActivityComponent has injected it.
 */
package com.gh.esp.commonsdk.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.mvp.presenter.SharePresenter;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.contract.IShareView;
import com.gh.esp.injector.DaggerShareComponent;
import com.gh.esp.util2.ImageLoader2;
import com.cytelor.esp.commonsdk.R;

/**
 * Poster share page: posts extra.content to the poster API and shows the poster it returns,
 * imgWidth (a fraction of the screen width) wide.
 */
@Route(path = "/sdk/ShareActivity")
public class ShareActivity extends EbizBaseActivity<SharePresenter> implements IShareView {

    /**
     * Filled from the route extra named extra. It may stay null, and every use below checks for
     * that.
     */
    @Autowired(name = "extra")
    RouteExtraModel mExtra;

    private ImageView mIvPoster;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide AppComponent and this view; inject sets
        // mPresenter, which initDataSafe calls.
        DaggerShareComponent
                .builder()
                .appComponent(appComponent)
                .shareModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.sdk_activity_share;
    }

    @Override
    public void initView() {
        super.initView();
        mIvPoster = findViewById(R.id.iv_poster);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (mExtra != null) {
            if (!TextUtils.isEmpty(mExtra.getTitle())) {
                toolbar.setTitleText(mExtra.getTitle());
            }
            // imgWidth is a fraction of the screen width: 0.75 on a 1080 px screen gives 810 px,
            // and the cast drops any remainder. Zero or less keeps the layout's own width.
            if (mExtra.getImgWidth() > 0) {
                ViewGroup.LayoutParams params = mIvPoster.getLayoutParams();
                params.width = (int) (getResources().getDisplayMetrics().widthPixels * mExtra.getImgWidth());
                mIvPoster.setLayoutParams(params);
            }
        }
    }

    @Override
    protected void initDataSafe() {
        if (mExtra != null) {
            mPresenter.loadPosterCard(mExtra.getContent());
        }
    }

    @Override
    public void showPoster(String url) {
        // Loading is ended in both callbacks, so success and failure alike leave the loading
        // state.
        hideLoading();
        showContentView();
        ImageLoader2.loadImage(this, mIvPoster, url);
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        showToast(message, true);
    }
}
