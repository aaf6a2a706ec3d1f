// Stand-in for Unity Ads (an ad service, not rebuilt): each placement asked about with isReady()
// is filled on the main thread after the service is initialized, a show() uses it up and logs it,
// and the listener stays reachable to play later events.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    public static IUnityAdsListener listener;
    private static final Set<String> asked = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        Set<String> filled = new HashSet<>(asked);
        asked.clear();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String placementId : filled) {
                ready.add(placementId);
                listener.onUnityAdsReady(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "show " + placementId);
        ready.remove(placementId);
        listener.onUnityAdsStart(placementId);
    }
}
