/*
 * Bottom sheet DialogFragment with friend, moments and cancel buttons. Before showing it, the host
 * sets the content with setData and, optionally, a callback. A tap passes the content and the
 * scene to WeChatSharer, reports the scene to the callback, then closes the sheet. onStart
 * restyles the window so the sheet spans the width, sits at the bottom on a transparent background
 * and uses the slide animation.
 */
package com.calvatra.tencentkit.wechat.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvatra.tencentkit.R;
import com.calvatra.tencentkit.share.ShareContent;
import com.calvatra.tencentkit.share.sender.WeChatSharer;

/**
 * WeChat share sheet for one ShareContent: friend (scene 0) or moments (scene 1). The chosen
 * scene is also reported to the callback as the send way.
 */
public class ShareDialog extends DialogFragment {

    private ShareContent shareData;

    private ShareCallback callback;

    public interface ShareCallback {
        void sendWay(int way);
    }

    /**
     * Anything that is not a ShareContent, including null, is ignored, and the previous value is
     * kept.
     */
    public void setData(Object data) {
        if (data instanceof ShareContent) {
            this.shareData = (ShareContent) data;
        }
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tencentkit_dialog_share, container, false);
        view.findViewById(R.id.tv_share_friend).setOnClickListener(v -> share(0));
        view.findViewById(R.id.tv_share_friend_circle).setOnClickListener(v -> share(1));
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    private void share(int scene) {
        // Without data the tap does nothing and the dialog stays open.
        if (shareData == null) return;
        WeChatSharer.getInstance().share(getContext(), shareData, scene);
        // The callback hears the scene only after WeChatSharer.share has returned.
        if (callback != null) callback.sendWay(scene);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart because by then the dialog and its window exist.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.WeChat_Bottom_Dialog_Anim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
