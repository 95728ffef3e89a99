/*
 * Screen for arranging which function icons count as selected. It loads the cached selected list
 * and the full list from HomeIconCache, takes out the item keyed "more", and gives the adapter the
 * selected items plus every other item not matched among them. An add tap from the adapter starts
 * an editing mode, marked by the toolbar's right text being visible. Done keeps the adapter's
 * lists, while back-out restores the last saved lists if the order changed. Leaving the screen
 * saves too: it writes JSON to HomeIconCache and posts event 10020.
 */
package com.gh.esp.home.mvp.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusHub;
import com.gh.esp.model.EventMessage;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.home.di.component.DaggerFunctionsManageComponent;
import com.gh.esp.home.di.component.FunctionsManageComponent;
import com.gh.esp.home.contract.HomeViewBase;
import com.gh.esp.home.app.icon.HomeIconCache;
import com.gh.esp.home.mvp.presenter.FunctionsPresenter;
import com.gh.esp.home.mvp.ui.adapter.ProductIconAdapter;
import com.cytelor.esp.home.R;
import com.cytelor.esp.home.R2;

import java.util.ArrayList;

@Route(path = "/home/FunctionsManagementActivity")
public class FunctionsManageActivity extends EbizBaseActivity<FunctionsPresenter> implements HomeViewBase {

    @BindView(R2.id.rv_functions_management)
    RecyclerView mRvFunctions;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    private ProductIconAdapter adapter;

