/*
 * Opens LoginActivity through UserInfoService.showLoginPage and drives it against the server that
 * StandinApp.startServer returns, which is started fresh for each test and stopped after it. Tests
 * type into EditTexts and click, idling the main looper after each click, and use
 * StandinApp.waitFor where the answer comes back on a network thread. SMS codes and captcha
 * answers are read back from the server itself. Results are checked in the app (stored user info,
 * a started MainActivity, toast text) and also directly on the server's HTTP endpoints through
 * tokenIsLive and passwordLogin.
 */
package com.gh.esp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.cytelor.esp.login.R;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.login.mvp.ui.activity.ForgetActivity;
import com.gh.esp.login.mvp.ui.activity.LoginActivity;
import com.gh.esp.login.mvp.ui.activity.PwdActivity;
import com.gh.esp.login.mvp.ui.dialog.PrivacyDialog;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.splash.StandinApp;
import com.gh.esp.util2.PasswordEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.Server;

/**
 * The login screen as the app reaches it (UserInfoService.showLoginPage, the splash's way on a
 * missing or bad token), against the stand-in server: privacy consent, password and SMS login into
 * the main screen, the captcha after repeated failures, the server's errors, forgotten password and
 * the first-login password setting.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A new server per test, so SMS codes, failure counts and changed passwords do not carry over
     * from one test to the next.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = StandinApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void privacyAgreeIsRememberedAndDisagreeLeaves() throws Exception {
        LoginActivity login = openLogin();
        DialogFragment dialog = waitForDialog(login, "PrivacyDialog");
        // location is refused until the user agrees
        assertThrows(Exception.class, () -> new AMapLocationClient(app()));
        click(dialog.getDialog().findViewById(R.id.tv_privacy_right));
        assertEquals("privacy-2026-12", PrivacyDialog.getSavedAgreement());
        new AMapLocationClient(app()).onDestroy();
        assertNull(login.getSupportFragmentManager().findFragmentByTag("PrivacyDialog"));

        // a new version of the terms asks again; disagreeing closes the login screen
        SharedPrefUtils.putString(app(), "privacy_agreement", "privacy-old");
        LoginActivity again = openLogin();
        click(waitForDialog(again, "PrivacyDialog").getDialog().findViewById(R.id.tv_privacy_left));
        assertTrue(again.isFinishing());
    }

    @Test
    public void passwordLoginStoresTokensAndOpensMain() {
        LoginActivity login = openLogin();
        passwordMode(login, "GH1001", "abc12345");
        click(login, R.id.tv_login);

        // MainActivity is only started after the hidden tab page reports finished, so this must
        // run before assertMainOpened.
        finishTabPage(login);
        assertMainOpened(login);
        UserInfoService users = RouteManager.getInstance().getUserInfoService();
        assertEquals("GH1001", users.getUserInfo().getJobNum());
        // the profile asked with the new token filled in the phone
        assertEquals("13800000001", users.getUserInfo().getPhoneNo());
        // Checked on the server's token endpoint, not just by reading the stored value, so a token
        // the server never issued fails.
        assertTrue(tokenIsLive(users.getSessionId()));
        assertFalse(users.getRefreshToken().isEmpty());
        // pushes reach the user through the phone's alias, not the job number's
        assertEquals(PasswordEncoder.md5("13800000001"),
                app().getSharedPreferences("jpush_standin", 0).getString("alias", null));
    }

    @Test
    public void smsLoginWithServerCodeOpensMain() {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_num, "13800000002");
        // sendSmsCode returns only once the button is disabled, which happens after the server has
        // issued the code that lastSmsCode reads.
        sendSmsCode(login, R.id.tv_send_code);
        type(login, R.id.et_verification_code, server.lastSmsCode("13800000002", "login"));
        // Cleared so that a toast shown earlier cannot make the no-toast check below fail.
        ShadowToast.reset();
        click(login, R.id.tv_login);

        finishTabPage(login);
        assertMainOpened(login);
        UserInfoService users = RouteManager.getInstance().getUserInfoService();
        assertEquals("13800000002", users.getUserInfo().getPhoneNo());
        assertTrue(tokenIsLive(users.getSessionId()));
        // logging in only hides the keyboard: no toast
        assertNull(StandinApp.toastText());
    }

    @Test
    public void wrongPasswordAndWrongSmsCodeShowTheServersError() {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_num, "13800000001");
        sendSmsCode(login, R.id.tv_send_code);
        String code = server.lastSmsCode("13800000001", "login");
        // Any code other than the real one works: 111111 is used only when the real code is
        // 000000.
        type(login, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        StandinApp.waitFor(() -> "短信验证码错误".equals(StandinApp.toastText()));

        passwordMode(login, "GH1001", "wrong-pass");
        click(login, R.id.tv_login);
        StandinApp.waitFor(() -> "账号或密码错误".equals(StandinApp.toastText()));
        assertFalse(login.isFinishing());
        // A failed login leaves no session stored.
        assertNull(RouteManager.getInstance().getUserInfoService().getSessionId());
    }

    @Test
    public void captchaAfterRepeatedFailuresThenPasswordLogin() throws Exception {
        LoginActivity login = openLogin();
        passwordMode(login, "GH1001", "wrong-pass");
        for (int i = 1; i <= 3; i++) {
            // Reset before each try. Otherwise the first error toast would satisfy all three waits
            // without the later tries being answered.
            ShadowToast.reset();
            click(login, R.id.tv_login);
            StandinApp.waitFor(() -> "账号或密码错误".equals(StandinApp.toastText()));
        }
        // the fourth try is refused until the captcha the server drew is typed in
        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.tv_login);
        // After three failures the fourth try opens GraphicVerifyDialog instead of logging in.
        DialogFragment captcha = waitForDialog(login, "GraphicVerifyDialog");
        // The presenter's graphId is read reflectively. The server returns the answer it drew for
        // that id.
        String answer = server.captchaCode((String) field(field(login, "mPresenter"), "graphId"));
        ((EditText) captcha.getDialog().findViewById(R.id.et_graph_code)).setText(answer);

        finishTabPage(login);
        assertMainOpened(login);
        assertEquals("GH1001", RouteManager.getInstance().getUserInfoService().getUserInfo().getJobNum());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        LoginActivity login = openLogin();
        // The forgot-password link is reached after switching the screen to password mode.
        click(login, R.id.tv_login_pwd);
        click(login, R.id.tv_forget_pwd);
        ForgetActivity forget = startNext(ForgetActivity.class);

        type(forget, R.id.et_forget_phone, "13800000002");
        sendSmsCode(forget, R.id.tv_forget_send_code);
        // The reset code is issued under the "login" type for this phone.
        type(forget, R.id.et_forget_code, server.lastSmsCode("13800000002", "login"));
        type(forget, R.id.et_forget_new_pwd, "newpass88");
        type(forget, R.id.et_forget_verify_pwd, "newpass88");
        click(forget, R.id.tv_forget_submit);

        StandinApp.waitFor(forget::isFinishing);
        assertEquals("密码重置成功，请重新登录", StandinApp.toastText());
        // The new password is checked by logging in directly on the server as GH1002, the account
        // that this phone resets.
        assertEquals("0", passwordLogin("GH1002", "newpass88").getString("result"));
    }

    @Test
    public void firstLoginSetsPasswordWithoutTheOldOne() throws Exception {
        // GH1003 has never set a password: after an SMS login the web page asks for setPassword
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_num, "13800000003");
        sendSmsCode(login, R.id.tv_send_code);
        type(login, R.id.et_verification_code, server.lastSmsCode("13800000003", "login"));
        click(login, R.id.tv_login);
        finishTabPage(login);
        assertMainOpened(login);

        // what EbizWebView's setPassword bridge handler does
        RouteManager.getInstance().navigation(login, new EbizRoute("setPassword"));
        PwdActivity pwd = startNext(PwdActivity.class);
        // The old-password field is hidden for a user who never set one.
        StandinApp.waitFor(() -> pwd.findViewById(R.id.et_old_pwd).getVisibility() == View.GONE);
        type(pwd, R.id.et_new_pwd, "first888");
        type(pwd, R.id.et_verify_pwd, "first889");
        click(pwd, R.id.tv_pwd_ok);
        // Mismatched entries only give a toast. The screen stays open until they match.
        assertEquals("两次输入的密码不一致", StandinApp.toastText());
        type(pwd, R.id.et_verify_pwd, "first888");
        click(pwd, R.id.tv_pwd_ok);

        StandinApp.waitFor(pwd::isFinishing);
        assertEquals("密码设置成功", StandinApp.toastText());
        JSONObject again = passwordLogin("GH1003", "first888");
        assertEquals("0", again.getString("result"));
        // The server still reports firstLoginFlag "1" for this account after the password is set.
        assertEquals("1", again.getString("firstLoginFlag"));
    }

    // ---- helpers ----

    /** Opens the login screen the way the splash does when the token check fails. */
    private LoginActivity openLogin() {
        RouteManager.getInstance().getUserInfoService().showLoginPage(app(), true);
        return startNext(LoginActivity.class);
    }

    private <T extends Activity> T startNext(Class<T> type) {
        // Idling first lets a navigation posted to the main thread start its activity before the
        // queue is read.
        idle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() takes the started intent through create, start and resume, so its views exist
        // for typing and clicking.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static DialogFragment waitForDialog(FragmentActivity activity, String tag) {
        StandinApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // The fragment can be found before its dialog is created. Idling here makes getDialog
        // return the dialog.
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Sends the code; the button counts down once the app has the server's smsId. */
    private static void sendSmsCode(Activity activity, int button) {
        click(activity, button);
        // A disabled button means the countdown has started, which happens only after the server's
        // smsId arrived.
        StandinApp.waitFor(() -> !activity.findViewById(button).isEnabled());
    }

    private static void passwordMode(LoginActivity login, String account, String password) {
        click(login, R.id.tv_login_pwd);
        type(login, R.id.et_phone_num, account);
        type(login, R.id.et_pwd, password);
    }

    /** The main screen opens once the tab page, loaded hidden after login, has finished. */
    private static void finishTabPage(LoginActivity login) {
        try {
            // The screen's EbizWebView is a field named webView, read reflectively. Its platform
            // view is where the tab page loads.
            android.webkit.WebView view = (android.webkit.WebView) ((EbizWebView) field(login, "webView")).getView();
            StandinApp.waitFor(() -> shadowOf(view).getLastLoadedUrl() != null);
            // Reports the load finished with the URL the page actually loaded, since the shadow
            // WebView never finishes a page on its own.
            shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
            idle();
        } catch (Exception e) {
            // Reflection failures become assertion failures, so test callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    private static void assertMainOpened(LoginActivity login) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login also closes the login screen.
        assertTrue(login.isFinishing());
    }

    private boolean tokenIsLive(String token) {
        try (InputStream in = new URL(server.baseUrl() + "/auth/token/check?token=" + token).openStream()) {
            // A token is live when the server's content result is "0". Any network or parse
            // failure fails the test instead of returning false.
            return "0".equals(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("content").getString("result"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JSONObject passwordLogin(String account, String password) throws Exception {
        // Sends the password as the MD5 that PasswordEncoder produces, the same encoding the
        // server stores, together with the fixed login parameters.
        try (InputStream in = new URL(server.baseUrl() + "/auth/login/password?isRefresh=1&type=ghebapp&system=gh&name="
                + account + "&password=" + PasswordEncoder.md5(password)).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("content");
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        // Each click is followed by an idle, so main-thread work it posts has already run when the
        // caller continues.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object target, String name) throws Exception {
        // Searches up the class chain, because a field such as mPresenter or graphId may be
        // declared in a superclass.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException ignored) {
                // declared further up
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new NoSuchFieldException(name);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
