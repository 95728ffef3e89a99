package com.gh.esp.mine.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.core.AppUpdateHelper;
import com.gh.esp.commonsdk.mvp.model.AppUpdateModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.cytelor.esp.mine.R;
import com.cytelor.esp.mine.R2;

@Route(path = "/mine/CheckVersionActivity")
public class CheckVersionActivity extends EbizBaseActivity {

    @BindView(R2.id.tv_app_name)
    TextView mTvAppName;

    @BindView(R2.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_update;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarStyle(this, true);
        super.initCreate(savedInstanceState);
    }


    @Override
    protected void initDataSafe() {
        mTvAppName.setText(RouteManager.getInstance().getAppConfigService().getApiConfig().getAppName());
        tvVersion.setText(String.format("v%s", AppUtils.getAppVersionName()));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initView() {
        super.initView();
    }


    @OnClick(R2.id.csv_check_version)
    public void onCheckVersion() {
        AppUpdateHelper.requestAppUpdate(this, new AppUpdateHelper.UpdateCallback() {

            @Override
            public void getInfoFailure(Throwable t) {
                RxUtils.handleError(t);
            }

            @Override
            public void getInfoSuccess(AppUpdateModel model) {
                AppUpdateHelper.showUpdateDialog(CheckVersionActivity.this, model, true);
            }
        });
    }


}
