package com.google.android.gms.games.c;

import android.content.Intent;

import com.google.android.gms.common.api.f;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play Games leaderboards (shortened name j). The service is not rebuilt: the
 * best score submitted to each board is kept in memory, and a load returns it, or no score
 * before any submit.
 */
public class j {

    private final Map<String, Long> bestScores = new HashMap<>();

    /** Loads the player's score on a board. */
    public PendingResult a(f client, String leaderboardId, int timeSpan, int collection) {
        Long best = bestScores.get(leaderboardId);
        return new PendingResult(new b(best == null ? null : new Score(best)));
    }

    /** Submits a score; the board keeps the best. */
    public void a(f client, String leaderboardId, long score) {
        Long best = bestScores.get(leaderboardId);
        if (best == null || score > best) {
            bestScores.put(leaderboardId, score);
        }
    }

    /** The leaderboard screen. */
    public Intent a(f client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                .putExtra("leaderboardId", leaderboardId);
    }

    /** A load's pending result. */
    public static class PendingResult {
        private final b result;

        PendingResult(b result) {
            this.result = result;
        }

        /** Delivers the result to the callback. */
        public void a(com.google.android.gms.common.api.j<b> callback) {
            callback.a(result);
        }
    }

    /** The loaded player score. */
    public static class b {
        private final Score score;

        b(Score score) {
            this.score = score;
        }

        /** Status. */
        public Status b() {
            return new Status();
        }

        /** The score, or null. */
        public Score c() {
            return score;
        }
    }

    public static class Status {
        /** Status code; 0 is success. */
        public int d() {
            return 0;
        }
    }

    public static class Score {
        private final long value;

        Score(long value) {
            this.value = value;
        }

        /** The score's value. */
        public long e() {
            return value;
        }
    }
}
