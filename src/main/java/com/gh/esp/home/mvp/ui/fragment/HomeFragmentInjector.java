/*
 * Fills a HomeFragment's adapter, list, layout-manager and item-decoration fields from eight
 * javax.inject Providers, acting as a dagger MembersInjector. The providers are captured once,
 * through the constructor or the create factory. Each injectMembers call then asks every provider
 * for a value once and hands it to a static setter, which writes one package-visible field on the
 * fragment. The static setters can also be called on their own to set a single field. The
 * fragment's RecyclerView setup reads these fields, so injection has to run before that.
 */
package com.gh.esp.home.mvp.ui.fragment;

import javax.inject.Provider;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.home.mvp.model.entity.CourseBean;

import java.util.List;

public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
    /**
     * Each provider feeds one fragment field: the course side pairs an adapter and its list with a
     * LinearLayoutManager and a decoration, and the function side pairs an adapter and its list
     * with a GridLayoutManager and a decoration.
     */
    private final Provider<DefaultAdapter<CourseBean>> courseAdapterProvider;
    private final Provider<List<CourseBean>> courseListProvider;
    private final Provider<DefaultAdapter<RouteItemModel>> functionsAdapterProvider;
    private final Provider<List<RouteItemModel>> functionItemsProvider;
    private final Provider<GridLayoutManager> functionsLayoutManagerProvider;
    private final Provider<RecyclerView.ItemDecoration> functionsDecorationProvider;
    private final Provider<RecyclerView.ItemDecoration> courseDecorationProvider;
    private final Provider<LinearLayoutManager> courseLayoutManagerProvider;

    public HomeFragmentInjector(Provider<DefaultAdapter<CourseBean>> courseAdapterProvider, Provider<List<CourseBean>> courseListProvider, Provider<DefaultAdapter<RouteItemModel>> functionsAdapterProvider, Provider<List<RouteItemModel>> functionItemsProvider, Provider<GridLayoutManager> functionsLayoutManagerProvider, Provider<RecyclerView.ItemDecoration> functionsDecorationProvider, Provider<RecyclerView.ItemDecoration> courseDecorationProvider, Provider<LinearLayoutManager> courseLayoutManagerProvider) {
        this.courseAdapterProvider = courseAdapterProvider;
        this.courseListProvider = courseListProvider;
        this.functionsAdapterProvider = functionsAdapterProvider;
        this.functionItemsProvider = functionItemsProvider;
        this.functionsLayoutManagerProvider = functionsLayoutManagerProvider;
        this.functionsDecorationProvider = functionsDecorationProvider;
        this.courseDecorationProvider = courseDecorationProvider;
        this.courseLayoutManagerProvider = courseLayoutManagerProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; it only forwards the
     * arguments to it.
     */
    public static HomeFragmentInjector create(Provider<DefaultAdapter<CourseBean>> courseAdapterProvider, Provider<List<CourseBean>> courseListProvider, Provider<DefaultAdapter<RouteItemModel>> functionsAdapterProvider, Provider<List<RouteItemModel>> functionItemsProvider, Provider<GridLayoutManager> functionsLayoutManagerProvider, Provider<RecyclerView.ItemDecoration> functionsDecorationProvider, Provider<RecyclerView.ItemDecoration> courseDecorationProvider, Provider<LinearLayoutManager> courseLayoutManagerProvider) {
        return new HomeFragmentInjector(courseAdapterProvider, courseListProvider, functionsAdapterProvider, functionItemsProvider, functionsLayoutManagerProvider, functionsDecorationProvider, courseDecorationProvider, courseLayoutManagerProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // Each provider's get() is called exactly once per injection, in this fixed order. Whether
        // get() returns a shared instance or a fresh one depends on the provider's binding.
        setCourseAdapter(instance, courseAdapterProvider.get());
        setCourseList(instance, courseListProvider.get());
        setFunctionAdapter(instance, functionsAdapterProvider.get());
        setFunctionList(instance, functionItemsProvider.get());
        setGridLayoutManager(instance, functionsLayoutManagerProvider.get());
        setFirstDecoration(instance, functionsDecorationProvider.get());
        setSecondDecoration(instance, courseDecorationProvider.get());
        setLinearLayoutManager(instance, courseLayoutManagerProvider.get());
    }

    /**
     * Plain field write with no null check, so a null from a provider is stored as is; the other
     * setters below behave the same way.
     */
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
     * Writes the functions list's decoration; setSecondDecoration below writes the course list's
     * decoration.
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
