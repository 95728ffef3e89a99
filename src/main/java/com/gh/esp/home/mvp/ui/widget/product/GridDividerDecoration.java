/*
 * Spaces items of a four-column RecyclerView grid with a 5 dp inset on every side, but drops the
 * outer inset on the first and last column.
 */
package com.gh.esp.home.mvp.ui.widget.product;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zxing.DensityUtils;

public class GridDividerDecoration extends RecyclerView.ItemDecoration{

    private int mInsets;

    public GridDividerDecoration(Context context){
        // Converted once from 5 dp to pixels and reused for every side.
        mInsets = DensityUtils.dpToPx(context, 5.0F);
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The column is taken from adapter position mod 4: position 4 gets no left inset, position
        // 7 no right inset, and position 5 all four. A position of -1 falls into the right-edge
        // branch, since (-1 + 1) % 4 is 0.
        if (parent.getChildAdapterPosition(view) % 4 == 0){
            //是数值4的最左边
            outRect.set(0, mInsets, mInsets,mInsets);
        }else if ((parent.getChildAdapterPosition(view) + 1 ) % 4 == 0){
            //数值4的最右边
            outRect.set(mInsets, mInsets, 0, mInsets);
        }else {
            //中间
            outRect.set(mInsets, mInsets, mInsets,mInsets);
        }
    }
}
