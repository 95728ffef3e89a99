/*
 * Thin wrapper that forwards every image load to the single ImageLoaderStrategy given at
 * construction.
 */
package com.calvatra.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.network.imageloader.ImageLoaderStrategy;

/**
 * The app's image loader; hands each request to the configured {@link ImageLoaderStrategy}.
 */
public final class ImageLoader {

    private final ImageLoaderStrategy mStrategy;

    public ImageLoader(@NonNull ImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    /**
     * Both arguments are passed on unchanged, so a config without an ImageView makes the strategy
     * throw IllegalArgumentException.
     */
    public void loadImage(@NonNull Context context, @NonNull ImageConfig config) {
        mStrategy.loadImage(context, config);
    }
}
