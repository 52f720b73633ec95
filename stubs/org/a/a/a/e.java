package org.a.a.a;

import android.content.Context;

/** Stand-in for the view-injection library's post-start handle (shortened name e). */
public class e {

    public e(Context context) {
    }
}
