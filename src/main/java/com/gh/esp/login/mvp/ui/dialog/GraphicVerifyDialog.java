/*
 * Shows a modal dialog with a picture code drawn from raw image bytes and a four-box entry field,
 * and relays the user's actions to a GraphicCodeListener. The caller sets the bytes with
 * setImageData and a listener with setOnGraphListener, then calls showDialog. When the views are
 * ready, initData renders the bytes through the app's ImageLoader and forwards the finished code
 * from VerifyCodeView to onInputComplete. Tapping the image reports onImageClick, so the caller
 * can set new bytes and call loadImage again, which also empties the entry boxes.
 */
package com.gh.esp.login.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.http.imageloader.ImageConfig;
import com.calvatra.arms.http.imageloader.ImageLoader;
import com.calvatra.arms.base.BaseActivity;
import com.calvatra.arms.base.BaseDialogFragment;
import com.gh.esp.util2.ViewUtils;
import com.gh.esp.login.mvp.ui.widget.VerifyCodeView;
import com.cytelor.esp.login.R;
import com.cytelor.esp.login.R2;

public class GraphicVerifyDialog extends BaseDialogFragment {

    @BindView(R2.id.verify_code)
    VerifyCodeView mVerifyCode;
    @BindView(R2.id.img_code)
    ImageView mIvGraph;

    private ImageLoader imageLoader;
    private GraphicCodeListener graphListener;
    private byte[] imageData;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // loadImage reads this field, so it stays null until this injection step has run.
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.login_dialog_graph;
    }

    @Override
    public void initData() {
        loadImage();
        // The listener is read when the code completes, not now, so setOnGraphListener may be
        // called after the dialog is shown; with no listener the code is simply dropped.
        mVerifyCode.setInputCompleteListener(code -> {
            if (graphListener != null) {
                graphListener.onInputComplete(code);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Back presses and outside touches cannot close the dialog, so the cancel button is its
        // own way out.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    public void loadImage() {
        // Clearing first means a refreshed image never sits beside a code typed for the previous
        // one.
        mVerifyCode.clearInput();
        ImageLoader loader = imageLoader;
        Context context = getContext();
        ImageConfig.Builder builder = ImageConfig.builder();
        builder.data(imageData);
        builder.imageView(mIvGraph);
        // The same default picture serves as placeholder while loading and as fallback if loading
        // fails.
        builder.placeholder(R.mipmap.img_default);
        builder.errorPic(R.mipmap.img_default);
        loader.loadImage(context, builder.build());
    }

    @OnClick(R2.id.tv_cancel)
    void onCancel() {
        dismiss();
    }

    @OnClick(R2.id.img_code)
    void onImgCode() {
        if (graphListener != null) {
            graphListener.onImageClick();
        }
    }

    public void showDialog(BaseActivity activity) {
        // Nothing is shown for a missing, finishing or destroyed activity, so no fragment is
        // attached to an activity that is going away.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        this.show(activity.getSupportFragmentManager(), "GraphicVerifyDialog");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is a fixed fraction of the screen width, e.g. a 1080 px screen gives (int) 1006.9
        // = 1006 px, and height wraps the content; it is set in onStart because the dialog window
        // exists by then.
        int width = (int) (0.9323077f* ViewUtils.getScreenWidth(mContext));
        getDialog().getWindow().setLayout(width,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnGraphListener(GraphicCodeListener graphListener) {
        this.graphListener = graphListener;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public interface GraphicCodeListener {
        void onInputComplete(String code);

        void onImageClick();
    }
}
