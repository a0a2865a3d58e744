/*
 * Stand-in for the Unity Ads SDK's banner, which no registry reached here serves. It fetches no ad:
 * it is a plain placeholder of the given size in dp with the word "Ad" on it, and load only logs.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class BannerView extends TextView {
    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
        setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    /**
     * Only logs. Unity Ads' BannerView fetches and shows an ad.
     */
    public void load() {
        Log.i("UnityAds", "BannerView.load " + placementId);
    }
}
