/*
 * Stand-in for the ad network SDK, an ad service that is not rebuilt here. There is no ad server:
 * nothing loads or shows.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner view: its load never fills, so it shows nothing.
 */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * No ad fills, so the banner takes no height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
