/*
 * Binds and unbinds TbsDocImgHolder's mIvDocPage: the constructor looks the ImageView up in the
 * item view by id and assigns it, and unbind clears it again.
 */
package com.gh.esp.webview.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.esp.webview.R;

public class TbsDocImgHolder_ViewBinding implements Unbinder {
  private TbsDocImgHolder target;

  @UiThread
  public TbsDocImgHolder_ViewBinding(TbsDocImgHolder target, View source) {
    this.target = target;

    // The lookup is required: a missing view or one of another type fails here with an exception
    // naming the field.
    target.mIvDocPage = Utils.findRequiredViewAsType(source, R.id.iv_doc_page, "field 'mIvDocPage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbsDocImgHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDocPage = null;
  }
}
