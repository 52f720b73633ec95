/*
 * Builds a resumed MainActivity_ and leaves all time under the test's control: the main looper
 * runs only when idle is called, and AsyncTasks run inline. The navigation helpers click through
 * to the level list and into a level, each followed by a short idle so the fragment transactions
 * are committed before current() is read. trace turns a list of grid positions into a DOWN,
 * MOVE..., UP gesture on gameGrid. path finds such a list for a word by depth-first search over
 * unused neighbouring cells, and solve combines the two for every word of the grid.
 */
package com.welnotix.wordpuzzle.levels;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.activity.MainActivity_;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Drives the app from MainActivity_ the way a player does. */
public class GameScreen {

    public final ActivityController<MainActivity_> controller;
    public final MainActivity_ activity;

    public GameScreen() {
        // Runs each AsyncTask's background work at once on the calling thread, so loads finish
        // within the idle calls that follow.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        activity = controller.get();
        // Zero time runs only the tasks already due, such as the commits posted during setup,
        // without moving the clock.
        idle(0);
    }

    public static void idle(long millis) {
        // Advances Robolectric's clock and runs every main-looper task that falls due within that
        // span, so delayed work runs only here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
    }

    public ListView openLevelList() {
        activity.findViewById(R.id.playButton).performClick();
        idle(100);
        return activity.findViewById(R.id.listView);
    }

    public GameFragment openLevel(int position) {
        openLevelList();
        return (GameFragment) clickLevel(position);
    }

    public Fragment clickLevel(int position) {
        ListView list = activity.findViewById(R.id.listView);
        // The row must already exist in the laid-out list, because getChildAt only returns views
        // the list has created; the item id passed is 0.
        list.performItemClick(list.getChildAt(position), position, 0);
        idle(100);
        return current();
    }

    /** The player's best on the leaderboard stand-in, 0 before any submit. */
    public static long bestScore() {
        // The value is read right after setResultCallback, so this relies on the callback having
        // run before that call returns, and gives 0 otherwise; a missing score also counts as 0.
        long[] best = {0};
        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(null, "best_score", 2, 0).setResultCallback(
                result -> best[0] = result.getScore() == null ? 0 : result.getScore().getRawScore());
        return best[0];
    }

    public static String letters(android.view.ViewGroup group) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            text.append(((TextView) group.getChildAt(i)).getText());
        }
        return text.toString();
    }

    static void trace(GameFragment game, List<Integer> positions) {
        // Runs size + 1 times: DOWN on the first cell, MOVE on each later one, then UP on the last
        // cell again, so [0, 4] sends DOWN 0, MOVE 4, UP 4; an empty list fails at
        // positions.get(-1).
        for (int i = 0; i <= positions.size(); i++) {
            View cell = game.gameGrid.getChildAt(positions.get(Math.min(i, positions.size() - 1)));
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == positions.size() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            long now = SystemClock.uptimeMillis();
            game.gameGrid.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    (cell.getLeft() + cell.getRight()) / 2f, (cell.getTop() + cell.getBottom()) / 2f, 0));
        }
    }

    /** Cells that spell the word, each next to the last, among the cells not used yet. */
    static List<Integer> path(GameFragment game, String word) {
        for (int start = 0; start < game.gameGrid.getChildCount(); start++) {
            // A new list for each start cell, because extend grows and shrinks the list in place.
            List<Integer> found = extend(game, word, new ArrayList<>(List.of(start)));
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no path for " + word);
    }

    private static List<Integer> extend(GameFragment game, String word, List<Integer> path) {
        int last = path.get(path.size() - 1);
        View cell = game.gameGrid.getChildAt(last);
        // Cells of words already found are activated and may not be reused; the cell must hold the
        // word's letter at this depth.
        if (cell.isActivated() || ((TextView) cell).getText().charAt(0) != word.charAt(path.size() - 1)) {
            return null;
        }
        if (path.size() == word.length()) {
            return path;
        }
        for (int next = 0; next < game.gameGrid.getChildCount(); next++) {
            // Row is index / gridSize and column is index % gridSize; a neighbour differs by at
            // most one in each, so diagonals count.
            if (!path.contains(next) && Math.abs(next / game.gridSize - last / game.gridSize) <= 1
                    && Math.abs(next % game.gridSize - last % game.gridSize) <= 1) {
                path.add(next);
                if (extend(game, word, path) != null) {
                    return path;
                }
                // Backtracks: drops the cell and tries the next neighbour.
                path.remove(path.size() - 1);
            }
        }
        return null;
    }

    /** Finds every word of the grid, after some seconds of play. */
    static void solve(GameFragment game) {
        idle(5000);
        // Iterates a copy, so the loop is not disturbed even if the fragment changes wordList as
        // words are found.
        for (String word : new ArrayList<>(game.wordList)) {
            trace(game, path(game, word));
        }
    }
}
