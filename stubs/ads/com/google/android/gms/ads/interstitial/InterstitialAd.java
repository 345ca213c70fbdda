/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here): only the members
 * that AdsManager calls.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * An interstitial that loads at once and, when shown, is shown at once and dismissed a second
 * later, as a user closes it.
 */
public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * Delivers a new ad to the callback on the main looper, as the SDK does.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // This never fails and ignores the unit id, unlike the SDK's network load.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).postDelayed(fullScreenContentCallback::onAdDismissedFullScreenContent, 1000);
        }
    }
}
