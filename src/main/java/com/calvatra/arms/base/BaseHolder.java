/*
 * Each holder binds its row's fields once, when it is created, and forwards clicks on the whole
 * row to a listener that DefaultAdapter installs. The adapter then calls setData on every bind and
 * onRelease when rows are released.
 */
package com.calvatra.arms.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base ViewHolder for {@link DefaultAdapter}: binds the item view's ButterKnife fields and reports
 * item clicks to the adapter.
 *
 * <p>Subclasses fill the row by overriding {@link #setData} or {@link #bindData}, and release
 * views by overriding {@link #onRelease} or {@link #releaseViews}; by default each first method
 * calls the second.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final String TAG = getClass().getSimpleName();

    private OnViewClickListener mOnViewClickListener;

    public BaseHolder(View itemView) {
        super(itemView);
        // Binding once in the constructor is enough because a holder keeps the same item view for
        // its whole life.
        ButterKnife.bind(this, itemView);
        // Only the item view gets this listener; child views that need clicks must set their own.
        itemView.setOnClickListener(this);
    }

    /**
     * Fills the row with the item at {@code position} of {@code data}.
     */
    public void setData(@NonNull List<T> data, @NonNull T bean, int position) {
        bindData(data, bean, position);
    }

    /**
     * Fills the row; called by {@link #setData} unless that is overridden.
     */
    public void bindData(@NonNull List<T> datas, @NonNull T data, int position) {
    }

    /**
     * Releases what the row holds; called by {@link DefaultAdapter#releaseAllHolder}.
     */
    protected void onRelease() {
        releaseViews();
    }

    /**
     * Releases what the row holds; called by {@link #onRelease} unless that is overridden.
     */
    protected void releaseViews() {
    }

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) {
            // The position is read at click time, so it follows moves. It can be NO_POSITION
            // during layout changes, and the adapter's listener checks for that.
            mOnViewClickListener.onViewClick(view, getAdapterPosition());
        }
    }

    /**
     * Package-private: only DefaultAdapter sets it, once per holder, in onCreateViewHolder.
     */
    void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
