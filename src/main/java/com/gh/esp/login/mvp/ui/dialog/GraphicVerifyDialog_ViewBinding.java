/*
 * Wires GraphicVerifyDialog's views and click handlers from an inflated layout and tears them down
 * again. The constructor finds verify_code and img_code, stores them in the dialog's fields, and
 * attaches debounced click listeners that call onImgCode and onCancel. view1 and view2 keep the
 * clicked views so unbind can detach their listeners. unbind nulls every field it set and may run
 * only once.
 */
package com.gh.esp.login.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.esp.login.mvp.ui.widget.VerifyCodeView;
import com.cytelor.esp.login.R;

public class GraphicVerifyDialog_ViewBinding implements Unbinder {
    private GraphicVerifyDialog target;

    private View view1;
    private View view2;

    @UiThread
    public GraphicVerifyDialog_ViewBinding(GraphicVerifyDialog target, View source) {
        this.target = target;

        View view;
        target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'mVerifyCode'", VerifyCodeView.class);
        // img_code is both a field and a click target, so it is found once as a plain View and
        // then cast to ImageView; the quoted text names the field and method in the error raised
        // if the view is missing.
        view = Utils.findRequiredView(source, R.id.img_code, "field 'mIvGraph' and method 'onImgCode'");
        target.mIvGraph = Utils.castView(view, R.id.img_code, "field 'mIvGraph'", ImageView.class);
        view1 = view;
        // The debounced listener drops rapid repeat clicks, so a double tap does not ask for two
        // image refreshes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImgCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GraphicVerifyDialog target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVerifyCode = null;
        target.mIvGraph = null;

        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
