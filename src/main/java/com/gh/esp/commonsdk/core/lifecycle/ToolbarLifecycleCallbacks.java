/*
 * Logs each activity lifecycle event. On the first onStart of an EbizBaseActivity, it wires the
 * back button of its R.id.toolbar view to onBackPressed. An "isInitToolbar" intent extra marks an
 * activity as already checked, so later onStart calls skip the lookup. onActivityDestroyed removes
 * that mark.
 */
package com.gh.esp.commonsdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.cytelor.esp.commonsdk.R;

import timber.log.Timber;

/**
 * 自动检查UI层，是否初始化Toolbar
 */

public class ToolbarLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.i(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.i(activity + " - onActivityStarted");
        // The mark is set before the view lookup. An activity with no toolbar, or one that is not
        // an EbizBaseActivity, is therefore also marked and not looked at again on later starts.
        if (!activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
            activity.getIntent().putExtra("isInitToolbar", true);
            if (activity.findViewById(R.id.toolbar) != null) {
                // The view with id toolbar must be this module's Toolbar widget, or the cast below
                // throws a ClassCastException.
                if (activity instanceof EbizBaseActivity) {
                    ((Toolbar) activity.findViewById(R.id.toolbar)).setOnBackClickListener(activity::onBackPressed);
                }

            }
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.i(activity + " - onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.i(activity + " - onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.i(activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.i(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.i(activity + " - onActivityDestroyed");
        // Clears the mark so that a new instance given this same intent object wires its own
        // toolbar again.
        activity.getIntent().removeExtra("isInitToolbar");
    }
}
