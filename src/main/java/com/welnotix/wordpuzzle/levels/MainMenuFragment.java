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
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_menu, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        if (callback != null) {
            callback.onWordFound(a(R.string.app_title));
        }
        view.findViewById(R.id.playButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                o().a()
                        .a(R.id.fragmentHolder, LevelFragment.newBuilder().build())
                        .a((String) null)
                        .b();
            }
        });
        view.findViewById(R.id.leaderboardButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onGameOver();
                }
            }
        });
    }
}
