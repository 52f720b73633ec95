/*
 * Turns a failed Play services connection into a resolution activity or an error dialog.
 * resolveError returns true only when the resolution activity started, and the caller stores that
 * as its "resolving" flag.
 */
package com.welnotix.wordpuzzle.signin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public class GooglePlayErrorHelper {

    public static void showErrorDialog(Activity activity, String message) {

        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .create()
                .show();
    }

    public static boolean resolveError(Activity activity, GoogleApiClient googleApiClient, ConnectionResult result, int rcSignIn, String message) {

        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, rcSignIn);
                return true;
            } catch (android.content.IntentSender.SendIntentException e) {
                // When the resolution cannot be sent, it reconnects instead, and a new failure is
                // reported to the client's failure listener again.
                googleApiClient.connect();
            }
            return false;
        }

        // getErrorDialog can return null for codes it has no dialog for; the plain message dialog
        // covers that case.
        Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), activity, rcSignIn);
        if (errorDialog != null) {
            errorDialog.show();
        } else {
            showErrorDialog(activity, message);
        }
        return false;
    }
}
