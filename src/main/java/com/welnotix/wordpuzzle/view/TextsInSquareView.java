/*
 * Rebuilds its children on every call: one fixed-size square per character, white text on the
 * square colour, with at most one square in the highlight colour.
 */
package com.welnotix.wordpuzzle.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.util.ColorUtils;

/**
 * Shows a word as a row of squares, one letter in each.
 */
public class TextsInSquareView extends LinearLayout {

    public TextsInSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String word) {
        // Index -1 matches no square, so nothing is highlighted; the same happens with any index
        // past the word's end.
        setTextWithColor(word, -1);
    }

    /** The same, with the square at index in the highlight colour. */
    public void setTextWithColor(String word, int index) {
        // The old squares are removed first so a shorter word leaves none behind.
        removeAllViews();
        int size = ColorUtils.dpToPx(26);
        for (int i = 0; i < word.length(); i++) {
            TextView square = new TextView(getContext());
            square.setText(String.valueOf(word.charAt(i)));
            square.setGravity(Gravity.CENTER);
            square.setTextColor(Color.WHITE);
            square.setBackgroundColor(ColorUtils.getColor(getContext(),
                    i == index ? R.color.cell_selected : R.color.square));
            LayoutParams params = new LayoutParams(size, size);
            // The margins are raw pixels, while the size is converted from 26 dp.
            params.setMargins(2, 2, 2, 2);
            addView(square, params);
        }
    }
}
