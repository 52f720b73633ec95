package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the mobile ads entry point: ads are not served, only started. */
public class MobileAds {

    static boolean started;

    public static void initialize(Context context, String appId) {
        started = true;
    }
}
