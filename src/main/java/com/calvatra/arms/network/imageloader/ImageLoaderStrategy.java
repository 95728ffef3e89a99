/*
 * Default strategy that turns an ImageConfig into one Glide request bound to the given context.
 */
package com.calvatra.arms.network.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calvatra.arms.http.imageloader.ImageConfig;

/**
 * Loads images with Glide.
 */
public class ImageLoaderStrategy {

    public ImageLoaderStrategy() {
    }

    /**
     * Loads the config's data into its image view, showing the placeholder meanwhile and the error
     * drawable when the data is missing or cannot be decoded.
     */
    public void loadImage(@NonNull Context context, @NonNull ImageConfig config) {
        // Fails before Glide is touched, since into() needs a target view.
        if (config.getImageView() == null) {
            throw new IllegalArgumentException("ImageConfig has no ImageView");
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(config.getData());
        // Zero means no resource, so Glide keeps its default of showing nothing instead of being
        // given an invalid id.
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        // into() starts the load asynchronously and cancels any earlier Glide request on the same
        // view.
        request.into(config.getImageView());
    }
}
