/*
 * Drives the app's global RxErrorHandler with two ServerExceptions and checks both outcomes. A
 * general server state opens no page, and its message reaches the toast through
 * RxUtils.handleError. State 10002 clears the stored session, posts a logout event on the
 * EventBusHub and starts LoginActivity. A token, refresh token and user info are stored first so
 * there is a session to end. The main looper is idled after each error so that queued main-thread
 * work has run before the asserts.
 */
package com.gh.esp.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.integration.EventBusHub;
import com.calvatra.arms.utils.ActivityUtil;
import com.gh.esp.commonsdk.model.ServerException;
import com.gh.esp.model.EventMessage;
import com.gh.esp.splash.StandinApp;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.login.bean.UserInfo;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.login.mvp.ui.activity.LoginActivity;
import com.gh.esp.util2.RxUtils;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Errors that reach the app's RxErrorHandler: an expired login opens the login page, others are shown. */
@RunWith(RobolectricTestRunner.class)
public class GlobalErrorHandlingTest {

    @Test
    public void expiredLoginOpensLoginPageAndOtherServerErrorsShowTheirMessage() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        UserInfoService userInfo = RouteManager.getInstance().getUserInfoService();
        userInfo.saveToken("token-1");
        userInfo.saveRefreshToken("13800000001");
        userInfo.saveUserInfo(new UserInfo(), false, false);
        // The handler is taken from the app component, so the wiring under test is the app's own,
        // not a handler built here.
        RxErrorHandler errorHandler = ActivityUtil.obtainAppComponent(app).rxErrorHandler();

        // any other server state: no login page, its message is shown by RxUtils.handleError
        ServerException other = new ServerException("1", "密码错误");
        errorHandler.handleError(other);
        RxUtils.handleError(other);
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so null here means nothing was
        // started by the first error, and the read at 60 can only see starts caused by the 10002
        // error.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("密码错误", StandinApp.toastText());

        // state 10002: the session ends, the logout event goes out and the login page opens
        LogoutListener listener = new LogoutListener();
        // The listener is registered only after the first error, so codes can hold nothing from it
        // and must equal exactly one entry.
        EventBusHub.getInstance().register(listener);
        errorHandler.handleError(new ServerException("10002", "登录已过期"));
        ShadowLooper.idleMainLooper();
        // The exception carried the state as the string "10002"; the event reaches the listener
        // with the int code 10002.
        assertEquals(List.of(10002), listener.codes);
        assertEquals(false, userInfo.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    public static class LogoutListener {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage<?> message) {
            codes.add(message.getCode());
        }
    }
}
