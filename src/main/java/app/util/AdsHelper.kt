/*
 * Places ads into a caller's FrameLayout and tracks clicks on them. Article and sticky slots
 * either build a classic-page content widget, when a publisher id exists, or create a Google
 * Mobile Ads AdView. The AdView takes its size and placeholder background from a string code
 * through sizeFor and applyBackground. Each AdView gets a TrackingAdListener, which clears the
 * placeholder on load and reports clicks through trackBannerClick. Interstitials load into shared
 * fields on this object, guarded by a loading flag.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.cyratra.android.Taboola
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.Articles
import com.bradano.models.masterHit.AdsData

 object AdsHelper {
     /**
      * loadInterstitial starts a load only while this is null, so a held ad blocks further loads.
      */
     @JvmField var interstitialAd : AdManagerInterstitialAd? = null
     /**
      * Set true when an interstitial load starts; together with interstitialAd it stops
      * overlapping loads.
      */
     var interstitialLoading = false
     @JvmField var interstitialShown = false
    /**
     * One request is built when the object initialises and reused by every banner and interstitial
     * load here; sticky ads build their own AdRequest instead.
     */
    @JvmField val adRequest : AdManagerAdRequest = AdManagerAdRequest.Builder().build()

    /**
     * Sends analytics event 24 with an empty second argument, the fixed description and a map
     * naming the banner type and name; bannerName may be null and is passed as is.
     */
    @JvmStatic
    fun trackBannerClick(context: Context, bannerName: String?) {
        AnalyticsEvents.sendCustomerEvent(
            24,
            "",
            "When a user clicks on a banner ad, this can either be from GAM or In-House Banner(Below Hero Carousel)",
            hashMapOf<String, Any?>(

                "banner_type" to "Google Banner Ad",
                "banner_name" to bannerName,
            ),
            context
        )
    }
    /**
     * Always makes adView visible, then picks a background by size code: "1", "2" and any unknown
     * non-empty code share one drawable, while "3" and "4" each get their own. An empty string
     * sets resource 0, which clears the background; TrackingAdListener relies on this once an ad
     * has loaded.
     */
    fun applyBackground(adSize: String, adView: FrameLayout) {
        if (!TextUtils.isEmpty(adSize)) {
            when (adSize) {
                "1" -> {
                    adView.setVisibility(View.VISIBLE)
                    adView.setBackgroundResource(2131231465)
                    return
                }

                "2" -> {
                    adView.setVisibility(View.VISIBLE)
                    adView.setBackgroundResource(2131231465)
                    return
                }

                "3" -> {
                    adView.setVisibility(View.VISIBLE)
                    adView.setBackgroundResource(2131231464)
                    return
                }

                "4" -> {
                    adView.setVisibility(View.VISIBLE)
                    adView.setBackgroundResource(2131231463)
                    return
                }

            }
            adView.setVisibility(View.VISIBLE)
            adView.setBackgroundResource(2131231465)
            return
        }
        adView.setVisibility(View.VISIBLE)
        adView.setBackgroundResource(0)
    }
    /**
     * Maps "1" to "4" to BANNER, FULL_BANNER, LARGE_BANNER and MEDIUM_RECTANGLE. Null, empty or
     * any other code falls back to BANNER, so "7" gives BANNER.
     */
    fun sizeFor(value: String?): AdSize {
        if (!TextUtils.isEmpty(value)) {
            when (value) {
                "1" -> {
                    return AdSize.BANNER
                }
                "2" -> {
                    return AdSize.FULL_BANNER
                }
                "3" -> {
                    return AdSize.LARGE_BANNER
                }
                "4" -> {
                    return AdSize.MEDIUM_RECTANGLE
                }
            }

            return AdSize.BANNER
        }
       return AdSize.BANNER
    }
    /**
     * This overload passes an empty videoUrl, so the widget route uses data.page_url.
     */
    fun loadArticleAd(context: Context, adView: FrameLayout, data: Articles) {
        loadArticleAd(context,adView,data,"")
    }

    /**
     * Skips the load when no interstitial unit id is set, a load is already in flight, or an ad is
     * already held.
     */
    @JvmStatic
    fun loadInterstitial(activity: DetailsActivity, data: AdsData) {
            if ( !TextUtils.isEmpty(data.interstitial) && !interstitialLoading && interstitialAd == null) {
                interstitialLoading = true
                AdManagerInterstitialAd.load(
                    activity,
                    data.interstitial!!,
                    adRequest,
                    InterstitialAdLoadCallback()
                )
            }
    }
    /**
     * Takes the widget route when ad_agency matches, otherwise the AdView route. A non-empty
     * videoUrl replaces page_url as the widget's page address.
     */
    fun loadArticleAd(context: Context, adView: FrameLayout, data: Articles,videoUrl : String?) {

        if (data.ad_agency.equals("taboola")) {
            val publisherId = AppUtils.getPublisherId()
            // Without a publisher id the widget is not built, and the container is hidden instead.
            if (!AppUtils.getPublisherId().equals("", false)) {


                val taboolaWidget = Taboola.getClassicPage( if(videoUrl.isNullOrEmpty()) data.page_url else  videoUrl  , data.page_type).build(
                    context,
                    data.placement,
                    data.mode,
                    0,
                    TaboolaListenerAdapter()
                )

                if (AppUtils.isDarkModeEnabled(context)) {
                    val hashMap: HashMap<String, String> = HashMap<String, String>()
                    hashMap.put("darkMode", "true")
                    taboolaWidget.setUnitExtraProperties(hashMap)
                }

                taboolaWidget.setTargetType(data.target_type)
                adView.addView(taboolaWidget)
                taboolaWidget.fetchContent()
                return
            }
            adView.setVisibility(View.GONE)
            return
        }

        // The banner route needs a connection, an ad unit code and a size code; if any is missing,
        // the container is hidden. Passing this check is what makes the !! on ads_code and
        // ads_size below hold.
        if (!AppUtils.isNetworkConnected(context) || TextUtils.isEmpty(data.ads_code) ||  TextUtils.isEmpty(
                data.ads_size
            )
        ) {
            adView.setVisibility(View.GONE)
            return
        }

        Log.d("SCREENTESTADS", "listing: " + data.ads_code)
        // The placeholder background is set before loading, and the listener attached below clears
        // it once the ad loads.
        applyBackground(data.ads_size!!, adView)
        val adAdView = AdView(context)
        adAdView.setAdSize(sizeFor(data.ads_size!!))
        adAdView.setAdUnitId(data.ads_code!!)
        adView.addView(adAdView)
        adAdView.loadAd(adRequest)
        // Type 0 makes clicks report as "Banner" and failures log as banner failures.
        val trackingAdListener =  TrackingAdListener( adView, context, 0)
        adAdView.setAdListener(trackingAdListener)


    }

    /**
     * Has three outcomes. Null info hides the container. A widget config takes the widget route,
     * or hides the container when there is no publisher id. Otherwise a banner sized by code "1"
     * is loaded for info.sticky with a fresh AdRequest.
     */
    fun loadStickyAd(context: Context, adView: FrameLayout, info: AdsData?) {
        if (info == null) {
            adView.setVisibility(View.GONE)
        } else if (info.taboola != null) {
              val publisherId = AppUtils.getPublisherId()
            if (!AppUtils.getPublisherId().equals("", false)) {

                val taboola = info.taboola
                val taboolaWidget = Taboola.getClassicPage( taboola?.page_url, taboola?.page_type).build(
                    context,
                    taboola?.placement,
                    taboola?.mode,
                    0,
                    TaboolaListenerAdapter()
                )
                if (AppUtils.isDarkModeEnabled(context)) {
                    val hashMap: HashMap<String, String> = HashMap<String, String>()
                    hashMap.put("darkMode", "true")
                    taboolaWidget.setUnitExtraProperties(hashMap)
                }

                taboolaWidget.setTargetType(taboola?.target_type)

                adView.addView(taboolaWidget)
                taboolaWidget.fetchContent()
            } else {
                adView.setVisibility(View.GONE)
            }
        } else {
            Log.d("SCREENTESTADS", "showStickyAds: true")

            // Needs a connection and a non-empty sticky unit id; this check is what makes the !!
            // on info.sticky below hold.
            if (!AppUtils.isNetworkConnected(context) || TextUtils.isEmpty(info.sticky) ||  info.sticky == null
            ) {
                adView.setVisibility(View.GONE)
                return
            }

            applyBackground("1", adView)

            val adUnitId = info.sticky!!
            val adSize = sizeFor("1")
            val adAdView = AdView(context)
            adAdView.setAdSize(adSize)
            adAdView.setAdUnitId(adUnitId)
            val adRequest = AdRequest.Builder().build()
            adAdView.loadAd(adRequest)
            adView.addView(adAdView)

            // Type 1 makes clicks report as "Sticky" and failures log as sticky failures.
            val trackingAdListener = TrackingAdListener( adView, context, 1)
            adAdView.setAdListener(trackingAdListener)
        }
    }
}
