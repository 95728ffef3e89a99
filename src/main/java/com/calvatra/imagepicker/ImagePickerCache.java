/*
 * Keeps image lists in memory under string keys, behind a singleton that is created on first use.
 * putImages stores or replaces the list for a key. getImages returns it as an Object, or null for
 * an unknown key.
 */
package com.calvatra.imagepicker;

import com.calvatra.imagepicker.bean.ImageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 在内存中按 key 保存图片列表
 * ================================================
 */
public class ImagePickerCache {

    private static ImagePickerCache instance;

    private Map<String, List<ImageItem>> cache;

    private ImagePickerCache() {
        cache = new HashMap<>();
    }

    public static ImagePickerCache getInstance() {
        if (instance == null) {
            // The check is repeated inside the lock so that two threads that both saw null create
            // only one instance.
            synchronized (ImagePickerCache.class) {
                if (instance == null) {
                    instance = new ImagePickerCache();
                }
            }
        }
        return instance;
    }

    public Object getImages(String key) {
        if (cache == null ||  instance == null) {
            throw new RuntimeException("你必须先初始化");
        }
        return cache.get(key);
    }

    /**
     * The list itself is stored, so later changes to it show up in what getImages returns.
     */
    public void putImages(String key, List<ImageItem> images) {
        if (cache != null) {
            cache.put(key, images);
        }
    }

}
