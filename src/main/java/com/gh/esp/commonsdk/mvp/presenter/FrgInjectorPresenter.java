/*
 * Presenter that joins the fragment injector model and view through BasePresenter. Its
 * package-private error handler is set from outside after construction, and onDestroy only defers
 * to the base class.
 */
package com.gh.esp.commonsdk.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.contract.FrgInjectorModule;
import com.gh.esp.contract.IFrgInjectorModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FrgInjectorPresenter extends BasePresenter<IFrgInjectorModel, FrgInjectorModule> {
    RxErrorHandler errorHandler;

    public FrgInjectorPresenter(IFrgInjectorModel model, FrgInjectorModule rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
