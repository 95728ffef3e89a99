/*
 * Component contract that injects MainActivity. The generated builder refuses build() unless both
 * the app component and the main dependency are set.
 */
package com.gh.esp.main.di.component;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.main.di.dependency.MainDependency;
import com.gh.esp.main.mvp.ui.activity.MainActivity;

public interface MainComponent {

    void inject(MainActivity activity);

    interface Builder{

        Builder appComponent(AppComponent appComponent);

        Builder mainDependency(MainDependency mainDependency);

        MainComponent build();
    }
}
