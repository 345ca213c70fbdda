/*
 * Shows AdMob ads through static methods and static state that every activity shares.
 * Interstitials are counted: each showInterAd call raises inter_i until it matches
 * Config.SHOW_INTER_ON_CLICKS, then the cached googleFullscreen ad is shown and a new one is
 * requested. loadInterAd fills that cache asynchronously, so an ad can only be shown after an
 * earlier load has finished. Banners are built fresh on each call, sized to the screen width and
 * placed into a given FrameLayout.
 */
package com.obdavo.maaridalmukhabrat.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsManager {

    /**
     * The one cached interstitial for the whole process; it is null until a load succeeds, after
     * its own dismissal, after a failed load, or after destroyInterAds.
     */
    public static InterstitialAd googleFullscreen;
    /**
     * Counts showInterAd calls since the last turn; it is reset to 0 when a turn comes or a load
     * fails.
     */
    public static int inter_i = 0;

    public static void showBannerAd(Activity activity, AdView smallAdsBanner, FrameLayout bannerLayout) {
        loadAdMOBBanner(activity,smallAdsBanner,bannerLayout);
    }

    public static void showInterAd(final Activity activity) {
        if ((activity != null) && (Config.isAdsEnabled)) {
            // With SHOW_INTER_ON_CLICKS = 2, calls one and two raise inter_i to 1 and 2, and call
            // three matches, so a turn comes on every third call.
            if (inter_i == Config.SHOW_INTER_ON_CLICKS) {
                inter_i = 0;
                if (googleFullscreen != null) {
                    googleFullscreen.show(activity);
                    // Reloading right after show keeps the next turn supplied; dismissal clears
                    // only the shown ad, not one that this reload has already delivered.
                    loadInterAd(activity);
                } else {
                    // No ad is ready this turn and the counter is already reset, so the next
                    // chance to show comes a full round later.
                    loadInterAd(activity);
                }
            } else {
                inter_i++;
            }
        }
    }

    public static void loadInterAd(Activity activity) {
        if (activity != null) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // A shown interstitial cannot be shown again, so dropping it here stops a
                    // later show call from reusing it; a newer ad has its own callback and stays.
                    if (googleFullscreen != null && googleFullscreen.getFullScreenContentCallback() == this) {
                        googleFullscreen = null;
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                }
            };
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load is asynchronous: googleFullscreen is set only in onAdLoaded, so a show call
            // made before that arrives finds null.
            InterstitialAd.load(activity, Config.ADMOB_INTER_AD_ID, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            Toast.makeText(activity, "ad loaded", Toast.LENGTH_SHORT).show();
                            googleFullscreen = interstitialAd;
                            // Attaching this callback to this ad is what lets the dismissal check
                            // above tell it apart from a newer ad.
                            googleFullscreen.setFullScreenContentCallback(fullScreenContentCallback);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            googleFullscreen = null;
                            // A failed load also restarts the click count, delaying the next turn
                            // by a full round.
                            inter_i = 0;
                        }
                    });
        }
    }

    public static void loadAdMOBBanner(Activity activity, AdView smallAdsBanner,FrameLayout bannerLayout) {
        if (activity != null) {
            if (Config.isAdsEnabled) {
                AdView mAdView;
                // Each call makes a new AdView and clears the layout first, so repeated calls
                // never stack banners in it.
                mAdView = new AdView(activity);
                mAdView.setAdUnitId(Config.ADMOB_SMALL_BANNER_AD_ID);
                bannerLayout.setVisibility(View.VISIBLE);
                bannerLayout.removeAllViews();
                bannerLayout.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                AdSize adSize = getAdSize(activity);
                mAdView.setAdSize(adSize);
                mAdView.loadAd(adRequest);
            } else {
                // With ads off, the container is hidden so it takes no space.
                bannerLayout.setVisibility(View.GONE);
            }
        }
    }

    public static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Adaptive banner sizing takes a width in dp. For example, 1080 px at density 2.75 gives
        // 392.7, which is truncated to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static void destroyBannerAds(AdView smallAdView) {
        if ((Config.isAdsEnabled) && (smallAdView != null)) {
            smallAdView.removeAllViews();
            smallAdView.destroy();
        }
    }

    public static void destroyInterAds() {
        if ((Config.isAdsEnabled) && (googleFullscreen != null)) {
            // Only the cached reference is cleared, so the next showInterAd turn starts a new
            // load.
            googleFullscreen = null;
        }
    }
}
