/*
 * Declares a component that injects ForgetActivity, plus a builder that needs an AppComponent and
 * a LoginView contract before build.
 */
package com.gh.esp.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.login.mvp.contract.LoginView;
import com.gh.esp.login.mvp.ui.activity.ForgetActivity;

public interface ForgetComponent {
    void inject(ForgetActivity activity);

    interface ForgetBuilder {
        ForgetBuilder setAppComponent(AppComponent appComponent);
        ForgetBuilder setContract(LoginView contract);
        ForgetComponent build();
    }
}
