/*
 * A labeled row holding a Switch and an optional bottom line. It inflates its layout into itself
 * and applies the title, the initial checked state and line visibility from styled attributes.
 * After construction only the title can be changed through this class; it offers no accessor for
 * the switch.
 */
package com.gh.esp.commonres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytelor.esp.commonres.R;

/**
 * 自定义开关
 */
public class CustomSwitchView extends ConstraintLayout {

    private TextView titleView;
    private Switch switchButton;

    public CustomSwitchView(Context context) {
        this(context, null);
    }

    public CustomSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSwitchView);
        // The bottom line is shown unless the attribute sets it to false.
        boolean showBottomLine = typedArray.getBoolean(R.styleable.CustomSwitchView_switch_show_bottom_line, true);
        String title = typedArray.getString(R.styleable.CustomSwitchView_title);
        // The switch starts unchecked when the attribute is absent.
        boolean switchChecked = typedArray.getBoolean(R.styleable.CustomSwitchView_switch_checked, false);
        typedArray.recycle();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.widget_custom_switch_view, this);
        //用于展示的标题
        titleView = view.findViewById(R.id.tv_title);
        //switch开关
        switchButton = view.findViewById(R.id.btn_switch);
        // Set during construction, before any listener could be attached, so no change callback
        // fires for the initial state.
        switchButton.setChecked(switchChecked);
        //用于展示的底部横线
        View lineView = view.findViewById(R.id.view_line);
        titleView.setText(title);
        lineView.setVisibility(showBottomLine ? VISIBLE : GONE);
    }

    public void setTitleText(int resId) {
        titleView.setText(getResources().getString(resId));
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

}
