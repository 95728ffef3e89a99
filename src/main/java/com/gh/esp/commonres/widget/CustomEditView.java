/*
 * A labeled text input row: it inflates a layout into itself with a required-field marker, a
 * title, an edit field and a bottom line. Everything is configured once from styled attributes in
 * the constructor. Afterwards callers can only change the title and read the trimmed input.
 */
package com.gh.esp.commonres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytelor.esp.commonres.R;

/**
 * 自定义输入input框
 */
public class CustomEditView extends ConstraintLayout {

    private TextView mustFillView;
    private TextView titleView;
    private EditText editText;

    public CustomEditView(Context context) {
        this(context, null);
    }

    public CustomEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Defaults when attributes are absent: bottom line shown, marker hidden, length limit 30.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditView);
        boolean showBottomLine = typedArray.getBoolean(R.styleable.CustomEditView_edit_show_bottom_line, true);
        boolean showMustFillFlag = typedArray.getBoolean(R.styleable.CustomEditView_show_must_flag, false);
        // Null when the attribute is missing, which leaves the title empty.
        String title = typedArray.getString(R.styleable.CustomEditView_title);
        String editHint = typedArray.getString(R.styleable.CustomEditView_hint);
        int maxLength = typedArray.getInteger(R.styleable.CustomEditView_max_length, 30);
        typedArray.recycle();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With this as root the layout's views are attached as children and this view is returned,
        // so the lookups below search this view.
        View view = layoutInflater.inflate(R.layout.widget_custom_edit_view, this);
        //必填标识
        mustFillView = view.findViewById(R.id.tv_must_fill);
        mustFillView.setVisibility(showMustFillFlag ? VISIBLE : GONE);
        //用于展示的标题
        titleView = view.findViewById(R.id.tv_title);
        //输入框
        editText = view.findViewById(R.id.et_content);
        // Replaces any filters set in the layout. LengthFilter caps both typed and pasted text at
        // maxLength characters; a max_length of 0 blocks all input.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // A missing hint attribute yields null, which clears any hint the layout set.
        editText.setHint(editHint);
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

    public String getEditText() {
        // Leading and trailing whitespace is dropped, so input of only spaces returns an empty
        // string.
        return editText.getText().toString().trim();
    }
}
