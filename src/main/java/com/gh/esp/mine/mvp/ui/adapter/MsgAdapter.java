/*
 * Lists MsgType entries in a single row layout with a MsgHolder per row; unlike the other
 * adapters, the holder gets only the view and no list.
 */
package com.gh.esp.mine.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.commonservice.msg.bean.MsgType;
import com.gh.esp.mine.mvp.ui.holder.MsgHolder;
import com.cytelor.esp.mine.R;

import java.util.List;

public class MsgAdapter extends DefaultAdapter<MsgType> {

    public MsgAdapter(List<MsgType> list) {
        super(list);
    }

    @NonNull
    @Override
    public BaseHolder<MsgType> getHolder(@NonNull View view, int viewType) {
        return new MsgHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_recycle_item_msg;
    }
}
