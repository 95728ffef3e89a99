/*
 * Draws a small badge beside each child of a LinearLayout, on top of the children. The constructor
 * reads sizes, colors, shape and placement from XML attributes, converting sizes through
 * DensityUtils. onFinishInflate then records each inflated child with an empty tip string. After
 * the children are drawn, dispatchDraw places and paints one badge per recorded child whose tip is
 * not empty. Callers change badge text through the list returned by getTips and then call
 * invalidate() to redraw; most per-item arrays, when non-null, replace their single-value field
 * for that child's index.
 */
package com.fenritec.tiptextviews.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fenritec.tiptextviews.R;
import com.fenritec.tiptextviews.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Field values: type 0 places badges at fixed fractions of a child's share, other values place
 * them by the child's right and bottom edges. direction 0 to 7 means left, top, right, bottom,
 * right-top, right-bottom, left-top, left-bottom; any other value leaves every badge at 0,0. shape
 * 0 is a circle, 1 a rounded rect, 2 a rect, and any other value an oval. Per-item arrays are
 * indexed by child position and need an entry for every recorded child.
 */
@SuppressWarnings("Convert2Diamond")
public class TipLinearLayout extends LinearLayout {
    /**
     * 儿童布局
     */
    private List<View> childViews = new ArrayList<View>();
    /**
     * 画笔
     */
    private Paint paint = new Paint();
    /**
     * 最后添加的字符串
     */
    private List<String> tips = new ArrayList<String>();
    /**
     * 0按比例定位，非0随子控件定位
     */
    private int type;
    /**
     * 控件周围的padding,默认：2dp
     */
    private int surroundPadding;
    /**
     * 控件周围的padding初始值
     */
    private int oriSurroundPadding;
    /**
     * 内圆的颜色
     */
    private int tipColor;
    /**
     * 内部圆的颜色集合
     */
    private int[] tipColors;
    /**
     * 外圆的颜色
     */
    private int tipOuterColor;
    /**
     * 外部圆的颜色集合
     */
    private int[] tipOuterColors;
    /**
     * 文字颜色
     */
    private int tipTextColor;
    /**
     * 文字颜色集合
     */
    private int[] tipTextColors;
    /**
     * 圆角(越大与弧度越大默认：6dp)，实质是内圆的半径
     */
    private int tipRadius;
    /**
     * 圆角半径集合
     */
    private int[] tipRadiuses;
    /**
     * 初始的圆角半径
     */
    private int oriTipRadius;
    /**
     * 外边框
     */
    private int tipOuterStroke;
    /**
     * 外边框的集合
     */
    private int[] tipOuterStrokes;
    /**
     * 初始外边框
     */
    private int oriTipOuterStroke;
    /**
     * 方向值
     */
    private int direction;
    /**
     * 字体大小默认：6
     */
    private float tipSice;
    /**
     * 字体大小(按照px算)
     */
    private float[] tipSices;
    /**
     * 初始字体大小
     */
    private float oriTipSice;
    /**
     * 字体大小本身是：6，圆角是6，这里就是1，目的就是适用圆角大小与字体大小变化
     */
    private float tipRadiusRatio;
    /**
     * 字体大小本身是：6，圆角是12，这里就是2
     */
    private float[] tipTextRatios;
    /**
     * 个数值
     */
    private int max;
    /**
     * 个数值
     */
    private int[] maxes;
    /**
     * 0圆形，1圆角矩形，2矩形，3椭圆
     */
    private int shape;
    /**
     * 0圆形，1圆角矩形，2矩形，3椭圆
     */
    private int[] shapes;
    /**
     * 圆角大小
     */
    private float corner;
    /**
     * 圆角大小
     */
    private float[] corners;
    /**
     * 高度
     */
    private float rHeight;
    /**
     * 高度
     */
    private float[] rHeights;
    /**
     * 宽
     */
    private float rWidth;
    /**
     * 宽
     */
    private float[] rWidths;
    /**
     * 权重总和
     */
    private float weightSum;
    /**
     * 权重集合
     */
    private float[] weights;
    /**
     * item数
     */
    private float itemCount;
    /**
     * 属性总大小
     */
    private float childSizeSum;
    /**
     * 属性大小集合
     */
    private float[] childSizes;
    /**
     * 宽集合
     */
    private float[] childWidths;
    /**
     * 宽总和
     */
    private float widthSum;

