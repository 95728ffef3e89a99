/*
 * Declares a component that injects PwdActivity, plus a builder that takes an AppComponent and a
 * LoginPageView contract before build.
 */
package com.gh.esp.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.login.mvp.contract.LoginPageView;
import com.gh.esp.login.mvp.ui.activity.PwdActivity;

public interface PwdComponent {
    void inject(PwdActivity activity);

    interface PwdBuilder {
        PwdBuilder setAppComponent(AppComponent appComponent);
        PwdBuilder setContract(LoginPageView contract);
        PwdComponent build();
    }
}
