package com.welnotix.wordpuzzle.signin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.google.android.gms.common.api.f;
import com.google.android.gms.common.b_2;
import com.google.android.gms.common.i;

public class GooglePlayErrorHelper {

    public static void showErrorDialog(Activity activity, String message) {

        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .create()
                .show();
    }

    /**
     * Returns true only when a resolution was started. onActivityResult must then clear the
     * caller's resolving flag under rcSignIn.
     */
    public static boolean resolveError(Activity activity, f googleApiClient, b_2 result, int rcSignIn, String message) {

        if (result.a()) {
            try {
                result.a(activity, rcSignIn);
                return true;
            } catch (android.content.IntentSender.SendIntentException e) {
                // If the resolution intent cannot be sent, it reconnects instead and reports no
                // resolution in progress.
                googleApiClient.b();
            }
            return false;
        }

        Dialog errorDialog = i.a(result.c(), activity, rcSignIn);
        if (errorDialog != null) {
            errorDialog.show();
        } else {
            // Falls back to the plain message when no dialog is available for this error code.
            showErrorDialog(activity, message);
        }
        return false;
    }
}
