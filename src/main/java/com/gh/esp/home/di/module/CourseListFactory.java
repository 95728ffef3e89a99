/*
 * Supplies course lists from HomeModule through a single stateless factory instance returned by
 * create().
 */
package com.gh.esp.home.di.module;

import com.gh.esp.home.mvp.model.entity.CourseBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CourseListFactory implements Factory<List<CourseBean>> {
  private static final CourseListFactory INSTANCE = new CourseListFactory();

  @Override
  public List<CourseBean> get() {
    // Each call yields a new empty list from HomeModule; the list is shared only when the caller
    // caches this factory's result.
    return provideInstance();
  }

  public static CourseListFactory create() {
    return INSTANCE;
  }

  public static List<CourseBean> provideInstance() {
    return provideCourseList();
  }

  public static List<CourseBean> provideCourseList() {
    return Preconditions.checkNotNull(
        HomeModule.provideCourseList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
