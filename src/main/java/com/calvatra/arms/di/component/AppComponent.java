/*
 * Exposes the three shared services: repository access, error handling and image loading. The base
 * classes' setup methods receive it when they build their own components.
 */
package com.calvatra.arms.di.component;

import com.calvatra.arms.http.imageloader.ImageLoader;
import com.calvatra.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app-wide objects, built once by BaseApplication. Obtain it with
 * {@link com.calvatra.arms.utils.ActivityUtil#obtainAppComponent(android.content.Context)}.
 */
public interface AppComponent {

    RepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();
}
