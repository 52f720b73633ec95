/*
 * Builds letter tiles for a list of words and keeps them in per-word lists that follow their order
 * on screen. Each tile holds its letter in its tag and shows no text until revealed. Reveal calls
 * work by word position and fill tiles from left to right, and getRevealStatus checks every tile
 * for text.
 */
package com.welnotix.wordpuzzle.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.util.ColorUtils;

import java.util.ArrayList;

/**
 * A row of one or two words as letter tiles, each hidden until it is revealed.
 */
public class TileView extends LinearLayout {

    private final int themeColor;
    /**
     * One list of tiles per word, indexed by the positions that revealLetter and revealWord take.
     */
    private final ArrayList<ArrayList<TextView>> words = new ArrayList<>();

    TileView(Context context, int themeColor) {
        super(context);
        // A theme colour of 0 means none was given, so the default resource is used.
        this.themeColor = themeColor == 0 ? R.color.blue_grey_400 : themeColor;
        setGravity(Gravity.CENTER);
    }

    public void setWords(ArrayList<String> wordList, Context context) {
        removeAllViews();
        // Both the views and the lists are cleared, so old tiles can't be revealed after new words
        // are set.
        words.clear();
        int size = ColorUtils.dpToPx(28);
        for (String word : wordList) {
            ArrayList<TextView> tiles = new ArrayList<>();
            for (int i = 0; i < word.length(); i++) {
                TextView tile = new TextView(context);
                tile.setTag(String.valueOf(word.charAt(i)));
                tile.setGravity(Gravity.CENTER);
                tile.setTextColor(Color.WHITE);
                tile.setBackgroundColor(ColorUtils.getColor(context, themeColor));
                LayoutParams params = new LayoutParams(size, size);
                // The first tile of every word after the first gets half a tile of left margin to
                // split the words: for "CAT" and "DOG", D stands apart from T.
                params.setMargins(i == 0 && !words.isEmpty() ? size / 2 : 2, 2, 2, 2);
                addView(tile, params);
                tiles.add(tile);
            }
            words.add(tiles);
        }
    }

    /** Shows the next hidden letter of the word at position; false when none is left. */
    public boolean revealLetter(int position) {
        for (TextView tile : words.get(position)) {
            // Empty text is what marks a tile as hidden. A position with no word list throws
            // IndexOutOfBoundsException.
            if (tile.getText().length() == 0) {
                tile.setText((String) tile.getTag());
                return true;
            }
        }
        return false;
    }

    public void revealWord(int position) {
        while (revealLetter(position)) {
            // one letter at a time until the word is shown
        }
    }

    /** True when all its words are shown. */
    public boolean getRevealStatus() {
        for (ArrayList<TextView> tiles : words) {
            for (TextView tile : tiles) {
                if (tile.getText().length() == 0) {
                    return false;
                }
            }
        }
        // With no words set, nothing is hidden and the result is true.
        return true;
    }

    public void animateSolved() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.trans_show_scale));
    }
}
