package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's FragmentActivity: a framework Activity. */
public class FragmentActivity extends Activity {

    private FragmentManager fragmentManager;

    /** Hands on to the framework FragmentManager. */
    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            // Wraps the framework manager; the support library has its own.
            fragmentManager = new FragmentManager(getFragmentManager());
        }
        return fragmentManager;
    }
}
