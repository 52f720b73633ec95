package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for the support library's RecyclerView: a plain view group that makes one child per
 * adapter item and lays them out in the layout manager's columns, as square cells that fit the
 * view, inset by the item decorations.
 */
public class RecyclerView extends ViewGroup {

    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final Rect insets = new Rect();
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private int cellSize;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        fill(adapter);
    }

    /** Every child is measured from the column count alone, so there is nothing to skip. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    private <VH extends ViewHolder> void fill(Adapter<VH> adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Always makes a fresh holder with view type 0; the library reuses recycled holders
            // and asks the adapter for each item's type.
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    private int spanCount() {
        return layoutManager == null ? 1 : layoutManager.spanCount;
    }

    private Rect insetsOf(View child) {
        Rect total = new Rect();
        for (ItemDecoration decoration : decorations) {
            insets.setEmpty();
            decoration.getItemOffsets(insets, child, this);
            total.left += insets.left;
            total.top += insets.top;
            total.right += insets.right;
            total.bottom += insets.bottom;
        }
        return total;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int span = spanCount();
        int rows = Math.max(1, (getChildCount() + span - 1) / span);
        // Cells are square, the width over the column count, shrunk so every row fits a bounded
        // height; the library sizes items from their own layout parameters and scrolls instead.
        cellSize = width / span;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            cellSize = Math.min(cellSize, MeasureSpec.getSize(heightMeasureSpec) / rows);
        }
        for (int i = 0; i < getChildCount(); i++) {
            Rect r = insetsOf(getChildAt(i));
            getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, cellSize - r.left - r.right), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, cellSize - r.top - r.bottom), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(rows * cellSize, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = spanCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect inset = insetsOf(child);
            int left = (i % span) * cellSize + inset.left;
            int top = (i / span) * cellSize + inset.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public static class LayoutManager {
        final int spanCount;

        LayoutManager(int spanCount) {
            this.spanCount = spanCount;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                // Rebuilds every child from scratch; the library rebinds and recycles the views it
                // has.
                recyclerView.fill(this);
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
    }
}
