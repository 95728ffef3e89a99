package com.gh.esp.mine.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.util2.InputFilterUtils;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.mine.mvp.presenter.LogOutPresenter;
import com.gh.esp.mine.component.LogOutComponent;
import com.gh.esp.mine.component.LogOutComponentImpl;
import com.gh.esp.mine.mvp.contract.BaseLoadingView;
import com.cytelor.esp.mine.R;
import com.cytelor.esp.mine.R2;

@Route(path = "/mine/LogOutActivity")
public class LogOutActivity extends EbizBaseActivity<LogOutPresenter> implements BaseLoadingView {


    @BindView(R2.id.tv_logout_tip)
    TextView tvTip;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    @Autowired(name = "/debug/service/AppConfigService")
    AppConfigService appConfigService;

    @Override
    public void hideLoading() {
        userInfoService.showLoginPage(this, true);
        finish();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_log_out;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarStyle(this, true);
        super.initCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
    }


    @Override
    protected void initDataSafe() {
        String phone = userInfoService.getUserInfo().getPhoneNo();
        tvTip.setText(String.format(getResources().getString(R.string.mine_logout_tip), InputFilterUtils.formatPhone(phone)));
    }

    @OnClick(R2.id.tv_logout)
    public void logOut() {
        if (mPresenter != null) {
            mPresenter.logout(appConfigService.getApiConfig(), userInfoService.getSessionId());
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LogOutComponent.Builder builder = LogOutComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().inject(this);
    }
}
