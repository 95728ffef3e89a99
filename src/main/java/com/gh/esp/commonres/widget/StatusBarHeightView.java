/*
 * A LinearLayout that uses the system status bar height in one of two ways chosen by the use_type
 * attribute. Type 0 fixes its measured height to that value; type 1 adds it as top padding and
 * measures normally. The height is read once during construction from the platform's
 * status_bar_height dimension.
 */
package com.gh.esp.commonres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cytelor.esp.commonres.R;

public class StatusBarHeightView extends LinearLayout {

    private int statusBarHeight;
    //使用的类型：0为高度设为状态栏高度，1为顶部padding设为状态栏高度
    private int useType;

    /**
     * No Context-only constructor exists, so creating this view in code needs an attrs argument,
     * which may be null.
     */
    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStatusBarHeight(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStatusBarHeight(attrs);
    }

    private void initStatusBarHeight(@Nullable AttributeSet attrs) {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // SDK版本不低于4.4时读取状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 根据资源ID获取响应的尺寸值
            if (resourceId > 0) {
                // If the platform resource is not found the height stays 0.
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            // Falls back to 0, the fixed-height mode, when the attribute is absent; with null
            // attrs useType also stays 0.
            useType = typedArray.getInt(R.styleable.StatusBarHeightView_use_type, 0);
            typedArray.recycle();
        }

        if (useType == 1) {
            // Replaces any top padding set in XML, keeping the other three sides.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (useType == 0) {
            // 利用statusBarHeight，修改该linearLayout的高度为状态栏的高度
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
