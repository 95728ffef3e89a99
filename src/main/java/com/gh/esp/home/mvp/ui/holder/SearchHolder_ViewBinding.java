/*
 * Attaches a SearchHolder to its layout by finding tv_content. unbind clears that field and throws
 * if called twice.
 */
package com.gh.esp.home.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.esp.home.R;

public class SearchHolder_ViewBinding implements Unbinder {
    private SearchHolder target;

    @UiThread
    public SearchHolder_ViewBinding(SearchHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind fail at the guard above.
        this.target = null;

        target.tv_content = null;
    }
}
