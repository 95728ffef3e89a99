/*
 * Shows the models as banner pages through BGABanner and, in the same setData call, starts one
 * Glide load per model image. Every callback goes to onImageMeasured, which updates that call's
 * round of shared counters: loads still pending, tallest scaled height and whether any load
 * failed. When the last load reports, the listener is told once.
 */
package com.gh.esp.commonsdk.wdiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gh.esp.commonsdk.model.RouteItemModel;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.List;

/**
 * Banner of RouteItemModel images. Besides the pages, setData loads every model's image once to
 * learn its size and reports the tallest one, scaled to the banner's width, to the
 * ImageLoadListener (or a failure when an image cannot be loaded).
 */
public class EbizBanner extends BGABanner<ImageView, RouteItemModel> {

    public interface ImageLoadListener {
        void onResourceReady(int maxImageHeight);

        void onLoadFailed();
    }

    private ImageLoadListener imageLoadListener;
    // 每次 setData 加一，旧一轮的图片回调不再上报
    private int loadRound;

    public EbizBanner(Context context) {
        super(context);
    }

    public EbizBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EbizBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageLoadListener(ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    /**
     * @param margin    左右边距之和（dp），banner 还没有宽度时用屏幕宽度减去它作为图片显示宽度
     * @param minHeight 上报高度的下限（px）
     */
    public void setData(@LayoutRes int layoutResId, @Nullable List<? extends RouteItemModel> models, @Nullable List<String> tips, int margin, int minHeight) {
        setData(layoutResId, models, tips);
        measureImages(models, margin, minHeight);
    }

    private void measureImages(@Nullable List<? extends RouteItemModel> models, int margin, int minHeight) {
        // The round is bumped before the empty check, so an empty or null list still invalidates
        // callbacks from the previous call. The listener is then never called for this call.
        final int round = ++loadRound;
        if (models == null || models.isEmpty()) {
            return;
        }
        // One-element arrays act as mutable counters the anonymous targets can capture, and each
        // call gets fresh ones. Starting maxHeight at minHeight keeps the reported height at least
        // that high.
        final int[] pending = {models.size()};
        final int[] maxHeight = {minHeight};
        final boolean[] failed = {false};
        for (RouteItemModel model : models) {
            // A null model or an empty image url counts as a failed image.
            String url = model == null ? null : model.getImg();
            if (TextUtils.isEmpty(url)) {
                onImageMeasured(round, pending, maxHeight, failed, -1);
                continue;
            }
            Glide.with(getContext()).load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int height = 0;
                    if (resource.getIntrinsicWidth() > 0) {
                        int width = getWidth();
                        // Before the banner has a width, the screen width less margin dp stands
                        // in: a 1080 px screen, margin 32 and density 3 give 1080 - 96 = 984 px.
                        if (width <= 0) {
                            width = getResources().getDisplayMetrics().widthPixels
                                    - Math.round(margin * getResources().getDisplayMetrics().density);
                        }
                        // Scaled to that width, a 750 x 400 image at 984 px gives 984 * 400 / 750
                        // = 524.8, rounded to 525. A drawable with no intrinsic width reports 0.
                        height = Math.round((float) width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth());
                    }
                    onImageMeasured(round, pending, maxHeight, failed, height);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    onImageMeasured(round, pending, maxHeight, failed, -1);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    // height 为 -1 表示这张图加载失败
    private void onImageMeasured(int round, int[] pending, int[] maxHeight, boolean[] failed, int height) {
        // A callback from an earlier setData finds a newer round here and is dropped.
        if (round != loadRound) {
            return;
        }
        if (height < 0) {
            failed[0] = true;
        } else {
            maxHeight[0] = Math.max(maxHeight[0], height);
        }
        pending[0]--;
        // Fires once per round, after the last image. One failure anywhere gives onLoadFailed even
        // if every other image loaded. The listener is read only at this point, so one set after
        // setData still hears.
        if (pending[0] == 0 && imageLoadListener != null) {
            if (failed[0]) {
                imageLoadListener.onLoadFailed();
            } else {
                imageLoadListener.onResourceReady(maxHeight[0]);
            }
        }
    }
}
