package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play Games leaderboards. The service is not rebuilt: the best score submitted
 * to each board is kept in memory, and a load returns it, or no score before any submit.
 */
public class Leaderboards {

    private final Map<String, Long> bestScores = new HashMap<>();

    public PendingResult loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId,
            int timeSpan, int collection) {
        // The client, time span and collection are ignored, so every span and collection gives the
        // same in-memory best.
        Long best = bestScores.get(leaderboardId);
        return new PendingResult(new LoadPlayerScoreResult(best == null ? null : new LeaderboardScore(best)));
    }

    /** Submits a score; the board keeps the best. */
    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        Long best = bestScores.get(leaderboardId);
        if (best == null || score > best) {
            bestScores.put(leaderboardId, score);
        }
    }

    /** The leaderboard screen. */
    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                .putExtra("leaderboardId", leaderboardId);
    }

    public static class PendingResult {
        private final LoadPlayerScoreResult result;

        PendingResult(LoadPlayerScoreResult result) {
            this.result = result;
        }

        /** Delivers the result to the callback. */
        public void setResultCallback(ResultCallback<LoadPlayerScoreResult> callback) {
            // Calls back at once on the caller's thread; the library delivers the result later on
            // the main thread.
            callback.onResult(result);
        }
    }

    public static class LoadPlayerScoreResult {
        private final LeaderboardScore score;

        LoadPlayerScoreResult(LeaderboardScore score) {
            this.score = score;
        }

        public Status getStatus() {
            return new Status();
        }

        /** The score, or null. */
        public LeaderboardScore getScore() {
            return score;
        }
    }

    public static class Status {
        /** 0 is success. */
        public int getStatusCode() {
            return 0;
        }
    }

    public static class LeaderboardScore {
        private final long value;

        LeaderboardScore(long value) {
            this.value = value;
        }

        public long getRawScore() {
            return value;
        }
    }
}
