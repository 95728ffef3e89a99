package com.gh.esp.home.mvp.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.home.mvp.model.entity.CourseBean;

import java.util.List;

/**
 * Hands the fragment its adapters, lists, layout managers and decorations from outside; each
 * setter only assigns a field and does no checking, so null is stored as given.
 */
public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
    public static void setCourseAdapter(HomeFragment instance, DefaultAdapter<CourseBean> courseAdapter) {
        instance.courseAdapter = courseAdapter;
    }

    public static void setCourseList(HomeFragment instance, List<CourseBean> courseList) {
        instance.courseList = courseList;
    }

    public static void setFunctionAdapter(HomeFragment instance, DefaultAdapter<RouteItemModel> functionsAdapter) {
        instance.functionsAdapter = functionsAdapter;
    }

    public static void setFunctionList(HomeFragment instance, List<RouteItemModel> functionItems) {
        instance.functionItems = functionItems;
    }

    public static void setGridLayoutManager(HomeFragment instance, GridLayoutManager functionsLayoutManager) {
        instance.functionsLayoutManager = functionsLayoutManager;
    }

    /**
     * The first decoration goes to the functions list and the second to the course list.
     */
    public static void setFirstDecoration(HomeFragment instance, RecyclerView.ItemDecoration functionsDecoration) {
        instance.functionsDecoration = functionsDecoration;
    }

    public static void setSecondDecoration(HomeFragment instance, RecyclerView.ItemDecoration courseDecoration) {
        instance.courseDecoration = courseDecoration;
    }

    public static void setLinearLayoutManager(HomeFragment instance, LinearLayoutManager courseLayoutManager) {
        instance.courseLayoutManager = courseLayoutManager;
    }
}
