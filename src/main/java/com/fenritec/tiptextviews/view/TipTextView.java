/*
 * A TextView that paints a circular badge after its normal drawing. The constructor fixes the
 * badge's sizes from dp values through DensityUtils. setTipText stores the text and invalidates,
 * so onDraw repaints. onDraw draws the ring, then the inner circle, then the text, all around one
 * centre point.
 */
package com.fenritec.tiptextviews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenritec.tiptextviews.util.DensityUtils;

/**
 * A TextView with a badge at its top right, drawn over the text and icons. A null or empty tip
 * hides the badge; any other tip is drawn inside a red circle with a white ring.
 */
public class TipTextView extends AppCompatTextView {
    /**
     * 画笔
     */
    private final Paint paint = new Paint();
    /**
     * 提示文字，空串不画
     */
    private String tipText = "";
    /**
     * 内圆半径，默认：6dp
     */
    private int tipRadius;
    /**
     * 外圈宽度，默认：2dp
     */
    private int tipOuterStroke;
    /**
     * 内圆颜色
     */
    private int tipColor = 0xFFEC3B3B;
    /**
     * 外圈颜色
     */
    private int tipOuterColor = 0xFFFFFFFF;
    /**
     * 文字颜色
     */
    private int tipTextColor = 0xFFFFFFFF;

    public TipTextView(Context context) {
        this(context, null);
    }

    public TipTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets the shared static density before the dp conversions below; without it they would
        // use 1.0 unless init had already been called.
        DensityUtils.init(context);
        tipRadius = DensityUtils.dp2px(6);
        tipOuterStroke = DensityUtils.dp2px(2);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // The text is 8dp. CENTER alignment makes drawText's x the middle of the string, so the
        // text centres on cx.
        paint.setTextSize(DensityUtils.dp2pxF(8));
    }

    /**
     * Sets the badge text and redraws; null or "" hides the badge.
     */
    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    public String getTipText() {
        return tipText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tipText.isEmpty()) return;
        // 右上角：水平方向在中线右侧约 1/3 处，竖直方向贴着上内边距
        float cx = getWidth() / 2f + getWidth() / 6f;
        // cy puts the top of the outer circle exactly at the top padding: the radius plus the
        // stroke lies between the two.
        float cy = getPaddingTop() + tipRadius + tipOuterStroke;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(tipOuterColor);
        // The larger circle is drawn first, and the inner circle painted over it leaves a ring
        // tipOuterStroke px wide.
        canvas.drawCircle(cx, cy, tipRadius + tipOuterStroke, paint);
        paint.setColor(tipColor);
        canvas.drawCircle(cx, cy, tipRadius, paint);
        paint.setColor(tipTextColor);
        // 基线下移字号的 1/3，使文字大致居中
        canvas.drawText(tipText, cx, cy + paint.getTextSize() / 3f, paint);
    }
}
