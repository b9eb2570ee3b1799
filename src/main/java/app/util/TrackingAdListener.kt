/*
 * Forwards an AdView's callbacks to AdsHelper, branching on adType: 0 is used for article banners,
 * 1 for sticky banners, and any other value takes a default path. Every branch calls the
 * superclass first, and then differs only in its label or logging.
 */
package app.util

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.bradano.details.activities.DetailsActivity

 class TrackingAdListener // Constructor to initialize layout and context
    (
    val layout: FrameLayout,
    val context: Context,
    val adType: Int
) :
    AdListener() {
    // Every type clears the placeholder background once the ad arrives, because applyBackground
    // with an empty code sets background resource 0.
    override fun onAdLoaded() {
        when (adType) {
            0 -> {
                super.onAdLoaded()
                AdsHelper.applyBackground("", this.layout)
            }

            1 -> {
                super.onAdLoaded()
                AdsHelper.applyBackground("", this.layout)
            }
            else -> {
                super.onAdLoaded()
                AdsHelper.applyBackground("", this.layout)
            }
        }
    }

    // Only the label differs between branches: "Sticky" for type 1 and "Banner" for all other
    // types.
    override fun onAdClicked() {
        when (adType) {
            0 -> {
                super.onAdClicked()
                AdsHelper.trackBannerClick(context, "Banner")
            }

            1 -> {
                super.onAdClicked()
                AdsHelper.trackBannerClick(context, "Sticky")
            }
            else -> {
                super.onAdClicked()
                AdsHelper.trackBannerClick( context as DetailsActivity,"Banner")
            }
        }
    }

    // Failures are logged for types 0 and 1 only; other types do nothing beyond the superclass
    // call.
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (adType) {
            0 -> {
                super.onAdFailedToLoad(adError)
                Log.d("TV9ADS", "onAdFailedToLoadBanner: $adError")
            }

            1 -> {
                super.onAdFailedToLoad(adError)
                Log.d("TV9ADS", "onAdFailedToLoadSticky: $adError")
            }
            else -> {
                super.onAdFailedToLoad(adError)
            }
        }
    }
}
