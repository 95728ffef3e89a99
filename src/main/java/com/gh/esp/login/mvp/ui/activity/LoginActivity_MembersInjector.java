/*
 * Keeps the members injection step for LoginActivity as a no-op; the private constructor blocks
 * instances.
 */
package com.gh.esp.login.mvp.ui.activity;

import com.calvatra.arms.http.imageloader.ImageLoader;

/**
 * Members injector DaggerLoginComponent calls after the presenter is set. LoginActivity declares no
 * image loader field (its captcha dialog takes the loader from the app component itself), so there
 * is nothing to assign.
 */
public final class LoginActivity_MembersInjector {

  private LoginActivity_MembersInjector() {
  }

  /**
   * The body is empty: the loader argument is dropped and the instance is left unchanged.
   */
  public static void injectImageLoader(LoginActivity instance, ImageLoader imageLoader) {
  }
}
