/*
 * Binds PrivacyDialog's title, body and two button TextViews from an inflated layout, and routes
 * clicks on the left and right buttons through debounced listeners to onPrivacyLeft and
 * onPrivacyRight. view1 and view2 hold those two clickable views so unbind can remove their
 * listeners; the title and body get no listener. unbind clears the dialog's four view fields and
 * the stored views, and throws if called a second time.
 */
package com.gh.esp.login.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.esp.login.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
    private PrivacyDialog target;

    private View view1;
    private View view2;

    @UiThread
    public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_privacy_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_privacy_content, "field 'tvContent'", TextView.class);
        // The left button is both a field and a click target, so it is found as a View, kept in
        // view1 and cast to TextView; a missing view raises an error naming the field and method.
        view = Utils.findRequiredView(source, R.id.tv_privacy_left, "field 'tvLeft' and method 'onPrivacyLeft'");
        target.tvLeft = Utils.castView(view, R.id.tv_privacy_left, "field 'tvLeft'", TextView.class);
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_right, "field 'tvRight' and method 'onPrivacyRight'");
        target.tvRight = Utils.castView(view, R.id.tv_privacy_right, "field 'tvRight'", TextView.class);
        view2 = view;
        // Debouncing drops rapid repeat taps, so agreeing is not saved and dismissed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyRight();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyDialog target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvLeft = null;
        target.tvRight = null;

        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
