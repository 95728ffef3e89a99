/*
 * Builds a one-button notice. The caller chains setIcon, setContent and setOnConfirmListener, then
 * calls show, which turns off cancelling and adds the fragment under its class's simple name.
 * onCreateView reads the stored fields to fill the layout. It hides the icon when none was set and
 * picks the text alignment from the length the caller passes, not from the text itself.
 */
package com.calvatra.trtc.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calvatra.trtc.R;

/**
 * 单按钮提示弹窗：图标、消息和"确定"按钮。Setters return the dialog so they can be chained before
 * show. It can't be cancelled by back or an outside tap; only the button closes it.
 */
public class GeneralDialog extends DialogFragment {

    /**
     * Messages up to this many characters are centred; longer ones read from the start.
     */
    private static final int SHORT_MESSAGE_LENGTH = 16;

    public interface OnConfirmListener {
        void onConfirm();
    }

    private int iconRes;
    private String content;
    /**
     * The length as the caller gives it; it only drives alignment and need not match the content.
     */
    private int contentLength;
    private OnConfirmListener onConfirmListener;

    public GeneralDialog setIcon(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public GeneralDialog setContent(String content, int length) {
        this.content = content;
        this.contentLength = length;
        return this;
    }

    public GeneralDialog setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
        return this;
    }

    public void show(FragmentActivity activity) {
        // Set here, so every dialog shown through this method ignores back presses and outside
        // taps.
        setCancelable(false);
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Removes the title bar; requestWindowFeature has to run before the window's content
            // is added.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.trtc_dialog_general, container, false);
        ImageView iconView = view.findViewById(R.id.ivIcon);
        TextView messageView = view.findViewById(R.id.tvMessage);
        // 0 means no icon was set, since that is the int field's default.
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        } else {
            iconView.setVisibility(View.GONE);
        }
        messageView.setText(content);
        // For example, a length of 16 centres the text, while 17 aligns it to the start.
        messageView.setGravity(contentLength <= SHORT_MESSAGE_LENGTH ? Gravity.CENTER : Gravity.START);
        view.findViewById(R.id.tvOk).setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
        return view;
    }
}
