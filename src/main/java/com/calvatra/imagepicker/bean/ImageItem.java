/*
 * Serializable record of one image: its file path, name, byte size, dimensions, MIME type and time
 * added. Being Serializable lets lists of it travel in Intent extras.
 */
package com.calvatra.imagepicker.bean;

import java.io.Serializable;

/**
 * ================================================
 * 一张图片的信息
 * ================================================
 */
public class ImageItem implements Serializable {

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    /**
     * 路径相同即为同一张图片
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return this.path != null && this.path.equalsIgnoreCase(item.path);
        }
        return super.equals(o);
    }

    /**
     * Lower-casing the path keeps the hash in line with the case-insensitive equals, so the same
     * file found with different letter case counts once in a set; a null path hashes to 0.
     */
    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
