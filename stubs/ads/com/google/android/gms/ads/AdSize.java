/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here): only the members
 * that AdsManager calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner size in dp.
 */
public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The given width with a phone banner's height of 50 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is always 50 dp here, while the SDK sizes it to the screen.
        return new AdSize(width, 50);
    }
}
