/*
 * Declares how MsgListActivity gets injected, reusing MsgView: the builder takes an AppComponent
 * and that view, and build() returns the injecting component.
 */
package com.gh.esp.mine.component;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.mine.mvp.contract.MsgView;
import com.gh.esp.mine.mvp.ui.activity.MsgListActivity;

public interface MsgListComponent {
    void inject(MsgListActivity activity);

    interface Builder{
        Builder setAppComponent(AppComponent appComponent);
        Builder setView(MsgView view);
        MsgListComponent build();
    }
}
