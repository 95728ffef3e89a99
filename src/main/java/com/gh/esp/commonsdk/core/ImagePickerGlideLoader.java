/*
 * Image loader for the image picker that passes both thumbnail and preview display to ImageLoader2
 * and ignores the requested width and height. Clearing the memory cache does nothing.
 */
package com.gh.esp.commonsdk.core;

import android.app.Activity;
import android.widget.ImageView;

import com.calvatra.imagepicker.loader.ImageLoader;
import com.gh.esp.util2.ImageLoader2;

/**
 * 使用Glide实现的图片加载器
 */

public class ImagePickerGlideLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        ImageLoader2.loadImage(activity,imageView,path);
    }

    public void clearMemoryCache() {
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        ImageLoader2.loadImage(activity,imageView,path);
    }
}
