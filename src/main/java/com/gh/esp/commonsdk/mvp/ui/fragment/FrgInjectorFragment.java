/*
 * A fragment with no layout or data loading of its own; its work is in setupFragmentComponent,
 * which builds a Dagger component from the app-wide AppComponent and then fills this fragment's
 * injected members.
 */
package com.gh.esp.commonsdk.mvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.commonsdk.base.EbizBaseFragment;
import com.gh.esp.commonsdk.mvp.presenter.FrgInjectorPresenter;
import com.gh.esp.injector.DaggerFrgInjectorComponent;
import com.gh.esp.contract.FrgInjectorModule;

public class FrgInjectorFragment extends EbizBaseFragment<FrgInjectorPresenter> implements FrgInjectorModule {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passing this as frgInjectorModule works because the class implements FrgInjectorModule;
        // appComponent must be set before build(), and inject(this) runs last.
        DaggerFrgInjectorComponent
                .builder()
                .appComponent(appComponent)
                .frgInjectorModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return 0;
    }

    @Override
    protected void lazyLoadDataSafe() {

    }

    @Override
    protected void reloadDataSafe() {

    }
}
