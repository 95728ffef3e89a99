/*
 * Declares how SettingActivity gets injected: a builder takes an AppComponent and an AppListView,
 * and build() returns the component that injects the activity.
 */
package com.gh.esp.mine.component;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.mine.mvp.contract.AppListView;
import com.gh.esp.mine.mvp.ui.activity.SettingActivity;

public interface SettingComponent {

    void inject(SettingActivity activity);

    interface Builder{
        Builder setAppComponent(AppComponent appComponent);
        Builder setView(AppListView view);
        SettingComponent build();
    }
}
