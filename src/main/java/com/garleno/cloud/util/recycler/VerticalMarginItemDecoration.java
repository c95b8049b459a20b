/*
 * Adds a fixed top gap above every RecyclerView item except those in the first row.
 */
package com.garleno.cloud.util.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalMarginItemDecoration extends RecyclerView.ItemDecoration {

    private final int marginVertical;

    public VerticalMarginItemDecoration(int marginVertical) {
        this.marginVertical = marginVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //We can supply forced margins for each item
        int itemPosition = parent.getChildLayoutPosition(view);
        // In a grid the first row holds positions 0 to spanCount-1, with one span counted per
        // item. With 3 spans, positions 0–2 get no gap and position 3 onward gets marginVertical.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            if (itemPosition >= ((GridLayoutManager) parent.getLayoutManager()).getSpanCount())
                outRect.top = marginVertical;
        } else {
            // In any other layout, only position 0 is left without a top margin.
            if (itemPosition != 0)
                outRect.top = marginVertical;
        }


    }
}
