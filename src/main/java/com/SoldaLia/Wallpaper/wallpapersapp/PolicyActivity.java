/*
 * Shows the privacy policy from a bundled HTML file in a WebView, with a bottom banner, and
 * requests an interstitial ad as soon as the screen opens. onCreate initializes Unity Ads and then
 * builds the banner and starts the interstitial load, before the toolbar and WebView are set up.
 * Back starts a new MainActivity and finishes this screen, because MainActivity closed itself when
 * it opened this one.
 */
package com.SoldaLia.Wallpaper.wallpapersapp;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class PolicyActivity extends AppCompatActivity {
    private WebView webView;
    /**
     * Placement name used for both the load and the show, which keeps the two paired.
     */
    String INTERS_ID = "Interstitial_Android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        // Initialized without a test-mode flag; the interstitial load starts right after, before
        // initialization is known to be complete.
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID");
        unityBannerAds();//----- Banner Ads.//
        intersAds();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        webView = findViewById(R.id.webView);
        // With a plain WebViewClient set, links in the page open inside this WebView and not in an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("file:///android_asset/policy.html");
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(PolicyActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing here keeps the policy screen off the stack, so back from the grid reaches its
        // exit dialog.
        finish();
    }

    //Banner Ads*
    void unityBannerAds(){
        final LinearLayout linearLayout = findViewById(R.id.banner_container);
        String adUnitId = "Banner_Android";
        BannerView bottomBanner = new BannerView(PolicyActivity.this, adUnitId, new UnityBannerSize(320, 50));
        bottomBanner.load();
        linearLayout.addView(bottomBanner);
    }
    /**
     * Requests an interstitial and asks to show it once it has loaded, if the SDK reports initialized.
     */
    void intersAds() {
        UnityAds.load(INTERS_ID, new IUnityAdsLoadListener() {
            // The failure callback is empty, so a failed load leaves no trace.
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // A loaded ad is shown only if the SDK reports initialized; otherwise nothing in
                // this screen shows it.
                if (UnityAds.isInitialized()) {
                    // Every show callback is empty, so the screen carries on unchanged whether the
                    // ad starts, is clicked, completes or fails.
                    UnityAds.show(PolicyActivity.this, INTERS_ID, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                        }
                    });
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

            }
        });
    }
}
