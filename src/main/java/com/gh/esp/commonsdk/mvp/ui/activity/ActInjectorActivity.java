/*
 * Fills the three EbizBaseActivity hooks, two of them with empty answers: getLayoutId returns 0
 * and initDataSafe does nothing. Injection in setupActivityComponent is the one hook with any
 * effect.
 */
package com.gh.esp.commonsdk.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.mvp.presenter.ActInjectorPresenter;
import com.gh.esp.contract.ActInjectorModule;
import com.gh.esp.injector.DaggerActInjectorComponent;

/**
 * Activity with no layout of its own whose only work is building its Dagger component from itself.
 */
public class ActInjectorActivity extends EbizBaseActivity<ActInjectorPresenter> implements ActInjectorModule {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity as the ActInjectorModule, so the built component takes its module
        // from this instance before injecting it.
        DaggerActInjectorComponent
                .builder()
                .appComponent(appComponent)
                .actInjectorModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * Left empty, so nothing is loaded after injection.
     */
    @Override
    protected void initDataSafe() {

    }
}
