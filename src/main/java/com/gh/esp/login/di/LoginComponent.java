/*
 * Declares a component that injects LoginActivity, plus a builder that needs a PrivacyView
 * contract and an AppComponent before build.
 */
package com.gh.esp.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.login.mvp.contract.PrivacyView;
import com.gh.esp.login.mvp.ui.activity.LoginActivity;

public interface LoginComponent {
    void inject(LoginActivity loginActivity);
    interface LoginBuilder {
        LoginBuilder setContract(PrivacyView contract);
        LoginBuilder setAppComponent(AppComponent appComponent);
        LoginComponent build();
    }
}
