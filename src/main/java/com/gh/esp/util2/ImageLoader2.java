/*
 * Static helpers that wrap Glide requests: plain, circular, rounded and avatar loads into an
 * ImageView, a load that reports the displayed image size, and a download that hands back the
 * Drawable without a view. Each call builds its request from Glide.with(context), so the request
 * follows that context's lifecycle. Size and failure events reach callers through
 * ImageLoadListener, whose default methods each forward to a second hook, so an implementer can
 * override either name.
 */
package com.gh.esp.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * 使用Glide加载图片
 */
public class ImageLoader2 {

    /**
     * 图片加载完成后回调图片按显示宽度缩放后的高度和宽度（px）
     */
    public interface ImageLoadListener {
        /**
         * Forwards to onBannerHeightChanged by default, with the same height and width.
         */
        default void onImageSize(int height, int width) {
            onBannerHeightChanged(height, width);
        }

        default void onBannerHeightChanged(int height, int width) {
        }

        /**
         * Forwards to refreshAvatarFromIdNo by default; both are empty unless overridden.
         */
        default void onImageFailed() {
            refreshAvatarFromIdNo();
        }

        default void refreshAvatarFromIdNo() {
        }
    }

    /**
     * 下载图片的回调
     */
    public interface ImageSaveCallback {
        /**
         * isSuccess is always true as called from downloadImage; failures go to saveError.
         */
        void saveSuccess(boolean isSuccess, Drawable drawable);

        void saveError();
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    // circle：是否裁成圆形
    public static void loadImage(Context context, ImageView imageView, String url, boolean circle) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        if (circle) {
            builder = builder.circleCrop();
        }
        builder.into(imageView);
    }

    /**
     * Same as loadImage with circle; load below is the same as the three-argument loadImage.
     */
    public static void displayImage(Context context, ImageView imageView, String url, boolean circle) {
        loadImage(context, imageView, url, circle);
    }

    public static void load(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    // 圆角图片，radius 单位 dp
    public static void loadRoundImage(Context context, ImageView imageView, String url, boolean centerCrop, int radius) {
        // dp to px, at least 1: radius 8 at density 2.75 gives 22 px, and radius 0 still gives 1.
        int radiusPx = Math.max(1, Math.round(radius * context.getResources().getDisplayMetrics().density));
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        if (centerCrop) {
            // CenterCrop runs first, so the corners are rounded on the cropped image, not on the
            // original.
            builder = builder.transform(new CenterCrop(), new RoundedCorners(radiusPx));
        } else {
            builder = builder.transform(new RoundedCorners(radiusPx));
        }
        builder.into(imageView);
    }

    // 圆形头像，placeholder 为 0 时不设占位图
    public static void loadAvatar(Context context, ImageView imageView, String url, int placeholder) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).circleCrop();
        if (placeholder != 0) {
            // A non-zero placeholder also serves as the error image.
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        builder.into(imageView);
    }

    public static void loadWithCallback(Context context, ImageView imageView, String url, ImageLoadListener listener) {
        // margin 0 means the fallback width is the full screen width.
        loadWithListener(context, imageView, url, 0, listener);
    }

    // margin：View 还没有宽度时，按屏幕宽度减去左右共 margin dp 计算显示宽度
    public static void loadWithListener(Context context, ImageView imageView, String url, int margin, ImageLoadListener listener) {
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onImageFailed();
                }
                // Returning false lets Glide go on to show the error state as usual.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Skips drawables without an intrinsic width, which would divide by zero below.
                if (listener != null && resource.getIntrinsicWidth() > 0) {
                    int width = imageView.getWidth();
                    // Before layout the view reports width 0, so screen width minus margin is
                    // used: 1080 px minus 32 dp at density 3 gives 984.
                    if (width <= 0) {
                        width = context.getResources().getDisplayMetrics().widthPixels
                                - Math.round(margin * context.getResources().getDisplayMetrics().density);
                    }
                    // Height keeps the image's aspect ratio: a 750x300 image at width 984 gives
                    // 393.6, rounded to 394.
                    int height = Math.round((float) width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth());
                    listener.onImageSize(height, width);
                }
                // false lets Glide still set the drawable into imageView.
                return false;
            }
        }).into(imageView);
    }

    // 只下载图片，不显示
    public static void downloadImage(Context context, String url, ImageSaveCallback callback) {
        // A CustomTarget built without a size loads the image at its original size and attaches it
        // to no view.
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (callback != null) {
                    callback.saveSuccess(true, resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.saveError();
                }
            }

            // Nothing to release, as the drawable is only handed to the callback and not kept
            // here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
