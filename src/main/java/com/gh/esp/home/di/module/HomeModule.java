/*
 * Static recipes for the home fragment's lists, adapters, layout managers and dividers, called by
 * the factory classes in this package. The two list methods hand back a new empty ArrayList on
 * every call. Each adapter method receives its list from the caller, so whether adapters and other
 * holders share a list depends on how the callers cache it. Layout managers take the view's
 * getHostContext(), while dividers take its getContext().
 */
package com.gh.esp.home.di.module;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.home.contract.HomeView;
import com.gh.esp.home.mvp.model.entity.CourseBean;
import com.gh.esp.home.mvp.ui.adapter.HomeCourseAdapter;
import com.gh.esp.home.mvp.ui.adapter.HomeFunctionAdapter;
import com.cytelor.esp.home.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过此 Module 给 HomeFragment 类提供要使用的实例对象
 */
public abstract class HomeModule {

  // 用于存放课程的数据
  static List<CourseBean> provideCourseList() {
    return new ArrayList<>();
  }

  static DefaultAdapter<CourseBean> provideCourseAdapter(List<CourseBean> data) {
    return new HomeCourseAdapter(data);
  }

  // 用于存放功能模块的数据
  static List<RouteItemModel> provideRouteList() {
    return new ArrayList<>();
  }

  static DefaultAdapter<RouteItemModel> provideRouteAdapter(List<RouteItemModel> data) {
    return new HomeFunctionAdapter(data);
  }

  static GridLayoutManager provideGridLayoutManager(HomeView view) {
    // Span count 4 lays the vertical grid out four cells per row; for example, 10 items fill rows
    // of 4, 4 and 2.
    GridLayoutManager layoutManager = new GridLayoutManager(view.getHostContext(), 4);
    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
    return layoutManager;
  }

  static LinearLayoutManager provideLinearLayoutManager(HomeView view) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(view.getHostContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    return layoutManager;
  }

  static RecyclerView.ItemDecoration provideHorizontalDivider(HomeView view) {
    // The transparent color leaves divider spacing between items with no visible line, and
    // showLastDivider adds that spacing after the last item too.
    return new HorizontalDividerItemDecoration.Builder(view.getContext())
        .colorResId(R.color.transparent)
        .showLastDivider()
        .build();
  }

  static RecyclerView.ItemDecoration provideVerticalDivider(HomeView view) {
    return new VerticalDividerItemDecoration.Builder(view.getContext())
        .colorResId(R.color.transparent)
        .showLastDivider()
        .build();
  }
}
