/*
 * Shows a loading layout in a centered, untitled dialog whose window settings are applied by
 * builder(). The setters return the same dialog so calls can be chained, and setDimAmount and
 * setBackgroundDrawable work through the window that builder() stores.
 */
package com.gh.esp.commonres.loadinglayout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.cytelor.esp.commonres.R;

public class ProgressHUD extends Dialog{
    private ProgressHUD mProgressHUD;
    private Window mWindow;
    private AnimationDrawable mAnim;

    public ProgressHUD(@NonNull Context context) {
        super(context, R.style.Loading);
    }

    /**
     * Call this before setDimAmount or setBackgroundDrawable, because mWindow stays null until
     * here.
     */
    public ProgressHUD builder() {
        // Android requires feature requests before content is set, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_progress);

        mWindow = this.getWindow();
        //窗口后方背景变暗
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        //设置窗口外部背景的灰度值
        lp.dimAmount = 0F;
        lp.gravity = Gravity.CENTER;
        mWindow.setAttributes(lp);
        //点击窗口外部框体不消失
        this.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * 设置是否可通过返回键取消
     */
    public ProgressHUD setProgressCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    public void setLayoutContentView(int layoutResId) {
        // This replaces the loading_progress layout that builder() installed.
        this.setContentView(layoutResId);
    }

    public ProgressHUD setDimAmount(float amount) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.dimAmount = amount;
        //窗口居中
        lp.gravity = Gravity.CENTER;
        mWindow.setAttributes(lp);
        return this;
    }

    public ProgressHUD setBackgroundDrawable(Drawable drawable) {
        mWindow.setBackgroundDrawable(drawable);
        return this;
    }

    public ProgressHUD setOnProgressCancelListener(OnCancelListener onCancelListener) {
        this.setOnCancelListener(onCancelListener);
        return this;
    }
}
