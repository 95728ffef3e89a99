/*
 * setData stores the url, initData hands it to ImageLoader2, and onStart resizes the window each
 * time the dialog starts.
 */
package com.gh.esp.commonsdk.mvp.ui.dialog;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calvatra.arms.base.BaseDialogFragment;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.util2.ImageLoader2;
import com.cytelor.esp.commonsdk.R;
import com.cytelor.esp.commonsdk.R2;

/**
 * Full-screen preview of one image URL, given through setData. A tap on the image closes it.
 */
public class PreviewImageDialog extends BaseDialogFragment {

    @BindView(R2.id.iv_image)
    ImageView mIvImage;

    private String imageUrl;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_preview_image;
    }

    /**
     * Left empty, since nothing in this dialog is injected.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void setData(@Nullable Object data) {
        // Anything other than a String, null included, is ignored and keeps the url set before.
        if (data instanceof String) {
            imageUrl = (String) data;
        }
    }

    @Override
    public void initData() {
        // Only initData loads the url, so a url set after initData has run is not shown by this
        // code.
        if (imageUrl != null) {
            ImageLoader2.loadImage(mContext, mIvImage, imageUrl);
        }
    }

    @Override
    public void initListener() {
        mIvImage.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent background drops the window's default dialog background, so only the image
        // shows across the full-size window.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
