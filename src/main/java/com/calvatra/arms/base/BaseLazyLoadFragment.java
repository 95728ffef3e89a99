/*
 * Drives a fragment through two lifetimes. For each view, onActivityCreated builds the component
 * and presenter, runs the init hooks and registers with EventBusHub, and onDestroyView undoes the
 * registration and the ButterKnife binding. For the instance as a whole, onCreate runs ARouter
 * injection and onDestroy does the final presenter teardown. lazyLoadIfVisible, reached from
 * onResume and onHiddenChanged, guards a one-time load with mLazyLoaded. That flag is never reset,
 * so a recreated view does not load again.
 */
package com.calvatra.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusHub;
import com.calvatra.arms.mvp.IPresenter;
import com.calvatra.arms.utils.ActivityUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment. Once its view exists it calls {@link #setupFragmentComponent(AppComponent)},
 * {@link #initView()}, {@link #initData()} and {@link #initListener()}, in that order, and
 * registers with {@link EventBusHub} until the view is destroyed. {@link #lazyLoadData()} runs
 * once, the first time the fragment is resumed and not hidden.
 */
public abstract class BaseLazyLoadFragment<P extends IPresenter> extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    /** The context the fragment is attached to; set in onAttach. */
    protected Context mContext;

    /** Set by the fragment's component, through {@link FragmentInjector}; destroyed when replaced or with the fragment. */
    protected P mPresenter;

    private Unbinder mUnbinder;
    private boolean mLazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate, before any view exists, so injected fields are ready for getLayoutId
        // and the init hooks.
        ARouter.getInstance().inject(this);
    }

    /**
     * Inflates {@link #getLayoutId(Bundle)} (no view if it is 0) and binds its ButterKnife fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId == 0) {
            // Setup still runs in onActivityCreated even when no view is returned, so with layout
            // 0 the hooks run without any bound views.
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view can be created again for the same instance, so onActivityCreated can run more
        // than once. The previous presenter is destroyed before the component sets a new one.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        setupFragmentComponent(ActivityUtil.obtainAppComponent(requireContext()));
        initView();
        initData();
        initListener();
        // Registered last, after setup, and unregistered in onDestroyView, so the registration
        // lasts exactly as long as the view.
        EventBusHub.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment added hidden is resumed but skipped here; it loads when first shown, through
        // onHiddenChanged.
        lazyLoadIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoadIfVisible();
        }
    }

    private void lazyLoadIfVisible() {
        // Example: a fragment added hidden reaches onResume with isHidden true, so nothing
        // happens. show() then calls onHiddenChanged(false); isResumed is true, so the flag is set
        // and lazyLoadData runs. Later shows find the flag already set.
        if (!mLazyLoaded && isResumed() && !isHidden()) {
            mLazyLoaded = true;
            lazyLoadData();
        }
    }

    /** The fragment's layout, or 0 for none. */
    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    /** Builds the fragment's component from the app's; this is where the presenter is set. */
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /** Runs once, the first time the fragment is resumed and not hidden. */
    public void lazyLoadData() {
    }

    /** Unregisters from {@link EventBusHub} and clears the ButterKnife fields. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before the unbind, matching the registration made in onActivityCreated.
        EventBusHub.getInstance().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter survives between onDestroyView and onDestroy and is destroyed only here,
        // once.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
