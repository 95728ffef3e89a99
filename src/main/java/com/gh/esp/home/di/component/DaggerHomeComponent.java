/*
 * Assembles everything the home fragment needs and pushes it in through inject(). The builder
 * requires an AppComponent and a HomeView. initialize() wires a presenter from a cached HomeModel,
 * the view, the app's error handler and two cached lists, then adds layout managers, adapters and
 * dividers built from the view or those lists. Every provider except the view and the two
 * AppComponent adapters is wrapped in DoubleCheck, so each object is built at most once per
 * component, on first request. The same cached list providers feed the presenter, the fragment and
 * the matching adapter, so all three hold one list object per kind.
 */
package com.gh.esp.home.di.component;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.arms.base.DefaultAdapter;
import com.calvatra.arms.base.FragmentInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.home.di.module.CourseAdapterFactory;
import com.gh.esp.home.di.module.CourseListFactory;
import com.gh.esp.home.di.module.GridLayoutManagerFactory;
import com.gh.esp.home.di.module.HorizontalDividerFactory;
import com.gh.esp.home.di.module.LinearLayoutManagerFactory;
import com.gh.esp.home.di.module.RouteAdapterFactory;
import com.gh.esp.home.di.module.RouteListFactory;
import com.gh.esp.home.di.module.VerticalDividerFactory;
import com.gh.esp.home.contract.HomeView;
import com.gh.esp.home.mvp.model.HomeModel;
import com.gh.esp.home.mvp.model.HomeModel_Factory;
import com.gh.esp.home.mvp.model.entity.CourseBean;
import com.gh.esp.home.mvp.presenter.HomePresenter;
import com.gh.esp.home.mvp.presenter.HomePresenter_Factory;
import com.gh.esp.home.mvp.ui.fragment.HomeFragment;
import com.gh.esp.home.mvp.ui.fragment.HomeFragmentInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Uncached: each get() asks the AppComponent for the repository manager again.
   */
  private IntegrationProvider repositoryManagerProvider;

  private Provider<HomeModel> homeModelProvider;

  /**
   * Wraps the one view passed to the builder; the presenter, both layout managers and both
   * dividers read it from here.
   */
  private Provider<HomeView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * The cached route list that the presenter, the fragment field and the route adapter all
   * receive.
   */
  private Provider<List<RouteItemModel>> routeListProvider;

  private Provider<List<CourseBean>> courseListProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<GridLayoutManager> gridLayoutManagerProvider;

  private Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private Provider<DefaultAdapter<RouteItemModel>> routeAdapterProvider;

  private Provider<DefaultAdapter<CourseBean>> courseAdapterProvider;

  private Provider<RecyclerView.ItemDecoration> horizontalDividerProvider;

  private Provider<RecyclerView.ItemDecoration> verticalDividerProvider;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This provider supplies the RepositoryManager from the app component.
    this.repositoryManagerProvider = new IntegrationProvider(builder.appComponent);
    // Creation order matters: each factory stores whatever provider field it is handed, so a
    // provider must be assigned before any factory that depends on it, or that factory would
    // capture null and fail on get().
    this.homeModelProvider =
        DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // RouteListFactory returns a fresh empty list on every call; the DoubleCheck wrapper is what
    // turns it into one shared instance.
    this.routeListProvider =
        DoubleCheck.provider(RouteListFactory.create());
    this.courseListProvider =
        DoubleCheck.provider(CourseListFactory.create());
    // The presenter gets the same cached list providers that the adapters below use, so it can
    // reach the very list objects passed to them.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                (Provider) homeModelProvider,
                viewProvider,
                errorHandlerProvider,
                routeListProvider,
                courseListProvider));
    // Layout managers and dividers need the view's context, hence viewProvider. Because they are
    // cached, a second inject() with this component would hand over the same layout manager and
    // divider objects.
    this.gridLayoutManagerProvider =
        DoubleCheck.provider(GridLayoutManagerFactory.create(viewProvider));
    this.linearLayoutManagerProvider =
        DoubleCheck.provider(LinearLayoutManagerFactory.create(viewProvider));
    // The adapter is built from the cached list provider, so the adapter and the fragment share
    // one list object.
    this.routeAdapterProvider =
        DoubleCheck.provider(RouteAdapterFactory.create(routeListProvider));
    this.courseAdapterProvider =
        DoubleCheck.provider(CourseAdapterFactory.create(courseListProvider));
    this.horizontalDividerProvider =
        DoubleCheck.provider(HorizontalDividerFactory.create(viewProvider));
    this.verticalDividerProvider =
        DoubleCheck.provider(VerticalDividerFactory.create(viewProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // The first inject() triggers all construction in this order: the presenter is requested
    // first, then the layout managers, which call into the view for its context.
    FragmentInjector.inject(instance, homePresenterProvider.get());
    HomeFragmentInjector.setGridLayoutManager(instance, gridLayoutManagerProvider.get());
    HomeFragmentInjector.setLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    // These list gets return the cached objects already tied to the presenter's providers, not new
    // lists.
    HomeFragmentInjector.setFunctionList(instance, routeListProvider.get());
    HomeFragmentInjector.setCourseList(instance, courseListProvider.get());
    HomeFragmentInjector.setFunctionAdapter(instance, routeAdapterProvider.get());
    HomeFragmentInjector.setCourseAdapter(instance, courseAdapterProvider.get());
    // The horizontal divider is passed as the first decoration and the vertical one as the second.
    HomeFragmentInjector.setFirstDecoration(instance, horizontalDividerProvider.get());
    HomeFragmentInjector.setSecondDecoration(instance, verticalDividerProvider.get());
    return instance;
  }

  private static final class Builder implements HomeComponent.Builder {
    private AppComponent appComponent;

    private HomeView view;

    @Override
    public HomeComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public HomeComponent.Builder view(HomeView view) {
      setView(view);
      return this;
    }

    @Override
    public HomeComponent build() {
      // Both parts are required; an unset one fails here with IllegalStateException naming its
      // type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HomeView.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException, so the checks in build() only catch
      // setters that were never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setView(HomeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Uncached adapter over the AppComponent: every get() calls rxErrorHandler() again and turns a
   * null result into a NullPointerException with the given message.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached, null-checked pattern for the repository manager.
   */
  private static class IntegrationProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    IntegrationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
