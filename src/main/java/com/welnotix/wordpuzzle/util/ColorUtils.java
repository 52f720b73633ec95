/*
 * Resolves colour resources against the context's theme and converts dp to pixels with the system
 * density.
 */
package com.welnotix.wordpuzzle.util;

import android.content.Context;
import android.content.res.Resources;

public class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    public static int dpToPx(int dp) {
        // The result is rounded to the nearest pixel: at density 1.5, 5 dp is 7.5 and becomes 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
