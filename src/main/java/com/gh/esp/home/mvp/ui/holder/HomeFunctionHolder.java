/*
 * Shows one home-screen function entry as an icon and a title. The icon normally comes from the
 * entry itself, but a list of icon URLs read from LaunchCache when the holder is built takes
 * priority by position.
 */
package com.gh.esp.home.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.commonsdk.core.LaunchCache;
import com.gh.esp.commonsdk.model.RouteItemModel;

import java.util.List;

public class HomeFunctionHolder extends BaseHolder<RouteItemModel> {

    @BindView(3842)
    ImageView mIvVideoImage;
    @BindView(4088)
    TextView mTvCourseName;
    /**
     * Read once per holder and may be null, which setData checks.
     */
    private List<String> imageUrls = LaunchCache.getHomeIcons();

    public HomeFunctionHolder(View itemView, List<RouteItemModel> list) {
        super(itemView);
    }

    @Override
    protected void onRelease() {
        mIvVideoImage = null;
        mTvCourseName = null;
    }

    @Override
    public void setData(@NonNull List<RouteItemModel> data, @NonNull RouteItemModel bean, int position) {
        String imgUrl = bean.getImg();
        // Positional override: with 3 cached URLs, positions 0 to 2 use those URLs, and position 4
        // falls back to bean.getImg().
        if (imageUrls != null && position < imageUrls.size()) {
            imgUrl = imageUrls.get(position);
        }
        ImageLoader2.loadImage(itemView.getContext(), mIvVideoImage, imgUrl, false);
        mTvCourseName.setText(bean.getTitle());
    }
}
