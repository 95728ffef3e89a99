/*
 * Supplies a pull-to-refresh header for the SmartRefreshLayout library. It inflates a layout
 * holding a frame animation and a status label, then reacts to the library's state callbacks by
 * changing the label and starting or stopping the animation. The refresh layout drives the order:
 * pulling, release, refreshing, then onFinish with the outcome. The label strings are public,
 * static and mutable, so a change applies to every header at its next state change.
 */
package com.gh.esp.commonres.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytelor.esp.commonres.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class EbizRefreshHeader extends InternalAbstract {

    /**
     * 刷新文案
     */
    public static String PULL_DOWN_TEXT = "下拉可以刷新";
    public static String REFRESHING_TEXT = "正在加载...";
    public static String RELEASE_TEXT = "释放立即刷新";
    public static String SUCCESS_TEXT = "刷新成功";
    public static String FAILURE_TEXT = "刷新失败";

    /**
     * Taken from the ImageView in the constructor. The cast there holds only while
     * R.drawable.refresh_anim is an animation-list; any other drawable throws ClassCastException.
     */
    private AnimationDrawable animation;
    private TextView statusText;

    public EbizRefreshHeader(Context context) {
        this(context, null);
    }

    public EbizRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EbizRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View header = layoutInflater.inflate(R.layout.refresh_header, this);
        ImageView iv = header.findViewById(R.id.iv_anim);
        iv.setImageResource(R.drawable.refresh_anim);
        animation = (AnimationDrawable) iv.getDrawable();
        statusText = header.findViewById(R.id.tv_status_desc);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here, and None, leave the label and animation as they are.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                // Resets to the first frame, so a new pull starts from the beginning after the
                // previous refresh stopped the animation.
                animation.selectDrawable(0);
                statusText.setText(PULL_DOWN_TEXT);
                break;
            case Refreshing:
                animation.start();
                statusText.setText(REFRESHING_TEXT);
                break;
            case ReleaseToRefresh:
                statusText.setText(RELEASE_TEXT);
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refresh, boolean success) {
        if (success) {
            statusText.setText(SUCCESS_TEXT);
        } else {
            statusText.setText(FAILURE_TEXT);
        }
        // Stopping after the text is set leaves the animation on whatever frame was showing.
        animation.stop();
        super.onFinish(refresh, success);
        // Tells the library how many milliseconds to keep the finished header showing the result
        // text before it closes.
        return 500;
    }

}
