/*
 * Gives attached fragments a GameListener that points to the host when it is a BaseGameActivity;
 * otherwise callback stays null, so subclasses null-check it before use.
 */
package com.welnotix.wordpuzzle.signin;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.welnotix.wordpuzzle.activity.BaseGameActivity;
import com.welnotix.wordpuzzle.listener.GameListener;

public class CallbackFragment extends Fragment {

    protected GameListener callback;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseGameActivity) {
            callback = (BaseGameActivity) context;
        }
    }


}
