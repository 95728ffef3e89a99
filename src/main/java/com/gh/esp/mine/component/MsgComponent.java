/*
 * Declares how MsgActivity gets injected: the builder takes an AppComponent and a MsgView, and
 * build() returns the component that injects the activity.
 */
package com.gh.esp.mine.component;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.mine.mvp.contract.MsgView;
import com.gh.esp.mine.mvp.ui.activity.MsgActivity;

public interface MsgComponent {

    void inject(MsgActivity activity);

    interface Builder{
        Builder setAppComponent(AppComponent appComponent);
        Builder setView(MsgView view);
        MsgComponent build();
    }
}
