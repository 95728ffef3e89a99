/*
 * Turns a course list into a course adapter by delegating to HomeModule, and rejects a null result
 * with a NullPointerException.
 */
package com.gh.esp.home.di.module;

import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.home.mvp.model.entity.CourseBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class CourseAdapterFactory implements Factory<DefaultAdapter<CourseBean>> {
  private final Provider<List<CourseBean>> courseListProvider;

  public CourseAdapterFactory(Provider<List<CourseBean>> courseListProvider) {
    this.courseListProvider = courseListProvider;
  }

  @Override
  public DefaultAdapter<CourseBean> get() {
    // No caching here: each call reads the list provider again and builds a new adapter. One
    // shared adapter depends on the caller wrapping this factory, as DaggerHomeComponent does with
    // DoubleCheck.
    return provideInstance(courseListProvider);
  }

  public static CourseAdapterFactory create(Provider<List<CourseBean>> courseListProvider) {
    return new CourseAdapterFactory(courseListProvider);
  }

  public static DefaultAdapter<CourseBean> provideInstance(
      Provider<List<CourseBean>> courseListProvider) {
    return provideCourseAdapter(courseListProvider.get());
  }

  public static DefaultAdapter<CourseBean> provideCourseAdapter(List<CourseBean> data) {
    return Preconditions.checkNotNull(
        HomeModule.provideCourseAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
