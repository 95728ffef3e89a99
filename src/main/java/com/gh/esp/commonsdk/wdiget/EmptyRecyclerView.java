/*
 * Keeps one data observer on whichever adapter is current. checkEmpty runs again whenever the
 * adapter is swapped, its item count may have changed, or a listener is set, and it passes the yes
 * or no answer on.
 */
package com.gh.esp.commonsdk.wdiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that tells its listener whether the adapter is empty, each time the adapter is set
 * or its data changes.
 */
public class EmptyRecyclerView extends RecyclerView {

    public interface EmptyListener {
        void onEmpty(boolean isEmpty);
    }

    private EmptyListener emptyListener;

    /**
     * Only the callbacks that can change the item count are overridden; range changes and moves
     * leave the count, and so the empty state, as it was.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public EmptyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer leaves the old adapter first, so that adapter's later changes no longer
        // report here.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkEmpty();
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
        // A new listener gets the current state at once.
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyListener != null) {
            Adapter adapter = getAdapter();
            // No adapter counts as empty.
            emptyListener.onEmpty(adapter == null || adapter.getItemCount() == 0);
        }
    }
}
