package org.a.a.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the view-injection library's view-changed notifier (shortened name c): listeners
 * register with the current notifier and are told when its views change.
 */
public class c {

    private static c current;

    private final List<b> listeners = new ArrayList<>();

    /** Makes the notifier current and returns the previous one. */
    public static c a(c notifier) {
        c previous = current;
        current = notifier;
        return previous;
    }

    /** Registers a listener with the current notifier. */
    public static void a(b listener) {
        if (current != null) {
            current.listeners.add(listener);
        }
    }

    /** Tells the listeners that the views changed. */
    public void a(a_2 finder) {
        for (b listener : listeners) {
            listener.a(finder);
        }
    }
}
