/*
 * Declares the injector for the functions-management activity and its builder, which must be given
 * a HomeViewBase and an AppComponent before build().
 */
package com.gh.esp.home.di.component;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.home.contract.HomeViewBase;
import com.gh.esp.home.mvp.ui.activity.FunctionsManageActivity;

public interface FunctionsManageComponent {

  void inject(FunctionsManageActivity activity);

  interface Builder {

      Builder view(HomeViewBase view);

      Builder appComponent(AppComponent appComponent);

      FunctionsManageComponent build();
  }
}
