package com.welnotix.wordpuzzle.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.l;
import android.support.v7.app.c;
import android.util.Log;

import com.google.android.gms.ads.h;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.b_2;
import com.google.android.gms.games.c.j;
import com.google.android.gms.games.c_2;
import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.listener.GameListener;
import com.welnotix.wordpuzzle.util.Preferences;
import com.welnotix.wordpuzzle.levels.MainMenuFragment;
import com.welnotix.wordpuzzle.levels.MainMenuFragmentBuilder;
import com.welnotix.wordpuzzle.signin.GooglePlayErrorHelper;
import com.welnotix.wordpuzzle.view.TextsInSquareView;

/**
 * Hosts the fragments, connects to Play Games and keeps the title squares in step with
 * GameListener events.
 */
public class BaseGameActivity extends c implements f.b, f.c, GameListener {

    private f googleApiClient;

    android.support.v7.widget.Toolbar toolbar;
    TextsInSquareView titleSquares;

    private boolean resolvingError = false;
    private boolean signInClicked = false;


    /**
     * Requires a non-null result whose b().d() is 0 and whose c() is non-null. The callback below
     * reads c() only after this passes.
     */
    private boolean isSuccessfulResult(j.b result) {
        return result != null
                && result.b().d() == 0
                && result.c() != null;
    }


    private void loadBestScore() {

        c_2.i.a(googleApiClient, getString(R.string.leader_board_id), 2, 0).a(new com.google.android.gms.common.api.j<j.b>() {

            @Override
            public void a(j.b leaderboardScoreBuffer) {
                if (isSuccessfulResult(leaderboardScoreBuffer)) {
                    // The cast narrows the value to int before it is cached.
                    int score = (int) leaderboardScoreBuffer.c().e();
                    Preferences.getInstance().setGoogleScore(BaseGameActivity.this, score);
                }
            }
        });
    }

    @Override
    public void a(Bundle bundle) {
        Log.d("", "onConnected() called. Sign in successful!");
        loadBestScore();
    }

    /**
     * Starts true, so the first connection failure tries a resolution on its own. After that, only
     * a sign-in click does.
     */
    private boolean autoStartSignIn = true;

    @Override
    public void a(b_2 connectionResult) {
        Log.d("MainActivity", "onConnectionFailed() called, result: " + connectionResult);
        // Stops a second resolution from starting while one is still pending. onActivityResult
        // clears the flag.
        if (resolvingError) {
            Log.d("MainActivity", "onConnectionFailed() ignoring connection failure; already resolving.");
            return;

        }

        if (signInClicked || autoStartSignIn) {
            autoStartSignIn = false;
            signInClicked = false;
            // 9001 must match the case in onActivityResult, which resets these flags.
            resolvingError = GooglePlayErrorHelper.resolveError(this, googleApiClient, connectionResult, 9001,
                    getString(R.string.signin_other_error));
        }
    }


    @Override
    public void onWordFound(String word) {
        titleSquares.setText(word);
    }

    @Override
    public void onWordFoundAt(String word, int index) {

        titleSquares.setTextWithColor(word, index);
    }

    @Override
    public void a_(int i) {
        googleApiClient.b();
    }

    @Override
    public void onLevelSelected(int level) {
        // Submits only when signed in and when the level beats the score cached by loadBestScore.
        // Otherwise nothing is sent.
        if (isSignedIn() && level > Preferences.getInstance().getGoogleScore(BaseGameActivity.this)) {
            c_2.i.a(googleApiClient, getString(R.string.leader_board_id), level);
        }
    }

    // Up navigation pops the fragment back stack
    @Override
    public boolean h() {

        f().b();
        return true;
    }

    /**
     * Runs once toolbar and titleSquares are assigned. The client must be built here, because
     * onStart and onStop dereference it without a null check.
     */
    void setupGameUi() {

        h.a(BaseGameActivity.this, getString(R.string.app_ad_id));
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        googleApiClient = new f.a_2(this)
                .a((f.b) this)
                .a((f.c) this)
                .a(c_2.d)
                .a(c_2.b)
                .b();

        a(toolbar);
        if (g() != null) {
            g().b(false);
        }


        // Updates the home button whenever the fragment back stack changes, so Up shows only when
        // there is something to pop.
        f().a(new l.b() {

            @Override
            public void a() {
                updateHomeButton();
            }
        });

        MainMenuFragment menuFragment = MainMenuFragmentBuilder.newBuilder().build();

        // The main menu goes into fragmentHolder without a back stack entry, so it is the base
        // that Up pops back to.
        f().a()
                .a(R.id.fragmentHolder, menuFragment)
                .b();


    }


    public void updateHomeButton() {
        boolean visible = f().d() > 0;
        if (g() != null) {
            g().a(visible);
        }
    }

    public boolean isSignedIn() {
        return googleApiClient != null && googleApiClient.d();
    }

    public void startSignIn() {

        if (isSignedIn()) {
            // The result for 5001 has no case in onActivityResult.
            startActivityForResult(c_2.i.a(googleApiClient, getString(R.string.leader_board_id)), 5001);
        } else {
            signInClicked = true;
            googleApiClient.b();
        }


    }

    @Override
    public void onGameOver() {
     startSignIn();
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {

        super.onActivityResult(requestCode, responseCode, data);

        // Only 9001 is handled. It clears both flags, so a later failure can start a new
        // resolution, and it reconnects only on RESULT_OK.
        switch (requestCode) {
            case 9001: {
                signInClicked = false;
                resolvingError = false;
                if (responseCode == RESULT_OK) {
                    googleApiClient.b();
                }
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        googleApiClient.b();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same check as isSignedIn.
        if (googleApiClient.d()) {
            googleApiClient.c();
        }
    }
}
