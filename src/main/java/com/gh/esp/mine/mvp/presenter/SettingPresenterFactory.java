/*
 * Dagger factory for SettingPresenter that completes injection itself. newInstance takes the three
 * providers, constructs the presenter from the model and view they supply, then sets its
 * errorHandler through SettingPresenterMembersInjector.injectErrorHandler before returning it.
 * Every get() therefore produces a new, fully wired presenter and queries each provider once.
 */
package com.gh.esp.mine.mvp.presenter;

import com.gh.esp.mine.mvp.contract.AppConfigApi;
import com.gh.esp.mine.mvp.contract.AppListView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  /**
   * Supplies the AppConfigApi model used for logout.
   */
  private final Provider<AppConfigApi> settingApiProvider;

  /**
   * Supplies the AppListView that receives app lists, cache sizes and logout results.
   */
  private final Provider<AppListView> settingViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SettingPresenterFactory(Provider<AppConfigApi> settingApiProvider,
      Provider<AppListView> settingViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.settingApiProvider = settingApiProvider;
    this.settingViewProvider = settingViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SettingPresenter get() {
    return newInstance(settingApiProvider, settingViewProvider, errorHandlerProvider);
  }

  public static SettingPresenterFactory create(Provider<AppConfigApi> settingApiProvider,
      Provider<AppListView> settingViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new SettingPresenterFactory(settingApiProvider, settingViewProvider, errorHandlerProvider);
  }

  public static SettingPresenter newInstance(Provider<AppConfigApi> settingApiProvider,
      Provider<AppListView> settingViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    SettingPresenter instance = new SettingPresenter(settingApiProvider.get(), settingViewProvider.get());
    // Done before returning, so callers never receive a presenter without its handler.
    SettingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
