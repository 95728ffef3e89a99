/*
 * Shows a drop-down menu of RouteItemModel entries in a popup window. newInstance writes the list
 * as JSON into the args Bundle, bindViews parses it back and builds the RecyclerView and adapter,
 * and a row click dismisses the popup, navigates to the item's route and then tells the optional
 * listener the position. Each dismiss first releases all row holders. After showing, the triangle
 * indicator is moved to line up with the anchor.
 */
package com.gh.esp.commonsdk.mvp.ui.popwin;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.base.DefaultAdapter;
import com.calvatra.arms.utils.ActivityUtil;
import com.gh.esp.commonsdk.base.BasePopupWindow;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.commonsdk.mvp.ui.adapter.PopMenuAdapter;
import com.gh.esp.commonsdk.route.RouteManager;
import com.cytelor.esp.commonsdk.R;
import com.cytelor.esp.commonsdk.R2;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class MenuPopWin extends BasePopupWindow {
    @BindView(R2.id.rv_menu)
    RecyclerView mRvMenu;
    @BindView(R2.id.view_triangle)
    ImageView mViewTriangle;

    /**
     * Optional; stays null if never set, in which case a row click only dismisses and navigates.
     */
    private OnItemSelectedListener itemClickListener;

    private DefaultAdapter<RouteItemModel> adapter;
    private List<RouteItemModel> menuItems;

    public MenuPopWin(Context context, Bundle args) {
        super(context, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_window_menu;
    }

    @Override
    protected void bindViews(View view) {
        // Without args nothing is parsed and no adapter or click handler is set up.
        if (getArgs() == null) {
            return;
        }
        // The list round-trips through JSON under the MENU_ITEMS key, so the items here are new
        // objects, not those passed to newInstance.
        menuItems = JSON.parseArray(getArgs().getString("MENU_ITEMS"), RouteItemModel.class);
        setupRecyclerView();
        // Must follow setupRecyclerView, which creates the adapter this listener is attached to.
        setupItemClick();
    }

    private void setupItemClick() {
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<RouteItemModel>() {
            @Override
            public void onItemClick(@NonNull View itemView, int viewType, @NonNull RouteItemModel data, int position) {
                // Dismissing first releases the holders and closes the popup before the route
                // opens; the listener receives only the position, not the item.
                dismiss();
                RouteManager.getInstance().navigation(context, data.getRoute());
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(position);
                }
            }
        });
    }

    private void setupRecyclerView() {
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration
                .Builder(context).sizeResId(R.dimen.divide_line).colorResId(R.color.divider).build();

        mRvMenu.addItemDecoration(decoration);
        ActivityUtil.configRecyclerView(mRvMenu, new LinearLayoutManager(context));

        adapter = new PopMenuAdapter(menuItems);
        mRvMenu.setAdapter(adapter);
    }

    public static MenuPopWin newInstance(Context context, List<RouteItemModel> menuItems) {
        Bundle args = new Bundle();
        args.putString("MENU_ITEMS", JSON.toJSONString(menuItems));
        return new MenuPopWin(context, args);
    }

    public void setOnItemClickListener(OnItemSelectedListener listener) {
        itemClickListener = listener;
    }

    @OnClick(R2.id.view_content)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void dismiss() {
        DefaultAdapter.releaseAllHolder(mRvMenu);
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Place the triangle indicator under the horizontal center of the anchor's content
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewTriangle.getLayoutParams();
        // For an anchor 120px wide with 10px left and right padding, the margin is (120 - 20) / 2
        // = 50px plus 7dp converted to pixels; the 10dp top margin is fixed.
        int rightMargin = (anchor.getWidth() - anchor.getPaddingLeft() - anchor.getPaddingRight()) / 2 +
                ActivityUtil.dip2px(context, 7.0F);
        params.rightMargin = rightMargin;
        params.topMargin = ActivityUtil.dip2px(context, 10.0F);
        mViewTriangle.setLayoutParams(params);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
