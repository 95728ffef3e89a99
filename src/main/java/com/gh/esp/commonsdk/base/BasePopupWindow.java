/*
 * Base popup that inflates a subclass layout, binds it with ButterKnife, and by default shows it
 * at full width and height. The constructor runs all of the setup, so getLayoutId,
 * createContentView, bindViews and setDefaultSize are called before any subclass constructor body
 * or field initializer runs. On Android N and later, showAsDropDown is replaced by a
 * showAtLocation call that sizes the popup to fill the screen below the anchor.
 */
package com.gh.esp.commonsdk.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.calvatra.arms.utils.ActivityUtil;

public abstract class BasePopupWindow extends PopupWindow {
    private final String TAG = getClass().getSimpleName();
    protected Context context;
    private View contentView;
    private Bundle args;

    public BasePopupWindow(Context context, Bundle args) {
        super(context);

        this.context = context;
        this.args = args;
        setupPopup();
    }

    /**
     * Focusable plus outside-touchable, with a non-null background set, lets a touch outside the
     * popup or the back key dismiss it.
     */
    private void setupPopup() {
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setDefaultSize();

        // bindViews gets the same root view that becomes the popup content, and ButterKnife has
        // already bound it at that point.
        contentView = createContentView();
        bindViews(contentView);
        setContentView(contentView);
    }

    public Bundle getArgs() { return args; }

    protected View createContentView() {
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    protected abstract int getLayoutId();
    protected abstract void bindViews(View contentView);

    protected void setDefaultSize() {
        setWrapContent(false);
    }

    protected void setWrapContent(boolean wrapContent) {
        if (wrapContent) {
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void showAsDropDown (View anchor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.showAsDropDown(anchor);
        }
        else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int anchorLoc = location[1];
            DisplayMetrics display = context.getResources().getDisplayMetrics();
            setWidth(display.widthPixels);
            // Example: a screen height of 1920 with an anchor top of 200 and an anchor height of
            // 100 gives a popup height of 1620, which covers the screen from the anchor's bottom
            // edge down.
            setHeight(display.heightPixels - anchorLoc - anchor.getHeight());
            boolean hasNavigationBar = BarUtils.isNavBarVisible(ActivityUtils.getTopActivity());
            // The y offset subtracts 10dp when hasNavigationBar is true, otherwise the navigation
            // bar height.
            int navigationBarHeight = hasNavigationBar ? ActivityUtil.dip2px(context, 10.0F) : BarUtils.getNavBarHeight();
            // The y position is the anchor's bottom edge minus the offset. With the example anchor
            // and a 30px offset (10dp at density 3), the popup is placed at y = 270.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, 0,
                    anchorLoc + anchor.getHeight() - navigationBarHeight);
        }
    }

}
