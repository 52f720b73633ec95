package android.support.v4.a;

import android.content.AsyncTaskLoader;
import android.content.Context;

/** Stand-in for the support library's Loader (shortened name e): a framework loader. */
public abstract class e<D> extends AsyncTaskLoader<D> {

    e(Context context) {
        super(context);
    }
}
