/*
 * Creates ShareModel instances in two steps, both fed from providers on each get(): it first
 * constructs the model with a RepositoryManager and then writes the error handler into its field.
 * Two steps are needed because ShareModel's constructor takes only the manager.
 */
package com.gh.esp.commonsdk.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareModel_Factory implements Factory<ShareModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ShareModel_Factory(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ShareModel get() {
    return provideInstance(repositoryManagerProvider, mErrorHandlerProvider);
  }

  public static ShareModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ShareModel_Factory(repositoryManagerProvider, mErrorHandlerProvider);
  }

  public static ShareModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction must come first, because the field write below needs a live instance.
    ShareModel instance = new ShareModel(repositoryManagerProvider.get());
    ShareModel_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * The model returned here still has a null error handler. The caller must inject one.
   */
  public static ShareModel newShareModel(RepositoryManager repositoryManager) {
    return new ShareModel(repositoryManager);
  }
}
