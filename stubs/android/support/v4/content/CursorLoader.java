package android.support.v4.content;

import android.content.Context;
import android.database.Cursor;

/**
 * Stand-in for the support library's CursorLoader: loads in the background through
 * loadInBackground, which the app gives.
 */
public abstract class CursorLoader extends Loader<Cursor> {

    public CursorLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // Reloads on every start; the library first hands back a cursor it already holds.
        forceLoad();
    }
}