    /**
     * Code-only construction passes null attributes, so every attribute-backed field keeps Java's
     * zero default, including radius, sizes and colors.
     */
    public TipLinearLayout(Context context) {
        this(context, null);
    }

    public TipLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Public, so it can be called again; each call replaces the paint and rereads the attributes.
     * Sizes are read as plain numbers and converted here: tll_radius, tll_outer_stroke and
     * tll_surround_padding through getInt, the rest through getFloat. Each ori* field keeps the
     * converted XML value, and its working field starts equal to it.
     */
    public void initAttributes(AttributeSet attrs) {
        // 初始化
        DensityUtils.init(getContext());
        paint = new Paint();
        // Centered alignment makes drawText treat the badge's left value as the text's horizontal
        // center, so the text lines up with the shape drawn around the same point.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setDither(true);
        paint.setAntiAlias(true);
        // Without attributes the method stops once the paint is ready, leaving all sizes and
        // colors at zero.
        if (attrs == null) return;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TipLinearLayout);
        // 对应XML自定义属性
        type = a.getInt(R.styleable.TipLinearLayout_tll_type, 0);
        oriSurroundPadding = DensityUtils.dp2px(a.getInt(R.styleable.TipLinearLayout_tll_surround_padding, 2));
        surroundPadding = oriSurroundPadding;
        tipColor = a.getColor(R.styleable.TipLinearLayout_tll_color, getResources().getColor(R.color.colorecRed));
        tipOuterColor = a.getColor(R.styleable.TipLinearLayout_tll_outer_color, getResources().getColor(R.color.colorffRed));
        tipTextColor = a.getColor(R.styleable.TipLinearLayout_tll_textcolor, getResources().getColor(R.color.colorWhite));
        direction = a.getInt(R.styleable.TipLinearLayout_tll_direction, 4);
        oriTipRadius = DensityUtils.dp2px(a.getInt(R.styleable.TipLinearLayout_tll_radius, 6));
        tipRadius = oriTipRadius;
        oriTipOuterStroke = DensityUtils.dp2px(a.getInt(R.styleable.TipLinearLayout_tll_outer_stroke, 2));
        tipOuterStroke = oriTipOuterStroke;
        oriTipSice = DensityUtils.dp2pxF(a.getFloat(R.styleable.TipLinearLayout_tll_sice, 6));
        tipSice = oriTipSice;
        // Ratio of the raw radius to the raw text size, both taken before conversion. The defaults
        // give 6 / 6 = 1, while radius 12 with size 6 gives 2. dispatchDraw divides the radius by
        // three times this ratio to place the text baseline below the badge center.
        tipRadiusRatio = (float) a.getInt(R.styleable.TipLinearLayout_tll_radius, 6) / a.getFloat(R.styleable.TipLinearLayout_tll_sice, 6);
        shape = a.getInt(R.styleable.TipLinearLayout_tll_shape, 0);
        corner = DensityUtils.dp2pxF(a.getFloat(R.styleable.TipLinearLayout_tll_corner, 2));
        rHeight = DensityUtils.dp2pxF(a.getFloat(R.styleable.TipLinearLayout_tll_rHeight, 14));
        rWidth = DensityUtils.dp2pxF(a.getFloat(R.styleable.TipLinearLayout_tll_rWidth, 20));
        // Returns the TypedArray to the framework; no attribute may be read from it after this.
        a.recycle();
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // super runs first so the badges paint over the children. The weight and size arrays are
        // rebuilt from the current layout on every draw. Then, for each recorded child, the code
        // computes a center (left, top) and draws the outer shape, the inner shape and the text.
        super.dispatchDraw(canvas);
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();
        int orientation = getOrientation();
        int childCount = getChildCount();
        // 权重总和
        weightSum = 0f;
        childSizeSum = 0f;
        weights = new float[childCount];
        childWidths = new float[childCount];
        childSizes = new float[childCount];
        for (int i = 0; i < childCount; i++) {
            // LayoutParams here resolves to LinearLayout.LayoutParams, whose weight stays 0 unless
            // a weight was set on the child.
            weights[i] = ((LayoutParams) (getChildAt(i).getLayoutParams())).weight;
            weightSum += weights[i];
            childWidths[i] = getChildAt(i).getWidth();
            widthSum += childWidths[i];
            // Size along the layout axis: the width for a horizontal layout, the height for a
            // vertical one.
            childSizes[i] = orientation == HORIZONTAL ? getChildAt(i).getWidth() : getChildAt(i).getHeight();
            childSizeSum += childSizes[i];
        }
        // Children laid out without weights share the layout by their sizes.
        if (weightSum == 0f) {
            // Example: unweighted children 100px and 200px wide give weights {100, 200} and
            // weightSum 300. The first child's share is then one third of the width.
            weights = childSizes;
            weightSum = childSizeSum;
        }

