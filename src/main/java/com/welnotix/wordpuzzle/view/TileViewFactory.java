/*
 * Creates a TileView, whose constructor is package-private, with LinearLayout params for full
 * width and wrapped height, so its parent is meant to be a LinearLayout.
 */
package com.welnotix.wordpuzzle.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Makes the word rows of the game screen.
 */
public class TileViewFactory {

    public static TileView build(Context context, int themeColor) {
        TileView tileView = new TileView(context, themeColor);
        tileView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tileView;
    }
}
