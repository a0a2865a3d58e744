/*
 * Stand-in for the Unity Ads SDK, which no registry reached here serves. It makes no network call
 * and shows no ad: initialize marks it initialized, load and show only log the call and placement.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class UnityAds {
    private static final String TAG = "UnityAds";
    private static boolean initialized;

    public enum UnityAdsLoadError {}

    public enum UnityAdsShowError {}

    public enum UnityAdsShowCompletionState {}

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
    }

    public static void initialize(Context context, String gameId) {
        initialize(context, gameId, false);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        Log.i(TAG, "load " + placementId);
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        Log.i(TAG, "show " + placementId);
    }
}
