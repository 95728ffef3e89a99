/*
 * Shows the messages of one type and lets the user select and remove them. The type and title come
 * from the injected route extra. initData asks the presenter for messages, and the presenter
 * returns them through showMsgs, which fills the shared mMsgList that the adapter displays
 * directly. Edit mode, switched from the toolbar, a long press or back, shows check icons and the
 * delete bar. Deleting hands the checked message ids to the message service and drops them from
 * the list, and showMsgs later skips any id the service reports.
 */
package com.gh.esp.mine.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.model.msg.MsgBean;
import com.gh.esp.commonsdk.model.msg.MsgCount;
import com.gh.esp.commonsdk.model.msg.MsgTypeReq;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.wdiget.EmptyRecyclerView;
import com.gh.esp.commonservice.msg.service.MsgService;
import com.gh.esp.mine.mvp.presenter.MsgPresenter;
import com.gh.esp.mine.mvp.ui.adapter.MsgListAdapter;
import com.gh.esp.mine.component.MsgListComponentImpl;
import com.gh.esp.mine.component.MsgListComponent;
import com.gh.esp.mine.mvp.contract.MsgView;
import com.cytelor.esp.mine.R;
import com.cytelor.esp.mine.R2;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表界面
 */
@Route(path = "/mine/MsgListActivity")
public class MsgListActivity extends EbizBaseActivity<MsgPresenter> implements MsgView {

