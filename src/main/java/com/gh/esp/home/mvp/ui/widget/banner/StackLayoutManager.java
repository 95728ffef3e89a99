/*
 * All scroll state is the single totalOffset. onLayoutChildren clamps it and scrollBy moves it,
 * and both then call layoutCards, which scraps every child and re-adds only the cards the offset
 * makes visible. place then sets each card's scale, alpha and translation. Until a card has been
 * measured to set unit, totalOffset holds a position instead of pixels.
 */
package com.gh.esp.home.mvp.ui.widget.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out as a stack of cards: the card at the current position on top, the next
 * maxStackCount - 1 cards under it, each smaller by secondaryScale and shifted by space towards the
 * align side. Scrolling slides the top card off the opposite side and lifts the next one; when the
 * scroll stops, the stack settles on the nearest card.
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {

    private final Config config;
    /**
     * Scroll distance in pixels; one card's width (or height) per position.
     */
    private int totalOffset;
    /**
     * Size of a card along the scroll axis, taken from the last card measured. It is 0 until then,
     * and every card is assumed to be this size.
     */
    private int unit;
    private boolean initialised;
    private boolean positionRequested;
    private RecyclerView recyclerView;

    public StackLayoutManager(Config config) {
        this.config = config;
    }

    private boolean horizontal() {
        return config.align == Align.LEFT || config.align == Align.RIGHT;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (!initialised) {
            totalOffset = Math.min(positionRequested ? totalOffset : config.initialStackCount, state.getItemCount() - 1);
        } else {
            // Clamps after items were removed: unit 600 and offset 3000 with 3 items left give
            // 1200.
            totalOffset = Math.min(totalOffset, (state.getItemCount() - 1) * unit);
        }
        layoutCards(recycler, state);
        // The first pass measures a card and sets unit, so initialStackCount 2 with 600 px cards
        // becomes 1200 and the stack is laid out again. A card of zero size leaves the offset in
        // positions.
        if (!initialised && unit > 0) {
            // the first pass counted in positions until the card size was known
            totalOffset = totalOffset * unit;
            initialised = true;
            layoutCards(recycler, state);
        }
    }

    private void layoutCards(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        // unit 600 and totalOffset 900 give top card 1 and fraction 0.5, with the top card halfway
        // off.
        int top = unit > 0 ? Math.min(totalOffset / unit, count - 1) : totalOffset;
        float fraction = unit > 0 ? (float) (totalOffset - top * unit) / unit : 0f;
        // Covers maxStackCount cards from top on, plus one more emerging at the back while between
        // positions. For example, top 1, stack 3 and fraction 0.5 end at position 4 when enough
        // items exist.
        int last = Math.min(count - 1, top + Math.max(config.maxStackCount, 1) - 1 + (fraction > 0 ? 1 : 0));
        // the deepest card first, so the top card is drawn last
        for (int position = last; position >= top; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int width = getDecoratedMeasuredWidth(card);
            int height = getDecoratedMeasuredHeight(card);
            unit = horizontal() ? width : height;
            int left = getPaddingLeft();
            int cardTop = getPaddingTop();
            // Every card sits at the same padded origin; the stacked look comes only from the
            // transforms place sets.
            layoutDecoratedWithMargins(card, left, cardTop, left + width, cardTop + height);
            place(card, position - top - fraction, width, height);
        }
    }

    /**
     * depth 0 is the top card, 1 the card under it; a negative depth is the top card on its way
     * off.
     */
    private void place(View card, float depth, int width, int height) {
        // The pivot sits on the align edge, so a scaled-down card stays flush with that edge and
        // its shift shows past the card above.
        card.setPivotX(config.align == Align.LEFT ? 0 : config.align == Align.RIGHT ? width : width / 2f);
        card.setPivotY(config.align == Align.TOP ? 0 : config.align == Align.BOTTOM ? height : height / 2f);
        if (depth <= 0) {
            // out is how far the top card has travelled: depth -0.5 with unit 600 moves it 300 px
            // away from the align side at half opacity.
            float out = -depth * unit;
            card.setScaleX(1f);
            card.setScaleY(1f);
            card.setAlpha(1f + depth);
            card.setTranslationX(config.align == Align.RIGHT ? -out : config.align == Align.LEFT ? out : 0);
            card.setTranslationY(config.align == Align.BOTTOM ? -out : config.align == Align.TOP ? out : 0);
            return;
        }
        // secondaryScale 0.8 gives 0.8 at depth 1, 0.64 at depth 2 and about 0.89 at depth 0.5, so
        // sizes change smoothly while scrolling.
        float scale = (float) Math.pow(config.secondaryScale, depth);
        // the side the stack shows on keeps more of its length than the other side
        float sideScale = 1f - (1f - scale) * config.scaleRatio;
        // With scaleRatio 0.4, scale 0.8 gives sideScale 1 - 0.2 * 0.4 = 0.92. A horizontal stack
        // scales width by scale and height by sideScale.
        card.setScaleX(horizontal() ? scale : sideScale);
        card.setScaleY(horizontal() ? sideScale : scale);
        card.setAlpha(depth >= config.maxStackCount ? 0f : 1f);
        float shift = depth * config.space;
        card.setTranslationX(config.align == Align.RIGHT ? shift : config.align == Align.LEFT ? -shift : 0);
        card.setTranslationY(config.align == Align.BOTTOM ? shift : config.align == Align.TOP ? -shift : 0);
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Nothing scrolls before a card has been measured.
        if (unit == 0 || state.getItemCount() == 0) {
            return 0;
        }
        int max = (state.getItemCount() - 1) * unit;
        // Returning less than delta tells RecyclerView an end was reached: 3 items of 600 px cap
        // at 1200, so 300 asked at 1100 consumes 100.
        int target = Math.max(0, Math.min(max, totalOffset + delta));
        int consumed = target - totalOffset;
        totalOffset = target;
        layoutCards(recycler, state);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // With a known unit the offset jumps straight to pixels. Otherwise the position is kept
        // and initialised is cleared, so the next layout converts it and clamps it to the item
        // count.
        if (unit > 0) {
            totalOffset = position * unit;
        } else {
            totalOffset = position;
            positionRequested = true;
            initialised = false;
        }
        requestLayout();
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || unit == 0 || recyclerView == null) {
            return;
        }
        // unit 600 and totalOffset 900 leave rest 300, which is not over half, so snap is -300
        // back to 600; rest 400 snaps +200 to 1200. The settling scroll goes idle again at rest 0,
        // which returns here.
        int rest = totalOffset % unit;
        if (rest == 0) {
            return;
        }
        int snap = rest > unit / 2 ? unit - rest : -rest;
        if (horizontal()) {
            recyclerView.smoothScrollBy(snap, 0);
        } else {
            recyclerView.smoothScrollBy(0, snap);
        }
    }
}
