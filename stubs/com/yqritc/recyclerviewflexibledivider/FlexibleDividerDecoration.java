/*
 * Stand-in for recyclerview-flexibledivider's FlexibleDividerDecoration (com.yqritc, not served):
 * the size, colour and last-divider choice shared by the horizontal and vertical dividers.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_SIZE = 2;

    protected final Paint paint = new Paint();
    protected final int size;
    private final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        size = builder.size;
        showLastDivider = builder.showLastDivider;
    }

    /** False for the items of the last row (or column), unless the last divider is shown. */
    protected boolean hasDivider(RecyclerView parent, View child, boolean byRow) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) return false;
        if (showLastDivider) return true;
        int last = adapter.getItemCount() - 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spans = grid.getSpanCount();
            if (byRow) return lookup.getSpanGroupIndex(position, spans) != lookup.getSpanGroupIndex(last, spans);
            return position != last && lookup.getSpanIndex(position, spans) + lookup.getSpanSize(position) < spans;
        }
        return position != last;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        /**
         * A fixed light grey paint is the default here; the library, when given no colour, paint
         * or drawable, draws the theme's listDivider drawable instead.
         */
        private int color = 0xFFDDDDDD;
        private int size = DEFAULT_SIZE;
        private boolean showLastDivider;

        protected Builder(Context context) {
            this.context = context;
        }

        public T colorResId(@ColorRes int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return (T) this;
        }

        public T sizeResId(@DimenRes int sizeId) {
            size = context.getResources().getDimensionPixelSize(sizeId);
            return (T) this;
        }

        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }
    }
}
