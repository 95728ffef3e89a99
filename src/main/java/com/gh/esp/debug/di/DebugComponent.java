/*
 * DebugComponent is the component interface for the debug screen. Its Builder takes the app
 * component and the view, and build() yields a component that injects DebugActivity.
 */
package com.gh.esp.debug.di;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.debug.contract.DebugView;
import com.gh.esp.debug.mvp.ui.activity.DebugActivity;

public interface DebugComponent {

    void inject(DebugActivity debugActivity);

    public interface Builder {
        DebugComponent.Builder appComponent(AppComponent appComponent);
        DebugComponent.Builder view(DebugView view);
        DebugComponent build();
    }
}
