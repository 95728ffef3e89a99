/*
 * Immutable description of one image load, which ImageLoaderStrategy reads: the encoded bytes, the
 * ImageView to fill, and optional placeholder and error drawable resources. Values are set through
 * the fluent Builder and fixed by build().
 */
package com.calvatra.arms.http.imageloader;

import android.widget.ImageView;

/**
 * What to load into which view: the image data, the target view, and the drawables shown while
 * loading and on failure.
 */
public class ImageConfig {

    /**
     * The array itself is kept, not copied, so changing its contents after build() changes what a
     * later load decodes.
     */
    private final byte[] data;
    private final ImageView imageView;
    /**
     * Unset resource ids stay 0, which ImageLoaderStrategy treats as no drawable.
     */
    private final int placeholder;
    private final int errorPic;

    private ImageConfig(Builder builder) {
        this.data = builder.data;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The encoded image, or null. */
    public byte[] getData() {
        return data;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /** Drawable resource shown while loading; 0 for none. */
    public int getPlaceholder() {
        return placeholder;
    }

    /** Drawable resource shown when loading fails; 0 for none. */
    public int getErrorPic() {
        return errorPic;
    }

    public static final class Builder {
        private byte[] data;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;

        private Builder() {
        }

        public Builder data(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        /**
         * Nothing is checked here; a config without an ImageView is rejected only when
         * ImageLoaderStrategy.loadImage runs.
         */
        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
