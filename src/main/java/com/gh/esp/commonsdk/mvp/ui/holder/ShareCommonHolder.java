/*
 * Renders one share option as a label and an icon from a ShareCommon. A non-empty button title or
 * button image from the entity takes priority; otherwise the entity's local key picks a built-in
 * label and mipmap icon through two switches on the same five keys. The icon chosen by the key is
 * also handed to the remote image load as its default image.
 */
package com.gh.esp.commonsdk.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.commonsdk.mvp.model.entity.ShareCommon;
import com.gh.esp.core.util.ImageLoaderUtil;
import com.cytelor.esp.commonsdk.R;
import com.cytelor.esp.commonsdk.R2;

import java.util.List;

public class ShareCommonHolder extends BaseHolder<ShareCommon> {

    @BindView(R2.id.tv_share)
    TextView mTvShare;
    @BindView(R2.id.iv_share)
    ImageView mIvShare;

    public ShareCommonHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void releaseViews() {
        super.releaseViews();
        mTvShare = null;
    }

    @Override
    public void bindData(@NonNull List<ShareCommon> list, @NonNull ShareCommon shareCommon, int position) {
        String title = shareCommon.getBtnTitle();
        // An empty or null title falls back to the local key's label, e.g. key "poster" with no
        // title shows the poster label; an unknown key gives an empty label.
        if (TextUtils.isEmpty(title)) {
            title = getDefaultTitle(shareCommon.getLocalImg());
        }
        mTvShare.setText(title);

        String btnImg = shareCommon.getBtnImg();
        int defRes = getIconRes(shareCommon.getLocalImg());
        // Keys outside the five known ones give 0, so ic_launcher is used instead of setting
        // resource id 0.
        if (defRes == 0) {
            defRes = R.mipmap.ic_launcher;
        }
        if (TextUtils.isEmpty(btnImg)) {
            mIvShare.setImageResource(defRes);
        } else {
            // defRes is worked out even when a remote URL exists because the loader receives it as
            // the default image.
            ImageLoaderUtil.loadImageWithDefault(mTvShare.getContext(), mIvShare, btnImg,
                    defRes, false, 0);
        }
    }

    private int getIconRes(String localKey) {
        switch (localKey) {
            case "wx_friend":
                return R.mipmap.share_friend;
            case "wx_space":
                return R.mipmap.share_friend_circle;
            case "poster":
                return R.mipmap.share_poster;
            case "card":
                return R.mipmap.share_card;
            case "save_image":
                return R.mipmap.share_download;
            default:
                break;
        }
        return 0;
    }

    private String getDefaultTitle(String localKey) {
        switch (localKey) {
            case "wx_friend":
                return "微信好友";
            case "wx_space":
                return "朋友圈";
            case "poster":
                return "海报";
            case "card":
                return "名片";
            case "save_image":
                return "保存图片";
            default:
                break;
        }
        return "";
    }
}
