/*
 * Placeholder fragment that can be reached by route. It inflates webview_default_fragment and,
 * during view setup, shows the loading layout in its PLACEHOLDER state. It loads no data and
 * registers no dependency-injection component, so both of those hooks are empty.
 */
package com.gh.esp.webview.mvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.commonres.loadinglayout.LoadingLayout;
import com.gh.esp.commonsdk.base.EbizBaseFragment;
import com.gh.esp.webview.R;
import com.gh.esp.webview.R2;

@Route(path = "/webview/DefaultFragment")
public class DefaultFragment extends EbizBaseFragment {
    @BindView(R2.id.loading_layout)
    LoadingLayout mLoadingLayout;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_default_fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Nothing in this class changes the status afterwards, so the placeholder stays shown.
        mLoadingLayout.setStatus(LoadingLayout.PLACEHOLDER);
    }

    @Override
    protected void initDataSafe() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
