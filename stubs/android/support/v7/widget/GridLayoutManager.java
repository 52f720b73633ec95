package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's GridLayoutManager: the column count the RecyclerView lays out. */
public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
