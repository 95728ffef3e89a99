/*
 * Bottom share sheet that lists the channels of a ShareEntity in a horizontal row. Each channel
 * carries a route JSON string; a tap parses it, and the route's flag picks the action. The actions
 * are WeChat sharing of content built from the route's extra, opening a poster or card route,
 * saving images after a permission check, or plain navigation for any other flag. Sharing and
 * saving report to an optional ShareCallback. Sharing and navigation close the dialog at once and
 * saving closes it when the download finishes, while poster and card leave it open. show adds it
 * in a way that tolerates an already saved state.
 */
package com.gh.esp.commonsdk.mvp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ActivityUtil;
import com.calvatra.arms.utils.PermissionHelper;
import com.calvatra.tencentkit.share.ShareContent;
import com.calvatra.tencentkit.share.sender.WeChatSharer;
import com.gh.esp.commonsdk.base.EbizBaseDialogFragment;
import com.gh.esp.commonsdk.core.ImageDownloadManager;
import com.gh.esp.commonsdk.mvp.model.entity.ShareCommon;
import com.gh.esp.commonsdk.mvp.model.entity.ShareEntity;
import com.gh.esp.commonsdk.mvp.ui.adapter.ShareCommonAdapter;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.cytelor.esp.commonsdk.R;
import com.cytelor.esp.commonsdk.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import timber.log.Timber;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ShareCommonDialog extends EbizBaseDialogFragment {

    private ShareCommonAdapter adapter;
    /**
     * Changed in place by setData rather than replaced; this same list is passed to the adapter in
     * initView.
     */
    private List<ShareCommon> shareList = new ArrayList<>();

    @BindView(R2.id.rv_share)
    RecyclerView mRvShare;

    private ShareCallback shareCallback;

    @Override
    protected void initDataSafe() {
        // Redraws the row from shareList, which setData fills in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void reloadDataSafe() {

    }


    public interface ShareCallback {
        void sendWay(int way);

        void saveSuccess();
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_share_common;
    }

    @Override
    public void initListener() {
        super.initListener();
        // data is the tapped ShareCommon. A channel with an empty route, a route that parses to
        // null, or one without a flag is ignored, and the dialog stays open.
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            ShareCommon shareCommon = data;
            String route = shareCommon.getRoute();
            if (TextUtils.isEmpty(route)) return;
            // Malformed JSON makes fastjson throw here rather than return null.
            EbizRoute model = JSON.parseObject(route, EbizRoute.class);
            if(model == null) return;
            if(TextUtils.isEmpty(model.getFlag())) return;

            // The share, poster, card and save_image branches all read extra, so routes with those
            // flags must carry one.
            RouteExtraModel extra = model.getExtra();
            switch (model.getFlag()){
                case "wx_friend":
                    // wx_friend passes 0 and wx_space passes 1, both to the sharer and to sendWay.
                    WeChatSharer.getInstance().share(getContext(), buildShareModel(extra), 0);
                    if (shareCallback != null) shareCallback.sendWay(0);
                    dismiss();
                    break;
                case "wx_space":
                    WeChatSharer.getInstance().share(getContext(), buildShareModel(extra), 1);
                    if (shareCallback != null) shareCallback.sendWay(1);
                    dismiss();
                    break;
                case "poster":
                case "card":
                    // The sheet is not dismissed for poster or card.
                    openRoute(extra);
                    break;
                case "save_image":
                    // Dismissal waits for the download callback inside saveImagesWithPermission.
                    saveImagesWithPermission(extra.getImages());
                    break;
                default:
                    // Any other flag is passed whole, with the context, to the route manager.
                    RouteManager.getInstance().navigation(getContext(),model);
                    dismiss();
                    break;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Channels run left to right in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvShare.setLayoutManager(linearLayoutManager);
        adapter = new ShareCommonAdapter(shareList);
        mRvShare.setAdapter(adapter);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @OnClick(R2.id.tv_share_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(com.calvatra.tencentkit.R.style.WeChat_Bottom_Dialog_Anim);

        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchored to the bottom, full width and only as tall as its content.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void setData(@Nullable Object data) {
        super.setData(data);
        if (data instanceof ShareEntity) {
            // Replaces earlier channels. Data that is not a ShareEntity leaves the list untouched,
            // and a null channel list would make addAll throw.
            shareList.clear();
            shareList.addAll(((ShareEntity)data).getChannel());
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // 通过反射标记为已显示，再以允许状态丢失的方式提交
        try {
            // As in Share2Dialog, the fields are looked up on the direct superclass; a failure
            // only prints the stack trace, and the transaction is still committed.
            Field mDismissed = getClass().getSuperclass().getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.setBoolean(this, false);

            Field mShownByMe = getClass().getSuperclass().getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.setBoolean(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    private ShareContent buildShareModel(RouteExtraModel model) {
        // The image URL prefers image, then img, then the empty string. For example, an empty
        // image with img "a.png" gives "a.png".
        String img = !TextUtils.isEmpty(model.getImg()) ? model.getImg() : "";
        String imageUrl = !TextUtils.isEmpty(model.getImage()) ? model.getImage() : img;
        ShareContent.Builder builder = new ShareContent.Builder();
        // The WeChat app id is read from the app config each time a share model is built.
        builder.setAppId(RouteManager.getInstance().getAppConfigService().getConfig().getWxAppId());
        builder.setTitle(model.getTitle());
        builder.setUrl(model.getUrl());
        builder.setDesc(model.getContent());
        builder.setExtraDescription(model.getDescription());
        builder.setText(model.getText());
        builder.setBitmap(model.getBitmap());
        builder.setBase64Image(model.getBase64());
        builder.setImageUrl(imageUrl);
        builder.setType(model.getShareType());
        builder.setPoster(model.getPoster());
        // The route's card becomes the back poster.
        builder.setBackPoster(model.getCard());
        return builder.build();
    }

    private void openRoute(RouteExtraModel model) {
        // For example, cardType "h5" with a non-empty cardUrl opens the web view at that URL;
        // every other case opens the share screen.
        if ("h5".equals(model.getCardType()) && !TextUtils.isEmpty(model.getCardUrl())) {
            RouteManager.getInstance().navigation("/webview/WebViewActivity", new RouteExtraModel(model.getCardUrl()));
        } else {
            RouteExtraModel m = new RouteExtraModel();
            m.setTitle(model.getTitle());
            // An empty width falls back to 0.8, and a width of "0.6" gives 0.6. Non-numeric text
            // throws NumberFormatException.
            m.setImgWidth(Float.parseFloat(TextUtils.isEmpty(model.getWidth()) ? "0.8" : model.getWidth()));
            m.setContent(JSON.toJSONString(model.getExtra()));
            RouteManager.getInstance().navigation("/sdk/ShareActivity", m);
        }
    }

    private void saveImagesWithPermission(final List<String> images) {
        // Loading is shown after the context check, and is hidden by the download callback or on
        // denial. On denial the dialog stays open.
        if (!(mContext instanceof FragmentActivity)) return;
        showLoading();
        // The permission request uses RxPermissions bound to the hosting activity and is given the
        // app component's rxErrorHandler.
        PermissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // Both denial callbacks log the permissions, show the same toast and hide the
                // loading view.
                Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                ToastUtils.showShort("获取存储权限失败，请开启权限后再试");
                hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                ToastUtils.showShort("获取存储权限失败，请开启权限后再试");
                hideLoading();
            }

            @Override
            public void onRequestPermissionSuccess() {
                // When the download manager reports completion, saveSuccess is called first, then
                // loading is hidden and the dialog closed.
                new ImageDownloadManager(() -> {
                    if (shareCallback != null)
                        shareCallback.saveSuccess();

                    hideLoading();
                    dismiss();
                }).startDownload(images);
            }
        }, new RxPermissions((FragmentActivity) mContext), ActivityUtil.obtainAppComponent(mContext).rxErrorHandler());
    }
}
