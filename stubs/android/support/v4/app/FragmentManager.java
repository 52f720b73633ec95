package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager, which the app also names l: hands on to the
 * framework FragmentManager.
 */
public class FragmentManager {

    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds a back stack listener. */
    public void a(final l.b listener) {
        manager.addOnBackStackChangedListener(new android.app.FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                listener.a();
            }
        });
    }

    /** Back stack entry count. */
    public int d() {
        return manager.getBackStackEntryCount();
    }

    /** Pops the back stack. */
    public void b() {
        manager.popBackStack();
    }

    /** Begins a transaction. */
    public Transaction a() {
        return new Transaction(manager.beginTransaction());
    }

    public static class Transaction {

        private final android.app.FragmentTransaction transaction;

        Transaction(android.app.FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** Puts the fragment into the container in place of what is there. */
        public Transaction a(int containerId, g fragment) {
            transaction.replace(containerId, fragment);
            return this;
        }

        /** Adds to the back stack. */
        public Transaction a(String name) {
            transaction.addToBackStack(name);
            return this;
        }

        /** Commits. */
        public int b() {
            return transaction.commit();
        }
    }
}
