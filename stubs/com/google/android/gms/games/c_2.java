package com.google.android.gms.games;

import com.google.android.gms.games.c.j;

/** Stand-in for the Play Games entry point (shortened name c_2). */
public class c_2 {

    /** The games API, given to the client builder. */
    public static final Object d = "games";

    /** The games scope, given to the client builder. */
    public static final Object b = "games scope";

    /** Leaderboards. */
    public static final j i = new j();
}
