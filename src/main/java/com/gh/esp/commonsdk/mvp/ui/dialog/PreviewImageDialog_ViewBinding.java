/*
 * Binds the single image view of PreviewImageDialog from its layout and clears it again on unbind;
 * it sets up no click handlers.
 */
package com.gh.esp.commonsdk.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.esp.commonsdk.R;

public class PreviewImageDialog_ViewBinding implements Unbinder {
  private PreviewImageDialog target;

  @UiThread
  public PreviewImageDialog_ViewBinding(PreviewImageDialog target, View source) {
    this.target = target;

    // Fails at bind time if iv_image is missing or is not an ImageView.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImageDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
  }
}
