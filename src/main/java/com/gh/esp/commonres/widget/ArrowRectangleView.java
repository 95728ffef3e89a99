/*
 * Stacks its children vertically inside a rounded rectangle with a small triangular arrow on its
 * top edge, plus an optional blurred shadow. Sizes, colors, arrow position and shadow thickness
 * come from styled attributes, falling back to the field defaults in pixels. onMeasure reserves
 * room for the arrow, part of the radius and the shadow; onLayout places visible children below
 * the arrow; dispatchDraw paints the background before children draw over it. Children need
 * MarginLayoutParams, which generateLayoutParams supplies for XML inflation.
 */
package com.gh.esp.commonres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cytelor.esp.commonres.R;

public class ArrowRectangleView extends ViewGroup {

    /**
     * 小箭头的宽度
     */
    private int arrowWidth = 40;

    /**
     * 箭头的高度
     */
    private int arrowHeight = 20;

    /**
     * 圆角弧度
     */
    private int radius = 18;

    /**
     * 大矩形背景颜色
     */
    private int backgroundColor = Color.WHITE;

    /**
     * 箭头的水平偏移量，从父布局右边边界开始计算
     */
    private int arrowOffset = 0;

    /**
     * 阴影
     */
    private int shadowColor = Color.BLACK;
    /**
     * At 0 no shadow is drawn and no extra width or height is reserved for it.
     */
    private int shadowThickness = 0;

    public ArrowRectangleView(Context context) {
        this(context, null);
    }

    public ArrowRectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowRectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each getter keeps the field's default when the attribute is absent;
        // getDimensionPixelSize turns dp values into whole pixels.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArrowRectangleView, defStyleAttr, 0);

        arrowWidth = typedArray.getDimensionPixelSize(R.styleable.ArrowRectangleView_arrow_width, arrowWidth);
        arrowHeight = typedArray.getDimensionPixelSize(R.styleable.ArrowRectangleView_arrow_height, arrowHeight);
        radius = typedArray.getDimensionPixelSize(R.styleable.ArrowRectangleView_radius, radius);
        backgroundColor = typedArray.getColor(R.styleable.ArrowRectangleView_background_color, backgroundColor);
        arrowOffset = typedArray.getDimensionPixelSize(R.styleable.ArrowRectangleView_arrow_offset, arrowOffset);
        shadowColor = typedArray.getColor(R.styleable.ArrowRectangleView_shadow_color, shadowColor);
        shadowThickness = typedArray.getDimensionPixelSize(R.styleable.ArrowRectangleView_shadow_thickness, shadowThickness);

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int maxHeight = 0;
        int maxWidth = 0;

        // With the defaults this starts at 20 + 18 = 38 px, while onLayout offsets children by
        // only 20 + 9 = 29 px, so 9 px remain below the last child.
        maxHeight += arrowHeight + radius;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Precondition: every child must carry MarginLayoutParams, otherwise this cast throws
            // ClassCastException.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() != View.GONE) {
                // measureChild accounts for padding but not margins, so margins are added on the
                // next two lines.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }

        // Width is the widest child plus its horizontal margins; height is the stacked children.
        // With defaults, one visible 100 x 50 child and no margins, padding or shadow, the result
        // is 100 x 88.
        setMeasuredDimension(maxWidth + getPaddingLeft() + getPaddingRight() + shadowThickness, maxHeight + getPaddingTop() + getPaddingBottom() + shadowThickness);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Children start below the arrow plus half the radius. With the defaults this is 20 + 9 =
        // 29 px below the view's own top edge.
        int top = arrowHeight + (radius / 2);

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Each visible child is placed below the previous one, including its vertical
            // margins. GONE children take no slot.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childTop = top + lp.topMargin;
            int childBottom = childTop + child.getMeasuredHeight();
            // Each child spans from x = 0 to the width minus half the radius and the shadow. A 300
            // px wide view with radius 18 and shadow 4 gives a right edge of 300 - 9 - 4 = 287.
            child.layout(0, childTop, r - l - (radius / 2) - shadowThickness, childBottom);
            top = childBottom + lp.bottomMargin;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //todo BlurMaskFilter使用时，BlurMaskFilter.Blur不兼容硬件加速，会显示不出来
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        // DST_OVER paints new shapes beneath pixels already on the canvas. Here it keeps the
        // shadow, drawn last, under the filled body and arrow.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));


        paint.setColor(backgroundColor);

        // The body starts at arrowHeight so the arrow fits in the strip above it. Right and bottom
        // are inset by shadowThickness to leave room for the outer blur.
        RectF rectF = new RectF(0, arrowHeight, getMeasuredWidth() - shadowThickness, getMeasuredHeight() - shadowThickness);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        Path path = new Path();
        // The arrow's left base corner sits arrowOffset px left of the right edge. For width 300,
        // offset 60 and arrowWidth 40, the base runs from x = 240 to 280 and the tip is at (260,
        // 0). With offset 0 the arrow lies past the right edge.
        int startX = getMeasuredWidth() - arrowOffset;

        path.moveTo(startX, arrowHeight);
        path.lineTo(startX + arrowWidth, arrowHeight);
        path.lineTo(startX + arrowWidth / 2, 0);
        path.close();
        canvas.drawPath(path, paint);

        //绘制阴影
        if (shadowThickness > 0) {
            // OUTER blur paints only outside the shape's outline, so the shadow shows around the
            // body rather than over it.
            paint.setMaskFilter(new BlurMaskFilter(shadowThickness, BlurMaskFilter.Blur.OUTER));
            paint.setColor(shadowColor);
            // Insets on the left and top as well, so the shadow rectangle is smaller than the body
            // on those sides.
            RectF shadowRectF = new RectF(shadowThickness, arrowHeight + shadowThickness, getMeasuredWidth() - shadowThickness, getMeasuredHeight() - shadowThickness);
            canvas.drawRoundRect(shadowRectF, radius, radius, paint);
        }

        // Children are drawn last, on top of the background.
        super.dispatchDraw(canvas);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML inflation goes through here, giving children the MarginLayoutParams that onMeasure
        // and onLayout cast to.
        return new MarginLayoutParams(getContext(), attrs);
    }

}
