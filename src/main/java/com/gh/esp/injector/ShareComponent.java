/*
 * Declares injection for ShareActivity; the Builder takes an AppComponent and an IShareView, and
 * build() returns the component.
 */
package com.gh.esp.injector;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.contract.IShareView;
import com.gh.esp.commonsdk.mvp.ui.activity.ShareActivity;

public interface ShareComponent {

    void inject(ShareActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder shareModule(IShareView view);

        ShareComponent build();
    }
}
