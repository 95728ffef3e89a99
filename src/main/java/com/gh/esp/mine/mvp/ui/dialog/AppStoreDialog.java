/*
 * Shows a list of app stores and, when one is tapped, opens this app's details page through a
 * market URI, aimed at the tapped store's package when the entry has one. setData must supply the
 * list before initView, since initView builds the adapter from appList. initListener uses that
 * adapter, so it must run after initView. The back key and outside touches cannot close the
 * dialog; only the close view or a tap on a row does.
 */
package com.gh.esp.mine.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseDialogFragment;
import com.calvatra.arms.base.DefaultAdapter;
import com.calvatra.arms.utils.ActivityUtil;
import com.gh.esp.mine.mvp.model.entity.AppInfo;
import com.gh.esp.mine.mvp.ui.adapter.AppStoreAdapter;
import com.cytelor.esp.mine.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 应用商店弹框
 */

public class AppStoreDialog extends BaseDialogFragment {
    @BindView(3946)
    RecyclerView mRvAppList;
    private AppStoreAdapter appAdapter;
    private List<AppInfo> appList;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_dialog_app_store;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick(4077)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        appAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AppInfo>() {
            @Override
            public void onItemClick(@NonNull View v, int viewType, @NonNull AppInfo data, int position) {
                try {
                    // appPkg is this app's own package and is the id the store page opens;
                    // marketPkg only picks which installed app handles the intent.
                    String appPkg = mContext.getPackageName();
                    String marketPkg = data.getPackageName();
                    // With no own package name the method returns early and the dialog stays open.
                    if (TextUtils.isEmpty(appPkg)) {
                        return;
                    }
                    Uri uri = Uri.parse("market://details?id=" + appPkg);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    //跳转到市场评论界面
                    if (!TextUtils.isEmpty(marketPkg)) {
                        intent.setPackage(marketPkg);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    // If no app can handle the intent, startActivity throws; the exception is
                    // caught here so the dialog still dismisses.
                    e.printStackTrace();
                }
                dismiss();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        Dialog dialog = getDialog();
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RecyclerView.ItemDecoration divider = new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.divide_line)
                .colorResId(R.color.divider)
                .build();
        mRvAppList.addItemDecoration(divider);
        ActivityUtil.configRecyclerView(mRvAppList, new LinearLayoutManager(mContext));
        // appList is whatever setData stored, and it is null if setData was never called.
        appAdapter = new AppStoreAdapter(appList);
        mRvAppList.setAdapter(appAdapter);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Anything other than a List is ignored and leaves appList unchanged; the elements are
        // taken to be AppInfo without a check.
        if(data instanceof List) {
            appList = (List<AppInfo>) data;
        }
    }

    @Override
    public void onDestroyView() {
        // Holders are released while the RecyclerView still exists, before the base class tears
        // the view down.
        DefaultAdapter.releaseAllHolder(mRvAppList);
        super.onDestroyView();
    }
}
