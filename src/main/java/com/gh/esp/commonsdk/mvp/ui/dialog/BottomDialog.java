/*
 * Shows a list of text menu items in a dialog pinned to the bottom of the screen, full width, with
 * a cancel view. The caller hands the list in through setData before the view is built, and
 * initView wraps it in an adapter. initListener then hooks that adapter, so a tap closes the
 * dialog and reports the item to the registered MenuClickListener. The cancel view only closes the
 * dialog.
 */
package com.gh.esp.commonsdk.mvp.ui.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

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
import com.gh.esp.commonsdk.mvp.ui.adapter.DialogBottomAdapter;
import com.cytelor.esp.commonsdk.R;
import com.cytelor.esp.commonsdk.R2;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class BottomDialog extends BaseDialogFragment {

    @BindView(R2.id.rv_menu)
    RecyclerView mRvMenu;
    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;

    /**
     * Set only by setData and read once, when initView builds the adapter. Assigning a new list
     * after that does not change what the adapter was given.
     */
    private List<String> menuItems;

    /**
     * Null until initView creates it.
     */
    private DialogBottomAdapter adapter;

    private MenuClickListener menuClickListener;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_bottom_recycler;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The adapter is created in initView, so this relies on initView having run first;
        // otherwise it would throw a NullPointerException.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<String>() {
            @Override
            public void onItemClick(@NonNull View view, int pos, @NonNull String item, int id) {
                // The dismiss is requested before the callback, so the dialog closes whatever the
                // listener does. A null listener still closes it.
                dismiss();
                if (menuClickListener != null) {
                    menuClickListener.onMenuClick(id, item);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Adds a line between rows, sized and coloured from the divide_line and divider resources.
        HorizontalDividerItemDecoration h = new HorizontalDividerItemDecoration
                .Builder(mContext)
                .sizeResId(R.dimen.divide_line)
                .colorResId(R.color.divider)
                .build();
        mRvMenu.addItemDecoration(h);

        ActivityUtil.configRecyclerView(mRvMenu, new LinearLayoutManager(mContext));
        // menuItems is read here, so setData must run before the view is created. If setData never
        // ran, the adapter receives null.
        adapter = new DialogBottomAdapter(menuItems);
        mRvMenu.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Releases the list's view holders while mRvMenu is still set, before the base class tears
        // the view down.
        DefaultAdapter.releaseAllHolder(mRvMenu);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // A transparent window background lets only the layout's own shape show, and the
        // Bottom_Dialog_Anim style drives showing and hiding.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.Bottom_Dialog_Anim);

        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchored to the bottom, stretched to the full width and only as tall as its content.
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
        // Any List is accepted because the cast is unchecked; elements that are not strings only
        // fail later, when read as String. Non-list data is ignored and the previous items are
        // kept.
        if (data instanceof List) {
            this.menuItems = (List<String>) data;
        }
    }

    @OnClick(R2.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Replaces any earlier listener. Passing null stops the callback, but taps still dismiss.
     */
    public void setOnMenuClickListenerr(MenuClickListener menuClickListenerr) {
        this.menuClickListener = menuClickListenerr;
    }

    public interface MenuClickListener {
        /**
         * Receives the id value that the adapter passes with the click, together with the tapped
         * item's text.
         */
        void onMenuClick(int position, String menu);
    }

}
