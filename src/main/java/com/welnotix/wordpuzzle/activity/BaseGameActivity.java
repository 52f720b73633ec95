/*
 * Hosts the game's fragments, connects to Google Play Games and keeps a cached copy of the
 * player's leaderboard score. setupGameUi builds the API client and shows the main menu; it must
 * run before onStart, which connects the client without a null check, and the subclass must assign
 * toolbar and titleSquares first. Each successful connection runs loadBestScore, which stores the
 * score in Preferences, and onScoreChanged submits only scores above that cached value. Connection
 * failures pass through onConnectionFailed to GooglePlayErrorHelper, and the sign-in result comes
 * back through onActivityResult with request code 9001.
 */
package com.welnotix.wordpuzzle.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.listener.GameListener;
import com.welnotix.wordpuzzle.util.Preferences;
import com.welnotix.wordpuzzle.levels.MainMenuFragment;
import com.welnotix.wordpuzzle.levels.MainMenuFragmentBuilder;
import com.welnotix.wordpuzzle.signin.GooglePlayErrorHelper;
import com.welnotix.wordpuzzle.view.TextsInSquareView;

public class BaseGameActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, GameListener {

    /**
     * Null until setupGameUi builds it, so isSignedIn checks for null before asking whether it is
     * connected.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Assigned by a subclass before setupGameUi, which installs it as the action bar.
     */
    android.support.v7.widget.Toolbar toolbar;
    /**
     * Receives every title change that fragments report through GameListener.
     */
    TextsInSquareView titleSquares;

    /**
     * True while a resolution activity started with request code 9001 is open; onActivityResult
     * clears it.
     */
    private boolean resolvingError = false;
    /**
     * Set by startSignIn so that the failure caused by its connect() is resolved instead of
     * ignored.
     */
    private boolean signInClicked = false;


    /**
     * Requires a non-null result whose status code is 0 and whose score is non-null. The callback
     * below reads the score only after this passes.
     */
    private boolean isSuccessfulResult(Leaderboards.LoadPlayerScoreResult result) {
        return result != null
                && result.getStatus().getStatusCode() == 0
                && result.getScore() != null;
    }


    /**
     * Asynchronous: the result arrives in the callback, and only a successful one overwrites the
     * cached score that onScoreChanged compares against.
     */
    private void loadBestScore() {

        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleApiClient,
                getString(R.string.leader_board_id), 2, 0)
                .setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {

            @Override
            public void onResult(Leaderboards.LoadPlayerScoreResult result) {
                if (isSuccessfulResult(result)) {
                    int score = (int) result.getScore().getRawScore();
                    Preferences.getInstance().setGoogleScore(BaseGameActivity.this, score);
                }
            }
        });
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d("", "onConnected() called. Sign in successful!");
        // Also runs after a reconnect following onConnectionSuspended, so the cached score is
        // refreshed on every connection.
        loadBestScore();
    }

    /**
     * Lets the first failure after launch be resolved without a click; it is cleared after that
     * one attempt.
     */
    private boolean autoStartSignIn = true;

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("MainActivity", "onConnectionFailed() called, result: " + connectionResult);
        // Stops a second resolution from starting while the first is still showing.
        if (resolvingError) {
            Log.d("MainActivity", "onConnectionFailed() ignoring connection failure; already resolving.");
            return;

        }

        // Example: the first failure at launch is resolved; a later failure is ignored unless
        // startSignIn has set signInClicked since then.
        if (signInClicked || autoStartSignIn) {
            autoStartSignIn = false;
            signInClicked = false;
            // resolveError returns true only when it started a resolution activity, so after a
            // dialog or a failed send this stays false and later failures can be handled.
            resolvingError = GooglePlayErrorHelper.resolveError(this, googleApiClient, connectionResult, 9001,
                    getString(R.string.signin_other_error));
        }
    }


    @Override
    public void onTitleChanged(String title) {
        titleSquares.setText(title);
    }

    @Override
    public void onTitleChangedAt(String title, int index) {

        titleSquares.setTextWithColor(title, index);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects at once; a successful reconnect runs onConnected again.
        googleApiClient.connect();
    }

    @Override
    public void onScoreChanged(int score) {
        // Submits only when signed in and when the score beats the one cached by loadBestScore.
        // Otherwise nothing is sent.
        if (isSignedIn() && score > Preferences.getInstance().getGoogleScore(BaseGameActivity.this)) {
            Games.Leaderboards.submitScore(googleApiClient, getString(R.string.leader_board_id), score);
        }
    }

    // Up navigation pops the fragment back stack
    @Override
    public boolean onSupportNavigateUp() {

        getSupportFragmentManager().popBackStack();
        // Returning true reports the Up press as handled.
        return true;
    }

    void setupGameUi() {

        MobileAds.initialize(BaseGameActivity.this, getString(R.string.app_ad_id));
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Registers this activity for both connection callbacks; connect() is not called here but
        // in onStart.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title text is hidden because titleSquares shows it instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }


        // Keeps the Up arrow in step with back stack depth whenever a level or game fragment is
        // pushed or popped.
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {
                updateHomeButton();
            }
        });

        MainMenuFragment menuFragment = MainMenuFragmentBuilder.newBuilder().build();

        // The menu is not added to the back stack, so the depth is 0 at start and Up stays hidden.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentHolder, menuFragment)
                .commit();


    }


    public void updateHomeButton() {
        // Example: opening a level pushes one entry, so the count is 1 and Up shows; popping it
        // gives 0 and hides Up again.
        boolean visible = getSupportFragmentManager().getBackStackEntryCount() > 0;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
        }
    }

    public boolean isSignedIn() {
        return googleApiClient != null && googleApiClient.isConnected();
    }

    /**
     * When connected, opens the leaderboard under request code 5001. Otherwise it connects, and a
     * failure reaches onConnectionFailed with signInClicked set, so it is resolved.
     */
    public void startSignIn() {

        if (isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(googleApiClient,
                    getString(R.string.leader_board_id)), 5001);
        } else {
            signInClicked = true;
            googleApiClient.connect();
        }


    }

    @Override
    public void onLeaderboardRequested() {
     startSignIn();
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {

        super.onActivityResult(requestCode, responseCode, data);

        switch (requestCode) {
            // Same request code that onConnectionFailed passes to resolveError. Both flags are
            // cleared whatever the outcome, but only RESULT_OK triggers a new connect.
            case 9001: {
                signInClicked = false;
                resolvingError = false;
                if (responseCode == RESULT_OK) {
                    googleApiClient.connect();
                }
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the disconnect in onStop, so the client is connected only while the activity
        // is started.
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }
}
