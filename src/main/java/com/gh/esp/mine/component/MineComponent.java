/*
 * Declares how MineFragment gets injected: a builder collects an AppComponent and a MineView, and
 * build() returns the component that injects the fragment.
 */
package com.gh.esp.mine.component;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.mine.mvp.contract.MineView;
import com.gh.esp.mine.mvp.ui.fragment.MineFragment;

public interface MineComponent {
    void inject(MineFragment fragment);

    interface Builder{
        Builder setAppComponent(AppComponent appComponent);

        Builder setView(MineView view);
        MineComponent build();
    }
}
