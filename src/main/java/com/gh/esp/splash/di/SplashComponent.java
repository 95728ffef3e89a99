/*
 * Contract for the splash injector: a Builder takes the view and the AppComponent, build creates
 * the component, and inject then fills a SplashActivity.
 */
package com.gh.esp.splash.di;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.splash.api.SplashView;
import com.gh.esp.splash.mvp.ui.activity.SplashActivity;

public interface SplashComponent {
    void inject(SplashActivity activity);

    interface Builder {
        Builder splashView(SplashView view);

        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
