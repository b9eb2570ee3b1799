/*
 * Handles Google Mobile Ads full-screen events for an interstitial shown from DetailsActivity and
 * keeps AdsHelper's shared static state in step. interstitialShown is true while the ad covers the
 * screen and false after it closes. Clicks are reported through AdsHelper.trackBannerClick with
 * the label Interstitials. Each dismissal drops the spent ad and starts loading the next one with
 * the same activity and ad data.
 */
package app.util;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.bradano.details.activities.DetailsActivity;
import com.bradano.models.masterHit.AdsData;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final DetailsActivity activity;
    public final AdsData adsData;

    public InterstitialAdCallback(DetailsActivity activity, AdsData adsData) {
        this.activity = activity;
        this.adsData = adsData;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdManagerAdRequest adRequest = AdsHelper.adRequest;
        AdsHelper.trackBannerClick(this.activity, "Interstitials");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManagerAdRequest adRequest = AdsHelper.adRequest;
        AdsHelper.interstitialShown = false;
        Log.d("AppAds", "Ad dismissed fullscreen content.");
        AdsHelper.interstitialAd = null;
        // The ad reference is cleared before the reload is requested, since an interstitial that
        // has been shown can't be shown again.
        AdsHelper.loadInterstitial(this.activity, this.adsData);
    }

    @Override
    public final void onAdImpression() {
        Log.d("AppAds", "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManagerAdRequest adRequest = AdsHelper.adRequest;
        AdsHelper.interstitialShown = true;
        Log.d("AppAds", "Ad showed fullscreen content.");
    }
}
