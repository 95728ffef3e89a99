/*
 * Settings screen for clearing the cache, logging out, rating the app in an installed store and
 * checking for an update. Clicks go to the presenter, and its results come back through the
 * AppListView callbacks, which update the cache row, show the store chooser or leave for the login
 * page. The cache size is requested once the screen's data is set up, and the logout call needs
 * the API config from the injected app-config service.
 */
package com.gh.esp.mine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.commonres.widget.CustomSelectView;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.core.AppUpdateHelper;
import com.gh.esp.commonsdk.mvp.model.AppUpdateModel;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.mine.mvp.model.entity.AppInfo;
import com.gh.esp.mine.mvp.presenter.SettingPresenter;
import com.gh.esp.mine.mvp.ui.dialog.AppStoreDialog;
import com.gh.esp.mine.component.SettingComponentImpl;
import com.gh.esp.mine.component.SettingComponent;
import com.gh.esp.mine.mvp.contract.AppListView;
import com.gh.esp.util.dialog.CommonDialog;
import com.cytelor.esp.mine.R;
import com.cytelor.esp.mine.R2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/SettingActivity")
public class SettingActivity extends EbizBaseActivity<SettingPresenter> implements AppListView {

    @BindView(R2.id.csv_clear_cache)
    CustomSelectView mCsvClearCache;
    @BindView(R2.id.csv_app_version)
    CustomSelectView mCsvAppVersion;

    /**
     * Candidate store package names, filled in initDataSafe and passed to the presenter to find
     * out which of them are installed.
     */
    private List<String> mAppStorePackages;
    private AppStoreDialog mAppStoreDialog;
    /**
     * Built on the first logout click and reused afterwards.
     */
    private CommonDialog mLogoutDialog;

    @Autowired(name = "/debug/service/AppConfigService")
    AppConfigService appConfigService;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    @Override
    public void onClearCacheSuccess() {
        ToastUtils.showLong("清除缓存成功");
        // After clearing, the row shows zero directly instead of recalculating the size.
        mCsvClearCache.setValueText("0.00B");
    }

    @Override
    public void showCacheSize(String msg) {
        mCsvClearCache.setValueText(msg);
    }

    @Override
    public void onLogoutSuccess() {
        ToastUtils.showLong("注销登录成功");
        // Opens the login page, then finishes so this screen is removed from the back stack.
        userInfoService.showLoginPage(this, true);
        finish();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_setting;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarMode(this, true);
        super.initCreate(savedInstanceState);
    }

    @Override
    protected void initDataSafe() {
        // The version row text is formatted from the installed app's version name.
        mCsvAppVersion.setValueText(getString(R.string.mine_current_version, AppUtils.getAppVersionName()));

        mAppStorePackages = new ArrayList<>();
        mAppStorePackages.add("com.tencent.android.qqdownloader");
        mAppStorePackages.add("com.qihoo.appstore");
        mAppStorePackages.add("com.huawei.appmarket");

        if (mPresenter != null) {
            // 计算缓存大小
            mPresenter.calculateCacheSize();
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @OnClick(R2.id.csv_clear_cache)
    public void onMTvClearCacheClicked() {
        if (mPresenter != null) {
            // 清除缓存
            mPresenter.clearCache();
        }
    }

    @OnClick(R2.id.tv_logout)
    public void onMTvLogoutClicked() {
        if (mLogoutDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setMessage(getString(R.string.mine_logout_notice));
            // Confirming dismisses the dialog and asks the presenter to log out with the current
            // API config.
            builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                dialog.dismiss();

                if (mPresenter != null) {
                    mPresenter.logout(appConfigService.getApiConfig());
                }
            });

            mLogoutDialog = builder.create();
        }

        mLogoutDialog.show();
    }

    @OnClick(R2.id.csv_score_app)
    public void onMTvScoreAppClicked() {
        if (mPresenter != null) {
            // The results arrive in showApps as the matching installed apps.
            mPresenter.loadInstalledApps(mAppStorePackages);
        }
    }

    @OnClick(R2.id.csv_app_version)
    public void onViewClicked() {
        // Fetch failures go to the shared error handler; on success the update dialog is shown
        // with the fetched model.
        AppUpdateHelper.requestAppUpdate(this, new AppUpdateHelper.UpdateCallback() {
            @Override
            public void getInfoFailure(Throwable ex) {
                RxUtils.handleError(ex);
            }

            @Override
            public void getInfoSuccess(AppUpdateModel model) {
                AppUpdateHelper.showUpdateDialog(SettingActivity.this, model, true);
            }
        });
    }


    @Override
    public void showApps(List<AppInfo> installedApps) {
        // An empty result shows a hint instead of the dialog; otherwise one dialog instance is
        // reused, with its data replaced before each show.
        if (installedApps.size() == 0) {
            // 没有安装相应的应用市场
            ToastUtils.showLong("您还没有合适的应用商店哦，快去下载一个应用商店吧！");
        } else {
            // 对话框选择安装的应用商店
            if (mAppStoreDialog == null) {
                mAppStoreDialog = new AppStoreDialog();
            }
            mAppStoreDialog.setData(installedApps);
            mAppStoreDialog.show(getSupportFragmentManager(), mAppStoreDialog.getTag());
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects into the
        // activity.
        SettingComponent.Builder builder = SettingComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().inject(this);
    }
}
