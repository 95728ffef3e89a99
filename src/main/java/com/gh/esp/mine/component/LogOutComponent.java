/*
 * Declares how LogOutActivity gets injected: a builder takes an AppComponent and a
 * BaseLoadingView, and build() returns the component that fills in the activity.
 */
package com.gh.esp.mine.component;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.mine.mvp.contract.BaseLoadingView;
import com.gh.esp.mine.mvp.ui.activity.LogOutActivity;

public interface LogOutComponent {

    void inject(LogOutActivity activity);

    interface Builder{
        Builder setAppComponent(AppComponent appComponent);
        Builder setView(BaseLoadingView view);
        LogOutComponent build();
    }
}
