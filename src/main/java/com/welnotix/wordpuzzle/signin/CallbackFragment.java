package com.welnotix.wordpuzzle.signin;

import android.content.Context;
import android.support.v4.app.g;

import com.welnotix.wordpuzzle.activity.BaseGameActivity;
import com.welnotix.wordpuzzle.listener.GameListener;

/**
 * Base for fragments that report to the host game activity.
 */
public class CallbackFragment extends g {

    protected GameListener callback;


    @Override
    public void a(Context context) {
        super.a(context);
        if (context instanceof BaseGameActivity) {
            // callback stays null unless the host is a BaseGameActivity, so subclasses must
            // null-check it before use.
            callback = (BaseGameActivity) context;
        }
    }


}
