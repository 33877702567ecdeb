/*
 * Leaves a fixed gap under each RecyclerView item by reporting it as the item's bottom offset.
 */
package pl.dalnevan.adapters.decorators;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public VerticalSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge is set, so the left, top and right offsets stay as given; spacing
        // is in pixels.
        outRect.bottom = spacing;
    }
}
