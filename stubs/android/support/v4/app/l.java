package android.support.v4.app;

/** Stand-in for the support library's FragmentManager under its shortened name l. */
public class l extends FragmentManager {

    public l(android.app.FragmentManager manager) {
        super(manager);
    }

    /** Back stack listener: a() on each change. */
    public interface b {
        void a();
    }
}
