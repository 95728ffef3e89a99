/*
 * Presenter that joins the activity injector model and view through BasePresenter. Its
 * package-private error handler is set from outside after construction, and onDestroy only defers
 * to the base class.
 */
package com.gh.esp.commonsdk.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.contract.ActInjectorModule;
import com.gh.esp.contract.IActInjectorModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ActInjectorPresenter extends BasePresenter<IActInjectorModel, ActInjectorModule> {
    RxErrorHandler errorHandler;

    public ActInjectorPresenter(IActInjectorModel model, ActInjectorModule rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
