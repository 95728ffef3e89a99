/*
 * Plain data holder bound by fastjson for one poster or card entry in a share. It carries a type
 * that picks how the entry opens, a url, a title, an image width and an opaque extra payload.
 */
package com.calvatra.tencentkit.wechat.model;

/**
 * A poster or card that a share offers besides the WeChat rows. The web page sends it as JSON
 * inside the route extra ("poster" and "card"), so it keeps a no-arg constructor and plain
 * getters and setters for fastjson.
 */
public class PosterCard {

    /**
     * "h5" opens url in the web view; anything else opens the poster page with title, width and
     * extra.
     */
    private String type;

    private String url;

    private String title;

    /**
     * The image width as a number in text form.
     */
    private String width;

    /**
     * Sent on to the poster page as JSON.
     */
    private Object extra;

    /**
     * fastjson builds the object through this constructor and then calls the setters, so a
     * setter's name decides which JSON key fills its field.
     */
    public PosterCard() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Kept as text, so a caller that needs a number has to parse it; nothing here checks that it
     * is numeric.
     */
    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
