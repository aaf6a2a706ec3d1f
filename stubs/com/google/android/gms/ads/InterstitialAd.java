// Stand-in for AdMob's InterstitialAd (an ad service, not rebuilt): every request is filled at
// once, show() logs the ad unit it shows, and the listener stays reachable to play later events.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    public static InterstitialAd last;
    public AdListener listener;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        last = this;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("AdMob", "show " + adUnitId);
        listener.onAdOpened();
    }
}
