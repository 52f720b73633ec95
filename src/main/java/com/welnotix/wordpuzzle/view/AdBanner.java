/*
 * Starts loading the given banner view; nothing here shows it or checks the result.
 */
package com.welnotix.wordpuzzle.view;

import com.google.android.gms.ads.AdView;

/**
 * Loads the banner ads.
 */
public class AdBanner {

    public static void loadAd(AdView adView) {
        adView.loadAd();
    }
}
