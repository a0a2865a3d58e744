/*
 * Checks PolicyActivity under Robolectric: its title and the WebView loading the bundled
 * policy.html asset, whose text must mention the policy. It also checks the banner in its
 * container and the interstitial placement being both loaded and shown, as read back from the
 * UnityAds log tag. A second test checks that back opens a new MainActivity and finishes this one.
 */
package com.SoldaLia.Wallpaper.wallpapersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {
    @Test
    public void showsThePolicyWithBannerAndAsksForTheInterstitial() throws Exception {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals("Wallpapers", activity.getSupportActionBar().getTitle());
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow only records the last URL passed to the WebView; no page is rendered.
        assertEquals("file:///android_asset/policy.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("policy.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("Privacy Policy"));
        }
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof BannerView);

        // UnityAds.load and show each log "load " or "show " plus the placement under the UnityAds
        // tag, and ShadowLog keeps those entries for reading here.
        List<String> adCalls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityAds")) {
            adCalls.add(item.msg);
        }
        // Passing the list as the message prints every logged ad call when an assert fails.
        assertTrue(adCalls.toString(), adCalls.contains("load Interstitial_Android"));
        assertTrue(adCalls.toString(), adCalls.contains("show Interstitial_Android"));
    }

    @Test
    public void backStartsANewMainScreenAndFinishes() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        activity.onBackPressed();
        // Back starts a fresh MainActivity instead of returning to an earlier one, then finishes
        // this screen.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
