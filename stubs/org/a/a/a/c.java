package org.a.a.a;

import android.os.Bundle;

/** Stand-in for the view-injection library's fragment builder (shortened name c). */
public abstract class c<I extends c<I, F>, F> {

    /** The arguments. */
    protected final Bundle a = new Bundle();

    /** Builds the fragment. */
    public abstract F a();
}
