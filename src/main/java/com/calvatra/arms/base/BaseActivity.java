/*
 * Gives activities a fixed setup and teardown. onCreate injects ARouter fields and creates the
 * swipe-back layout before initCreate runs. initCreate sets the layout, builds the component
 * (which sets mPresenter through ActivityInjector) and runs the init hooks. onPostCreate attaches
 * the swipe-back layout once the content exists. onDestroy undoes the EventBusHub registration and
 * destroys the presenter.
 */
package com.calvatra.arms.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusHub;
import com.calvatra.arms.mvp.IPresenter;
import com.calvatra.arms.utils.ActivityUtil;

import butterknife.ButterKnife;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Base activity. onCreate injects the ARouter {@code @Autowired} fields, prepares swipe-back, runs
 * {@link #initCreate(Bundle)} and registers the activity with {@link EventBusHub} (only classes
 * with {@code @Subscribe} methods are registered).
 *
 * <p>All screen setup happens in {@link #initCreate(Bundle)}, so an override that returns without
 * calling super skips it.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {

    /** The class's simple name. */
    protected final String TAG = getClass().getSimpleName();

    /** Set by the activity's component, through {@link ActivityInjector}; destroyed with the activity. */
    protected P mPresenter;

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initCreate, so @Autowired extras are already set when getLayoutId and the
        // init hooks read them.
        ARouter.getInstance().inject(this);
        // Created before initCreate so subclasses can call setSwipeBackEnable from initView. It is
        // only attached later, in onPostCreate.
        mSwipeBackLayout = new SwipeBackLayout(this);
        initCreate(savedInstanceState);
        // Registered after setup, so no event reaches the activity while its views and presenter
        // are still being built.
        EventBusHub.getInstance().register(this);
    }

    /**
     * Sets up the screen: sets the content view from {@link #getLayoutId(Bundle)} (if not 0) and
     * binds its ButterKnife fields, then calls {@link #setupActivityComponent(AppComponent)},
     * {@link #initView()}, {@link #initData(Bundle)} and {@link #initListener()}, in that order.
     */
    public void initCreate(@Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            // ButterKnife looks up views in the content view, so it can only bind after
            // setContentView. With layout 0 nothing is bound.
            ButterKnife.bind(this);
        }
        // Runs even when the layout is 0, so an activity without a view still gets its component
        // and presenter.
        setupActivityComponent(ActivityUtil.obtainAppComponent(this));
        initView();
        initData(savedInstanceState);
        initListener();
    }

    /** The content layout, or 0 for none. */
    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    /** Builds the activity's component from the app's; this is where the presenter is set. */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    public void initView() {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    /**
     * Whether the app's fragment lifecycle callbacks are registered with this activity's fragment
     * manager; see BaseApplication.
     */
    public boolean useFragment() {
        // An override must not depend on state set in initCreate. The fragment registrar reads
        // this value from inside super.onCreate, before initCreate has run.
        return true;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // An activity that calls finish() during onCreate skips the attach and keeps its plain
        // content.
        if (!isFinishing()) {
            mSwipeBackLayout.attachToActivity(this);
        }
    }

    /** The layout that wraps the content and handles the swipe-back gesture. */
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    /** Turns the swipe-back gesture on or off; it is on by default. */
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }

    /**
     * Unregisters from {@link EventBusHub} and destroys the presenter. ButterKnife fields are left
     * bound, so subclasses may still use their views after calling super.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHub.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Cleared so that no later call can reach the destroyed presenter.
        mPresenter = null;
    }
}
