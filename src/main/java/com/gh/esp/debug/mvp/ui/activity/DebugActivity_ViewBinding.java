/*
 * DebugActivity_ViewBinding is a ButterKnife binder for DebugActivity. Its constructor looks up
 * each required view in the source view, casts it and assigns it to the matching activity field.
 * It also attaches debounced click listeners that call onViewClicked for the submit view and
 * onTestClicked for the test view. It keeps the target and both clickable views so that unbind can
 * clear every field and detach both listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.gh.esp.debug.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.esp.commonres.widget.Toolbar;
import com.cytelor.esp.debug.R;

public class DebugActivity_ViewBinding implements Unbinder {
	private DebugActivity target;

	private View viewSubmit;

	private View viewTest;

	@UiThread
	public DebugActivity_ViewBinding(final DebugActivity target, View source) {
		this.target = target;

		View view2;
		// findRequiredViewAsType fails if the id is missing from the layout or the view is of a
		// different type; the string names the field for that error message.
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mTvLocalDesc = Utils.findRequiredViewAsType(source, R.id.tv_local_desc, "field 'mTvLocalDesc'", TextView.class);
		target.mCbLocal = Utils.findRequiredViewAsType(source, R.id.cb_local, "field 'mCbLocal'", CheckBox.class);
		target.mEtLocalApi = Utils.findRequiredViewAsType(source, R.id.et_local_api, "field 'mEtLocalApi'", EditText.class);
		target.mCbDev = Utils.findRequiredViewAsType(source, R.id.rb_dev, "field 'mCbDev'", RadioButton.class);
		target.mCbPrd = Utils.findRequiredViewAsType(source, R.id.rb_prd, "field 'mCbPrd'", RadioButton.class);
		// tv_submit is both a field and a click target, so it is found once, cast for the field,
		// and kept so its listener can be removed.
		view2 = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
		target.mTvSubmit = Utils.castView(view2, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
		viewSubmit = view2;
		// The debouncing listener drops a click that arrives right after another, so a quick
		// double tap does not submit twice.
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		target.mTvLocalData = Utils.findRequiredViewAsType(source, R.id.tv_local_data, "field 'mTvLocalData'", TextView.class);
		// tv_test has a click handler but no field, so it is only stored for unbind.
		view2 = Utils.findRequiredView(source, R.id.tv_test, "method 'onTestClicked'");
		viewTest = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onTestClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		DebugActivity target = this.target;
		// target is nulled straight after this check, so a repeated unbind fails here instead of
		// clearing fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mTvLocalDesc = null;
		target.mCbLocal = null;
		target.mEtLocalApi = null;
		target.mCbDev = null;
		target.mCbPrd = null;
		target.mTvSubmit = null;
		target.mTvLocalData = null;

		viewSubmit.setOnClickListener(null);
		viewSubmit = null;
		viewTest.setOnClickListener(null);
		viewTest = null;
	}
}
