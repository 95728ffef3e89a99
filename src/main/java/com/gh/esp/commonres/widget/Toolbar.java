/*
 * Builds a toolbar view that inflates a fixed layout into itself, reads its look from XML
 * attributes once during construction, and forwards clicks on its parts to optional listeners. The
 * constructor runs in a fixed order: it sets its own id, reads attributes into fields, inflates
 * and styles the children from those fields, and then wires click handlers. Each click handler
 * reads its listener field when the click happens, so listeners can be set or replaced at any time
 * after construction. Public getters and setters let callers change the children after the
 * attribute-driven setup.
 */
package com.gh.esp.commonres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.esp.util.ResourceUtils;
import com.cytelor.esp.commonres.R;

public class Toolbar extends ConstraintLayout {
    /**
     * Receives clicks from the four right-side views. The index is 0 for rightTv1 and rightIv1 and
     * 1 for rightTv0 and rightIv0, so the digit in a view's name is not the index it reports.
     */
    public interface OnRightViewClickListener{
        void onRightViewClick(View view, int index);
    }

    public interface OnLeftTvClickListener {
        void onLeftTvClick();
    }

    public interface OnTitleClickListener {
        void onTitleClick();
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    private ConstraintLayout toolbarLayout;
    private ImageView backIv;
    private TextView leftTv;
    private TextView titleTv;
    private ImageView rightIv1;
    private ImageView rightIv0;
    private TextView rightTv1;
    private TextView rightTv0;
    private View viewLine;

    /**
     * These are attribute values read once in readAttributes. The *Res fields hold resource ids,
     * not pixel or color values, and the icon ids are -1 when the attribute is absent.
     */
    private boolean showBack;
    private boolean showLine;
    private int backIconRes;
    private int backgroundRes;
    private int paddingRes;
    private String leftText;
    private int leftTextSizeRes;
    private int leftTextColorRes;
    private String titleText;
    private int rightIconRes;
    private String rightText;
    private int rightTextSizeRes;
    private int rightTextColorRes;
    private int titleTextSizeRes;
    private int titleTextColorRes;

    private OnLeftTvClickListener leftTvClickListener;
    private OnBackClickListener backClickListener;
    private OnRightViewClickListener rightViewClickListener;
    private OnTitleClickListener titleClickListener;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The id must be set before initViews. Its lookup of R.id.toolbar then matches this view
        // itself, so toolbarLayout is this Toolbar and the background and padding land on it.
        setId(R.id.toolbar);

        readAttributes(context, attrs);

        initViews(context);

        setClickListeners();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, every read below falls back to
        // its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar);

        showBack = typedArray.getBoolean(R.styleable.Toolbar_show_back, true);
        showLine = typedArray.getBoolean(R.styleable.Toolbar_show_line, true);
        backgroundRes = typedArray.getResourceId(R.styleable.Toolbar_background, R.color.white);
        paddingRes = typedArray.getResourceId(R.styleable.Toolbar_padding, R.dimen.dimen_0dp);
        // -1 marks that no icon was given. applyViewState applies only ids greater than 0, so the
        // layout's own image stays.
        backIconRes = typedArray.getResourceId(R.styleable.Toolbar_back_icon, -1);
        leftText = typedArray.getString(R.styleable.Toolbar_left_text);
        leftTextSizeRes = typedArray.getResourceId(R.styleable.Toolbar_left_text_size, R.dimen.toolbar_sub_title_size);
        leftTextColorRes = typedArray.getResourceId(R.styleable.Toolbar_left_text_color, R.color.color_162641);
        titleText = typedArray.getString(R.styleable.Toolbar_title_text);
        titleTextSizeRes = typedArray.getResourceId(R.styleable.Toolbar_title_text_size, R.dimen.toolbar_title_size);
        titleTextColorRes = typedArray.getResourceId(R.styleable.Toolbar_title_text_color, R.color.color_162641);
        rightText = typedArray.getString(R.styleable.Toolbar_right_text);
        rightTextSizeRes = typedArray.getResourceId(R.styleable.Toolbar_right_text_size, R.dimen.toolbar_sub_title_size);
        rightTextColorRes = typedArray.getResourceId(R.styleable.Toolbar_right_text_color, R.color.color_162641);
        rightIconRes = typedArray.getResourceId(R.styleable.Toolbar_right_icon, -1);

        // The array must not be read after recycle returns it to the framework.
        typedArray.recycle();
    }

    /**
     * Shows leftTv only for non-empty text. Null or empty text hides it with GONE, so it takes no
     * space. The size dimension is read in pixels and set with COMPLEX_UNIT_PX, so it is not
     * scaled twice: a dimension that resolves to 32px is set as 32px.
     */
    private void updateLeftText() {
        if (!TextUtils.isEmpty(leftText)) {
            leftTv.setText(leftText);
            leftTv.setTextColor(getResources().getColor(leftTextColorRes));
            leftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(leftTextSizeRes));
            leftTv.setVisibility(View.VISIBLE);
        } else {
            leftTv.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the left and right text, an empty title leaves titleTv's visibility as the inflated
     * layout set it.
     */
    private void updateTitleText() {
        if (!TextUtils.isEmpty(titleText)) {
            titleTv.setText(titleText);
            titleTv.setTextColor(getResources().getColor(titleTextColorRes));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(titleTextSizeRes));
            titleTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only rightTv1 is driven by the right_text attributes. rightTv0 keeps its layout state until
     * a caller changes it through getRightTv0 or setRightBtnVisibility.
     */
    private void updateRightText() {
        if (!TextUtils.isEmpty(rightText)) {
            rightTv1.setText(rightText);
            rightTv1.setTextColor(getResources().getColor(rightTextColorRes));
            rightTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(rightTextSizeRes));
            rightTv1.setVisibility(View.VISIBLE);
        } else {
            rightTv1.setVisibility(View.GONE);
        }
    }

    private void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the children to this Toolbar and returns this
        // Toolbar. view.findViewById therefore searches this view and its children.
        View  view = layoutInflater.inflate(R.layout.widget_toolbar, this);
        toolbarLayout = view.findViewById(R.id.toolbar);
        backIv = view.findViewById(R.id.toolbar_back_iv);
        leftTv = view.findViewById(R.id.toolbar_left_tv);
        titleTv = view.findViewById(R.id.toolbar_title);
        rightTv1 = view.findViewById(R.id.toolbar_right_tv_1);
        rightTv0 = view.findViewById(R.id.toolbar_right_tv_0);
        rightIv1 = view.findViewById(R.id.toolbar_right_iv_1);
        rightIv0 = view.findViewById(R.id.toolbar_right_iv_0);
        viewLine = view.findViewById(R.id.view_line);

        // Styling needs every child reference above, so it runs last.
        applyViewState(context);
    }

