/*
 * Attaches a ProductionIconAddHolder to its layout by finding the nested list under the source
 * root. unbind clears that field and throws if called again.
 */
package com.gh.esp.home.mvp.ui.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.esp.home.R;

public class ProductionIconAddHolder_ViewBinding implements Unbinder {
    private ProductionIconAddHolder target;

    @UiThread
    public ProductionIconAddHolder_ViewBinding(ProductionIconAddHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_remain_list, "field 'mRvList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductionIconAddHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind hits the guard above.
        this.target = null;

        target.mRvList = null;
    }
}
