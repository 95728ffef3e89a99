/*
 * Turns raw touches on one RecyclerView into item-level tap and long-press callbacks. Every event
 * this listener sees goes to a single GestureDetectorCompat. Its GestureListener finds the child
 * view under the gesture point and hands that child's ViewHolder to the abstract onItemClick or
 * onItemLongPress. Subclasses decide what those two methods do.
 */
package com.gh.esp.home.mvp.ui.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract  class  HomeOnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener{

    private GestureDetectorCompat gestureDetector;

    private RecyclerView recyclerView;

    public HomeOnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongPress(RecyclerView.ViewHolder vh);


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        gestureDetector.onTouchEvent(e);
        // Returning false means this listener never takes over the touch stream. The detector only
        // watches, and the children still get their own clicks and scrolling.
        return false;
    }


    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }


    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // A gesture over empty space between children finds no view, so no callback fires.
            if (view != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
                onItemLongPress(vh);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
                onItemClick(vh);
            }
            return true;
        }
    }

}
