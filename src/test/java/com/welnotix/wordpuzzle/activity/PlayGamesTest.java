/*
 * Exercises MainActivity_'s Google Play Games sign-in and leaderboard handling by calling its
 * connection callbacks directly on an activity built through GameScreen. Each test seeds or reads
 * the leaderboard through Games.Leaderboards. Between steps it stops and restarts the activity
 * controller to move the connection state. It reads the outcome from isSignedIn, the last
 * intent-sender request, the stored Google score and the latest dialog. The failure helper reads
 * screen.activity, so it may only be called after the test has assigned screen.
 */
package com.welnotix.wordpuzzle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;
import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.levels.GameScreen;
import com.welnotix.wordpuzzle.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    /**
     * Gives each code its own PendingIntent, since both the intent's action and the request code
     * carry the code; passing no PendingIntent makes the failure unresolvable.
     */
    private ConnectionResult failure(int code, boolean resolvable) {
        Intent resolve = new Intent("resolve" + code);
        return new ConnectionResult(code, resolvable ? PendingIntent.getActivity(screen.activity, code, resolve,
                PendingIntent.FLAG_IMMUTABLE) : null);
    }

    /**
     * Set when JUnit builds the instance, before the test body runs, so it is always 1000 above
     * the best at that moment; seeding it therefore makes it the new best, and the later steps of
     * 100 and 900 are taken relative to it.
     */
    private final long start = GameScreen.bestScore() + 1000;
    private GameScreen screen;

    @Test
    public void connectsCachesTheBestScoreAndSubmitsOnlyBetterScoresWhenSignedIn() {
        // Seeds the leaderboard before the activity exists, so the connection made during setup
        // reads this score back and caches it in Preferences.
        Games.Leaderboards.submitScore(null, "best_score", start);
        screen = new GameScreen();
        MainActivity_ activity = screen.activity;
        assertTrue(activity.isSignedIn());
        assertEquals(start, Preferences.getInstance().getGoogleScore(activity));

        // A score 100 below the leaderboard's is not submitted; one 100 above it is.
        activity.onScoreChanged((int) start - 100);
        assertEquals(start, GameScreen.bestScore());
        activity.onScoreChanged((int) start + 100);
        assertEquals(start + 100, GameScreen.bestScore());

        // Once stopped the activity reports signed out, and even a better score (start + 900) is
        // not submitted.
        screen.controller.pause().stop();
        assertFalse(activity.isSignedIn());
        activity.onScoreChanged((int) start + 900);
        assertEquals(start + 100, GameScreen.bestScore());
        // a suspended connection reconnects
        activity.onConnectionSuspended(1);
        assertTrue(activity.isSignedIn());
    }

    @Test
    public void failureResolutionsStartOnlyOnTheFirstFailureOrAfterASignInClick() {
        screen = new GameScreen();
        MainActivity_ activity = screen.activity;
        activity.onConnectionFailed(failure(4, true));
        ShadowActivity.IntentSenderRequest first = shadowOf(activity).getLastIntentSenderRequest();
        // 9001 is the request code the activity uses for a resolution, and onActivityResult below
        // answers with the same code.
        assertEquals(9001, first.requestCode);

        // a failure while the resolution is pending is ignored, even after a sign-in click
        screen.controller.pause().stop();
        activity.startSignIn();
        activity.onConnectionFailed(failure(5, true));
        // assertSame shows that no new request was started for code 5.
        assertSame(first, shadowOf(activity).getLastIntentSenderRequest());

        screen.controller.restart().stop();
        // A cancelled resolution leaves the activity signed out, while RESULT_OK with the same
        // request code connects it.
        activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isSignedIn());
        activity.onActivityResult(9001, Activity.RESULT_OK, null);
        assertTrue(activity.isSignedIn());

        // no click: nothing starts; after a click the next failure is resolved again
        activity.onConnectionFailed(failure(6, true));
        assertSame(first, shadowOf(activity).getLastIntentSenderRequest());
        screen.controller.restart().stop();
        activity.startSignIn();
        activity.onConnectionFailed(failure(7, true));
        assertEquals(9001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // Both requests carry 9001, so only identity tells the new one from the first.
        assertFalse(first == shadowOf(activity).getLastIntentSenderRequest());

        // a resolution that cannot be sent reconnects instead
        activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        // From here sending the intent throws, and the activity is expected to reconnect rather
        // than stay signed out.
        shadowOf(activity).setThrowIntentSenderException(true);
        screen.controller.restart().stop();
        activity.startSignIn();
        screen.controller.restart().stop();
        activity.onConnectionFailed(failure(8, true));
        assertTrue(activity.isSignedIn());
    }

    @Test
    public void failureWithoutResolutionShowsTheErrorDialogOrTheSignInError() {
        screen = new GameScreen();
        MainActivity_ activity = screen.activity;
        activity.onConnectionFailed(failure(2, false));
        // Code 2 without a resolution shows a dialog whose message is not the generic
        // signin_other_error text.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.getString(R.string.signin_other_error)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));

        screen.controller.pause().stop();
        activity.startSignIn();
        // After a sign-in click, an unresolvable code 8 shows the generic signin_other_error
        // message instead.
        activity.onConnectionFailed(failure(8, false));
        assertEquals(activity.getString(R.string.signin_other_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
