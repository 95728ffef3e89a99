/*
 * Two entry points for list images. loadImage passes straight to ImageLoader2, while
 * loadImageWithDefault builds its own Glide request with a default image and an optional circle or
 * rounded-corner transform.
 */
package com.gh.esp.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gh.esp.util2.ImageLoader2;

/**
 * 列表项里的图片加载（Glide）
 */
public class ImageLoaderUtil {

    public static void loadImage(Context context, ImageView imageView, String url) {
        ImageLoader2.loadImage(context, imageView, url);
    }

    // defRes：加载中和失败时显示；circle：裁成圆形；radius：圆角 dp，0 为直角
    public static void loadImageWithDefault(Context context, ImageView imageView, String url, int defRes, boolean circle, int radius) {
        // An empty url shows the default image without starting a request.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defRes);
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).placeholder(defRes).error(defRes);
        // circle takes precedence, so radius is ignored when circle is true.
        if (circle) {
            builder = builder.circleCrop();
        } else if (radius > 0) {
            // radius is in dp: 8 at density 3 becomes 24 px.
            builder = builder.transform(new RoundedCorners(Math.round(radius * context.getResources().getDisplayMetrics().density)));
        }
        builder.into(imageView);
    }
}
