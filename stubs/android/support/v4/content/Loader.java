package android.support.v4.content;

import android.content.AsyncTaskLoader;
import android.content.Context;

/** Stand-in for the support library's Loader: a framework loader. */
public abstract class Loader<D> extends AsyncTaskLoader<D> {

    Loader(Context context) {
        super(context);
    }
}
