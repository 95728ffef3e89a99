/*
 * Base presenter that ties Rx subscriptions to the presenter's lifetime. Subclasses add each
 * Disposable through addDispose, and unDispose, cancel or onDestroy dispose all of them. onDestroy
 * also destroys the model and drops every reference to the model and the view.
 */
package com.calvatra.arms.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds the model and the view, and the subscriptions to dispose when the work is
 * cancelled or the presenter is destroyed.
 *
 * <p>Subclasses reach the model as {@code mModel} or {@code model}, and the view as
 * {@code mRootView}, {@code view} or {@code rootView}; the names of each group hold the same
 * object.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    /**
     * Uses the runtime class, so each subclass gets its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected M mModel;
    protected M model;

    protected V mRootView;
    protected V view;
    protected V rootView;

    private CompositeDisposable mCompositeDisposable;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.model = model;
        this.mRootView = rootView;
        this.view = rootView;
        this.rootView = rootView;
    }

    /**
     * Keeps the subscription so that {@link #unDispose()}, {@link #cancel()} and
     * {@link #onDestroy()} dispose it.
     */
    protected void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            // Created lazily, and created again if addDispose runs after onDestroy has set it to
            // null.
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Disposes every subscription added with {@link #addDispose(Disposable)}.
     */
    public void unDispose() {
        if (mCompositeDisposable != null) {
            // clear disposes the subscriptions but keeps the container usable, so the presenter
            // can add new ones afterwards.
            mCompositeDisposable.clear();
        }
    }

    /**
     * Cancels the presenter's running work; the same as {@link #unDispose()}.
     */
    public void cancel() {
        unDispose();
    }

    @Override
    public void onDestroy() {
        unDispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
        // Every alias is cleared, so no field keeps the model or view alive after destruction.
        mModel = null;
        model = null;
        mRootView = null;
        view = null;
        rootView = null;
        mCompositeDisposable = null;
    }
}
