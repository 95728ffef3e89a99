/*
 * The text, bold choice, position and listener are held in fields set through chained setters.
 * onCreateView copies them onto the inflated layout and wires the two buttons, and onStart sizes
 * and places the window. The fields are read only there, so setters called once the view exists do
 * not change what is already shown.
 */
package com.gh.esp.commonsdk.wdiget;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cytelor.esp.commonsdk.R;

/**
 * Dialog with a message and two buttons side by side. Setters return the dialog so they can be
 * chained before showDialog.
 */
public class GeneralPairBtnDialog extends DialogFragment {

    public interface OnClickListener {
        void leftClick();

        void rightClick();
    }

    private String content;
    private String leftBtnText;
    private String rightBtnText;
    // 加粗按钮：0 左边，1 右边，-1 不加粗
    private int boldIndex = -1;
    /**
     * A color int, not a resource id; used only when boldIndex picks a button.
     */
    private int boldColor;
    // true 居中显示，false 显示在底部
    private boolean center = true;
    /**
     * When null, either button just dismisses the dialog.
     */
    private OnClickListener onClickListener;

    public GeneralPairBtnDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public GeneralPairBtnDialog setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
        return this;
    }

    public GeneralPairBtnDialog setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    public GeneralPairBtnDialog setBoldBtn(int index, int color) {
        this.boldIndex = index;
        this.boldColor = color;
        return this;
    }

    public GeneralPairBtnDialog setLocation(boolean center) {
        this.center = center;
        return this;
    }

    public GeneralPairBtnDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public void showDialog(FragmentActivity activity) {
        // The class's simple name is the fragment tag.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title feature has to be dropped before the dialog's content is set, which
            // happens after onCreateView returns.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_general_pair_btn, container, false);
        TextView contentView = view.findViewById(R.id.tv_content);
        TextView leftView = view.findViewById(R.id.tv_left);
        TextView rightView = view.findViewById(R.id.tv_right);
        // A null content shows empty text.
        contentView.setText(content);
        // A null button text keeps whatever text the layout declares.
        if (leftBtnText != null) {
            leftView.setText(leftBtnText);
        }
        if (rightBtnText != null) {
            rightView.setText(rightBtnText);
        }
        TextView boldView = boldIndex == 0 ? leftView : boldIndex == 1 ? rightView : null;
        if (boldView != null) {
            boldView.setTypeface(Typeface.DEFAULT_BOLD);
            boldView.setTextColor(boldColor);
        }
        leftView.setOnClickListener(v -> {
            // With a listener set, a click does not dismiss; the listener has to call dismiss
            // itself if the dialog should close.
            if (onClickListener != null) {
                onClickListener.leftClick();
            } else {
                dismiss();
            }
        });
        rightView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.rightClick();
            } else {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // 80% of the screen width: 1080 px gives 864 px, and the cast drops any fraction.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Placed again on every start, from the current value of center.
        window.setGravity(center ? Gravity.CENTER : Gravity.BOTTOM);
    }
}
