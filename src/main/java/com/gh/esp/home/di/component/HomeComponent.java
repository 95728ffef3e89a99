/*
 * Declares the injector for the home fragment and its builder, which needs a HomeView and an
 * AppComponent before build() can produce the component.
 */
package com.gh.esp.home.di.component;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.home.contract.HomeView;
import com.gh.esp.home.mvp.ui.fragment.HomeFragment;

public interface HomeComponent {
    void inject(HomeFragment fragment);

    interface Builder {

        Builder view(HomeView view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