    @Autowired(name = "extra")
    RouteExtraModel mExtra;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.rv_msg)
    EmptyRecyclerView mRvMsg;
    @BindView(R2.id.ll_delete)
    View mDeleteView;
    @BindView(R2.id.tv_check_all)
    TextView mTvCheckAll;
    @BindView(R2.id.btn_delete)
    Button mBtnDelete;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;

    /**
     * The adapter holds this same list object, so every change here must be followed by a notify
     * call to appear on screen.
     */
    private ArrayList<MsgBean> mMsgList = new ArrayList<>();
    private TextView mTvEdit;
    private MsgListAdapter mAdapter;

    @Autowired(name = "/mine/service/MsgService")
    MsgService msgService;
    /**
     * Whether check icons and the delete bar are showing; setEditMode must run after each change
     * so the views match the flag.
     */
    private boolean mIsEditing;
    /**
     * Target state of the next check-all toggle, reset to false whenever edit mode changes.
     */
    private boolean mIsAllChecked;

    /**
     * True only if no message is unchecked, so an empty list counts as all checked; with three
     * messages of which two are checked it returns false.
     */
    private boolean isAllChecked() {
        for (MsgBean msgBean : mMsgList) {
            if (!msgBean.isCheck()) {
                return false;
            }
        }
        return true;
    }

    private boolean hasCheckedItem() {
        for (MsgBean msgBean : mMsgList) {
            if (msgBean.isCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaving edit mode also clears every check so old selections do not carry into the next edit;
     * either way the check-all and delete controls start unselected and disabled.
     */
    private void setEditMode(boolean isEdit) {
        mToolbar.setBackIvVisibility(!isEdit);
        mDeleteView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mTvEdit.setText(getString(isEdit ? R.string.mine_cancel : R.string.mine_edit));
        for (MsgBean msgBean : mMsgList) {
            msgBean.setEdit(isEdit);
            if (!isEdit) {
                msgBean.setCheck(false);
            }
        }
        mAdapter.notifyDataSetChanged();
        mIsAllChecked = false;
        mTvCheckAll.setSelected(false);
        mBtnDelete.setEnabled(false);
        // The edit action is hidden when there is nothing to edit.
        mTvEdit.setVisibility(mMsgList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_msg_list;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarMode(this, true);
        super.initCreate(savedInstanceState);
    }

    @Override
    protected void initDataSafe() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Messages are requested only when both the presenter and the extra exist; the request
        // holds a single entry built from the extra's type and an empty second value.
        if (mPresenter != null) {
            if (mExtra != null) {
                ArrayList<MsgTypeReq> msgReqList = new ArrayList<>();
                msgReqList.add(new MsgTypeReq(mExtra.getType(), ""));

                mPresenter.loadMessages(msgReqList);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        mToolbar.setOnRightViewClickListener((view, i) -> {
            mIsEditing = !mIsEditing;
            setEditMode(mIsEditing);
        });

        // Keeps the edit action and the empty hint opposite each other as the list gains or loses
        // items.
        mRvMsg.setEmptyListener(isEmpty -> {
            mTvEdit.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            mTvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        });

        // Needs initView to have created mAdapter. An item's route string is parsed as JSON and
        // its "route" object is handed to RouteManager; items with an empty route do nothing, and
        // a parse failure is caught and only printed.
        mAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            if (!TextUtils.isEmpty(data.getRoute())) {
                try {
                    JSONObject jsonObject = JSON.parseObject(data.getRoute());
                    if (jsonObject != null) {
                        EbizRoute route = jsonObject.getObject("route", EbizRoute.class);

                        if (route != null) {
                            RouteManager.getInstance().navigation(getContext(), route);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mAdapter.setOnViewClickListener(new MsgListAdapter.OnViewClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // A long press only switches into edit mode; returning false in both branches
                // leaves the event unconsumed.
                if (mIsEditing) {
                    return false;
                }

                mIsEditing = true;
                setEditMode(true);
                return false;
            }

            @Override
            public void onIconClick(ImageView iv, int position) {
                MsgBean msgBean = mMsgList.get(position);

                if (msgBean != null && iv != null) {
                    Timber.tag(TAG).d("item%s", msgBean.toString());
                    // Toggles one item and updates its icon directly instead of rebinding the row,
                    // then recomputes the delete button and check-all state from the whole list.
                    msgBean.setCheck(!msgBean.isCheck());
                    iv.setSelected(msgBean.isCheck());

                    mBtnDelete.setEnabled(hasCheckedItem());
                    mTvCheckAll.setSelected(isAllChecked());
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        if (mExtra != null) {
            mToolbar.setTitleText(mExtra.getTitle());
        }

        mTvEdit = mToolbar.getRightTv1();
        mTvEdit.setText(getString(R.string.mine_edit));
        mTvEdit.setVisibility(View.VISIBLE);

        mRvMsg.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MsgListAdapter(mMsgList);
        mRvMsg.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        if (mIsEditing) {
            mIsEditing = false;
            setEditMode(mIsEditing);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showMsgs(List<MsgBean> msgBeanList) {
        // The incoming list replaces the current one, leaving out messages whose id the message
        // service already reports.
        mMsgList.clear();

        List<String> subscribedTypes = msgService.getSubscribedTypes();

        for (MsgBean bean : msgBeanList) {
            if (!subscribedTypes.contains(bean.getMsgId())) {
                mMsgList.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsgCounts(List<MsgCount> msgCounts) {

    }

    @OnClick(R2.id.tv_check_all)
    void onCheckAllClick() {
        // Check-all flips from the stored flag rather than from the current checks, and the delete
        // button is enabled exactly when everything was just checked.
        mIsAllChecked = !mIsAllChecked;
        for (MsgBean msgBean : mMsgList) {
            msgBean.setCheck(mIsAllChecked);
        }
        mAdapter.notifyDataSetChanged();
        mTvCheckAll.setSelected(mIsAllChecked);
        mBtnDelete.setEnabled(mIsAllChecked);
    }

    @OnClick(R2.id.btn_delete)
    void onDeleteClick() {
        showLoading();

        // Splits the list in one pass: checked messages add their id to the removal list and
        // unchecked ones are kept. With five messages and two checked, two ids go to the service
        // and three remain.
        ArrayList<MsgBean> afterDeleteList = new ArrayList<>();
        List<String> deleteTypes = new ArrayList<>();
        for (MsgBean msgBean : mMsgList) {
            if (msgBean.isCheck()) {
                deleteTypes.add(msgBean.getMsgId());
            } else {
                afterDeleteList.add(msgBean);
            }
        }

        // All checked ids go to the service in one call; the kept messages then replace the list
        // before edit mode is closed.
        msgService.setSubscribedTypes(deleteTypes);
        mMsgList.clear();
        mMsgList.addAll(afterDeleteList);
        mAdapter.notifyDataSetChanged();
        mIsEditing = false;
        setEditMode(false);

        hideLoading();

        ToastUtils.showLong("删除成功");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the activity's
        // dependencies.
        MsgListComponent.Builder builder = MsgListComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().inject(this);
    }
}
