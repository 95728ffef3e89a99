/*
 * Gives dialog fragments a fixed setup path. onCreateView inflates the layout and binds
 * ButterKnife, onViewCreated fetches the AppComponent and runs the subclass hooks, and
 * onDestroyView unbinds and destroys the presenter. Because setup and teardown follow the view, a
 * dialog whose view is recreated rebuilds its component and presenter each time.
 */
package com.calvatra.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.mvp.IPresenter;
import com.calvatra.arms.utils.ActivityUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base dialog fragment. Once its view exists it calls
 * {@link #setupFragmentComponent(AppComponent)}, {@link #initView()}, {@link #initData()} and
 * {@link #initListener()}, in that order.
 */
public abstract class BaseDialogFragment<P extends IPresenter> extends DialogFragment {

    protected final String TAG = getClass().getSimpleName();

    /** The context the dialog is attached to; set in onAttach. */
    protected Context mContext;

    /** Set by the dialog's component, if it has one; destroyed with the dialog's view. */
    protected P mPresenter;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Inflates {@link #getLayoutId(Bundle)} (no view if it is 0) and binds its ButterKnife fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId == 0) {
            // Returning a null view means the fragment never gets onViewCreated, so with layout 0
            // neither the component setup nor the init hooks run.
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields. It stays null when no
        // view was inflated.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view already exists here, so the init hooks may touch bound views. requireContext
        // throws if the dialog is not attached.
        setupFragmentComponent(ActivityUtil.obtainAppComponent(requireContext()));
        initView();
        initData();
        initListener();
    }

    /** The dialog's layout, or 0 for none. */
    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    /** Builds the dialog's component from the app's. */
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * Hands the dialog its data; callers call it before showing the dialog. Does nothing here.
     */
    public void setData(@Nullable Object data) {
    }

    /** Clears the ButterKnife fields and destroys the presenter. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers dialogs without a layout, which never bound anything.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Cleared after destroying, so a recreated view starts with no presenter and a second
        // onDestroyView cannot destroy it twice.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
