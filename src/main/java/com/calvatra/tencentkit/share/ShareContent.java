/*
 * Holds the parameters for one WeChat share, and is created only through the nested Builder.
 * build() copies every builder field into a new instance and then rejects it if the app id is
 * empty. The type field chooses what WeChatSharer.share sends: 0 for a webpage, 1 for an image, 2
 * for text. The getters expose the copied values unchanged. The image can come from a bitmap,
 * base64 data or a remote URL, and the sharer checks them in that order.
 */
package com.calvatra.tencentkit.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.calvatra.tencentkit.wechat.model.PosterCard;

public class ShareContent {

    /**
     * WeChat app id, used to create and register the API. build() refuses a null or empty value.
     */
    private String appId;

    /**
     * Image as base64. A "data:" URI prefix is allowed; the sharer strips everything up to the
     * first comma.
     */
    private String base64Image;

    /**
     * When set, this bitmap wins over base64Image and imageUrl for image shares, and serves as the
     * thumbnail for webpage shares.
     */
    private Bitmap bitmap;

    private PosterCard backPoster;

    private PosterCard poster;

    /**
     * Webpage description, used only when extraDescription is empty. The local-image timeline
     * share also passes it along.
     */
    private String desc;

    /**
     * When not empty, this replaces desc as the webpage message description.
     */
    private String extraDescription;

    private String url;

    //分享链接网页的缩略图，可以是网络的位图资源
    private String imageUrl;

    /**
     * 0 = webpage, 1 = image, 2 = text. Any other value makes share() send nothing.
     */
    private int type;

    /**
     * Body of a text share. An empty value makes the text share do nothing.
     */
    private String text;

    /**
     * Webpage title. It is applied only when not empty.
     */
    private String title;

    /**
     * Copies each builder field once, so later builder setters do not change a built instance.
     */
    private ShareContent(Builder builder) {
        appId = builder.appId;
        url = builder.url;
        title = builder.title;
        desc = builder.desc;
        bitmap = builder.bitmap;
        base64Image = builder.base64Image;
        imageUrl = builder.imageUrl;
        text = builder.text;
        extraDescription = builder.extraDescription;
        type = builder.type;
        boolean dialogEnabled = builder.dialogEnabled;
        poster = builder.poster;
        backPoster = builder.backPoster;
        FragmentManager fragmentManager = builder.fragmentManager;
    }

    public String getBase64Image() {
        return base64Image;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public PosterCard getBackPoster() {
        return backPoster;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtraDescription() {
        return extraDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public PosterCard getPoster() {
        return poster;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Every setter returns this so calls can be chained. Unset fields stay null or 0, so the
     * default type is 0 (webpage).
     */
    public static class Builder {
        private String appId;

        private FragmentManager fragmentManager;
        private boolean dialogEnabled = true;

        private String base64Image;

        private Bitmap bitmap;

        private PosterCard backPoster;

        private PosterCard poster;

        private String desc;

        //分享链接网页的描述，优先于desc使用
        private String extraDescription;

        private String url;

        //分享链接网页的缩略图，可以是网络的位图资源
        private String imageUrl;

        private int type;

        private String text;

        private String title;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * The instance is created first and then checked. A null or empty appId throws
         * IllegalStateException, so no share object exists without an app id.
         */
        public ShareContent build() {
            ShareContent shareContent = new ShareContent(this);
            if (TextUtils.isEmpty(shareContent.appId)) {
                throw new IllegalStateException("分享参数异常，微信AppId为空");
            }
            return shareContent;
        }

        public Builder setBase64Image(String base64Image) {
            this.base64Image = base64Image;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setExtraDescription(String extraDescription) {
            this.extraDescription = extraDescription;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setBackPoster(PosterCard backPoster) {
            this.backPoster = backPoster;
            return this;
        }

        public Builder setPoster(PosterCard poster) {
            this.poster = poster;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
