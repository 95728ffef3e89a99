/*
 * Carries the optional parameters of one route jump: target url and title, share content such as
 * text, images, cards and a bitmap, webview behaviour switches, report identifiers, and a nested
 * flag with a raw JSON extra. Each field has a get/set pair. The string switches are read through
 * the should* methods, which compare against "1". The jsbridge callback object sits beside the
 * plain data. Instances come from a constructor covering url with a title, login or skeleton
 * layout, or from the no-argument constructor followed by setters.
 */
package com.gh.esp.commonsdk.route;

import android.graphics.Bitmap;

import androidx.annotation.LayoutRes;

import com.calvatra.tencentkit.wechat.model.PosterCard;
import com.gh.esp.commonsdk.model.AppJsModel;
import com.gh.esp.commonsdk.model.ToolBarModel;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.List;

import com.alibaba.fastjson.JSONObject;

/**
 * 路由跳转的额外参数
 * 开关类字段为字符串，值为 "1" 时表示开启，
 * 应使用所提供的方法 shouldBackToFirst 等进行判断
 */
public class RouteExtraModel {

    /**
     * Holds a decoded image in memory, unlike the string-typed image fields base64, img, image and
     * images.
     */
    private Bitmap bitmap;
    private String description;
    private String login;

    private String isHide;  //用于数据显示隐藏操作

