/*
 * Reads and writes ints in the private "wordpuzzle" shared preferences file. The single instance
 * keeps no state of its own, so each call looks the file up through the Context it is given.
 */
package com.welnotix.wordpuzzle.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's stored settings and progress.
 */
public class Preferences {

    private static final Preferences instance = new Preferences();

    public static Preferences getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("wordpuzzle", Context.MODE_PRIVATE);
    }

    private void put(Context context, String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a get right
        // after a set already sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public int getLanguage(Context context) {
        // Language, the scores and the other counters read as 0 until first set.
        return prefs(context).getInt("language", 0);
    }

    public void setLanguage(Context context, int language) {
        put(context, "language", language);
    }

    public int getGoogleScore(Context context) {
        return prefs(context).getInt("googleScore", 0);
    }

    public void setGoogleScore(Context context, int score) {
        put(context, "googleScore", score);
    }

    public int getHint(Context context) {
        // Returns -99 when no hint was ever stored.
        return prefs(context).getInt("hint", -99);
    }

    public void setHint(Context context, int hint) {
        put(context, "hint", hint);
    }

    public int getScore(Context context) {
        return prefs(context).getInt("score", 0);
    }

    public void setScore(Context context, int score) {
        put(context, "score", score);
    }

    public void setLastSolvedQuestionId(Context context, int gridId) {
        put(context, "lastSolvedQuestionId", gridId);
    }
}
