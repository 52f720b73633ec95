package android.support.v4.a;

import android.content.Context;

/**
 * Stand-in for the support library's AsyncTaskLoader (shortened name d): the framework
 * AsyncTaskLoader, which loads in the background through h(), which goes on to d().
 */
public abstract class d<D> extends e<D> {

    public d(Context context) {
        super(context);
    }

    /** Loads in the background. */
    public abstract D d();

    /** Runs the background load. */
    public D h() {
        return d();
    }

    @Override
    public D loadInBackground() {
        return h();
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }
}
