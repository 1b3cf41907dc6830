/*
 * Item decoration that puts the same pixel inset on all four sides of every item; the resource
 * constructor converts a dimension to pixels and delegates.
 */
package app.dalvaren.attendee.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int padding;


    public ItemOffsetDecoration(int itemOffset) {
        this.padding = itemOffset;
    }

    public ItemOffsetDecoration(Context context, @DimenRes int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Neighbouring items each add this padding, so 8px leaves a 16px gap between them.
        outRect.set(padding, padding, padding, padding);
    }
}
