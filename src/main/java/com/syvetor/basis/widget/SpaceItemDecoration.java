package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list: {@code firstSpace} before the first item, {@code space} between
 * items, {@code lastSpace} after the last item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int firstSpace;
    private final int space;
    private final int lastSpace;

    public SpaceItemDecoration(int firstSpace, int space, int lastSpace) {
        this.firstSpace = firstSpace;
        this.space = space;
        this.lastSpace = lastSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = position == 0 ? firstSpace : space;
        outRect.right = (count > 0 && position == count - 1) ? lastSpace : 0;
    }
}
