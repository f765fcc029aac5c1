/*
 * Gives every RecyclerView item the same pixel inset on all four sides, so neighbours end up twice
 * that apart: with spacing 8, items sit 16 px apart and 8 px from the list edges.
 */
package cn.telnemex.telnemex.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView间隔
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = spacing;
        outRect.left = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
    }
}
