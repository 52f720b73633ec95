/*
 * Feeds a letter string to a RecyclerView as one cell per character, with a background that
 * follows the view state. GameGridView sets cells selected while a drag passes over them and
 * activated once a traced word is accepted, so the colours need no rebinding. setLetters swaps in
 * the letters of a new grid.
 */
package com.welnotix.wordpuzzle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.util.ColorUtils;

/**
 * One grid cell per letter: in the theme colour, highlighted while traced (selected) and dark
 * once used by a found word (activated).
 */
public class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Text size in scaled pixels, as TextView.setTextSize(float) takes it.
     */
    private final int textSize;
    private final Context context;
    /**
     * A colour resource id, resolved through ColorUtils when each cell is made.
     */
    private final int themeColor;
    private String letters;

    public WordAdapter(String letters, int textSize, Context context) {
        this(letters, textSize, context, R.color.blue_grey_400);
    }

    public WordAdapter(String letters, int textSize, Context context, int themeColor) {
        this.letters = letters;
        this.textSize = textSize;
        this.context = context;
        this.themeColor = themeColor;
    }

    public void setLetters(String letters) {
        this.letters = letters;
        // Every cell is rebound, since the new string may differ in length and in every letter.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(textSize);
        cell.setTextColor(Color.WHITE);
        StateListDrawable states = new StateListDrawable();
        // A StateListDrawable uses the first entry whose states match, so activated is listed
        // before selected and wins when a cell has both.
        states.addState(new int[]{android.R.attr.state_activated},
                new ColorDrawable(ColorUtils.getColor(context, R.color.cell_used)));
        states.addState(new int[]{android.R.attr.state_selected},
                new ColorDrawable(ColorUtils.getColor(context, R.color.cell_selected)));
        // The empty state set matches every cell, so it must be added last as the fallback.
        states.addState(new int[]{}, new ColorDrawable(ColorUtils.getColor(context, themeColor)));
        cell.setBackground(states);
        return new RecyclerView.ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(letters.charAt(position)));
    }

    @Override
    public int getItemCount() {
        return letters.length();
    }
}
