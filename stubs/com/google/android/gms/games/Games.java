package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

/** Stand-in for the Play Games entry point. */
public class Games {

    /** The games API, given to the client builder. */
    public static final Object API = "games";

    /** The games scope, given to the client builder. */
    public static final Object SCOPE_GAMES = "games scope";

    public static final Leaderboards Leaderboards = new Leaderboards();
}