    public String getIsHide() {
        return this.isHide;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    private String base64;

    private String title;

    private AppJsModel callback;

    private String type;

    private String text;

    private String btn;

    private String img;

    private String width;

    /**
     * A float, while width is a String; the two are stored separately and neither is derived from
     * the other.
     */
    private float imgWidth;

    public float getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(float imgWidth) {
        this.imgWidth = imgWidth;
    }

    private String image;

    private String content;

    private List<String> images;

    public CallBackFunction getCallBackFun() {
        return callBackFun;
    }

    public void setCallBackFun(CallBackFunction callBackFun) {
        this.callBackFun = callBackFun;
    }

    /**
     * The jsbridge CallBackFunction, separate from callback, which is an AppJsModel; each has its
     * own accessors.
     */
    private CallBackFunction callBackFun;

    private String url;

    /**
     * Stays 0 when never set.
     */
    private int shareType;

    /**
     * Its accessors are isCallBack and setCallBack, so bean-based tools see a property named
     * callBack rather than isCallBack.
     */
    private boolean isCallBack;

    private String tabTag;

    /**
     * Read through shouldForbidSwipeBack; only the exact string "1" counts as on.
     */
    private String forbidSwipeBack;

    /**
     * Read through shouldBackToFirst; only the exact string "1" counts as on.
     */
    private String backToFirst;

    /**
     * webview 特有参数，是否需要部分刷新
     */
    private String needPartRefresh;

    /**
     * webview 特有参数，是否需要整体刷新
     */
    private String needRefresh;

    /**
     * 是否允许下拉刷新
     */
    private String pullRefresh;

    /**
     * A real boolean, unlike the string switches above. It defaults to false and is read through
     * isBackToLogin, so its bean property is backToLogin.
     */
    private boolean isBackToLogin;

    /**
     * Field and accessors keep the underscore form, so the bean property is named
     * webview_right_button exactly.
     */
    private ToolBarModel webview_right_button;

    public ToolBarModel getWebview_right_button() {
        return webview_right_button;
    }

    public void setWebview_right_button(ToolBarModel webview_right_button) {
        this.webview_right_button = webview_right_button;
    }

    private String defaultHint;

    public String getDefaultHint() {
        return defaultHint;
    }

    public void setDefaultHint(String defaultHint) {
        this.defaultHint = defaultHint;
    }

    private String number;

    private String keyword;

    /**
     * The accessors are spelled getaPackageName and setaPackageName, so the derived property name
     * keeps the lowercase a.
     */
    private String aPackageName;

    private String appName;

    private String chartData;

    public String getChartData() {
        return chartData;
    }

    public void setChartData(String chartData) {
        this.chartData = chartData;
    }

    private String data;

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public PosterCard getPoster() {
        return poster;
    }

    public void setPoster(PosterCard poster) {
        this.poster = poster;
    }

    private String cardUrl;    //分享的个人二维码地址

    /**
     * poster and card are two separate PosterCard slots with their own accessors; nothing here
     * copies one into the other.
     */
    private PosterCard poster;

    private PosterCard card;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    private String reportNo;

    private String cardType;

    private String reportTemplate;

    private String reportDocType;

    /**
     * A route type stored inside the extra itself, independent of the flag held by EbizRoute.
     */
    private String flag;

    /**
     * fastjson's JSONObject, so parsing fills it with the page's nested object, kept separate
     * from the typed fields.
     */
    private JSONObject extra;

    private String pos;

    private String name;

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public String getaPackageName() {
        return aPackageName;
    }

    public void setaPackageName(String aPackageName) {
        this.aPackageName = aPackageName;
    }

    public AppJsModel getCallback() {
        return callback;
    }

    public void setCallback(AppJsModel callback) {
        this.callback = callback;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getTabTag() {
        return tabTag;
    }

    public void setTabTag(String tabTag) {
        this.tabTag = tabTag;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public boolean isCallBack() {
        return isCallBack;
    }

    public void setCallBack(boolean callBack) {
        isCallBack = callBack;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBtn() {
        return btn;
    }

    public String getImg() {
        return img;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public PosterCard getCard() {
        return card;
    }

    public void setCard(PosterCard card) {
        this.card = card;
    }

    public List<String> getImages() {
        return images;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getForbidSwipeBack() {
        return forbidSwipeBack;
    }

    public void setForbidSwipeBack(String forbidSwipeBack) {
        this.forbidSwipeBack = forbidSwipeBack;
    }

    public String getBackToFirst() {
        return backToFirst;
    }

    public void setBackToFirst(String backToFirst) {
        this.backToFirst = backToFirst;
    }

    /**
     * Calling equals on the literal avoids a null check. "1" gives true; "0", "true", " 1" and
     * null all give false.
     */
    public boolean shouldBackToFirst() {
        return "1".equals(backToFirst);
    }

    public boolean shouldForbidSwipeBack() {
        return "1".equals(forbidSwipeBack);
    }

    public String getNeedPartRefresh() {
        return needPartRefresh;
    }

    public void setNeedPartRefresh(String needPartRefresh) {
        this.needPartRefresh = needPartRefresh;
    }

    public String getNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(String needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * Partial and full refresh are separate switches. Both can be "1" at once, and this method
     * never looks at needRefresh.
     */
    public boolean shouldWebNeedPartRefresh() {
        return "1".equals(needPartRefresh);
    }

    public boolean shouldWebNeedRefresh() {
        return "1".equals(needRefresh);
    }

    public String getReportTemplate() {
        return reportTemplate;
    }

    public void setReportTemplate(String reportTemplate) {
        this.reportTemplate = reportTemplate;
    }

    public String getReportDocType() {
        return reportDocType;
    }

    public void setReportDocType(String reportDocType) {
        this.reportDocType = reportDocType;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPullRefresh() {
        return pullRefresh;
    }

    public void setPullRefresh(String pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    /**
     * Follows the same rule as the other switches, so an unset pullRefresh (null) means
     * pull-to-refresh is off.
     */
    public boolean shouldWebPullRefresh() {
        return "1".equals(pullRefresh);
    }

    public boolean isBackToLogin() {
        return isBackToLogin;
    }

    public void setBackToLogin(boolean backToLogin) {
        this.isBackToLogin = backToLogin;
    }

    /**
     * webview 加载原生数据需要占位布局的 layout id
     */
    @LayoutRes
    private int skeletonLayoutId;

    /**
     * Returns 0 when no layout was given, because int fields default to 0 and Android never
     * assigns 0 as a resource id.
     */
    public int getSkeletonLayoutId() {
        return skeletonLayoutId;
    }

    public void setSkeletonLayoutId(@LayoutRes int skeletonLayoutId) {
        this.skeletonLayoutId = skeletonLayoutId;
    }

    public RouteExtraModel(String url) {
        this.url = url;
    }

    /**
     * Sets only url and the placeholder layout; title and login stay null.
     */
    public RouteExtraModel(String url, int skeletonLayoutId) {
        this.url = url;
        this.skeletonLayoutId = skeletonLayoutId;
    }

    public RouteExtraModel(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /**
     * The second String means login here but title in the two-argument constructor: new
     * RouteExtraModel("u", "t") sets title "t", while new RouteExtraModel("u", "1", "t") sets
     * login "1" and title "t".
     */
    public RouteExtraModel(String url, String login, String title) {
        this.url = url;
        this.login = login;
        this.title = title;
    }

    /**
     * Leaves every reference null, every number 0 and every boolean false; callers then fill
     * fields through the setters.
     */
    public RouteExtraModel() {
    }
}
