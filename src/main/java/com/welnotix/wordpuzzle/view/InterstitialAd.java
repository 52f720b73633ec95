/*
 * Wraps an ad view that starts loading as soon as the object is made. showIfLoaded puts it in a
 * full-screen dialog once loading has finished and does nothing before then.
 */
package com.welnotix.wordpuzzle.view;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.AdView;

/**
 * A full-screen ad between grids, loaded when it is made.
 */
public class InterstitialAd {

    private final Context context;
    private final AdView ad;

    public InterstitialAd(Context context) {
        this.context = context;
        ad = new AdView(context);
        ad.loadAd();
    }

    public void showIfLoaded() {
        if (ad.isLoaded()) {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(ad);
            dialog.show();
        }
    }
}
