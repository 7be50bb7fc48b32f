/*
 * Receives the interstitial ad's callbacks for display, dismissal, error, load, click and
 * impression and takes no action on any of them.
 */
package app.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dorratia.shivpuran.activity.StoryActivity;

public class InterstitialAdAdapter implements InterstitialAdListener {

    /**
     * The activity argument is not stored.
     */
    public InterstitialAdAdapter(StoryActivity activity) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
