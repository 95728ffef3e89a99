/*
 * Builds a bottom share sheet around one ShareContent handed in through setData. Two entries send
 * that content through WeChatSharer, report the chosen way to an optional SendWayListener and
 * close the sheet. The poster and card entries appear only when the content carries those items.
 * They open a route: a web view for an h5 item, or the share screen with a model built by
 * toRouteModel. show adds the fragment in a way that tolerates an already saved state, and
 * onDestroyView drops the content.
 */
package com.gh.esp.commonsdk.mvp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseDialogFragment;
import com.calvatra.tencentkit.share.ShareContent;
import com.calvatra.tencentkit.share.sender.WeChatSharer;
import com.calvatra.tencentkit.wechat.model.PosterCard;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.cytelor.esp.commonsdk.R;
import com.cytelor.esp.commonsdk.R2;

import java.lang.reflect.Field;

public class Share2Dialog extends BaseDialogFragment {

    @BindView(R2.id.tv_share_poster)
    TextView mTvPoster;
    @BindView(R2.id.tv_share_card)
    TextView mTvCard;

    /**
     * Null until setData receives a ShareContent. Every click handler checks it first and does
     * nothing while it is null.
     */
    private ShareContent shareData;

    private SendWayListener sendWayListener;

    public interface SendWayListener {
        void sendWay(int way);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_share2;
    }

    @Override
    public void initData() {
        if (shareData != null) {
            // This only ever makes the two entries visible and never hides them.
            if (shareData.getPoster() != null) mTvPoster.setVisibility(View.VISIBLE);
            if (shareData.getBackPoster() != null) mTvCard.setVisibility(View.VISIBLE);
        }
    }

    public void setSendWayListener(SendWayListener sendWayListener) {
        this.sendWayListener = sendWayListener;
    }

    @OnClick(R2.id.tv_share_friend)
    void onFriendClicked() {
        if (shareData == null) return;
        // The number passed to the sharer is also the one reported to sendWayListener: 0 here, 1
        // for the circle entry.
        WeChatSharer.getInstance().share(getContext(), shareData, 0);
        if (sendWayListener != null) sendWayListener.sendWay(0);
        // Dismissed only after sharing has started and the listener has been told.
        dismiss();
    }

    @OnClick(R2.id.tv_share_friend_circle)
    void onFriendCircleClicked() {
        if (shareData == null) return;
        WeChatSharer.getInstance().share(getContext(), shareData, 1);
        if (sendWayListener != null) sendWayListener.sendWay(1);
        dismiss();
    }

    @OnClick(R2.id.tv_share_poster)
    void onPosterClicked() {
        if (shareData == null || shareData.getPoster() == null) return;
        PosterCard card = shareData.getPoster();
        // An h5 poster with a URL opens in the web view. Type "h5" with an empty URL falls through
        // to the share screen instead. Neither branch dismisses the dialog.
        if ("h5".equals(card.getType()) && !TextUtils.isEmpty(card.getUrl())) {
            RouteManager.getInstance().navigation("/webview/WebViewActivity", new RouteExtraModel(card.getUrl()));
            return;
        }
        RouteManager.getInstance().navigation("/sdk/ShareActivity", toRouteModel(card));
    }

    @OnClick(R2.id.tv_share_card)
    void onCardClicked() {
        // Same flow as the poster entry, applied to the back poster item.
        if (shareData == null || shareData.getBackPoster() == null) return;
        PosterCard card = shareData.getBackPoster();
        if ("h5".equals(card.getType()) && !TextUtils.isEmpty(card.getUrl())) {
            RouteManager.getInstance().navigation("/webview/WebViewActivity", new RouteExtraModel(card.getUrl()));
            return;
        }
        RouteManager.getInstance().navigation("/sdk/ShareActivity", toRouteModel(card));
    }

    @OnClick(R2.id.tv_share_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is made transparent, uses the WeChat_Bottom_Dialog_Anim style, and is
        // anchored to the bottom at full width and content height.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(com.calvatra.tencentkit.R.style.WeChat_Bottom_Dialog_Anim);

        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void setData(@Nullable Object data) {
        // The base class receives the data too. Only a ShareContent replaces shareData; any other
        // value leaves it as it was.
        super.setData(data);
        if (data instanceof ShareContent) {
            this.shareData = (ShareContent) data;
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared along with the view, so after the view is recreated setData must run again
        // before the entries do anything.
        if (shareData != null) shareData = null;
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // 通过反射标记为已显示，再以允许状态丢失的方式提交
        try {
            // The fields are looked up on the direct superclass of the runtime class. If either is
            // missing or cannot be set, the stack trace is printed and the dialog is still added
            // below.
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
        // This kind of commit does not throw when the host's state is already saved, but the
        // addition can be lost if that state is later restored.
        ft.commitAllowingStateLoss();
    }

    private RouteExtraModel toRouteModel(PosterCard model) {
        RouteExtraModel extraModel = new RouteExtraModel();
        extraModel.setTitle(model.getTitle());
        // Width, when present, must be a numeric string. Non-numeric text throws here.
        if (!TextUtils.isEmpty(model.getWidth())) extraModel.setImgWidth(Float.parseFloat(model.getWidth()));
        // The item's extra is serialised to JSON with fastjson and carried as the route content.
        extraModel.setContent(JSON.toJSONString(model.getExtra()));
        return extraModel;
    }

}
