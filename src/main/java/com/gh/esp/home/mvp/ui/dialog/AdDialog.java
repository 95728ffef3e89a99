/*
 * Shows a full-width dialog that cannot be cancelled by back press or outside touch, with a banner
 * that pages through route items, loads each item's image and navigates to the item's route when
 * tapped. setRoutes must be called before initData runs, because initData hands the stored list
 * straight to the banner. The close button is made visible once the banner reports an image ready.
 * A failed image load, a banner tap or the close button each dismiss the dialog with state loss
 * allowed.
 */
package com.gh.esp.home.mvp.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseDialogFragment;
import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.wdiget.EbizBanner;
import com.cytelor.esp.home.R;

import java.util.List;

public class AdDialog extends BaseDialogFragment {
    @BindView(3713)
    EbizBanner banner;
    @BindView(3834)
    ImageView ivClose;
    private List<RouteItemModel> routes;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.home_dialog_ad;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData() {
        banner.setAdapter((BGABanner.Adapter<ImageView, RouteItemModel>) (banner, view, model, position) -> {
            if (model != null) {
                // A null model leaves that page's image unloaded.
                ImageLoader2.loadImage(getContext(), view, model.getImg(), false);
            }
        });
        banner.setData(R.layout.home_top_banner_item, routes, null,60,0);
    }

    @Override
    public void initListener() {
        super.initListener();

        banner.setImageLoadListener(new EbizBanner.ImageLoadListener(){
            @Override
            public void onLoadFailed() {
               // A failed image load closes the dialog rather than leaving an empty banner on
               // screen.
               dismissAllowingStateLoss();
            }

            @Override
            public void onResourceReady(int position) {
                // The field is nulled by unbind, so a late callback after unbinding must not touch
                // it.
                if(ivClose!=null){
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        });
        banner.setDelegate((BGABanner.Delegate<ImageView, RouteItemModel>) (banner, view, model, position) -> {
            if (model != null) {
                RouteManager.getInstance().navigation(getContext(), model.getRoute());
            }
            // Dismissal runs even when the model is null, so every banner tap closes the dialog.
            dismissAllowingStateLoss();

        });
    }

    @Override
    public void initView() {
        super.initView();
        // Blocks the back press, and the line below blocks outside touches, so the dialog closes
        // only through its own dismiss calls.
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @OnClick(3834)
    void onCloseClick() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // The attributes are read, widened to match the parent and written back after the window
        // background is made transparent, so only the layout's own content is drawn.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);
    }

    public void setRoutes(List<RouteItemModel> routes) {
        this.routes = routes;
    }
}
