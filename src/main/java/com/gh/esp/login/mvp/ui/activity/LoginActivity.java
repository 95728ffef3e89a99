/*
 * Login screen with two modes, SMS code or password, chosen by isPwdLogin. Text-change callbacks
 * keep trimmed copies of the inputs, and the click handlers pass those copies to the presenter.
 * The presenter answers through the view callbacks: showCaptcha opens or refreshes the captcha
 * dialog, and setEnabled sets phoneChecked, which decides whether the next captcha entry logs in
 * or resends the SMS. dismissDialog starts the resend countdown, and showPrivacyUrl waits for a
 * page to load before opening the main screen. A phone number that matches an environment code
 * switches the environment instead of logging in. initListener dereferences softInputHelper, which
 * initView creates, so initView must run first.
 */
package com.gh.esp.login.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.calvatra.arms.base.component.ActivityComponent;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ActivityUtil;
import com.gh.esp.util2.InputFilterUtils;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebViewClient;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.commonservice.appparameter.bean.Environment;
import com.gh.esp.commonservice.appparameter.service.EnvironmentService;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.login.app.prefs.LoginPrefs;
import com.gh.esp.login.di.DaggerLoginComponent;
import com.gh.esp.login.di.LoginComponent;
import com.gh.esp.login.keyboard.KeyboardVisibilityListener;
import com.gh.esp.login.mvp.contract.PrivacyView;
import com.gh.esp.login.mvp.model.entity.PrivacyResp;
import com.gh.esp.login.mvp.presenter.LoginPresenter;
import com.gh.esp.login.mvp.ui.dialog.GraphicVerifyDialog;
import com.gh.esp.login.mvp.ui.dialog.PrivacyDialog;
import com.cytelor.esp.login.R;
import com.tencent.smtt.sdk.WebView;

import me.jessyan.autosize.AutoSizeConfig;
import timber.log.Timber;

@Route(
        path = "/login/LoginActivity"
)
public class LoginActivity extends EbizBaseActivity<LoginPresenter> implements PrivacyView {
    ActivityComponent activityComponent;
    @BindView(3789)
    EditText mEtPhoneNum;
    @BindView(3790)
    EditText mEtPwd;
    @BindView(3791)
    EditText mEtVerificationCode;
    @BindView(4046)
    TextView mTvLoginPwd;
    @BindView(4045)
    TextView mTvLoginMsg;
    @BindView(4044)
    TextView mTvLogin;
    @BindView(4082)
    TextView mTvWelcome;
    @BindView(4061)
    TextView mTvSendCode;
    @BindView(3832)
    ImageView mIvPwdSee;
    @BindView(3729)
    ConstraintLayout mClLogin;
    @BindView(3736)
    ConstraintLayout mClView;
    @BindView(3930)
    RelativeLayout mRlMsgCode;
    @BindView(3931)
    RelativeLayout mRlPwd;
    @BindView(4033)
    TextView mTvForgetPwd;
    @BindView(3829)
    ImageView ivHeader;
    @BindView(3830)
    ImageView ivIcon;

    /**
     * Each name is a route path. The field stays null until the injector runs, and
     * checkEnvironment and showPrivacyUrl dereference these services without null checks.
     */
    @Autowired(name = "/debug/service/AppConfigService")
    AppConfigService appConfigService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    @Autowired(name = "/splash/service/EnvironmentService")
    EnvironmentService environmentService;

    /**
     * false means SMS-code mode. Only the two mode-switch clicks change it, and it selects which
     * presenter login call is made.
     */
    private boolean isPwdLogin;
    /**
     * phoneNum, smsCode and password are trimmed copies of the inputs, refreshed on every text
     * change. The presenter receives these copies, not the EditText contents, and each is null
     * until its field first changes.
     */
    private String phoneNum;
    private String smsCode;
    private String password;
    /**
     * true shows the password as plain text. The eye toggle flips it, and switching to SMS mode
     * resets it to true.
     */
    private boolean pwdVisible;
    private GraphicVerifyDialog graphDialog;
    /**
     * Holds the last captcha text entered. dismissGraphDialog clears it, so a login or resend
     * started after a dismissal sends null.
     */
    private String graphCode;
    /**
     * Upward shift in px applied while the keyboard is up. For example, at density 3 it is 330 px
     * minus a 75 px status bar, which gives 255 px.
     */
    private int moveOffset;
    /**
     * Makes sure only the first page-finished callback binds the push alias and navigates, even if
     * the web view reports more than one finished page.
     */
    private boolean needNavigate = true;
    /**
     * Duration in milliseconds of every keyboard-driven slide animation.
     */
    private int animDuration = 500;
    /**
     * Created in initDataSafe and never attached to this layout. showPrivacyUrl loads a page in it
     * and leaves the screen once that page finishes.
     */
    private EbizWebView webView;
    private Environment environment;
    // 为 true 时，图形验证码输入后直接登录，否则重新发送短信验证码
    private boolean phoneChecked = false;



