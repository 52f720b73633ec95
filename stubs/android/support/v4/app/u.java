package android.support.v4.app;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.a.e;

/** Stand-in for the support library's LoaderManager (shortened name u): the framework one. */
public class u {

    private final LoaderManager manager;

    u(LoaderManager manager) {
        this.manager = manager;
    }

    /** Loader callbacks. */
    public interface a_2<D> {
        e<D> a(int id, Bundle args);

        void a(e<D> loader, D data);

        void a(e<D> loader);
    }

    /** Inits the loader. */
    public <D> void a(int id, Bundle args, a_2<D> callbacks) {
        manager.initLoader(id, args, wrap(callbacks));
    }

    /** Restarts the loader. */
    public <D> void b(int id, Bundle args, a_2<D> callbacks) {
        manager.restartLoader(id, args, wrap(callbacks));
    }

    private static <D> LoaderManager.LoaderCallbacks<D> wrap(final a_2<D> callbacks) {
        return new LoaderManager.LoaderCallbacks<D>() {
            @Override
            public Loader<D> onCreateLoader(int id, Bundle args) {
                return callbacks.a(id, args);
            }

            @Override
            public void onLoadFinished(Loader<D> loader, D data) {
                callbacks.a((e<D>) loader, data);
            }

            @Override
            public void onLoaderReset(Loader<D> loader) {
                callbacks.a((e<D>) loader);
            }
        };
    }
}
