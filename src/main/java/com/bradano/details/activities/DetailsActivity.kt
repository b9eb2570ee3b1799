/*
 * Shows one article or video inside a single fragment container and surrounds it with ads,
 * bookmark state, a subscription overlay, a location-permission flow and custom back handling.
 * onCreate reads the article id and redirect flag from the intent and may show an interstitial
 * based on a stored visit counter. It then launches loadDetails, DetailsObserveCoroutine and a
 * ChangeDetectionJob that carries an ArticleLoadCallback, and observes viewModel.articleList. The
 * fragment that showFragment puts in detailsContainer decides what back presses, destruction and
 * picture-in-picture changes do. Bookmark state flows from `list` through updateBookmarkIcon into
 * `bookmarked`, which loadArticles and setBookmarkResult then read.
 */
package com.bradano.details.activities

import androidx.core.content.ContextCompat as ColorResolver
import app.error.ErrorHandler
import app.databinding.BaseScreenBinding
import app.details.listeners.DetailsClickListener
import app.details.listeners.DetailsDataObserver
import app.details.listeners.loadDetails
import listeners.DetailsObserveCoroutine
import listeners.DialogDismissListener
import app.details.listeners.DetailsVisibilityUpdater
import listeners.SubscriptionTouchListener
import location.LocationHelper as PlayerHelper
import app.coroutines2.CoroutineBuilders
import kotlinx.coroutines.Dispatchers
import app.details.VideoDetailsFragment
import app.details.VideoDetailFragment
import app.details.ArticleDetailFragment
import com.google.android.material.snackbar.Snackbar
import app.util.AnalyticsEvents
import app.util.ArticleStyles
import app.util.AppUtils
import app.util.AdsHelper
import app.util.DialogHelper
import app.util.InterstitialAdCallback
import app.details2.UpdateBookmarkCoroutine
import app.details2.ArticleViewModel
import app.details2.ArticleLoadCallback
import app.details2.ChangeDetectionJob
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import core.DialogActionListener
import app.core.PreferenceStore
import app.events.EventBus as UiThread
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.bradano.R
import com.bradano.home.activities.MainActivity
import com.bradano.login.activities.LoginActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.Author
import com.bradano.models.home.DataHome
import com.bradano.models.masterHit.AdsData
import com.bradano.models.utils.EncryptionData
import app.account.WebViewFragment
import app.task.ActivityHost
import java.util.HashMap
import org.json.JSONObject
import app.livetv.FlagProvider
import app.tasks3.PlayerController as VideoPlayerImpl
import app.tasks.TaskRunnable2 as PlayerTask
import androidx.core.view.ViewCompat as WindowInsetsHelper
import com.google.firebase.messaging.i as InsetsListener
import binder.DataBinderRegistry
import com.google.gson.Gson as JsonSerializer

/**
 * Most state sits in public mutable fields. The click listeners, observers and coroutine objects
 * built in onCreate are all given this activity as an argument.
 */
class DetailsActivity : ActivityHost() {
    /**
     * Read when picture-in-picture changes. When true, buttonLayout becomes INVISIBLE on entering
     * picture-in-picture and VISIBLE on leaving it; when false, buttonLayout is left alone.
     */
    var subscriptionVisible: Boolean = false
    /**
     * Assigned in onCreate by DataBinderRegistry.setContentView. Any method that touches views
     * before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseScreenBinding
     /**
      * Written by updateBookmarkIcon from `list`. loadArticles sends it to
      * UpdateBookmarkCoroutine, and setBookmarkResult reports its negation as isUnBookmark.
      */
     var bookmarked: kotlin.Boolean = false
    /**
     * Article ids matched against articleId. Because it is lateinit, readers check isInitialized
     * first and treat an unset list as "not bookmarked".
     */
    lateinit var list: kotlin.collections.ArrayList<kotlin.String>
    /**
     * Created by the viewModels delegate for this activity. Its viewModelScope runs the bookmark
     * updates and the change-detection job on Dispatchers.IO.
     */
    val viewModel: ArticleViewModel by viewModels()
    /**
     * Filled in onCreate from the "articleId" extra. It is then used for bookmark matching, the
     * bookmark result and the EncryptionData request.
     */
    var articleId: String = ""
    var pendingValue: String? = ""
    var pendingText: String? = ""
    /**
     * Taken from the "isRedirect" extra, defaulting to false, and handed to ArticleLoadCallback.
     */
    var redirect: kotlin.Boolean = false
    /**
     * Permission results carrying this code are handled here; results with any other code go to
     * super.
     */
    val locationPermissionRequestCode = 3
    /**
     * Grows by one for each permission result that contains a denial and is kept for the
     * activity's lifetime. From the second denial on, the dialog offers settings instead of asking
     * again.
     */
    var permissionDeniedCount = 0
    /**
     * elapsedRealtime, in milliseconds, of the last requestLocation call that got past the
     * throttle. For example, last = 49,500 and now = 50,000 gives 500, which is under 1000, so the
     * call is dropped. Resetting it to 0 lets the next call through.
     */
    var lastLocationRequestTime: Long = 0L


