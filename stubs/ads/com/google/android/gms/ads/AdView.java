/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here): only the members
 * that AdsManager calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * A plain box of its AdSize that turns a solid colour once an ad is loaded.
 */
public class AdView extends FrameLayout {
    private AdSize adSize = new AdSize(0, 0);

    public AdView(Context context) {
        super(context);
    }

    /**
     * The unit id is dropped here, while the SDK's loadAd throws unless one is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.rgb(255, 193, 7));
    }

    public void destroy() {
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (adSize.getWidth() * density), widthMeasureSpec),
                resolveSize((int) (adSize.getHeight() * density), heightMeasureSpec));
    }
}
