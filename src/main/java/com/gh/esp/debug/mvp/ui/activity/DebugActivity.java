/*
 * DebugActivity is a debug screen that switches the app between two backend environments and can
 * point it at a locally hosted config endpoint. On start it preselects the radio button for the
 * stored environment and pre-fills the address box. The test button fetches the config from the
 * entered address and only shows it as JSON. Submit either fetches first and, on success, saves
 * the address and turns the local switch on, or turns that switch off directly. In both cases it
 * then calls switchEnvironment, which, when the injected service is present, stores the chosen
 * environment, logs out and exits the app. The presenter comes from DebugComponentImpl, and
 * appConfigService from ARouter injection.
 */
package com.gh.esp.debug.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ActivityUtil;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.bean.AppConfig;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.debug.R;
import com.gh.esp.debug.di.DebugComponentImpl;
import com.gh.esp.debug.contract.DebugView;
import com.gh.esp.debug.mvp.presenter.DebugPresenter;
import com.gh.esp.debug.config.LocalConfig;

@Route(path = "/debug/DebugActivity")
public class DebugActivity extends EbizBaseActivity<DebugPresenter> implements DebugView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_local_desc)
    TextView mTvLocalDesc;
    @BindView(R.id.cb_local)
    CheckBox mCbLocal;
    @BindView(R.id.et_local_api)
    EditText mEtLocalApi;
    @BindView(R.id.rb_dev)
    RadioButton mCbDev;
    @BindView(R.id.rb_prd)
    RadioButton mCbPrd;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_local_data)
    TextView mTvLocalData;

    @Autowired(name = "/debug/service/AppConfigService")
    AppConfigService appConfigService;
    private String url;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds a fresh component for this activity and injects the presenter; view(this) works
        // because the activity implements DebugView.
        DebugComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.debug_activity;
    }

    @Override
    public void showConfig(AppConfig appConfig, boolean local) {
        // local is true only for the test button. A successful submit arrives with false, and then
        // persistence and the environment switch happen only after the fetch has succeeded.
        if (local) {
            mTvLocalData.setText(JSON.toJSONString(appConfig));
        } else {
            LocalConfig.setLocalConfigUrl(url);
            LocalConfig.setLocalConfigSwitch(true);
            switchEnvironment();
        }
    }

    private void submitLocalApi(boolean local) {
        String input = mEtLocalApi.getText().toString().trim();
        // url is assigned before the checks below, so it changes even when the input is then
        // rejected.
        url = "http://" + input;
        // Because trim() runs first, input made only of spaces counts as empty and stops here with
        // a toast.
        if (TextUtils.isEmpty(input)) {
            ActivityUtil.showToast(this, "\u8bf7\u5148\u8f93\u5165\u672c\u5730\u914d\u7f6e\u63a5\u53e3\u5730\u5740");
            return;
        }
        // matches() requires the whole composed string to be a URL, not just some substring of it.
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            ActivityUtil.showToast(this, "\u8bf7\u5148\u8f93\u5165\u5408\u6cd5\u7684URL");
            return;
        }
        // If injection did not set a presenter, the click is ignored without any message.
        if (mPresenter != null) {
            mPresenter.requestConfig(url, local);
        }
    }

    private void switchEnvironment() {
        // Without the injected service nothing switches: there is no toast, logout or exit, though
        // any local switch written just before this call remains stored.
        if (appConfigService == null) {
            return;
        }
        ActivityUtil.showToast(this, "\u5207\u6362\u73af\u5883\u6210\u529f\uff0c\u8bf7\u91cd\u65b0\u542f\u52a8APP");
        // The PRD button being checked stores "PRD"; any other state, including neither button
        // checked, stores "DAT".
        appConfigService.setAppEnv(mCbPrd.isChecked() ? "PRD" : "DAT");
        // Logout runs before exitApp, which ends the app.
        RouteManager.getInstance().getUserInfoService().logout(this,false);
        com.blankj.utilcode.util.AppUtils.exitApp();
    }

    @Override
    protected void reloadDataSafe() {
    }

    @Override
    protected void initDataSafe() {
        if (appConfigService != null) {
            // Any stored environment other than "PRD", including null, preselects the dev button.
            if (TextUtils.equals(appConfigService.getAppEnv(), "PRD")) {
                mCbPrd.setChecked(true);
            } else {
                mCbDev.setChecked(true);
            }

            // The edit box is pre-filled from getLocalConfigUrl, and only when that value is
            // non-empty.
            String configUrl = appConfigService.getLocalConfigUrl();
            if (!TextUtils.isEmpty(configUrl)) {
                // The stored url already starts with "http://", which submitLocalApi adds again.
                mEtLocalApi.setText(configUrl.replaceFirst("^http://", ""));
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setStatusBarLightMode(this,true);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // With the local box checked, the address is validated and fetched, and the switch happens
        // in showConfig on success; with the box unchecked, the local switch is turned off and the
        // environment switches straight away.
        if (mCbLocal.isChecked()) {
            submitLocalApi(false);
        } else {
            LocalConfig.setLocalConfigSwitch(false);
            switchEnvironment();
        }
    }

    @OnClick(R.id.tv_test)
    public void onTestClicked() {
        // Uses local=true, so a successful fetch is only displayed and no setting changes.
        submitLocalApi(true);
    }
}