    /**
     * The ErrorHandler instance is not kept in a field, so any effect it has comes from
     * constructing it with this activity.
     */
    init {
        ErrorHandler(
            this
        )
    }

    /** The player's picture-in-picture settings over this screen's action bar. */
    fun playerSettings() = helpers.PlayerHelper(supportActionBar)

    /**
     * A blank id or "0" counts as no author and shows a snackbar instead. A duration of 0 is
     * Snackbar.LENGTH_LONG.
     */
    fun openAuthor(authorId: String) {
        if (!TextUtils.isEmpty(authorId) && authorId != "0") AppUtils.openAuthorPage(
            this, authorId
        )
        else {
            Snackbar.make(
                findViewById(android.R.id.content), AppUtils.getLabel(this, "author_not_found"), 0
            ).show()
        }
    }

    fun openArticles(articles: Articles) {
        AppUtils.openArticle(this, articles)
    }


    /**
     * Default for the "deepLink" extra. An absent extra reads as 0, so only an explicit 1 takes
     * the deep-link paths in onBackPressed and onCreate.
     */
    companion object {
        const val DEFAULT_INT: Int = 0
    }


    /**
     * If both location permissions are held and a provider is enabled, this starts a lookup. If
     * neither GPS nor network is enabled, it shows the "for_gps_permission" dialog. If either
     * permission is missing, it requests both, and the answer comes back through
     * onRequestPermissionsResult.
     */
    fun requestLocation() {
        // Calls within 1000 ms of the previous one are dropped, except the call made after
        // permissions are granted. elapsedRealtime is monotonic, so changing the wall clock
        // does not affect the window.
        if (SystemClock.elapsedRealtime() - lastLocationRequestTime < 1000) return
        lastLocationRequestTime = SystemClock.elapsedRealtime()
        // Both fine and coarse permission must be granted. Holding only coarse takes the
        // permission-request branch.
        if (ColorResolver.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED && ColorResolver.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                val locationManager =
                    getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // The dialog appears only when both providers are off. One enabled provider is
                // enough to proceed.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(
                        LocationManager.NETWORK_PROVIDER
                    )
                ) {
                    //If GPS Provider disabled in user settings
                    showPermissionDialog(
                        AppUtils.getLabel(this, "dialog_location_title"),
                        AppUtils.getLabel(this, "dialog_location_gps"),
                        AppUtils.getLabel(this, "cancel"),
                        AppUtils.getLabel(this, "dialog_allow"),
                        "for_gps_permission"
                    )
                } else {

                    // The true/false pair brackets the lookup: true is posted before
                    // PlayerHelper.fetchLocation starts, and false is posted from its completion
                    // callback.
                    fetchLocation(true)

                    PlayerHelper().fetchLocation(this) {
                        fetchLocation(false)
                    }
                }
            } catch (e: java.lang.Exception) {
                // On any exception, false is posted and the stored latitude, longitude and country
                // entries are overwritten with empty strings. Readers of those keys then find
                // blanks rather than earlier values.
                fetchLocation(false)
                AppUtils.showSnackbar(this, "Unable to find current location")
                PreferenceStore.getInstance()?.putString("location_lat", "")
                PreferenceStore.getInstance()?.putString("location_lng", "")
                PreferenceStore.getInstance()?.putString("location_cc", "")
            }

        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // Both permissions are requested together under locationPermissionRequestCode, and
                // the outcome arrives in onRequestPermissionsResult.
                requestPermissions(
                    arrayOf<String>(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    locationPermissionRequestCode
                )
            } else {

                requestPermissions(
                    arrayOf<String>(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    locationPermissionRequestCode
                )
            }
        }
    }

    /**
     * Builds the analytics parameter map from home.details and sends it as the "content_detail"
     * screen event. category_name fills both content_category and show_name. A null mediaType
     * stays null in the map but is passed as "" to trackScreenEvent.
     */
    fun trackContentDetail(home: DataHome, mediaType: String?, scrollPercentage: String) {
        val params = HashMap<String, Any?>()
        params["content_category"] = home.details.category_name
        params["content_title"] = home.details.article_title
        params["content_type"] = mediaType
        params["show_name"] = home.details.category_name
        // An empty author list, a null first entry or a blank name sends "NA".
        params["content_author"] =
            if (home.details.authors.isNotEmpty() && home.details.authors[0] != null && !TextUtils.isEmpty((home.details.authors[0] as Author).author_name)) (home.details.authors[
                0
            ] as Author).author_name else "NA"

        params["content_link"] = home.details.article_share_link
        params["content_id"] = home.details.article_id
        // posted_on must be a numeric string. For example, "1700000000" is parsed with parseLong
        // and formatted, while an empty value gives "". Non-numeric text makes parseLong throw
        // NumberFormatException.
        params["published_on"] =
            if (!TextUtils.isEmpty(home.details.posted_on)) AppUtils.formatTimestamp(
                java.lang.Long.parseLong(home.details.posted_on)
            ) else ""
        params["scroll_percentage"] = scrollPercentage
        // premium_content goes in as its string form, for example "true" or "false".
        params["is_premium"] = home.details.premium_content.toString()
        AnalyticsEvents.trackScreenEvent(this, "content_detail", params, mediaType ?: "")
    }


    /**
     * replace removes whatever fragment the container held. commit runs asynchronously, so
     * findFragmentById may still return the old fragment until the transaction executes.
     * Committing after state is saved throws IllegalStateException.
     */
    fun showFragment(fragment: Fragment) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Fragments go into detailsContainer, which onBackPressed, onDestroy and the
        // picture-in-picture callback look up to pick their behaviour.
        transaction.replace(R.id.detailsContainer, fragment)
        transaction.commit()
    }

    /**
     * MULTIPLY multiplies each icon pixel by the colour, so white areas take the full tint while
     * dark areas stay dark.
     */
    fun tintIcon(view: ImageView, isLiked: Boolean) {
        val resourceId =
            if (isLiked) R.color.red else R.color.icon_background_color
        view.setColorFilter(ColorResolver.getColor(this, resourceId), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * With max fixed at 100, the argument works as a percentage. 0 hides the bar, and any other
     * value shows it. For example, 45 shows the bar filled to 45 of 100.
     */
    fun updateProgress(progressStatus: Int) {
        binding.loadingBar.visibility =
            if (progressStatus == 0) android.view.View.GONE
            else android.view.View.VISIBLE
        binding.loadingBar.max = 100
        binding.loadingBar.setProgress(progressStatus)
        binding.loadingBar.setClrOuterColor(Color.rgb(144, 238, 144))
    }


    /**
     * showThreeLineDialog receives permit before dismiss, which is the reverse of this method's
     * parameter order. The `from` tag goes to both the action and dismiss listeners. A failure is
     * printed and swallowed, so no dialog appears and nothing retries.
     */
    fun showPermissionDialog(
        title: String,
        message: String,
        dismiss: String,
        permit: String,
        from: String
    ) {
        try {
            DialogHelper.showThreeLineDialog(
                this,
                title,
                message,
                permit,
                dismiss,
                DialogActionListener(
                    from, 5, this, false
                ), DialogDismissListener(
                    from, false
                )
            )

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * DetailsVisibilityUpdater is posted through UiThread instead of being run directly. An
     * exception while posting is printed and ignored.
     */
    fun fetchLocation(hasPermission: Boolean) {
        try {
            UiThread.post(DetailsVisibilityUpdater(hasPermission, this, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Three paths, checked in order: the global launchedExternally flag, then a deep link
     * (deepLink == 1), then the fragment currently in detailsContainer. Only the last path can
     * stay on this screen.
     */
    override fun onBackPressed() {
        // The static flag is cleared before leaving, so a later back press in another details
        // screen takes the normal path.
        if (ArticleStyles.launchedExternally) {
            ArticleStyles.launchedExternally = false
            val intent1 = Intent(this, MainActivity::class.java)
            intent1.putExtra("from", true)
            startActivity(intent1)
            finish()
        } else if (this.intent.getIntExtra(
                "deepLink",
                DEFAULT_INT
            ) == 1
        ) {
            // A language id of "-1" sends the user to LoginActivity with fromSplash; otherwise
            // MainActivity opens with from=false. finish runs in both cases.
            if (AppUtils.getLanguageIdOrNone() == "-1") {
                AppUtils.dismissNotificationIfShown(this)
                AppUtils.notifyVideoPlaybackStarted(this)
                val loginActivity = Intent(this, LoginActivity::class.java)
                loginActivity.putExtra("fromSplash", true)
                startActivity(loginActivity)
            } else {
                val intent = android.content.Intent(
                    this, MainActivity::class.java
                )
                intent.putExtra("from", false)
                startActivity(intent)
            }
            finish()
        } else {
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.detailsContainer)
            // For the two video fragment types, the activity is left only through a FlagProvider
            // check. Any other fragment type falls through to the branches below.
            if (currentFragment is VideoDetailsFragment || currentFragment is VideoDetailFragment) {


                var player: FlagProvider? = null
                if (currentFragment is FlagProvider) {
                    player = currentFragment as FlagProvider

                }
                if (player != null) {
                    val isTrue: kotlin.Boolean = player.isAvailable()
                    Log.d("TAGCOUNT", "isTrue: $isTrue")

                    // The activity is left only when the player reports true. A video fragment
                    // that is not a FlagProvider leaves the press unhandled.
                    if (isTrue) {
                        if (ArticleStyles.detailsStackCount > 0) ArticleStyles.detailsStackCount -= 1

                        // setResult must run before super.onBackPressed finishes the activity, or
                        // the bookmark screen would not receive the result. detailsStackCount is
                        // floored at 0 on every exit path.
                        setBookmarkResult()
                        super.onBackPressed()
                    }
                }
            } else if (currentFragment is WebViewFragment) {
                // Back first walks the WebView's history. The activity closes only once canGoBack
                // is false.
                val webView = currentFragment
                webView.webView
                if (webView.webView.canGoBack()) webView.webView.goBack()
                else {
                    if (ArticleStyles.detailsStackCount > 0) ArticleStyles.detailsStackCount -= 1
                    setBookmarkResult()
                    super.onBackPressed()
                }
            } else {
                if (ArticleStyles.detailsStackCount > 0) ArticleStyles.detailsStackCount -= 1
                setBookmarkResult()
                super.onBackPressed()
            }
        }
        // Logged after every path, including the ones that leave the screen.
        Log.d("TAGCOUNT", "Details: " + ArticleStyles.detailsStackCount)
    }

    /**
     * Steps run in a fixed order. toggleDarkMode and setContentView come before any binding use,
     * the intent extras are read before the ad and loading logic, and the coroutines start before
     * the view listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)

        binding = DataBinderRegistry.setContentView(
            this, R.layout.activity_details
        )
        var intent = intent
        // toString on a missing extra gives the text "null" rather than Kotlin null.
        articleId = intent.getStringExtra("articleId").toString()
        redirect = intent.getBooleanExtra("isRedirect", false)

        // Interstitials are considered only for non-premium users whose ads data has a non-empty
        // interstitial value.
        if (!AppUtils.isPremiumUser() && null != AppUtils.getAdsData()) {
            val data: AdsData? = AppUtils.getAdsData()
            if (!TextUtils.isEmpty(data?.interstitial)) {
                val adsData: AdsData = AppUtils.getAdsData()!!
                // The ad is held in the shared AdsHelper.interstitialAd, so one loaded earlier is
                // reused instead of loading again.
                if (AdsHelper.interstitialAd == null) AdsHelper.loadInterstitial(this, adsData)
                // The limit defaults to ArticleStyles.interstitialAdInterval. It is replaced only
                // by a non-empty, digits-only interstitial_count: "12" gives 12, while "-3" or
                // "1a" keeps the default. A digit string beyond Int range makes parseInt throw.
                var showInterstitialAdsCount = ArticleStyles.interstitialAdInterval
                if (!TextUtils.isEmpty(adsData.interstitial_count) && TextUtils.isDigitsOnly(
                        (adsData.interstitial_count)
                    )
                ) showInterstitialAdsCount =
                    java.lang.Integer.parseInt(adsData.interstitial_count!!)

                // The stored open counter is raised on each visit; the ad is shown once it passes the limit
                if (PreferenceStore.getInstance()
                        ?.getInt("interstitial_ads_count") != null
                ) {
                    val ii: kotlin.Int? =
                        PreferenceStore.getInstance()
                            ?.getInt("interstitial_ads_count")

                    Log.d("TV9ADS", "showInterstitialAdsCount: $ii, $showInterstitialAdsCount")

                    PreferenceStore.getInstance()
                        ?.putInt(ii!! + 1, "interstitial_ads_count")

                    val iiGet: kotlin.Int? =
                        PreferenceStore.getInstance()
                            ?.getInt(("interstitial_ads_count"))

                    // The stored counter was just raised by one, and the ad fires on the (limit +
                    // 1)th visit. For example, with limit 3 the counter goes 1, 2, 3, then 4 > 3,
                    // so the ad is shown and the counter resets to 0.
                    if (iiGet!! > showInterstitialAdsCount) {
                        PreferenceStore.getInstance()
                            ?.putInt(0, "interstitial_ads_count")
                        val interstitialAd: InterstitialAd? = AdsHelper.interstitialAd
                        if (interstitialAd != null) {
                            // The callback is attached before show so the ad's full-screen events
                            // reach InterstitialAdCallback. If no ad is ready, the counter has
                            // already been reset, so the next attempt waits a full cycle while a
                            // fresh load begins.
                            interstitialAd.setFullScreenContentCallback(
                                InterstitialAdCallback(
                                    this, adsData
                                )
                            )
                            AdsHelper.interstitialAd?.show(this)
                        } else {
                            Log.d("TV9Ads", "The interstitial ad wasn't ready yet.")
                            AdsHelper.loadInterstitial(this, adsData)
                        }
                    }
                }

                Log.d("TV9ADS", "showInterstitialAds: " + adsData.interstitial)
            }
        }


        // loadDetails and DetailsObserveCoroutine run on lifecycleScope and are cancelled when the
        // activity is destroyed. ChangeDetectionJob runs on viewModelScope and lasts until the
        // view model is cleared.
        CoroutineBuilders.launch(lifecycleScope, null) { loadDetails(this@DetailsActivity) }
        // The activity is the lifecycle owner for this observation, and DetailsDataObserver is
        // given mode 0.
        viewModel.articleList.observe(this, DetailsDataObserver(this, 0))
        CoroutineBuilders.launch(lifecycleScope, null, 0, DetailsObserveCoroutine(this, null), 3)
        articleId = articleId
        // Deep links replace the stored language id with the "langId" extra; a missing extra
        // becomes "null" through toString.
        var langId = AppUtils.getLanguageId2()
        if (this.intent.getIntExtra("deepLink", DEFAULT_INT) == 1) {
            langId = intent.getStringExtra("langId").toString()
        }
        // Only the language id and article id are set. Gson skips null fields by default, so the
        // JSON, and the String map built from it, hold just those values.
        val encryptionData: EncryptionData = EncryptionData(
            null,
            langId,
            null,
            null,
            articleId
        )
        val gson: JsonSerializer = JsonSerializer()
        val encryptedObj: JSONObject = JSONObject(gson.toJson(encryptionData)!!)
        var hashMap: HashMap<String, String> = HashMap<String, String>()
        if (encryptedObj != JSONObject.NULL) hashMap =
            AppUtils.jsonObjectToMap(encryptedObj)

        // The callback carries the view model, id, redirect flag, this activity and the request
        // map. It is handed to ChangeDetectionJob, which runs on Dispatchers.IO.
        val articleLoadCallBack = ArticleLoadCallback(
            viewModel, articleId, redirect, this, hashMap as Map<String, String>
        )
        CoroutineBuilders.launch(
            viewModel.viewModelScope,
            Dispatchers.IO,
            0,
            ChangeDetectionJob(viewModel, this, articleLoadCallBack, null),
            2
        )


        // The same typeface lookup with "4" is applied to badgeText, the shimmer title,
        // subtitleText and titleText.
        binding.badgeText.typeface =
            AppUtils.getTypefaceForLanguage(this, "4")
        // One DetailsClickListener class serves four views, each with its own integer: 0 for
        // logoImage, 1 for iconImage, 2 for bottomLayout and 3 for footerLayout.
        binding.logoImage.setOnClickListener(
            DetailsClickListener(
                this, 0
            )
        ) //back
        binding.iconImage.setOnClickListener(
            DetailsClickListener(
                this, 1
            )
        ) //fav
        WindowInsetsHelper.setOnApplyWindowInsetsListener(binding.actionLayout, InsetsListener(19))
        binding.shimmerBinding?.let {
            it.titleView?.typeface = AppUtils.getTypefaceForLanguage(
                this, "4"
            )
        }
        binding.subtitleText?.let {
            it.typeface = AppUtils.getTypefaceForLanguage(
                this, "4"
            )
        }
        binding.titleText?.let {
            it.typeface = AppUtils.getTypefaceForLanguage(
                this, "4"
            )
        }
        binding.titleText.setText(
            AppUtils.getLabel(
                this, "sub_no_thanks"
            )
        )
        // Premium users get the "sub_choose_plan" label; everyone else gets
        // "sub_subscribe_to_continue".
        binding.subtitleText.setText(
            AppUtils.getLabel(
                this, if (AppUtils.isPremiumUser()) "sub_choose_plan" else "sub_subscribe_to_continue"
            )
        )
        binding.bottomLayout.setOnClickListener(
            DetailsClickListener(
                this, 2
            )
        )
        binding.footerLayout.setOnClickListener(
            DetailsClickListener(
                this, 3
            )
        )
        // onResume checks this title's visibility when deciding whether to show actionLayout.
        binding.shimmerBinding.titleView?.text =
            AppUtils.getLabel(
                this, "no_such_article_found"
            )
    }

    /**
     * Does something only when the screen was opened with bookmarkScreen = 1. For example, if the
     * article ends up not bookmarked, the result carries its id with isUnBookmark = true.
     */
    fun setBookmarkResult() {
        if (getIntent().getIntExtra(
                "bookmarkScreen", 0
            ) == 1
        ) {
            val intent = Intent()
            intent.putExtra("bookmarkId", articleId)
            intent.putExtra("isUnBookmark", !bookmarked)
            setResult(Activity.RESULT_OK, intent)
        }
    }


    /**
     * Each fragment type is wound down differently: it is marked inactive, its timer is cancelled
     * if present, and its player is released or told to stop.
     */
    override fun onDestroy() {
        val homeFragment = supportFragmentManager.findFragmentById(R.id.detailsContainer)
        if (homeFragment is VideoDetailsFragment) {
            val videoDetailsFragment = homeFragment as VideoDetailsFragment
            videoDetailsFragment.setActive(false)
            if (videoDetailsFragment.timer != null) videoDetailsFragment.requireTimer()
                .cancel()

            val player = if (homeFragment is FlagProvider) homeFragment else null
            if (player != null) {
                if (videoDetailsFragment.player != null) {
                    super.onDestroy()

                    try {
                        // The player is reached again through a cast to VideoDetailsFragment. Any
                        // exception from here to the post call is dropped silently.
                        val videoPlayer = (homeFragment as VideoDetailsFragment).player
                        if (videoPlayer != null) {
                            val playerImpl = videoPlayer as VideoPlayerImpl
                            // PlayerTask with code 8 is queued on playerImpl.handler rather than
                            // run inline, so it executes after this call returns.
                            playerImpl.handler.post(PlayerTask(playerImpl, 8))
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    // The stored "seek" position is reset to "0.0" once the player has been handed
                    // the task.
                    PreferenceStore.getInstance()
                        ?.putString(
                            "seek",
                            "0.0"
                        )
                } else {
                    super.onDestroy()
                }


            }
        } else if (homeFragment is VideoDetailFragment) {
            val videoDetailFragment: VideoDetailFragment =
                (homeFragment as? VideoDetailFragment)!!

            videoDetailFragment.setActive(false)

            if (videoDetailFragment.timer != null) videoDetailFragment.requireTimer().cancel()
            if ((if (homeFragment is FlagProvider) homeFragment else null) != null) {
                videoDetailFragment.releasePlayer()
                super.onDestroy()
            }
        } else if (homeFragment is ArticleDetailFragment) {
            val articleDetailFragment: ArticleDetailFragment =
                (homeFragment as? ArticleDetailFragment)!!

            articleDetailFragment.setActive(false)

            if (articleDetailFragment.timer != null) articleDetailFragment.requireTimer().cancel()
            super.onDestroy()
        } else {
            super.onDestroy()
        }
    }

    /**
     * Acts only for VideoDetailsFragment on Android 8.0 and later. isInPipMode is cleared first
     * and set true only when entering picture-in-picture while STARTED. Every exception is
     * swallowed.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {
        try {
            if (this.isFinishing) return
            ArticleStyles.isInPipMode = false

            val homeFragment: Fragment? =
                supportFragmentManager.findFragmentById(R.id.detailsContainer)
            if (homeFragment is VideoDetailsFragment) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
                    val player = if (homeFragment is FlagProvider) homeFragment else null
                    if (player == null) return
                    else {
                        if (homeFragment.player != null) (homeFragment.player as VideoPlayerImpl?)?.onPictureInPictureModeChanged(
                            isInPictureInPictureMode, newConfig
                        )
                        // CREATED here means the activity is stopped, as happens when the
                        // picture-in-picture window is dismissed. The task is then finished and
                        // removed.
                        if (this.lifecycle.currentState == Lifecycle.State.CREATED) {
                            ArticleStyles.isInPipMode = false
                            finishAndRemoveTask()
                        } else if (this.lifecycle.currentState == Lifecycle.State.STARTED) {
                            if (isInPictureInPictureMode) {
                                ArticleStyles.isInPipMode = true
                                binding.appBar.visibility =
                                    android.view.View.GONE
                                // With false, updateStickyAd goes straight to hiding the sticky ad
                                // and removing the bottom padding.
                                updateStickyAd(false)
                                if (subscriptionVisible) {
                                    binding.buttonLayout.visibility =
                                        android.view.View.INVISIBLE
                                }
                            } else {
                                ArticleStyles.isInPipMode = false
                                binding.appBar.visibility =
                                    android.view.View.VISIBLE
                                updateStickyAd(true)
                                if (subscriptionVisible) {
                                    binding.buttonLayout.visibility =
                                        android.view.View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
    }


    /**
     * Runs a linear search of `list` for articleId. For example, list ["12", "40"] with id "40"
     * gives bookmarked = true and the active icon. An unset list always shows the inactive icon.
     */
    fun updateBookmarkIcon() {
        val loggedIn = AppUtils.isLoggedIn()
        if (loggedIn) ArticleStyles.userId
        if (::list.isInitialized) {
            var isFound = false
            for (item in list) {
                if (item == this.articleId) {
                    isFound = true
                    break
                }
            }
            this.bookmarked = isFound
        } else {
            this.bookmarked = false
        }
        val iconRes =
            if (bookmarked) R.drawable.bookmark_top_icon_active else R.drawable.bookmark_top_icon
        binding.iconImage.setImageResource(iconRes)
    }

    /**
     * Launches up to two independent UpdateBookmarkCoroutine jobs on Dispatchers.IO, so their
     * relative order is not fixed. When `list` holds 100 or more ids, list[0] is sent with true,
     * and then the current article is sent with `bookmarked`.
     */
    fun loadArticles() {
        val isLoggedIn = AppUtils.isLoggedIn()
            if (isLoggedIn) ArticleStyles.userId

        if (::list.isInitialized) {
            if (list.size >= 100) {
                val viewModel6: ArticleViewModel = viewModel
                val articleToMove = list[0]
                CoroutineBuilders.launch(
                    viewModel6.viewModelScope,
                    Dispatchers.IO,
                    0,
                    UpdateBookmarkCoroutine(viewModel6, articleToMove, true, null),
                    2
                )
            }
        }

        val viewModel7: ArticleViewModel = viewModel
        val str = this.articleId
        val b = this.bookmarked
        CoroutineBuilders.launch(
            viewModel7.viewModelScope,
            Dispatchers.IO,
            0,
            UpdateBookmarkCoroutine(viewModel7, str, b, null),
            2
        )
    }

    /**
     * The sticky ad appears only if show is true, the network is connected, the user is not
     * premium, ads data exists and its sticky value is non-empty. It then leaves 120 px of bottom
     * padding on contentLayout. Failing any of these conditions falls through to hiding the ad and
     * clearing the padding.
     */
    fun updateStickyAd(show: kotlin.Boolean) {
        if (AppUtils.isNetworkConnected(this) && show) {
            if (!AppUtils.isPremiumUser() && null != AppUtils.getAdsData()) {
                val data: AdsData? = AppUtils.getAdsData()
                if (!TextUtils.isEmpty(data?.sticky)) {
                    binding.headerLayout.visibility =
                        android.view.View.VISIBLE
                    binding.contentLayout.setPadding(0, 0, 0, 120)

                    AdsHelper.loadStickyAd(
                        this, binding.containerFrame, AppUtils.getAdsData()
                    )

                    return
                }
            }
        }

        binding.headerLayout.visibility = android.view.View.GONE
        binding.contentLayout.setPadding(0, 0, 0, 0)
    }

    /**
     * Re-enables overlayFrame and contentLayout, which showSubscriptionOverlay disables. The same
     * touch listener is attached in both methods.
     */
    fun hideSubscriptionOverlay() {
        binding.buttonLayout.visibility = android.view.View.GONE
        binding.buttonLayout.isClickable = true
        binding.buttonLayout.setOnTouchListener(
            SubscriptionTouchListener(
                0
            )
        )
        binding.overlayFrame.isEnabled = true
        binding.contentLayout.isEnabled = true
        binding.iconImage.isEnabled = true
        binding.actionImage.isEnabled = true

    }

    /**
     * While the overlay shows, the content behind it is disabled, but the icon and action images
     * stay enabled.
     */
    fun showSubscriptionOverlay() {
        binding.buttonLayout.visibility = android.view.View.VISIBLE
        binding.buttonLayout.isClickable = true
        binding.buttonLayout.setOnTouchListener(
            SubscriptionTouchListener(
                0
            )
        )
        binding.overlayFrame.isEnabled = false
        binding.contentLayout.isEnabled = false
        binding.iconImage.isEnabled = true
        binding.actionImage.isEnabled = true
    }

    /**
     * INVISIBLE also counts as visible. During picture-in-picture, when buttonLayout is INVISIBLE,
     * this still returns true.
     */
    val isSubscriptionVisible: Boolean
        get() = binding.buttonLayout.visibility != android.view.View.GONE

    /**
     * actionLayout appears only when neither the shimmer placeholder nor the shimmer title is
     * visible. For example, placeholder GONE and title VISIBLE gives actionLayout GONE. A missing
     * shimmer view makes the !! throw NullPointerException.
     */
    override fun onResume() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        val isVisible: Boolean =
            binding.shimmerBinding?.placeholderView?.let { it.visibility == android.view.View.VISIBLE }!!
        if (!isVisible) {
            val isVisible2: Boolean =
                binding.shimmerBinding?.titleView?.let { it.visibility == android.view.View.VISIBLE }!!
            if (!isVisible2) {
                binding.actionLayout.visibility = android.view.View.VISIBLE
            } else {
                binding.actionLayout.visibility = android.view.View.GONE
            }
        } else {
            binding.actionLayout.visibility = android.view.View.GONE
        }
        super.onResume()
    }

    /**
     * The first denied entry decides the dialog and ends the method. The first denial offers
     * "dialog_allow" again, and the second and later denials offer settings. An empty grantResults
     * array skips the loop and calls requestLocation again, which requests the permissions anew if
     * they are still missing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == this.locationPermissionRequestCode) {
            // Check if the location permission was granted
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Permission is denied.

                    if (++permissionDeniedCount >= 2) {
                        // The user has denied the permission at least twice.
                        showPermissionDialog(
                            AppUtils.getLabel(this, "dialog_location_title"),
                            AppUtils.getLabel(this, "dialog_location_permission"),
                            AppUtils.getLabel(this, "cancel"),
                            AppUtils.getLabel(this, "dialog_open_setting"),
                            "for_setting_permission"
                        )


                    } else {
                        // The user has denied the permission at least once.
                        showPermissionDialog(
                            AppUtils.getLabel(this, "dialog_location_title"),
                            AppUtils.getLabel(this, "dialog_location_permission"),
                            AppUtils.getLabel(this, "cancel"),
                            AppUtils.getLabel(this, "dialog_allow"),
                            "for_location_permission"
                        )

                    }
                    return
                }
            }

            // All permissions were granted.
            lastLocationRequestTime = 0L
            requestLocation()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
