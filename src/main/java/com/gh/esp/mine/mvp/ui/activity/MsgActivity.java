package com.gh.esp.mine.mvp.ui.activity;

import timber.log.Timber;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusHub;
import com.gh.esp.model.EventMessage;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.model.msg.MsgBean;
import com.gh.esp.commonsdk.model.msg.MsgCount;
import com.gh.esp.commonsdk.model.msg.MsgTypeReq;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.msg.bean.MsgType;
import com.gh.esp.commonservice.msg.service.MsgService;
import com.gh.esp.mine.mvp.presenter.MsgPresenter;
import com.gh.esp.mine.mvp.ui.adapter.MsgAdapter;
import com.gh.esp.mine.component.MsgComponent;
import com.gh.esp.mine.component.MsgComponentImpl;
import com.gh.esp.mine.mvp.contract.MsgView;
import com.cytelor.esp.mine.R;
import com.cytelor.esp.mine.R2;

import java.util.ArrayList;
import java.util.List;

/***
 * 消息通知列表界面
 */
@Route(path = "/mine/MsgActivity")
public class MsgActivity extends EbizBaseActivity<MsgPresenter> implements MsgView {

    @BindView(R2.id.rv_msg)
    RecyclerView mRvMsg;

    @Autowired(name = "/mine/service/MsgService")
    MsgService msgService;

    private MsgAdapter msgAdapter;
    private ArrayList<MsgType> msgTypes = new ArrayList<>();


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_msg;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MsgComponent.Builder builder = MsgComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().inject(this);
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarStyle(this, true);
        super.initCreate(savedInstanceState);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        msgTypes.addAll(msgService.getMsgTypes());
        if (mPresenter != null) {
            mPresenter.loadMessageCount(buildMsgTypeRequests());
        }
    }

    @Override
    protected void initDataSafe() {

    }

    @Override
    public void initListener() {
        super.initListener();

        msgAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            RouteExtraModel model = new RouteExtraModel();
            model.setTitle(data.getName());
            model.setType(data.getType());
            RouteManager.getInstance().navigation("/mine/MsgListActivity", model);
            msgTypes.get(position).setMsgNum(0);
            msgAdapter.notifyDataSetChanged();
            msgService.setLastReadTime(data.getType(), System.currentTimeMillis());
            EventBusHub.getInstance().post(new EventMessage<>(10025));
        });
    }

    @Override
    public void initView() {
        super.initView();

        mRvMsg.setLayoutManager(new LinearLayoutManager(this));
        msgAdapter = new MsgAdapter(msgTypes);
        mRvMsg.setAdapter(msgAdapter);
    }

    private ArrayList<MsgTypeReq> buildMsgTypeRequests() {
        ArrayList<MsgTypeReq> reqs = new ArrayList<>();
        for (MsgType msgType : msgTypes) {
            reqs.add(new MsgTypeReq(msgType.getType(), msgService.getLastReadTime(msgType.getType())));
        }
        return reqs;

    }

    @OnClick(R2.id.tv_clear_unread_msg)
    void onClearMsgClicked() {
        for (MsgType msgType : msgTypes) {
            msgService.setLastReadTime(msgType.getType(), System.currentTimeMillis());
            msgType.setMsgNum(0);
        }
        msgAdapter.notifyDataSetChanged();
        EventBusHub.getInstance().post(new EventMessage<>(10025));
    }

    @Override
    public void showMsgs(List<MsgBean> msgBeans) {

    }

    @Override
    public void showMsgCounts(List<MsgCount> msgCounts) {
        for (MsgType msgType : msgTypes) {
            for (MsgCount msgCount : msgCounts) {
                if (msgType.getType().equals(msgCount.getType().toLowerCase())) {
                    Timber.tag(TAG).d("getMsgNum= %s", msgCount.getMsgNum());
                    msgType.setMsgNum(msgCount.getMsgNum());
                    msgType.setContent(msgCount.getContent());
                    break;

                }
            }
        }
        msgAdapter.notifyDataSetChanged();
    }
}