        // 遍历
        float left = 0;
        float top = 0;
        // The loop is bounded both by itemCount, counted once at inflation, and by the current
        // child count. Children added later get no badge, and removed children shorten the loop.
        for (int i = 0; i < itemCount && i < childCount; i++) {
            // A non-zero type positions the badge from half the child's getRight or getBottom,
            // plus surroundPadding, the layout padding and a fixed 3dp downward shift.
            if (type != 0) {
                // 根据子控件位置和方向取值
                if (orientation == HORIZONTAL) {
                    // 左右方向
                    // 偏移量
                    float offset = computeOffset(i, getWidth());
                    // 宽度
                    measuredWidth = ((int) ((getWidth() * (weights[0] / weightSum))));
                    // measuredWidth holds only the first child's share; offset carries the shift
                    // to child i. Example: width 300 with weights {1,1,1} gives measuredWidth 100.
                    // The right-top badge of child 0, whose right edge is 100, then sits at 50 +
                    // 50 + surroundPadding when layout padding is zero.
                    if (direction == 4) {
                        // 右上
                        left = measuredWidth / 2.0f + ((childViews.get(i) == null) ? 0 : childViews.get(i).getRight()) / 2.0f + surroundPadding + getPaddingLeft() - getPaddingRight() + offset;
                        // Subtracting half the child's bottom lifts the badge above the middle;
                        // the lower variants add it instead.
                        top = measuredHeight / 2.0f - ((childViews.get(i) == null) ? 0 : childViews.get(i).getBottom()) / 2.0f - surroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3);
                    } else if (direction == 5) {
                        // 右下
                        left = measuredWidth / 2.0f + ((childViews.get(i) == null) ? 0 : childViews.get(i).getRight()) / 2.0f + surroundPadding + getPaddingLeft() - getPaddingRight() + offset;
                        top = measuredHeight / 2.0f + ((childViews.get(i) == null) ? 0 : childViews.get(i).getBottom()) / 2.0f + surroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3);
                    } else if (direction == 6) {
                        // 左上
                        left = -surroundPadding + getPaddingLeft() - getPaddingRight() + offset;
                        top = measuredHeight / 2.0f - ((childViews.get(i) == null) ? 0 : childViews.get(i).getBottom()) / 2.0f - surroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3);
                    } else if (direction == 7) {
                        // 左下
                        left = -surroundPadding + getPaddingLeft() - getPaddingRight() + offset;
                        top = measuredHeight / 2.0f + ((childViews.get(i) == null) ? 0 : childViews.get(i).getBottom()) / 2.0f + surroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3);
                    } else if (direction == 0) {
                        // 左
                        left = -surroundPadding + getPaddingLeft() - getPaddingRight() + offset;
                        // The pure left and right variants keep top at the vertical middle plus
                        // padding terms, with no child-edge term.
                        top = measuredHeight / 2.0f + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3);
                    } else if (direction == 1) {
                        // 上
                        left = measuredWidth / 2.0f + offset;
                        top = measuredHeight / 2.0f - ((childViews.get(i) == null) ? 0 : childViews.get(i).getBottom()) / 2.0f - surroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3);
                    } else if (direction == 2) {
                        // 右
                        left = measuredWidth / 2.0f + ((childViews.get(i) == null) ? 0 : childViews.get(i).getRight()) / 2.0f + surroundPadding + getPaddingLeft() - getPaddingRight() + offset;
                        top = measuredHeight / 2.0f + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3);
                    } else if (direction == 3) {
                        // 下
                        left = measuredWidth / 2.0f + offset;
                        top = measuredHeight / 2.0f + ((childViews.get(i) == null) ? 0 : childViews.get(i).getBottom()) / 2.0f + surroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3);
                    }
                } else {
                    // 上下方向
                    // 偏移量
                    float offset = computeOffset(i, getHeight());
                    // 高度
                    measuredHeight = ((int) ((getHeight() * weights[0] / weightSum)));
                    // The vertical layout mirrors the horizontal case. measuredHeight becomes the
                    // first child's share of the height, and offset is added to top instead of
                    // left, while left uses the full width.
                    if (direction == 4) {
                        // 右上
                        left = measuredWidth / 2.0f + ((childViews.get(i) == null) ? 0 : childViews.get(i).getRight()) / 2.0f + surroundPadding + getPaddingLeft() - getPaddingRight();
                        top = measuredHeight / 2.0f - ((childViews.get(i) == null) ? 0 : childViews.get(i).getBottom()) / 2.0f - surroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3) + offset;
                    } else if (direction == 5) {
                        // 右下
                        left = measuredWidth / 2.0f + ((childViews.get(i) == null) ? 0 : childViews.get(i).getRight()) / 2.0f + surroundPadding + getPaddingLeft() - getPaddingRight();
                        top = measuredHeight / 2.0f + ((childViews.get(i) == null) ? 0 : childViews.get(i).getBottom()) / 2.0f + surroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3) + offset;
                    } else if (direction == 6) {
                        // 左上
                        left = -surroundPadding + getPaddingLeft() - getPaddingRight();
                        top = measuredHeight / 2.0f - ((childViews.get(i) == null) ? 0 : childViews.get(i).getBottom()) / 2.0f - surroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3) + offset;
                    } else if (direction == 7) {
                        // 左下
                        left = -surroundPadding + getPaddingLeft() - getPaddingRight();
                        top = measuredHeight / 2.0f + ((childViews.get(i) == null) ? 0 : childViews.get(i).getBottom()) / 2.0f + surroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3) + offset;
                    } else if (direction == 0) {
                        // 左
                        left = -surroundPadding + getPaddingLeft() - getPaddingRight();
                        top = measuredHeight / 2.0f + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3) + offset;
                    } else if (direction == 1) {
                        // 上
                        left = measuredWidth / 2.0f;
                        top = measuredHeight / 2.0f - ((childViews.get(i) == null) ? 0 : childViews.get(i).getBottom()) / 2.0f - surroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3) + offset;
                    } else if (direction == 2) {
                        // 右
                        left = measuredWidth / 2.0f + ((childViews.get(i) == null) ? 0 : childViews.get(i).getRight()) / 2.0f + surroundPadding + getPaddingLeft() - getPaddingRight();
                        top = measuredHeight / 2.0f + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3) + offset;
                    } else if (direction == 3) {
                        // 下
                        left = measuredWidth / 2.0f;
                        top = measuredHeight / 2.0f + ((childViews.get(i) == null) ? 0 : childViews.get(i).getBottom()) / 2.0f + surroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DensityUtils.dp2px(3) + offset;
                    }
                }
            } else {
                // 按所占比例和方向取值
                if (orientation == HORIZONTAL) {
                    // 左右方向
                    // 偏移量
                    float offset = computeOffset(i, getWidth());
                    // 宽度
                    measuredWidth = ((int) ((getWidth() * (weights[0] / weightSum))));
                    // Type 0 uses fixed fractions of the first child's share, pushed outward by
                    // surroundPadding. Horizontally these are 1/6 and 5/6; vertically 1/4 and 3/4
                    // for corners and 1/6 and 5/6 for top and bottom. Example: a share of 100 by a
                    // height of 60 gives a right-top left of 83.3 + padding + offset and a top of
                    // 15 - padding.
                    if (direction == 4) {
                        // 右上
                        left = measuredWidth * 5 / 6.0f + surroundPadding + offset;
                        top = measuredHeight * 1 / 4.0f - surroundPadding;
                    } else if (direction == 5) {
                        // 右下
                        left = measuredWidth * 5 / 6.0f + surroundPadding + offset;
                        top = measuredHeight * 3 / 4.0f + surroundPadding;
                    } else if (direction == 6) {
                        // 左上
                        left = measuredWidth * 1 / 6.0f - surroundPadding + offset;
                        top = measuredHeight * 1 / 4.0f - surroundPadding;
                    } else if (direction == 7) {
                        // 左下
                        left = measuredWidth * 1 / 6.0f - surroundPadding + offset;
                        top = measuredHeight * 3 / 4.0f + surroundPadding;
                    } else if (direction == 0) {
                        // 左
                        left = measuredWidth * 1 / 6.0f - surroundPadding + offset;
                        top = measuredHeight / 2.0f;
                    } else if (direction == 1) {
                        // 上
                        left = measuredWidth / 2.0f + offset;
                        top = measuredHeight * 1 / 6.0f - surroundPadding;
                    } else if (direction == 2) {
                        // 右
                        left = measuredWidth * 5 / 6.0f + surroundPadding + offset;
                        top = measuredHeight / 2.0f;
                    } else if (direction == 3) {
                        // 下
                        left = measuredWidth / 2.0f + offset;
                        top = measuredHeight * 5 / 6.0f + surroundPadding;
                    }
                } else {
                    // 上下方向
                    // 偏移量
                    float offset = computeOffset(i, getHeight());
                    // 高度
                    measuredHeight = ((int) ((getHeight() * weights[0] / weightSum)));
                    // The same fractions apply with the roles swapped: left uses the full width,
                    // and top uses the first child's share of the height plus offset.
                    if (direction == 4) {
                        // 高度：右（上）
                        left = measuredWidth * 5 / 6.0f + surroundPadding;
                        top = measuredHeight * 1 / 4.0f - surroundPadding + offset;
                    } else if (direction == 5) {
                        // 高度：右（下）
                        left = measuredWidth * 5 / 6.0f + surroundPadding;
                        top = measuredHeight * 3 / 4.0f + surroundPadding + offset;
                    } else if (direction == 6) {
                        // 高度：左（上）
                        left = measuredWidth * 1 / 6.0f - surroundPadding;
                        top = measuredHeight * 1 / 4.0f - surroundPadding + offset;
                    } else if (direction == 7) {
                        // 高度：左（下）
                        left = measuredWidth * 1 / 6.0f - surroundPadding;
                        top = measuredHeight * 3 / 4.0f + surroundPadding + offset;
                    } else if (direction == 0) {
                        // 高度：左
                        left = measuredWidth * 1 / 6.0f - surroundPadding;
                        top = measuredHeight / 2.0f + offset;
                    } else if (direction == 1) {
                        // 高度：上
                        left = measuredWidth / 2.0f + i / itemCount;
                        top = measuredHeight * 1 / 6.0f - surroundPadding + offset;
                    } else if (direction == 2) {
                        // 高度：右
                        left = measuredWidth * 5 / 6.0f + surroundPadding;
                        top = measuredHeight / 2.0f + offset;
                    } else if (direction == 3) {
                        // 高度：下
                        left = measuredWidth / 2.0f + i / itemCount;
                        top = measuredHeight * 5 / 6.0f + surroundPadding + offset;
                    }
                }
            }
            // 获取tip半径
            int radius = ((tipRadiuses == null) ? tipRadius : (tipRadiuses[i]));
            // 获取外框大小
            int totalRadius = radius + ((tipOuterStrokes == null) ? tipOuterStroke : (tipOuterStrokes[i]));
            // 数值为空
            if (TextUtils.isEmpty(tips.get(i))) {
                // A null entry becomes empty, and an empty tip skips all drawing for that child,
                // so not even the shape appears.
                tips.set(i, "");
                radius = 0;
                totalRadius = 0;
                continue;
            }
            // 获取宽高
            float w = ((rWidths == null) ? rWidth : (rWidths[i])) / 2f;
            float h = ((rHeights == null) ? rHeight : (rHeights[i])) / 2f;
            // 获取外框线
            float strokeW = ((tipOuterStrokes == null) ? tipOuterStroke : (tipOuterStrokes[i]));
            // 获取圆角
            float c = ((corners == null) ? corner : (corners[i]));
            // 获取形状
            int s = ((shapes == null) ? shape : (shapes[i]));

            // 外框
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The outer shape is drawn first in the outer color, grown by the stroke on every
            // side, so the inner shape drawn next leaves a ring of width strokeW. Example: radius
            // 12 and stroke 4 give a circle of 16 with a circle of 12 inside.
            paint.setColor(((tipOuterColors == null) ? tipOuterColor : (tipOuterColors[i])));
            if (s == 0) {
                canvas.drawCircle(left, top, totalRadius, paint);
            } else if (s == 1) {
                canvas.drawRoundRect(new RectF(left - w - strokeW, top - h - strokeW, left + w + strokeW, top + h + strokeW), c, c, paint);
            } else if (s == 2) {
                canvas.drawRect(left - w - strokeW, top - h - strokeW, left + w + strokeW, top + h + strokeW, paint);
            } else {
                // The float-argument drawOval exists only from API 21. On older devices, shapes
                // other than 0 to 2 draw neither outline nor fill, while the text is still drawn.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawOval(left - w - strokeW, top - h - strokeW, left + w + strokeW, top + h + strokeW, paint);
                }
            }

            // 绘制填充颜色
            paint.setColor(((tipColors == null) ? tipColor : (tipColors[i])));
            if (s == 0) {
                canvas.drawCircle(left, top, radius, paint);
            } else if (s == 1) {
                canvas.drawRoundRect(new RectF(left - w, top - h, left + w, top + h), c, c, paint);
            } else if (s == 2) {
                canvas.drawRect(left - w, top - h, left + w, top + h, paint);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawOval(left - w, top - h, left + w, top + h, paint);
                }
            }

            // 设置字体颜色
            paint.setStyle(Paint.Style.FILL);
            if (tipTextColors == null) {
                paint.setColor(tipTextColor);
            } else {
                paint.setColor(tipTextColors[i]);
            }
            // The text size is in px, as converted in initAttributes or as supplied in tipSices.
            paint.setTextSize(((tipSices == null) ? tipSice : (tipSices[i])));

            // A max of 0 or less turns the cap off, and Integer.valueOf then never runs. With a
            // cap, the tip must be a decimal integer string, because Integer.valueOf throws
            // otherwise. A value above the cap is drawn in full with '+' appended: tip "120" with
            // max 99 shows "120+".
            int max2 = ((maxes == null) ? max : (maxes[i]));
            // 文字
            if (max2 > 0 && Integer.valueOf(tips.get(i)) > max2) {
                // This branch always uses tipRadiusRatio, even when tipTextRatios is set.
                canvas.drawText(tips.get(i) + "+", left, radius / (tipRadiusRatio * 3) + top, paint);
            } else {
                // The baseline is top + radius / (3 × ratio). Radius 12 with ratio 1 puts it 4px
                // below the center; a larger ratio moves it closer to the center.
                canvas.drawText(tips.get(i), left, radius / (3 * ((tipTextRatios == null) ? tipRadiusRatio : (tipTextRatios[i]))) + top, paint);
            }
        }
    }

    /**
     * 这里就是根据比例，sum，算出方向需要的偏移量。
     *
     * @param index 第几个
     * @param size  总宽或总高，因为LinearLayout里weight按比例设置宽高
     * @return 偏移量
     */
    private float computeOffset(int index, float size) {
        // Returns the distance along the layout axis from the center of child 0 to the center of
        // child index. That is half of child 0's share, every whole share in between, and half of
        // child index's share. Example: size 300 with weights {1,1,1} gives 300 × (1/6 + 1/6) =
        // 100 for index 1, and 50 + 100 + 50 = 200 for index 2. It reads weights and weightSum, so
        // dispatchDraw must set them first for the current frame.
        float sum = 0f;
        float result;
        if (index == 0) {
            result = 0f;
        } else if (index == 1) {
            result = size * (weights[0] / (weightSum * 2) + weights[1] / (weightSum * 2));
        } else {
            for (int j = 0; j <= index; ++j) {
                if (j == 0 || j == index) {
                    sum += weights[j] * size / (weightSum * 2);
                } else {
                    sum += weights[j] * size / weightSum;
                }
            }
            result = sum;
        }
        return result;
    }


    /**
     * Corner radius in px for shape 1, passed to drawRoundRect as both the x and y radius.
     */
    public float getCorner() {
        return corner;
    }

    public float[] getCorners() {
        return corners;
    }

    public int getDirection() {
        return direction;
    }

    public int getMax() {
        return max;
    }

    public int[] getMaxes() {
        return maxes;
    }

    /**
     * Returns the outer stroke width as converted from XML; tipOuterStroke starts equal to it.
     */
    public int getOriTipOuterStorke() {
        return oriTipOuterStroke;
    }

    public int getOriTipRadius() {
        return oriTipRadius;
    }

    public float getOriTipSice() {
        return oriTipSice;
    }

    /**
     * Returns the surround padding as converted from XML; surroundPadding starts equal to it.
     */
    public int getOriTipSurroundPadding() {
        return oriSurroundPadding;
    }

    public float getRHeight() {
        return rHeight;
    }

    public float[] getRHeights() {
        return rHeights;
    }

    public float getRWidth() {
        return rWidth;
    }

    public float[] getRWidths() {
        return rWidths;
    }

    public int getShape() {
        return shape;
    }

    public int[] getShapes() {
        return shapes;
    }

    public int getTipColor() {
        return tipColor;
    }

    public int[] getTipColors() {
        return tipColors;
    }

    public int getTipOuterColor() {
        return tipOuterColor;
    }

    public int[] getTipOuterColors() {
        return tipOuterColors;
    }

    public int getTipOuterStroke() {
        return tipOuterStroke;
    }

    public int[] getTipOuterStrokes() {
        return tipOuterStrokes;
    }

    public int getTipRadius() {
        return tipRadius;
    }

    public int[] getTipRadiuses() {
        return tipRadiuses;
    }

    public float getTipSice() {
        return tipSice;
    }

    public float[] getTipSices() {
        return tipSices;
    }

    public int getTipSurroundPadding() {
        return surroundPadding;
    }

    public int getTipTextColor() {
        return tipTextColor;
    }

    public int[] getTipTextColors() {
        return tipTextColors;
    }

    /**
     * 0 selects fixed-fraction placement; any other value selects placement by child edges.
     */
    public int getTipType() {
        return type;
    }

    /**
     * Returns the same list dispatchDraw reads. Setting entry i and then calling invalidate()
     * changes child i's badge. The list only holds entries for children recorded at inflation, so
     * other indexes are out of range.
     */
    public List<String> getTips() {
        return tips;
    }

    @Override
    protected void onFinishInflate() {
        // The shown code records children, tips and itemCount only here, after XML inflation. Each
        // child starts with an empty tip, so no badge appears until a caller fills the list. A
        // layout built purely in code records nothing and draws no badges.
        super.onFinishInflate();
        // 遍历添加
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                ++itemCount;
                childViews.add(getChildAt(i));
                tips.add("");
            }
        }
        // Requests a draw so dispatchDraw runs with the newly recorded children.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Defers to LinearLayout only; nothing is cached here because dispatchDraw recomputes
        // every position from getWidth and getHeight on each draw.
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
