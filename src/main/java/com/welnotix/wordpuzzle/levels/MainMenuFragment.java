/*
 * Inflates the main menu and sets the app title through the host callback. Play swaps the level
 * list into fragmentHolder, and Leaderboard hands off to the host; every host call is skipped
 * while callback is null.
 */
package com.welnotix.wordpuzzle.levels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.signin.CallbackFragment;

/**
 * The first screen: Play opens the level list, Leaderboard signs in or shows the leaderboard.
 */
public class MainMenuFragment extends CallbackFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (callback != null) {
            callback.onTitleChanged(getString(R.string.app_title));
        }
        view.findViewById(R.id.playButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The replace is added to the back stack, so Back or Up pops it and this menu
                // returns, with one back stack entry while the level list shows.
                getFragmentManager().beginTransaction()
                        .replace(R.id.fragmentHolder, LevelFragment.newBuilder().build())
                        .addToBackStack(null)
                        .commit();
            }
        });
        view.findViewById(R.id.leaderboardButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The host decides what the request does; in MainActivityTest it starts an
                    // activity for result with request code 5001.
                    callback.onLeaderboardRequested();
                }
            }
        });
    }
}
