package com.gh.esp.home.mvp.presenter;

import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.home.mvp.model.entity.CourseBean;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters for HomePresenter; they write package-private fields, so they have to stay in the
 * same package.
 */
public final class HomePresenter_MembersInjector implements dagger.MembersInjector<HomePresenter> {
  public static void injectCourseBeans(
      HomePresenter instance, List<CourseBean> courseBeans) {
    instance.courseBeans = courseBeans;
  }

  public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectRouteItems(HomePresenter instance, List<RouteItemModel> routeItems) {
    instance.routeItems = routeItems;
  }
}
