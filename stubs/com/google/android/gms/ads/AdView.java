package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the ad view: no ad is fetched; once ads are started, a load shows a placeholder. */
public class AdView extends TextView {

    private boolean loaded;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Loads the placeholder ad, when ads are started. */
    public void loadAd() {
        loaded = MobileAds.started;
        if (loaded) {
            setText("Ad");
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.DKGRAY);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
}
