package org.a.a.b;

import android.view.View;

/** Stand-in for the view-injection library's view finder (shortened name a_2). */
public interface a_2 {
    <T extends View> T c(int id);
}
