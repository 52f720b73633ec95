package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.l;
import android.widget.Toolbar;

/**
 * Stand-in for the support library's activity base (shortened name c): hands on to the framework
 * Activity, its FragmentManager and its ActionBar.
 */
public class c extends Activity {

    private l fragmentManager;

    /** The fragment manager. */
    public l f() {
        if (fragmentManager == null) {
            fragmentManager = new l(getFragmentManager());
        }
        return fragmentManager;
    }

    /** The action bar, or null when the window has none. */
    public a g() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }

    /** Makes the toolbar the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** Runs on Up; returns whether it was handled. */
    public boolean h() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return h();
    }
}
