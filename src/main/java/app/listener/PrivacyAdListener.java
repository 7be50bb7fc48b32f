/*
 * Receives interstitial ad lifecycle callbacks for the privacy screen and ignores all of them:
 * every method body is empty, so loads, errors, displays, dismissals, clicks and impressions
 * trigger no action.
 */
package app.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dorratia.shivpuran.activity.PrivacyActivity;

public class PrivacyAdListener implements InterstitialAdListener {
    /**
     * The activity argument is not stored.
     */
    public PrivacyAdListener(PrivacyActivity activity) {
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