    /**
     * Last saved state without the "more" item; cancelEditing compares the adapter against it.
     */
    private ArrayList<RouteItemModel> selectedItems;
    private ArrayList<RouteItemModel> unselectedItems;
    /**
     * Held apart so the adapter lists never include it. saveItems puts it back after the chosen
     * items when writing the cache.
     */
    private RouteItemModel moreItem;
    /**
     * Reused buffer for the full ordered list written to the cache.
     */
    private ArrayList<RouteItemModel> displayItems;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_functions_manage;
    }

    @Override
    protected void initDataSafe() {
        mToolbar.getTitleTv().getPaint().setFakeBoldText(true);

        // The toolbar back icon saves before leaving, the same as the non-editing branch of
        // onKeyDown.
        mToolbar.getBackIv().setOnClickListener(v -> {
            saveItems();
            finish();
        });

        initSelectionLists(HomeIconCache.getSelectedIconList(), HomeIconCache.getIconList());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setAutoMeasureEnabled(false);
        mRvFunctions.setLayoutManager(mLayoutManager);
        adapter = new ProductIconAdapter(this);
        adapter.setData(selectedItems, unselectedItems);
        mRvFunctions.setAdapter(adapter);

        adapter.setOnIconActionListener(new ProductIconAdapter.OnIconActionListener() {
            @Override
            public void onAddClick() {
                // Already editing. The visible right text serves as the editing flag, which
                // onKeyDown also reads.
                if (mToolbar.getRightTv0().getVisibility() == View.VISIBLE) {
                    return;
                }

                // The back icon is hidden while editing, so editing ends through the done or
                // back-out texts.
                mToolbar.setBackIvVisibility(false);

                mToolbar.getRightTv0().setVisibility(View.VISIBLE);
                mToolbar.getRightTv0().setText(getResources().getString(R.string.home_carry_out));
                mToolbar.getRightTv0().setTextColor(getResources().getColor(R.color.color_Accent));
                mToolbar.getRightTv0().getPaint().setFakeBoldText(true);
                mToolbar.getRightTv0().setOnClickListener(v -> finishEditing());

                mToolbar.getLeftTv().getPaint().setFakeBoldText(true);
                mToolbar.getLeftTv().setVisibility(View.VISIBLE);
                mToolbar.getLeftTv().setTextColor(getResources().getColor(R.color.color_727D8B));
                mToolbar.getLeftTv().setText(getResources().getString(R.string.home_come_back));
                mToolbar.getLeftTv().setOnClickListener(v -> cancelEditing());
            }

            @Override
            public void showPrompt(String prompt) {
                showToast(prompt, true);
            }
        });
    }

    /**
     * Leaves editing mode and saves the adapter's current arrangement.
     */
    private void finishEditing() {
        mToolbar.setBackIvVisibility(true);
        mToolbar.setRightBtnVisibility(false);
        mToolbar.getLeftTv().setVisibility(View.GONE);

        adapter.hideChooseView();
        saveItems();
    }

    /**
     * Compares position by position by key, where a pair matches when the saved key contains the
     * new key as a substring. Example: saved [scan, pay] against [pay, scan] fails at index 0,
     * because "scan" does not contain "pay".
     */
    private boolean isSameOrder(ArrayList<RouteItemModel> selectedItems, ArrayList<RouteItemModel> newItems) {
        if (selectedItems.size() != newItems.size()) {
            return false;
        }

        for (int i = 0; i < selectedItems.size(); i++) {
            if (!selectedItems.get(i).getKey().contains(newItems.get(i).getKey())) {
                return false;
            }
        }

        return true;
    }

    private void cancelEditing() {
        mToolbar.setBackIvVisibility(true);
        mToolbar.setRightBtnVisibility(false);
        mToolbar.getLeftTv().setVisibility(View.GONE);

        // 顺序有改变则恢复为编辑前的数据
        if (!isSameOrder(selectedItems, adapter.getChosenItems())) {
            // The adapter is reset only when the order differs; otherwise its chosen items already
            // match the saved ones.
            adapter.setData(selectedItems, unselectedItems);
        }

        adapter.hideChooseView();
    }

    /**
     * Removes the first item keyed "more" from the given list in place, records it in moreItem,
     * and returns the same list. The break right after the removal ends the for-each before its
     * iterator is used again, which would otherwise throw ConcurrentModificationException. If no
     * such item exists, moreItem keeps its earlier value.
     */
    private ArrayList<RouteItemModel> extractMoreItem(ArrayList<RouteItemModel> itemList) {

        for (RouteItemModel itemModel : itemList) {
            if (itemModel.getKey().equals("more")) {
                moreItem = itemModel;
                itemList.remove(itemModel);
                break;
            }
        }

        return itemList;
    }

    /**
     * @param cachedItems：缓存的已选数据
     * @param engineItems：全部功能项
     */
    private void initSelectionLists(ArrayList<RouteItemModel> cachedItems, ArrayList<RouteItemModel> engineItems) {

        // Reuses existing list objects and empties them, so each call starts from nothing.
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        selectedItems.clear();

        if (unselectedItems == null) {
            unselectedItems = new ArrayList<>();
        }
        unselectedItems.clear();

        // 当前页面显示默认以缓存数据为准
        selectedItems.addAll(extractMoreItem(cachedItems));
        // 剩余的或差集以新数据为准
        unselectedItems.addAll(extractMoreItem(engineItems));

        // For each selected item, removes the first remaining item whose key contains the selected
        // key. Example: cached [scan, more] and full [scan, pay, more] give selected [scan] and
        // unselected [pay]. Both extractMoreItem calls set moreItem, so the one from the full list
        // wins when both lists contain it.
        for (int i = 0; i < selectedItems.size(); i++) {
            RouteItemModel selectedItem = selectedItems.get(i);
            for (int j = 0; j < unselectedItems.size(); j++) {
                RouteItemModel unselectedItem = unselectedItems.get(j);
                if (unselectedItem.getKey().contains(selectedItem.getKey())) {
                    unselectedItems.remove(unselectedItem);
                    break;
                }
            }
        }
    }

    /**
     * Takes copies of the adapter's lists as the new state, so cancelEditing afterwards compares
     * against what was saved.
     */
    private void saveItems() {

        selectedItems = new ArrayList<>(adapter.getChosenItems());
        unselectedItems = new ArrayList<>(adapter.getRemainItems());

        if (displayItems == null) {
            displayItems = new ArrayList<>();
        }

        displayItems.clear();

        // 添加功能项到缓存数据
        // 1.在右侧“更多”之前添加新的选择项
        // 2.剩余内容往新的选择项之后添加
        selectedItems.add(moreItem);

        // Cache order is chosen items, then "more", then the rest. Example: chosen [scan, pay] and
        // remaining [bill] give a selected JSON of [scan, pay, more] and a full JSON of [scan,
        // pay, more, bill].
        displayItems.addAll(selectedItems);
        displayItems.addAll(unselectedItems);

        HomeIconCache.saveIconData(JSON.toJSONString(displayItems), JSON.toJSONString(selectedItems));

        // Posted only after both lists have been written to the cache.
        EventBusHub.getInstance().post(new EventMessage<>(10020));

        // Takes "more" back out, so selectedItems again lines up with the adapter's chosen list
        // for isSameOrder.
        extractMoreItem(selectedItems);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In editing mode the back key cancels the edit and keeps the screen open. Otherwise
            // it saves and closes, like the toolbar back icon.
            if (mToolbar.getRightTv0().getVisibility() == View.VISIBLE) {
                cancelEditing();
            } else {
                saveItems();
                finish();
            }

            // Returning true consumes the back key, so the default handling does not also finish
            // the activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app component with this activity as the view,
        // then injects this activity.
        FunctionsManageComponent.Builder builder = DaggerFunctionsManageComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initView() {
        // Status bar appearance is set before super.initView runs.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
        super.initView();
    }
}
