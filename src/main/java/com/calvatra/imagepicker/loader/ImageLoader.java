package com.calvatra.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * ================================================
 * 图片选择器加载图片所用的加载器
 * ================================================
 */
public interface ImageLoader extends Serializable {

    /**
     * 列表中的缩略图
     */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /**
     * 预览页的大图
     */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);
}