    /**
     * 检测输入的手机号是否为切换环境的暗码
     * @param phoneNum 手机号
     * @return true: 是暗码，已处理，不再登录；false：正常业务流程
     */
    private boolean checkEnvironment(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }

        if (environment == null) {
            return false;
        }

        // Only input that the environment service recognises as a code is handled here. Anything
        // else returns false, and the normal login goes ahead.
        if (environmentService.isValidEnvironment(phoneNum)) {
            // Entering the show code only reports which environment is active. It neither changes
            // the environment nor leaves the screen.
            if (phoneNum.equals(environment.getShow())) {
                String tip;
                if (environmentService.isPreEnvironment()) {
                    // PRE已开
                    tip = getString(R.string.login_environment_pre);
                } else {
                    // PRD已开
                    tip = getString(R.string.login_environment_prd);
                }
                showToast(tip, true);
            } else {
                // The prd and pre codes store the new environment. The app then restarts from the
                // splash screen, and this activity finishes so the login screen does not stay
                // underneath with the old settings.
                if (phoneNum.equals(environment.getPrd())) {
                    environmentService.setPreEnvironment(false);
                    showToast(getString(R.string.login_set_prd_environment), true);
                } else if (phoneNum.equals(environment.getPre())) {
                    environmentService.setPreEnvironment(true);
                    showToast(getString(R.string.login_set_pre_environment), true);
                }
                RouteManager.getInstance().navigation("/splash/SplashActivity");
                finish();
            }
            return true;
        }
        return false;
    }

    /**
     * 自动获取焦点
     */
    private void focusVerificationCode() {
        mEtVerificationCode.setFocusable(true);
        mEtVerificationCode.setFocusableInTouchMode(true);
        mEtVerificationCode.requestFocus();
        // The send button stays disabled until the countdown's onFinish enables it again.
        mTvSendCode.setEnabled(false);
    }

    private CountDownTimer countDownTimer;

    private void createCountDownTimer() {
        // The 60-second countdown is built once and reused, ticking each second. Later calls keep
        // the existing timer.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mTvSendCode.setEnabled(false);
                    mTvSendCode.setTextColor(getResources().getColor(R.color.color_bec2cc));
                    // Integer division of the remaining time gives the seconds shown. For example,
                    // 59,500 ms remaining shows 59.
                    mTvSendCode.setText(getString(R.string.login_verification_code_count, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    mTvSendCode.setEnabled(true);
                    mTvSendCode.setTextColor(getResources().getColor(R.color.color_Accent));
                    mTvSendCode.setText(getString(R.string.login_get_verification_code));
                }
            };
        }
    }

    /**
     * 获取图形验证码界面是否显示
     */
    private boolean isGraphDialogShowing() {
        // A dialog that has been created but not yet added counts as not showing.
        return graphDialog != null && graphDialog.isAdded();
    }

    /**
     * 切换登录方式
     */
    private void switchLoginMode(boolean isPwdLogin) {
        mRlMsgCode.setVisibility(isPwdLogin ? View.GONE : View.VISIBLE);
        mRlPwd.setVisibility(isPwdLogin ? View.VISIBLE : View.GONE);
        mTvLoginPwd.setVisibility(isPwdLogin ? View.GONE : View.VISIBLE);
        mTvLoginMsg.setVisibility(isPwdLogin ? View.VISIBLE : View.GONE);
        mTvForgetPwd.setVisibility(isPwdLogin ? View.VISIBLE : View.GONE);
        // 填充账号
        if (isPwdLogin) {
            // Password mode prefers the saved job number and falls back to the saved phone. SMS
            // mode always fills in the saved phone.
            mEtPhoneNum.setText(TextUtils.isEmpty(LoginPrefs.getLoginJobNum())
                    ? LoginPrefs.getLoginPhone() : LoginPrefs.getLoginJobNum());
        }  else {
            mEtPhoneNum.setText(LoginPrefs.getLoginPhone());
        }

        mEtPhoneNum.setHint(isPwdLogin ? R.string.login_et_account_hint : R.string.login_et_phone_hint);
        // 工号最长16位，手机号11位
        InputFilter inputNumberFilter = InputFilterUtils.getAccountFilter();
        // Accounts in password mode are limited to 16 characters and phone numbers to 11.
        // setFilters replaces the earlier array, so repeated switches do not stack filters.
        InputFilter lengthFilter = new InputFilter.LengthFilter(isPwdLogin ? 16 : 11);
        mEtPhoneNum.setFilters(new InputFilter[] {
                 inputNumberFilter, lengthFilter });
        // 切换后，清空密码
        if (!isPwdLogin) {
            // Leaving password mode clears the password and resets it to plain text, with the eye
            // icon's selected state kept in step.
            mEtPwd.setText("");
            pwdVisible = true;
            mIvPwdSee.setSelected(true);
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        }
        // 切换后，清空快捷登录验证码
        if(isPwdLogin) {
            // Entering password mode clears the SMS code and restores the send button.
            // onTvPwdLoginClicked then cancels the countdown, because a pending tick would
            // otherwise disable the button again.
            mEtVerificationCode.setText("");
            mTvSendCode.setEnabled(true);
            mTvSendCode.setTextColor(getResources().getColor(R.color.color_Accent));
            mTvSendCode.setText(getString(R.string.login_verification_code));
        }
    }

    @Override
    public void showPrivacy(PrivacyResp privacy) {
        if (privacy == null) {
            return;
        }
        // The dialog appears only when the saved agreement tag differs from the server's compare
        // tag. It receives finish as its listener.
        if (!PrivacyDialog.getSavedAgreement().equals(privacy.getCompareTag())) {
            PrivacyDialog privacyDialog = new PrivacyDialog();
            privacyDialog.setListener(this::finish);
            privacyDialog.setResp(privacy);
            privacyDialog.showDialog(this);
        }
    }

    @Override
    public void showPrivacyUrl(String privacyUrl) {
        // Loads the tab page in the detached web view. When the first page finishes, it binds the
        // push alias to the stored user's phone number, opens the main screen, hides the loading
        // overlay and closes this screen.
        webView.setWebViewClient(new EbizWebViewClient(webView, null) {
            @Override
            protected void onCustomPageFinished(WebView webView, String url) {
                super.onCustomPageFinished(webView, url);
                if (needNavigate) {
                    needNavigate = false;
                    // This line needs userInfoService to return user info; if getUserInfo returns
                    // null, it throws.
                    RouteManager.getInstance().getPushService().bindAlias(userInfoService.getUserInfo().getPhoneNo());
                    RouteManager.getInstance().navigation("/main/MainActivity");
                    LoginActivity.this.hideLoading();
                    LoginActivity.this.finish();
                }
            }
        });
        webView.loadUrl(TabConfigHelper.getUrl(""));
    }

    @Override
    public void dismissDialog() {
        // Runs after the SMS code is sent. It depends on createCountDownTimer having already built
        // the timer, because countDownTimer is dereferenced directly.
        countDownTimer.start();
        if (graphDialog != null) {
            graphDialog.dismiss();
        }
        focusVerificationCode();
    }

    @Override
    public void showError(String msg) {
        // An empty message is replaced by a generic text before it is shown.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.login_send_sms_manage_null), true);
        } else {
            showToast(msg, true);
            // An exact match on the server's captcha-error text reloads the image into the dialog,
            // which is still open. A too-frequent message instead closes the dialog and clears
            // graphCode.
            if ("图形验证码错误".equals(msg)) {
                if (mPresenter != null) {
                    // 图形验证码错误，重新获取
                    mPresenter.loadGraphCode();
                }
            } else if (msg.contains("验证码发送太频繁") && graphDialog != null) {
                dismissGraphDialog();
            }
        }
    }

    @Override
    public void showCaptcha(byte[] bytes) {
        Timber.tag(TAG).d("getGraphCodeSuccess");
        // The dialog and its listener are created once and reused on each refresh. Later calls
        // only push new image bytes into it.
        if (graphDialog == null) {
            graphDialog = new GraphicVerifyDialog();
            graphDialog.setOnGraphListener(new GraphicVerifyDialog.GraphicCodeListener() {
                @Override
                public void onInputComplete(String graphCode) {
                    if (TextUtils.isEmpty(graphCode)) {
                        return;
                    }
                    LoginActivity.this.graphCode = graphCode;
                    showToast(null, false);
                    if (mPresenter != null) {
                        // phoneChecked is set by setEnabled; when true, the captcha completes the
                        // login in the current mode, otherwise it is used to resend the SMS code.
                        if (phoneChecked) {
                            // The environment-code check runs here as well, because this path logs
                            // in without going through onMTvLoginClicked.
                            if (checkEnvironment(phoneNum)) {
                                return;
                            }
                            if (isPwdLogin) {
                                mPresenter.loginByPassword(phoneNum, password, LoginActivity.this.graphCode);
                            } else {
                                mPresenter.loginBySms(phoneNum, smsCode, LoginActivity.this.graphCode);
                            }
                        } else {
                            // Resends the SMS with the parameter graphCode, which holds the same
                            // value just stored in the field.
                            mPresenter.sendSmsCode(phoneNum, graphCode);
                        }
                    }
                }

                @Override
                public void onImageClick() {
                    if (mPresenter != null) {
                        mPresenter.loadGraphCode();
                    }
                }
            });
        }
        graphDialog.setImageData(bytes);
        // If the dialog is already showing, only the image reloads. Otherwise the dialog is shown
        // with the new bytes.
        if (graphDialog.isAdded()) {
            // 已显示，只更新图形验证码
            graphDialog.loadImage();
        } else {
            graphDialog.showDialog(this);
        }
        Timber.tag(TAG).d("getGraphCodeSuccess 1");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 图形验证码弹窗显示时屏蔽按键
        if (isGraphDialogShowing()) {
            // Returning false drops every key, including back, so the screen behind the captcha
            // dialog receives no key input.
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.login_activity;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // Restarts screen-size adaptation if another screen stopped it, before the base setup
        // runs.
        if (AutoSizeConfig.getInstance().isStop()){
            AutoSizeConfig.getInstance().restart();
        }
        super.initCreate(savedInstanceState);
    }

    @Override
    protected void initDataSafe() {
        // The status bar height is subtracted so the form slides up by 110 dp, less the space the
        // translucent status bar already takes.
        moveOffset = ConvertUtils.dp2px(110f) - StatusBarUtils.getStatusBarHeight(getContext());
        webView = new EbizWebView(this);
        // 填充保存的手机号
        String phoneNum = LoginPrefs.getLoginPhone();
        if (!TextUtils.isEmpty(phoneNum)) {
            mEtPhoneNum.setText(phoneNum);
            mEtPhoneNum.setSelection(phoneNum.length());
        }

        if (mPresenter != null) {
            // The presenter loads the app config after the saved phone has been filled in.
            mPresenter.loadAppConfig();
        }

        if (null != mProgressHUD) {
            // Replaces the progress overlay's content with this module's own loading layout.
            mProgressHUD.setLayoutContentView(R.layout.login_loading);
        }
    }
    private KeyboardVisibilityListener softInputHelper;

    private boolean animationLocked;
    @Override
    public void initListener() {
        softInputHelper.setVisibilityListener(keyboardVisible -> {
            Timber.tag(TAG).d("onSoftInputChanged keyboardVisible=%s", keyboardVisible);
            // Keyboard changes are ignored while the captcha dialog is showing, so the form does
            // not move underneath it.
            if (isGraphDialogShowing()) {
                return;
            }

            if (keyboardVisible) {
                animationLocked = false;
                mTvWelcome.animate().setDuration(animDuration).translationY(-moveOffset).start();
                mClView.animate().setDuration(animDuration).translationY(-moveOffset).start();
                // The icon moves half as far as the other views. With a 255 px offset, -255 >> 1 =
                // -128 px.
                ivIcon.animate().setDuration(animDuration).translationY(-moveOffset >> 1).start();
                ivHeader.animate().setDuration(animDuration).translationY(-moveOffset).start();
            } else if (!animationLocked) {
                // With the keyboard hidden, all four views slide back to zero translation.
                mTvWelcome.animate().setDuration(animDuration).translationY(ActivityUtil.dip2px(getContext(), 0)).start();
                mClView.animate().setDuration(animDuration).translationY(ActivityUtil.dip2px(getContext(), 0)).start();
                ivIcon.animate().setDuration(animDuration).translationY(ActivityUtil.dip2px(getContext(), 0)).start();
                ivHeader.animate().setDuration(animDuration).translationY(ActivityUtil.dip2px(getContext(), 0)).start();
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarLightMode(this, false);
        StatusBarUtils.setTranslucent(this);
        super.initView();
        // The environment is read once here. checkEnvironment treats a null environment as having
        // no codes.
        environment = environmentService.getEnvironment();
        setSwipeBackEnable(false);
        softInputHelper = new KeyboardVisibilityListener(this);
    }
    @Override
    public void setEnabled(boolean loading) {
        // Stores the presenter's flag, which decides what the next captcha entry does, and hides
        // the loading overlay either way.
        this.phoneChecked = loading;
        hideLoading();
    }

    @Override
    public void showNotice(String noticeTitle) {
        showToast(noticeTitle, true);
        // The notice is shown first, and then the captcha dialog closes and graphCode is cleared.
        dismissGraphDialog();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the captcha dialog is showing. Otherwise every activity is
        // finished, so back leaves the app instead of returning to an earlier screen.
        if (isGraphDialogShowing()) {
            return;
        }
        super.onBackPressed();
        ActivityUtils.finishAllActivities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the web view and cancels the countdown so neither calls back into this
        // destroyed activity. The fields are then nulled.
        if (webView != null) {
            webView.release();
            webView = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (softInputHelper != null) {
            softInputHelper.unregisterListener();
            softInputHelper = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so the closing animation applies to every exit path, including
        // the environment restart and privacy-dialog listener.
        overridePendingTransition(R.anim.anim_null, R.anim.bottom_close);
    }

    @OnTextChanged(3789)
    public void onPhoneChange() {
        phoneNum = mEtPhoneNum.getText().toString().trim();
    }

    @OnTextChanged(3791)
    public void onSmsChange() {
        smsCode = mEtVerificationCode.getText().toString().trim();
    }

    @OnTextChanged(3790)
    public void onPwdChange() {
        password = mEtPwd.getText().toString().trim();
    }

    /**
     * 忘记密码
     */
    @OnClick(4033)
    public void onTvForgetPwdClicked() {
        RouteManager.getInstance().navigation("/login/ForgetActivity");
    }

    @OnClick(3829)
    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(this);
    }



    @OnClick(4044)
    public void onMTvLoginClicked() {
        // An environment code entered as the phone number switches the environment and never
        // reaches the presenter.
        if (checkEnvironment(phoneNum)) {
            return;
        }

        if (mPresenter != null) {
            Timber.tag(TAG).d("login clicked, pwdLogin=%s", isPwdLogin);
            // Closing the dialog also clears graphCode, so a login started from this button always
            // carries a null captcha.
            dismissGraphDialog();
            // 隐藏提示
            showToast(null, false);
            if (isPwdLogin) {
                mPresenter.loginByPassword(phoneNum, password, graphCode);
            } else {
                mPresenter.loginBySms(phoneNum, smsCode, graphCode);
            }
        }
    }

    private void dismissGraphDialog() {
        // Dropping the reference means the next showCaptcha builds a new dialog and listener.
        graphCode = null;
        if (graphDialog != null) {
            graphDialog.dismiss();
        }
        graphDialog = null;
    }

    @OnClick(4061)
    public void onTvSendCodeClicked() {
        if (mPresenter != null) {
            // The countdown must exist before the presenter can trigger dismissDialog, which
            // starts it.
            createCountDownTimer();
            dismissGraphDialog();
            showToast(null, false);
            mEtVerificationCode.setFocusable(true);
            // graphCode is always null here because dismissGraphDialog ran just before.
            mPresenter.sendSmsCode(phoneNum, graphCode);
        }
    }

    @OnClick(4045)
    public void onTvMsgLoginClicked() {
        isPwdLogin = false;
        switchLoginMode(isPwdLogin);
    }

    @OnClick(4046)
    public void onTvPwdLoginClicked() {
        isPwdLogin = true;
        switchLoginMode(isPwdLogin);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick(3832)
    public void onIvPwdSeeClicked() {
        pwdVisible = !pwdVisible;
        mIvPwdSee.setSelected(pwdVisible);
        mEtPwd.setTransformationMethod(pwdVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Moves the cursor back to the end after the transformation changes.
        mEtPwd.setSelection(mEtPwd.getText().length());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the module's component from the app component with this screen as the contract
        // view, then injects this activity's fields. mPresenter is null-checked throughout in case
        // injection did not fill it.
        LoginComponent.LoginBuilder builder = DaggerLoginComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setContract(this);
        LoginComponent build = builder.build();
        build.inject(this);
    }
}
