/*
 * Attaches a SearchHeadHolder to its layout by finding the title view. unbind clears that field
 * and throws on a second call.
 */
package com.gh.esp.home.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.esp.home.R;

public class SearchHeadHolder_ViewBinding implements Unbinder {
    private SearchHeadHolder target;

    @UiThread
    public SearchHeadHolder_ViewBinding(SearchHeadHolder target, View source) {
        this.target = target;
        // Throws if tv_title is missing or is not a TextView; the clear control is looked up by
        // the holder itself.
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mHeadTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchHeadHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHeadTitle = null;
    }
}
