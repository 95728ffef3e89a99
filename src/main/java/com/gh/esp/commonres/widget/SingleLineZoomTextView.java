/*
 * A TextView that shrinks its font until the whole text fits on one line within its width. After
 * each draw it measures the text with a copy of the view's paint, starting from the size read at
 * construction, and lowers the size 1 px at a time until the text fits or reaches 1 px. The size
 * found is then applied to the view.
 */
package com.gh.esp.commonres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 缩小字体，使文本在TextView的宽度范围内显示
 */
public class SingleLineZoomTextView extends TextView {

    private Paint paint;
    private float textSize;
    /**
     * Captured once in the constructor. Each fitting pass starts from it, so a size set later with
     * setTextSize is replaced on the next draw.
     */
    private float configuredTextSize;

    public SingleLineZoomTextView(Context context) {
        this(context, null);
    }

    public SingleLineZoomTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineZoomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configuredTextSize = getTextSize();
    }

    // 测试Paint的宽度
    private float measureTextWidth(float textSize, String text) {
        // Relies on fitTextToWidth having created paint first; no other method does.
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    // 缩小字体大小，使宽度不超过TextView的宽度
    private void fitTextToWidth(String text, int viewWidth) {
        // Before layout the width is 0, so fitting is skipped rather than shrinking to 1 px.
        if (viewWidth <= 0) {
            return;
        }
        // 获取TextView当前的字体大小
        textSize = configuredTextSize;
        // 创建Paint把TextView的字体信息复制过来
        paint = new Paint();
        paint.set(getPaint());

        Drawable[] drawables = getCompoundDrawables();
        int width = 0;
        // The array has four slots, left, top, right and bottom, and all non-null widths are
        // summed, including top and bottom ones.
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                width += drawables[i].getBounds().width();
            }
        }
        // 计算文本框可以绘制文本的区域宽度
        int availableTextViewWidth = viewWidth - getPaddingLeft() - getPaddingRight() - getCompoundDrawablePadding() - width;

        // 测试当前字体大小下的字体占用的宽度
        float realTextViewWidth = measureTextWidth(textSize, text);
        // 调整字体大小，直到宽度不超过TextView的宽度
        // 宽度不超过TextView的宽度时,停止调整
        while (realTextViewWidth > availableTextViewWidth && textSize > 1) {
            // Shrinks 1 px per step down to 1 px. Starting at 42 px, it measures 41, 40 and
            // so on until the text fits.
            paint.setTextSize(--textSize);
            realTextViewWidth = measureTextWidth(textSize, text);
        }
        // Runs on every draw and starts from the configured size, so the text grows back when it
        // gets shorter.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after drawing; setTextSize schedules a new layout and redraw when the size changes,
        // so the new size shows on the following draw.
        fitTextToWidth(getText().toString(), getWidth());
    }

}
