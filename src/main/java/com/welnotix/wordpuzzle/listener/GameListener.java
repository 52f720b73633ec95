package com.welnotix.wordpuzzle.listener;

/**
 * Events that the fragments report to the host game activity.
 */
public interface GameListener {

    void onWordFound(String word);

    void onWordFoundAt(String word, int index);

    void onLevelSelected(int level);

    void onGameOver();
}
