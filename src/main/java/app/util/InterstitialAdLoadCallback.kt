/*
 * Records the result of an interstitial ad load in AdsHelper. Both outcomes clear the loading
 * flag; a success stores the loaded ad, and a failure sets the stored ad to null, so callers can
 * check for null to see whether an ad is ready.
 */
package app.util

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

class InterstitialAdLoadCallback: AdManagerInterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
        // The interstitialAd reference stays null until
        // an ad is loaded.
        AdsHelper.interstitialLoading = false
        AdsHelper.interstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("DETAILSACTIVITY", "onAdFailedToLoad: "+adError)
        Log.d("DETAILSACTIVITY", "onAdFailedToLoad: "+adError.message)
        AdsHelper.interstitialLoading = false
        AdsHelper.interstitialAd = null
    }
}
