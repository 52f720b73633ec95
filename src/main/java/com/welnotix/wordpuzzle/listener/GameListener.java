/*
 * Host callbacks: set the title, set it with one letter marked by index, report a score, and ask
 * for the leaderboard.
 */
package com.welnotix.wordpuzzle.listener;

/**
 * Events that the fragments report to the host game activity.
 */
public interface GameListener {

    void onTitleChanged(String title);

    void onTitleChangedAt(String title, int index);

    void onScoreChanged(int score);

    void onLeaderboardRequested();
}
