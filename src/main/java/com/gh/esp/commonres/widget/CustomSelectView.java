/*
 * A labeled row showing a title and a value text, with an optional bottom line, built by inflating
 * a layout into itself. It takes no input of its own: the value text changes only through
 * setValueText, and the title can also be set again after construction.
 */
package com.gh.esp.commonres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytelor.esp.commonres.R;

/**
 * 自定义选择框
 */
public class CustomSelectView extends ConstraintLayout {

    private TextView titleView;
    private TextView valueView;

    public CustomSelectView(Context context) {
        this(context, null);
    }

    public CustomSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSelectView);
        // The bottom line is shown unless the attribute sets it to false.
        boolean showBottomLine = typedArray.getBoolean(R.styleable.CustomSelectView_select_show_bottom_line, true);
        // Null when the attribute is missing, leaving the title empty.
        String title = typedArray.getString(R.styleable.CustomSelectView_title);
        typedArray.recycle();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaching to this makes the returned view this one, so the lookups below search its new
        // children.
        View view = layoutInflater.inflate(R.layout.widget_custom_select_view, this);
        //用于展示的标题
        titleView = view.findViewById(R.id.tv_title);
        //用于展示的用户选择值
        valueView = view.findViewById(R.id.tv_value);
        //用于展示的底部横线
        View lineView = view.findViewById(R.id.view_line);
        titleView.setText(title);
        lineView.setVisibility(showBottomLine ? VISIBLE : GONE);
    }

    public void setTitleText(int resId) {
        // Throws Resources.NotFoundException if resId is not a string resource.
        titleView.setText(getResources().getString(resId));
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setValueText(int resId) {
        // Same resource lookup as setTitleText, with the same exception for an unknown id.
        valueView.setText(getResources().getString(resId));
    }

    public void setValueText(String value) {
        valueView.setText(value);
    }
}
