package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for the Play services availability helper: a plain dialog for the
 * errors that the user can act on (services missing, out of date, disabled), null for the others.
 */
public class GooglePlayServicesUtil {

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (errorCode < 1 || errorCode > 3) {
            return null;
        }
        // Offers only an OK button; the library's dialog offers to install, update or enable the
        // services.
        return new AlertDialog.Builder(activity)
                .setMessage("Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
