/*
 * Turns drags on the grid into a list of cell positions, draws a line through their centres over
 * the cells, and reports the trace to a TrackListener on every new cell and on lift. Selected and
 * activated states set on the child views drive the cell colours, so the grid and its adapter
 * share that state. setNumberOfColumn must match the layout's column count, or adjacency is judged
 * on the wrong rows.
 */
package com.welnotix.wordpuzzle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.util.ColorUtils;

import java.util.ArrayList;

/**
 * The letter grid. A drag over the cells traces positions, each new cell next to the last and none
 * twice; on lift the listener says whether the trace is a word, whose cells then stay used.
 */
public class GameGridView extends RecyclerView {

    public interface TrackListener {
        void onTrackChanged(ArrayList<Integer> positions);

        boolean onTrackFinished(ArrayList<Integer> positions);
    }

    /**
     * Child indexes of the cells in the current trace, in drag order; emptied when the drag ends.
     */
    private final ArrayList<Integer> positions = new ArrayList<>();
    private final Paint tracePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TrackListener trackListener;
    /**
     * It starts at 1 so the division and remainder in canExtendTo never divide by zero before
     * setNumberOfColumn is called.
     */
    private int columns = 1;

    public GameGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        tracePaint.setStrokeWidth(ColorUtils.dpToPx(6));
        tracePaint.setStrokeCap(Paint.Cap.ROUND);
        setLevelColor(R.color.blue_grey_400);
    }

    public void setOnNotifyPositionTracks(TrackListener trackListener) {
        this.trackListener = trackListener;
    }

    public void setNumberOfColumn(int columns) {
        this.columns = columns;
    }

    /** Colours the line drawn along the trace. */
    public void setLevelColor(int colorRes) {
        tracePaint.setColor(ColorUtils.getColor(getContext(), colorRes));
        // setColor also sets alpha from the colour, so the alpha of 160 out of 255 must be applied
        // after it.
        tracePaint.setAlpha(160);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int position = cellAt(event.getX(), event.getY());
                // ACTION_DOWN starts the trace and ACTION_MOVE extends it. Points between cells,
                // or over a cell that cannot follow, are ignored, but the event is still consumed.
                if (position >= 0 && canExtendTo(position)) {
                    positions.add(position);
                    getChildAt(position).setSelected(true);
                    invalidate();
                    if (trackListener != null) {
                        // The listener gets the live list, which keeps changing as the drag goes
                        // on and is cleared on lift.
                        trackListener.onTrackChanged(positions);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A trace counts only when the listener accepts it; an empty trace, or no listener
                // at all, ends it unused.
                endTrack(!positions.isEmpty() && trackListener != null
                        && trackListener.onTrackFinished(positions));
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the trace without marking any cell used.
                endTrack(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void endTrack(boolean used) {
        for (int position : positions) {
            getChildAt(position).setSelected(false);
            // Accepted cells become activated, which darkens them and also bars them from later
            // traces.
            getChildAt(position).setActivated(used);
        }
        positions.clear();
        invalidate();
    }

    private boolean canExtendTo(int position) {
        if (positions.contains(position) || getChildAt(position).isActivated()) {
            return false;
        }
        if (positions.isEmpty()) {
            return true;
        }
        int last = positions.get(positions.size() - 1);
        // Row and column come from the index. With 4 columns, going from 5 (row 1, column 1) to 10
        // (row 2, column 2) is a diagonal step and allowed, while going from 5 to 7 spans two
        // columns and is refused.
        return Math.abs(last / columns - position / columns) <= 1
                && Math.abs(last % columns - position % columns) <= 1;
    }

    /** The cell whose inner part holds the point, so that a diagonal drag skips the corners. */
    private int cellAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            // Only the middle two thirds of each side count: for a 90 px wide cell centred at 45,
            // x must lie between 15 and 75.
            if (Math.abs(x - (cell.getLeft() + cell.getRight()) / 2f) < cell.getWidth() / 3f
                    && Math.abs(y - (cell.getTop() + cell.getBottom()) / 2f) < cell.getHeight() / 3f) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The line is drawn after the children so it sits over the cells. A trace of one cell
        // draws nothing.
        super.dispatchDraw(canvas);
        for (int i = 1; i < positions.size(); i++) {
            View from = getChildAt(positions.get(i - 1));
            View to = getChildAt(positions.get(i));
            canvas.drawLine((from.getLeft() + from.getRight()) / 2f, (from.getTop() + from.getBottom()) / 2f,
                    (to.getLeft() + to.getRight()) / 2f, (to.getTop() + to.getBottom()) / 2f, tracePaint);
        }
    }
}
