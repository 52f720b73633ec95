/*
 * A TextView that switches to bold monospace when inflated from XML. The two-argument constructor
 * is the only one it has.
 */
package com.welnotix.wordpuzzle.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of the timer and the points: bold digits of even width.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
    }
}
