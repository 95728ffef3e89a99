/*
 * Declares injection for ActInjectorActivity: a Builder takes an AppComponent and an
 * ActInjectorModule, and build() yields a component whose inject fills the activity.
 */
package com.gh.esp.injector;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.contract.ActInjectorModule;
import com.gh.esp.commonsdk.mvp.ui.activity.ActInjectorActivity;

public interface ActInjectorComponent {

    /**
     * 注入
     */
    void inject(ActInjectorActivity act);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder actInjectorModule(ActInjectorModule module);

        ActInjectorComponent build();
    }
}
