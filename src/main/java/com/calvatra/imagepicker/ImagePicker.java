/*
 * Process-wide holder for the image picker's settings. It is a lazily created singleton that owns
 * one Config, which the picker screens read for the loader and the selection limit. All settings
 * except the loader can be written into a Bundle and read back, so they survive the system
 * rebuilding the screen. The loader is not put in the Bundle, so after the process restarts it is
 * null until set again.
 */
package com.calvatra.imagepicker;

import android.os.Bundle;

import com.calvatra.imagepicker.loader.ImageLoader;

/**
 * ================================================
 * 图片选择器的全局配置（单例）
 * ================================================
 */
public class ImagePicker {

    private static final String KEY_SELECT_LIMIT = "image_picker_select_limit";
    private static final String KEY_SHOW_CAMERA = "image_picker_show_camera";
    private static final String KEY_CROP = "image_picker_crop";
    private static final String KEY_SAVE_RECTANGLE = "image_picker_save_rectangle";

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ImagePicker instance;

    private Config config = new Config();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        // Passing null resets every setting to its default, which also drops the loader.
        this.config = config == null ? new Config() : config;
    }

    /**
     * 页面被系统回收前保存配置
     */
    public void saveInstanceState(Bundle outState) {
        outState.putInt(KEY_SELECT_LIMIT, config.getSelectLimit());
        outState.putBoolean(KEY_SHOW_CAMERA, config.isShowCamera());
        outState.putBoolean(KEY_CROP, config.isCrop());
        outState.putBoolean(KEY_SAVE_RECTANGLE, config.isSaveRectangle());
    }

    /**
     * 页面重建后恢复配置，加载器保持不变
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        // The limit key marks a Bundle that saveInstanceState wrote. Without it, as on a first
        // launch, the current settings are kept unchanged.
        if (savedInstanceState == null || !savedInstanceState.containsKey(KEY_SELECT_LIMIT)) {
            return;
        }
        config.setSelectLimit(savedInstanceState.getInt(KEY_SELECT_LIMIT));
        config.setShowCamera(savedInstanceState.getBoolean(KEY_SHOW_CAMERA));
        config.setCrop(savedInstanceState.getBoolean(KEY_CROP));
        config.setSaveRectangle(savedInstanceState.getBoolean(KEY_SAVE_RECTANGLE));
    }

    /**
     * Defaults are: camera shown, crop on, rectangle saving off, up to 9 images, no loader. No
     * setter checks its value, so a limit of 0 or less is stored as given.
     */
    public static class Config {
        private ImageLoader imageLoader;
        private boolean showCamera = true;
        private boolean crop = true;
        private boolean saveRectangle = false;
        private int selectLimit = 9;

        public ImageLoader getImageLoader() {
            return imageLoader;
        }

        public void setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public boolean isShowCamera() {
            return showCamera;
        }

        public void setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
        }

        public boolean isCrop() {
            return crop;
        }

        public void setCrop(boolean crop) {
            this.crop = crop;
        }

        public boolean isSaveRectangle() {
            return saveRectangle;
        }

        public void setSaveRectangle(boolean saveRectangle) {
            this.saveRectangle = saveRectangle;
        }

        public int getSelectLimit() {
            return selectLimit;
        }

        public void setSelectLimit(int selectLimit) {
            this.selectLimit = selectLimit;
        }
    }
}
