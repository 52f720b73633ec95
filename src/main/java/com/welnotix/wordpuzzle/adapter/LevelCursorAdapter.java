/*
 * Shows the rows of a level cursor as single-line text items and turns a picked row into the
 * Bundle the game screen reads. The cursor must carry _id (CursorAdapter needs it), name, locked,
 * grid_id, order, words and hint, as GameDatabase.getLevels returns them.
 */
package com.welnotix.wordpuzzle.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.util.ColorUtils;

/**
 * A row per level: its name, greyed and with a lock when it cannot be played yet.
 */
public class LevelCursorAdapter extends CursorAdapter {

    public LevelCursorAdapter(Context context, Cursor cursor) {
        // Flags 0 means no auto-requery and no content observer, so the list changes only when
        // another cursor is swapped in.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // simple_list_item_1 is a single TextView, which is what bindView casts the row to.
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView row = (TextView) view;
        // A row counts as playable when its locked column is 1, the same rule GameDatabase uses.
        boolean open = cursor.getInt(cursor.getColumnIndex("locked")) == 1;
        row.setText(cursor.getString(cursor.getColumnIndex("name")));
        // Not by alpha: the list's fade-in animation ends every row at full alpha.
        row.setTextColor(ColorUtils.getColor(context, open ? R.color.toolbar : R.color.blue_grey_400));
        // Passing 0 clears the right-hand icon, which matters because recycled rows may still
        // carry the lock of an earlier level.
        row.setCompoundDrawablesWithIntrinsicBounds(0, 0, open ? 0 : android.R.drawable.ic_lock_lock, 0);
    }

    /**
     * What the game needs for the level's first grid, and the level's theme colour resource.
     */
    public Bundle getLevelData(int position) {
        Cursor cursor = getCursor();
        // This moves the adapter's own cursor, which stays at position afterwards. The keys
        // written below are the ones GameFragment_ reads back.
        cursor.moveToPosition(position);
        Bundle levelData = new Bundle();
        levelData.putInt("_id", cursor.getInt(cursor.getColumnIndex("grid_id")));
        levelData.putString("order", cursor.getString(cursor.getColumnIndex("order")));
        levelData.putString("words", cursor.getString(cursor.getColumnIndex("words")));
        levelData.putString("hint", cursor.getString(cursor.getColumnIndex("hint")));
        TypedArray colors = mContext.getResources().obtainTypedArray(R.array.level_colors);
        // Colours cycle through level_colors: with five entries, position 7 gets entry 2. The
        // value is a resource id, or 0 when the entry is not a resource, which TileView turns into
        // blue_grey_400.
        levelData.putInt("themeColor", colors.getResourceId(position % colors.length(), 0));
        // A TypedArray must be recycled once its values are read.
        colors.recycle();
        return levelData;
    }
}