    private void applyViewState(Context context) {
        // Only ids greater than 0 are set, which skips the -1 default.
        if (backIconRes > 0) {
            backIv.setImageResource(backIconRes);
        }

        // INVISIBLE rather than GONE keeps the space the back icon occupies in the layout.
        if (showBack) {
            backIv.setVisibility(View.VISIBLE);
        } else {
            backIv.setVisibility(View.INVISIBLE);
        }

        if (showLine) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.INVISIBLE);
        }

        toolbarLayout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        // backgroundRes is a resource id that may name a color or a drawable; its default is
        // R.color.white.
        toolbarLayout.setBackgroundResource(backgroundRes);
        // The padding dimension is already in pixels. The default 0dp gives 0.
        int padding = (int) getResources().getDimension(paddingRes);
        // Only left and right padding come from the attribute. Top and bottom are set to 0,
        // replacing any vertical padding from XML.
        toolbarLayout.setPadding(padding, 0, padding, 0);

        updateLeftText(); // 左边文字
        updateTitleText(); // 标题
        updateRightText(); // 右侧第一个文字

        // rightIv1 is shown only for a right_icon id above 0, and with the -1 default it is GONE.
        // If both right text and icon are given, rightTv1 and rightIv1 are both visible.
        if (rightIconRes > 0) {  // 右side第一个icon
            rightIv1.setImageResource(rightIconRes);
            rightIv1.setVisibility(View.VISIBLE);
        } else {
            rightIv1.setVisibility(View.GONE);
        }
    }

    /**
     * Each handler checks its listener at click time, so a click is dropped while its listener is
     * null.
     */
    private void setClickListeners() {
        backIv.setOnClickListener(v -> {
            if (backClickListener != null) {
                backClickListener.onBackClick();
            }
        });

        leftTv.setOnClickListener(v -> {
            if (leftTvClickListener != null) {
                leftTvClickListener.onLeftTvClick();
            }
        });

        titleTv.setOnClickListener(view -> {
            if (titleClickListener != null) {
                titleClickListener.onTitleClick();
            }
        });

        // rightTv1 and rightIv1 both report index 0.
        rightTv1.setOnClickListener(v -> {
            if (rightViewClickListener != null) {
                rightViewClickListener.onRightViewClick(rightTv1, 0);
            }
        });

        rightIv1.setOnClickListener(v -> {
            if (rightViewClickListener != null) {
                rightViewClickListener.onRightViewClick(rightIv1, 0);
            }
        });

        // rightTv0 and rightIv0 both report index 1.
        rightTv0.setOnClickListener(v -> {
            if (rightViewClickListener != null) {
                rightViewClickListener.onRightViewClick(rightTv0, 1);
            }
        });

        rightIv0.setOnClickListener(v -> {
            if (rightViewClickListener != null) {
                rightViewClickListener.onRightViewClick(rightIv0, 1);
            }
        });
    }

    /**
     * The getters return the live child views. Changes made through them bypass the attribute
     * fields, and nothing re-applies those fields after construction.
     */
    public ImageView getBackIv() {
        return backIv;
    }

    public TextView getLeftTv() {
        return leftTv;
    }

    public ImageView getRightIv0() {
        return rightIv0;
    }

    public ImageView getRightIv1(){
        return rightIv1;
    }

    public TextView getRightTv0() {
        return rightTv0;
    }

    public TextView getRightTv1() {
        return rightTv1;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setBackIvResource(int resId) {
        backIv.setImageResource(resId);
    }

    /**
     * Like the show_back attribute, this uses INVISIBLE, so hiding the icon keeps its space.
     */
    public void setBackIvVisibility(boolean visible) {
        backIv.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setOnBackClickListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setOnLeftTvClickListener(OnLeftTvClickListener leftTvClickListener) {
        this.leftTvClickListener = leftTvClickListener;
    }

    public void setOnRightViewClickListener(OnRightViewClickListener rightViewClickListener) {
        this.rightViewClickListener = rightViewClickListener;
    }

    public void setOnTitleClickListener(OnTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    /**
     * Sets all four right views together, overriding the visibility chosen from attributes. For
     * example, true shows rightTv1 and rightIv1 even when no right text or icon was given.
     */
    public void setRightBtnVisibility(boolean visible){
        rightIv0.setVisibility(visible ? VISIBLE : GONE);
        rightIv1.setVisibility(visible ? VISIBLE : GONE);
        rightTv0.setVisibility(visible ? VISIBLE : GONE);
        rightTv1.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Changes only the text; color, size and visibility stay as they were set. A toolbar built
     * without title_text therefore keeps titleTv in its layout visibility.
     */
    public void setTitleText(String title) {
        this.titleTv.setText(title);
    }
}
