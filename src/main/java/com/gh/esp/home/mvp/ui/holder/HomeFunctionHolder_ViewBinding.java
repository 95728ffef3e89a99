/*
 * Attaches a HomeFunctionHolder to its item layout by looking up the image and name views under
 * the source root. unbind clears both fields again and throws when called a second time.
 */
package com.gh.esp.home.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.esp.home.R;

public class HomeFunctionHolder_ViewBinding implements Unbinder {
    private HomeFunctionHolder target;

    @UiThread
    public HomeFunctionHolder_ViewBinding(HomeFunctionHolder target, View source) {
        this.target = target;

        // Throws if either id is missing or the view has another type.
        target.mIvVideoImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvVideoImage'", ImageView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvCourseName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFunctionHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what makes a repeated unbind fail at the guard.
        this.target = null;

        target.mIvVideoImage = null;
        target.mTvCourseName = null;
    }
}
