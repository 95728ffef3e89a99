/*
 * Declares injection for FrgInjectorFragment: its Builder requires an AppComponent and a
 * FrgInjectorModule before build() returns a component whose inject fills the fragment.
 */
package com.gh.esp.injector;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.contract.FrgInjectorModule;
import com.gh.esp.commonsdk.mvp.ui.fragment.FrgInjectorFragment;

public interface FrgInjectorComponent {

    /**
     * 注入
     */
    void inject(FrgInjectorFragment frg);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder frgInjectorModule(FrgInjectorModule module);

        FrgInjectorComponent build();
    }
}
