package org.a.a.b;

/** Stand-in for the view-injection library's view-changed listener (shortened name b). */
public interface b {
    void a(a_2 finder);
}
