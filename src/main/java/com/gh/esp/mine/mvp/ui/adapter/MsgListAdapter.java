/*
 * Shows MsgBean messages in rows, using a map of MsgType values fetched from the message service
 * when the adapter is built. Each new holder gets that map and an inner listener. The listener
 * forwards icon taps and long presses to an optional outer OnViewClickListener, while switch taps
 * are handled here by redrawing the row.
 */
package com.gh.esp.mine.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.commonsdk.model.msg.MsgBean;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.msg.bean.MsgType;
import com.gh.esp.mine.mvp.ui.holder.MsgListHolder;
import com.cytelor.esp.mine.R;

import java.util.List;
import java.util.Map;

public class MsgListAdapter extends DefaultAdapter<MsgBean> {
    private Map<String, MsgType> msgTypes;
    private OnViewClickListener viewClickListener;

    public MsgListAdapter(List<MsgBean> list) {
        super(list);
        // The map is read once, and the same map reference is handed to every holder this adapter
        // creates.
        msgTypes = RouteManager.getInstance().getMsgService().getMsgTypeMap();
    }

    @NonNull
    @Override
    public BaseHolder<MsgBean> getHolder(@NonNull View view, int viewType) {
        MsgListHolder msgListHolder = new MsgListHolder(view, msgTypes);
        msgListHolder.setOnViewClickListener(new MsgListHolder.ViewClickListener() {
            @Override
            public void onCheckClick(ImageView iv, int position) {
                if (viewClickListener != null) {
                    viewClickListener.onIconClick(iv, position);
                }
            }

            @Override
            public boolean onLongClick(int position) {
                if (viewClickListener != null) {
                    return viewClickListener.onItemLongClick(position);
                }
                // With no outer listener set, a long press reports false.
                return false;
            }

            @Override
            public void onSwitchClick(int position) {
                // Rebinding the row at this position lets the holder redraw from its data after
                // the switch toggles.
                notifyItemChanged(position);
            }
        });
        return msgListHolder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_recycle_item_msg_list;
    }

    public void setOnViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Implementers handle long presses, returning whether they handled them, and icon taps, which
     * also receive the tapped ImageView.
     */
    public interface OnViewClickListener {
        boolean onItemLongClick(int position);
        void onIconClick(ImageView iv, int position);
    }
}
