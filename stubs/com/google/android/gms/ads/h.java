package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the mobile ads entry point (shortened name h): ads are not served, only started. */
public class h {

    static boolean started;

    /** Starts ads for the app. */
    public static void a(Context context, String appId) {
        started = true;
    }
}
