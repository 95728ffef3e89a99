/*
 * onCreateViewHolder inflates the layout for a view type, asks the subclass for a holder and wires
 * the holder's row clicks to the adapter's listener. onBindViewHolder hands each holder the whole
 * list together with its own item. releaseAllHolder walks a RecyclerView's attached rows and lets
 * each BaseHolder release what it holds.
 */
package com.calvatra.arms.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base RecyclerView adapter over a list: inflates the item layout, creates the holder, binds each
 * row and reports item clicks.
 *
 * <p>Subclasses give the holder by overriding {@link #getHolder} and the item layout by overriding
 * {@link #getLayoutId}; both throw by default.
 *
 * <p>The list is kept, not copied: changes to it show after a notify call. Subclasses reach it as
 * {@code mInfos}.
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    protected List<T> mInfos;

    private OnRecyclerViewItemClickListener<T> mOnItemClickListener;

    public DefaultAdapter(@Nullable List<T> infos) {
        // May be null; the adapter then shows no rows.
        this.mInfos = infos;
    }

    /** The holder for a row of the given view type. */
    @NonNull
    public BaseHolder<T> getHolder(@NonNull View v, int viewType) {
        throw new IllegalStateException(getClass().getName() + " does not override getHolder");
    }

    /** The item layout for the given view type. */
    public int getLayoutId(int viewType) {
        throw new IllegalStateException(getClass().getName() + " does not override getLayoutId");
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so it gets layout params, but not attached; the RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseHolder<T> holder = getHolder(view, viewType);
        holder.setOnItemClickListener((v, position) -> {
            // viewType is the type this holder was created for. The checks drop clicks made before
            // a listener is set, clicks while the row has no position, and clicks from a stale row
            // after the list shrank, such as position 5 in a list now 3 long.
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION && mInfos != null && position < mInfos.size()) {
                mOnItemClickListener.onItemClick(v, viewType, mInfos.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        // Never reached with a null list, since getItemCount then reports 0 rows.
        holder.setData(mInfos, mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    public void setOnItemClickListener(@Nullable OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Calls {@link BaseHolder#onRelease()} on the holder of every row the RecyclerView shows.
     */
    public static void releaseAllHolder(@Nullable RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Only attached rows are visited; holders waiting in the recycled pool are not released.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof BaseHolder) {
                ((BaseHolder<?>) holder).onRelease();
            }
        }
    }

    /**
     * Receives item clicks: the clicked view, the row's view type, its item and its position.
     */
    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(@NonNull View view, int viewType, @NonNull T data, int position);
    }
}
