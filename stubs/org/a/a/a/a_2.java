package org.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the view-injection library's activity intent builder (shortened name a_2). */
public abstract class a_2<I extends a_2<I>> {

    /** Options. */
    protected Bundle a;
    protected final Context b;
    protected final Intent c;

    public a_2(Context context, Class<?> activityClass) {
        b = context;
        c = new Intent(context, activityClass);
    }
}
