package android.support.v4.app;

/** Stand-in for the support library's FragmentManager: hands on to the framework FragmentManager. */
public class FragmentManager {

    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    public void addOnBackStackChangedListener(final OnBackStackChangedListener listener) {
        manager.addOnBackStackChangedListener(new android.app.FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                listener.onBackStackChanged();
            }
        });
    }

    public int getBackStackEntryCount() {
        return manager.getBackStackEntryCount();
    }

    public void popBackStack() {
        manager.popBackStack();
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /** The fragment in the container, or null. */
    public Fragment findFragmentById(int id) {
        android.app.Fragment host = manager.findFragmentById(id);
        // Gives null for fragments not added through this stub's Fragment; the support library
        // returns any fragment in the container.
        return host instanceof Fragment.Host ? ((Fragment.Host) host).fragment : null;
    }
}
