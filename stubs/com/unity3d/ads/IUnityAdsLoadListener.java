/*
 * Stand-in for the Unity Ads SDK's load listener (see UnityAds): the stand-in reports loads to it.
 */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
