/*
 * Plays a live TV channel either through an ExoPlayer that can carry IMA ads or through an
 * embedded YouTube player. A video_type of "2" on currentArticle sends the pause, resume and
 * layout code down the YouTube path, and any other value uses ExoPlayer. onCreate binds the views,
 * starts a player-state collector, runs a version check on the view model and registers a
 * call-state listener. It also builds the ads loader and the pinch-zoom detector that
 * setupExoPlayer and dispatchTouchEvent depend on. setupExoPlayer and playYoutubeVideo each show
 * one container, rootView or rootViewYT, and hide the other. enterFullscreen and exitFullscreen
 * only request an orientation, and onConfigurationChanged then applies the layout and window
 * flags.
 */
package com.bradano.home.livetv

import app.callbacks.ScreenObserver
import androidx.core.content.ContextCompat as ColorResolver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.text.StringUtils2
import app.coroutines2.CoroutineBuilders
import kotlinx.coroutines.Dispatchers
import app.details.CallStateListener
import com.google.android.material.snackbar.Snackbar
import app.livetv.LiveTvItemClickListener
import app.util.AnalyticsEvents
import app.util.AppUtils
import androidx.core.view.ViewCompat as InsetsCompat
import app.ui.PlayerZoomListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import app.details2.ResultCallback
import app.livetv.PlayerReadyListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import app.home3.ArticleListBinder
import com.google.gson.Gson as JsonSerializer
import app.listeners.HomeItemClickListener
import app.task.ActivityHost
import app.livetv2.AdEventHandler
import app.livetv2.ClickListener
import app.livetv2.delayedPlayVideo
import app.livetv2.delayedResumePlayback
import app.livetv2.DismissListener
import app.livetv2.PlayerListener
import app.livetv2.playerStateCollector
import app.livetv2.TrackSelectionDialog
import app.home4.checkLiveTvVersion
import app.home4.HomeViewModel

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.clevertap.android.sdk.gif.GifImageView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.bradano.R
import com.bradano.home.activities.MainActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import com.bradano.models.home.SubCategory
import com.bradano.models.masterHit.Category
import com.bradano.models.utils.EncryptionData

import java.net.CookieManager
import java.net.CookiePolicy
import java.util.HashMap

import org.json.JSONObject

class LiveTVActivity : ActivityHost(), View.OnClickListener, HomeItemClickListener, LiveTvItemClickListener {
    val tag = "LiveTvActivity"
    val viewModel: HomeViewModel by viewModels()
    var player: ExoPlayer? = null
    var defaultText: String = ""
    var extraString: String? = null
    /**
     * Created fresh in each setupExoPlayer and set to null in releasePlayer; onClick dereferences
     * it with !!, so the quality button needs setupExoPlayer to have run since the last release.
     */
    var trackSelector: DefaultTrackSelector? = null
    var videoUrl: String? = null
    lateinit var selectTracksButton: ImageView
    lateinit var exoPlay: ImageButton
    var exoPauseButton:ImageButton?=null
    lateinit var tvGoLive: TextView
    var liveIndicatorIcon: ImageView? = null
    var fullscreenIcon: ImageView? = null
    /**
     * Set only by enterFullscreen and exitFullscreen; the orientation actually requested is what
     * drives the layout, not this flag.
     */
    var fullscreen: Boolean = false
    /**
     * onClick opens the track dialog only while this is false and sets it true when it does, so
     * repeated taps cannot stack dialogs.
     */
    var trackDialogOpen = false
    lateinit var rootViewYT: RelativeLayout
    lateinit var playerConstraintLayout: ConstraintLayout
    lateinit var fullscreenButton: ImageView
    lateinit var youtubePlayerView: YouTubePlayerView
    /**
     * Not assigned anywhere in this class, so each use here first checks isInitialized; until it
     * is set, the YouTube play, pause and load calls are skipped.
     */
    lateinit var youTubePlayers: YouTubePlayer
    lateinit var appToolbar: AppBarLayout
    lateinit var backButton: ImageView
    lateinit var mainRL: RelativeLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var headerLayout: RelativeLayout
    lateinit var labelText: TextView
    private lateinit var title: TextView
    lateinit var subtitleText: TextView
    lateinit var channelListContainer: ConstraintLayout
    lateinit var tvChennalRecyclerView: RecyclerView
    var liveControls: RelativeLayout? = null
    lateinit var mFullScreenButton: FrameLayout
    lateinit var exoQualityButton: FrameLayout
    lateinit var articlesRecyclerView: RecyclerView
    lateinit var noDataFound: TextView
    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var progressBar: ProgressBar
    var playerView: PlayerView? = null
    var adsLoader: ImaAdsLoader? = null
    /**
     * Drives most branching here (video_type "2" means YouTube) and supplies the title and url
     * sent with analytics events.
     */
    var currentArticle: Articles? = null
    var scaleDetector: ScaleGestureDetector? = null
    lateinit var rootView: RelativeLayout
    var loadingGif: GifImageView? = null
    /**
     * Built with default values in onCreate and applied to every new trackSelector in
     * setupExoPlayer, which dereferences it with !!.
     */
    var trackParameters: DefaultTrackSelector.Parameters? = null
    /**
     * Set false when the YouTube path takes over and back to true once a new ExoPlayer is
     * prepared.
     */
    var shouldResume = true

    /**
     * One shared instance that setupExoPlayer adds to each ExoPlayer it builds.
     */
    val playerListener = PlayerListener(this );
    /**
     * Cleared in onPause on the ExoPlayer path; the player's own play-when-ready is set
     * separately.
     */
    var playWhenReady: Boolean = true
    /**
     * In landscape, back leaves fullscreen instead of the screen. A deeplink entry opens
     * MainActivity and finishes, without calling super on that path.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            exitFullscreen()
        } else {
            // A missing extra becomes "", so only the exact value "deeplink" reaches MainActivity,
            // which is started with "from" set to true.
            val fromPage = intent.getStringExtra("from_page") ?: ""
            if (fromPage == "deeplink") {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("from", true)
                startActivity(intent)
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Swaps both the overlay icon and the YouTube button icon to the exit graphic, guarding the
     * lateinit button. Requesting landscape triggers onConfigurationChanged, which hides the
     * toolbar and resizes the player. It also logs a "fullscreen" analytics event, which
     * exitFullscreen does not.
     */
    fun enterFullscreen() {
        fullscreenIcon?.setImageDrawable(
            ColorResolver.getDrawable(
                this,
                R.drawable.fullscreenexit
            )
        )
        if (this::fullscreenButton.isInitialized) {
            fullscreenButton.setImageDrawable(
                ColorResolver.getDrawable(
                    this,
                    R.drawable.fullscreenexit
                )
            )
        }
        fullscreen = true
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        sendAnalyticsEvent("fullscreen", "")
    }

    /**
     * Builds the attribute map from currentArticle. A null article or title turns into the text
     * "null" through toString, not an empty value. For example, ("fullscreen", "") yields
     * published_on "NA", media_status "NA", played_upto "100%" and is_finished false.
     */
    fun sendAnalyticsEvent(eventName: String, videoStatus: String) {
        val attributes = hashMapOf<String, Any>(
            "content_category" to "Live TV",
            "content_title" to (currentArticle?.title.toString()),
            "content_type" to "Live TV",
            "show_name" to "Live TV",
            "content_author" to (currentArticle?.title.toString()),
            "content_link" to (currentArticle?.url.toString()),
            "presented_by" to (currentArticle?.title.toString())
        )

        if (eventName == "fullscreen") {
            attributes["published_on"] = "NA"
        }
        attributes["played_upto"] = "100%"

        if (videoStatus != "") {
            attributes["media_status"] = videoStatus
        } else {
            attributes["media_status"] = "NA"
        }

        attributes["is_finished"] = false

        AnalyticsEvents.trackScreenEvent(this, eventName, attributes)
    }


    override fun onCategoryClick(category: Category, position: Int) {

    }


    /**
     * Stops, detaches the surface and then releases the player, in that order, and clears both
     * fields so the next setupExoPlayer builds new ones; it does nothing when no player exists.
     */
    fun releasePlayer() {
        if (player != null) {
            player!!.stop()
            player!!.clearVideoSurface()
            player!!.release()
            player = null
            trackSelector = null
        }
    }



    override fun onArticleOpen(article: Articles) = AppUtils.openWidgetAction(this,article)


    override fun onAllTopicsClick() {

    }

    override fun onTagClick(article: Articles) {

    }


    override fun onArticleClick(articles: Articles) = AppUtils.openArticle(this, articles)


    /**
     * Every touch reaches the scale detector before normal dispatch, so pinch-zoom works even when
     * a child view consumes the event; the detector never changes the returned result.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        scaleDetector?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A null author id does nothing at all. An empty id or "0" shows a snackbar with duration 0,
     * which is Snackbar.LENGTH_LONG.
     */
    override fun onAuthorClick(article: Articles) {
        val authorId = article.author_id
        if (authorId != null) {
            if (!TextUtils.isEmpty(authorId) && authorId != "0") {
                AppUtils.openAuthorPage(this, authorId)
            } else {
                Snackbar.make(findViewById<View>(android.R.id.content), AppUtils.getLabel(this, "author_not_found"), 0).show()
            }
        }
    }

    /**
     * Requests portrait and restores the enter-fullscreen icons; onBackPressed calls this while
     * the device is in landscape.
     */
    fun exitFullscreen() {
        fullscreen = false
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        fullscreenIcon?.setImageDrawable(
            ColorResolver.getDrawable(
                this,
                R.drawable.fullscreen
            )
        )
        if (this::fullscreenButton.isInitialized) {
            fullscreenButton.setImageDrawable(
                ColorResolver.getDrawable(
                    this,
                    R.drawable.fullscreen
                )
            )
        }
    }

    /**
     * Only the quality button is handled here; clicks on rootView and rootViewYT, which also
     * register this listener, fall through and do nothing.
     */
    override fun onClick(view: View) {
        // Compares by identity, so only that exact view instance matches.
        if (view === selectTracksButton && !trackDialogOpen) {
            val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? =
                trackSelector!!.currentMappedTrackInfo
            if (mappedTrackInfo != null) {
                // Walks the renderers in order and opens the dialog for the first video renderer
                // that has tracks, then returns. Renderers without tracks or of other types are
                // skipped, and nothing opens before the player has mapped its tracks.
                for (i in 0 until mappedTrackInfo.rendererCount) {
                    val trackGroups = mappedTrackInfo.getTrackGroups(i)
                    if (trackGroups.length != 0) {
                        when (mappedTrackInfo.getRendererType(i)) {
                            C.TRACK_TYPE_VIDEO -> {
                                trackDialogOpen = true
                                TrackSelectionDialog.create(
                                    trackSelector,
                                    this,
                                    DismissListener(
                                        this,
                                        0
                                    )
                                )
                                    .show(supportFragmentManager, "")
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            // Any exception in the layout work below is logged and the remaining steps are
            // skipped.
            val currentOrientation = newConfig.orientation
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait shows the toolbar, keeps mainRL hidden and clears the fullscreen window
                // flag.
                appToolbar.visibility = View.VISIBLE
                mainRL.visibility = View.GONE
                this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                if (currentArticle != null && !TextUtils.isEmpty(currentArticle?.video_type)) {
                    // In portrait, YouTube content wraps its height at 16:9 and returns before
                    // rootView is resized.
                    if (StringUtils2.equals(currentArticle?.video_type, "2", false)) {
                        val lp = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        playerConstraintLayout.layoutParams = lp
                        (youtubePlayerView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                            "16:9"
                        return
                    }
                }

                val scale = resources.displayMetrics.density
                var pixels: Int
                val isTablet =
                    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE

                // Height in dp by screen size class: large gives 320, xlarge gives 420 and
                // anything else gives 220. The two size values are distinct, so the order of the
                // checks does not matter.
                pixels = when {
                    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE -> {
                        320
                    }

                    isTablet -> {
                        420
                    }

                    else -> {
                        220
                    }
                }
                // Converts dp to pixels with rounding; for example, 320 dp at density 2.0 gives
                // 320 × 2.0 + 0.5 = 640.5, truncated to 640.
                val dpAsPixels = (pixels * scale + 0.5f).toInt()

                val lp =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dpAsPixels
                    )
                rootView.layoutParams = lp


            } else {
                // Landscape hides both the toolbar and mainRL, sets the window fullscreen and
                // stretches the player to fill the screen.
                appToolbar.visibility = View.GONE
                mainRL.visibility = View.GONE
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                val lp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )

                if (currentArticle != null && !TextUtils.isEmpty(currentArticle?.video_type)) {
                    // YouTube content fills the screen at a 16:7.78 ratio and leaves rootView
                    // unchanged.
                    if (StringUtils2.equals(currentArticle?.video_type, "2", false)) {
                        playerConstraintLayout.layoutParams = lp
                        (youtubePlayerView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                            "16:7.78"
                        return
                    }
                }
                rootView.layoutParams = lp

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        // The layout must be inflated before the findViewById calls that follow.
        setContentView(R.layout.player_activity_new)

        val updateLanguage: RelativeLayout = findViewById<RelativeLayout>(R.id.relativeLayoutMain)
        InsetsCompat.setOnApplyWindowInsetsListener(updateLanguage, com.google.firebase.messaging.i(9))
        AppUtils.dismissNotificationIfShown(this)
        rootView = findViewById(R.id.root_new)
        rootView.setOnClickListener(this)

        progressBar = findViewById(R.id.progress_bar)
        playerView = findViewById(R.id.player_view_new)
        loadingGif = findViewById(R.id.liveIV)
        selectTracksButton = findViewById(R.id.quality)

        val requestBuilder = Glide.with(this).load(R.drawable.default_splash)
        // The splash drawable is loaded into the GIF view and then hidden straight away, so it
        // stays out of sight until other code shows it.
        requestBuilder.into(loadingGif!!)
        loadingGif!!.visibility = View.GONE

        rootViewYT = findViewById(R.id.root_youtube)
        rootViewYT.setOnClickListener(this)
        playerConstraintLayout = findViewById(R.id.playerConstraintLayout)


        fullscreenButton = findViewById(R.id.fullscreen_button)
        youtubePlayerView = findViewById(R.id.youtubePlayerView)
        appToolbar = findViewById(R.id.appToolbar)
        backButton = findViewById(R.id.backButton)
        mainRL = findViewById(R.id.mainRL)
        contentLayout = findViewById(R.id.container)
        headerLayout = findViewById(R.id.root_new_top)
        labelText = findViewById(R.id.mainHeadingTv)
        labelText.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        title = findViewById(R.id.title)
        title.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        title.text = AppUtils.getLabel(this, "live_tv")
        subtitleText = findViewById(R.id.subHeadTv)
        subtitleText.typeface = AppUtils.getTypefaceForLanguage(this, "4")

        channelListContainer = findViewById(R.id.player_tv)
        tvChennalRecyclerView = findViewById(R.id.tvChennalRecyclerView)

        // The channel list scrolls horizontally.
        tvChennalRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        tvChennalRecyclerView.setHasFixedSize(false)
        articlesRecyclerView = findViewById(R.id.videoRecyclerView)
        articlesRecyclerView.setHasFixedSize(false)
        noDataFound = findViewById(R.id.noDataFound)
        shimmerLayout = findViewById(R.id.shimmerFrameLayout)
        appToolbar.visibility = View.VISIBLE
        mainRL.visibility = View.GONE

        noDataFound.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        noDataFound.text = AppUtils.getLabel(this, "no_article_found")

        viewModel.listLiveData.observe(this ,ScreenObserver(this, 14));
        // Runs in lifecycleScope, so the collector is cancelled when the activity is destroyed.
        CoroutineBuilders.launch(lifecycleScope, null) { playerStateCollector() }
        val requestData = EncryptionData(
            language_id = AppUtils.getLanguageId2(),
            pptype = "1"
        )

        // The request object is serialized with Gson, parsed back as a JSONObject and flattened by
        // AppUtils into a String-to-String map for ResultCallback.
        val jsonString = JsonSerializer().toJson(requestData)

        val jsonObj = JSONObject(jsonString!!)
        var jsonMap: HashMap<String, String> = HashMap()
        if (jsonObj != JSONObject.NULL) {
            jsonMap = AppUtils.jsonObjectToMap(jsonObj)
        }
        val liveTvViewModel = viewModel
        val updateObserver = ResultCallback(
            5, jsonMap, liveTvViewModel, this
        )

        // Launched in the view model's scope on the IO dispatcher, so the version check lives as
        // long as the view model rather than this activity instance.
        CoroutineBuilders.launch(
            liveTvViewModel.viewModelScope,
            Dispatchers.IO,
        ) { checkLiveTvVersion(liveTvViewModel, updateObserver) }


        // Registration can throw, for example when the phone-state permission is not granted; the
        // exception is only logged and the screen carries on.
        try {
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val listener = CallStateListener(this, 5)
            // Stored before registering so that onDestroy can unregister it.
            callStateListener = listener
            telephonyManager.listen(
                listener,
                PhoneStateListener.LISTEN_CALL_STATE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The ads loader is built up front because setupExoPlayer passes it to the media source
        // factory and hands it the player.
        adsLoader = ImaAdsLoader.Builder(/* context= */this)
            .setAdEventListener(AdEventHandler(this))
            .build()

        trackParameters = DefaultTrackSelector.ParametersBuilder().build()
        // Pinch gestures reach this detector through dispatchTouchEvent and are applied to
        // playerView.
        val scaleListener = PlayerZoomListener(playerView!!)
        scaleDetector = ScaleGestureDetector(this, scaleListener)
        backButton.setOnClickListener(ClickListener(this, 0))


    }

    /**
     * Kept so that onDestroy can unregister it with LISTEN_NONE.
     */
    private var callStateListener: PhoneStateListener? = null

    /**
     * Releases the player first, then stops call-state updates, and calls super last.
     */
    override fun onDestroy() {
        releasePlayer()
        callStateListener?.let {
            (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .listen(it, PhoneStateListener.LISTEN_NONE)
        }
        callStateListener = null
        super.onDestroy()
    }

    public override fun onPause() {

        // The YouTube path pauses only that player. super.onPause runs on both paths because
        // Android requires it.
        if (currentArticle != null && !TextUtils.isEmpty(currentArticle?.video_type)) {
            if (StringUtils2.equals(currentArticle?.video_type, "2", false)) {
                if (this::youTubePlayers.isInitialized) {
                    youTubePlayers.pause()
                }
                super.onPause();
                return
            }
        }

        playWhenReady = false;
        try {
            if (player != null) {
                // Stops playback without releasing, so onResume can continue with the same player.
                player?.setPlayWhenReady(false);
                player?.playbackState;
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
        super.onPause();
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    override fun onResume() {

        // Locks the current orientation and leaves rotation to the fullscreen methods.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        if (currentArticle != null && !TextUtils.isEmpty(currentArticle?.video_type)) {
            if (StringUtils2.equals(currentArticle?.video_type, "2", false)) {
                if (this::youTubePlayers.isInitialized) {
                    // The delayed restart runs in lifecycleScope and only when a YouTube player
                    // exists; otherwise resuming plays nothing here.
                    CoroutineBuilders.launch(lifecycleScope, null) { delayedPlayVideo() }
                }
                super.onResume()
                return
            }
        }

        // Every non-YouTube resume, even before any ExoPlayer exists, goes through this delayed
        // coroutine.
        CoroutineBuilders.launch(lifecycleScope, null) { delayedResumePlayback() }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState);
    }


    override fun onSubCategoryClick(subCategory: SubCategory) {

    }


    /**
     * Looks up controls inside the player's PlayerControlView, so it only works once playerView
     * has its controller; setupExoPlayer calls it last. Type "1" shows fullscreen, quality and
     * go-live and hides topRL, and other types show the reverse. liveControls is dereferenced with
     * !!, so the layout must contain topRL.
     */
    fun bindOverlayViews() {
        val view =
            playerView!!.findViewById<androidx.media3.ui.PlayerControlView>(androidx.media3.ui.R.id.exo_controller)


        fullscreenIcon =
            view.findViewById(R.id.exo_fullscreen_button)
        liveControls = view.findViewById(R.id.topRL)


        exoPlay =
            view.findViewById(androidx.media3.ui.R.id.exo_play)

        exoPauseButton =
            view.findViewById(androidx.media3.ui.R.id.exo_pause)

        liveIndicatorIcon =
            view.findViewById(R.id.liveImg)
        tvGoLive =
            view.findViewById(R.id.tv_go_live)
        tvGoLive.typeface = AppUtils.getTypefaceForLanguage(
            this,
            "4"
        )

        tvGoLive.text = AppUtils.getLabel(this, "live_now")

        mFullScreenButton = view.findViewById(R.id.full_screen_view_container)
        exoQualityButton = view.findViewById(R.id.exo_quality_button)



        if (currentArticle != null && !TextUtils.isEmpty(currentArticle?.video_type) && StringUtils2.equals(
                currentArticle?.video_type,
                "1",
                false
            )
        ) {
            mFullScreenButton.visibility = View.VISIBLE
            exoQualityButton.visibility = View.VISIBLE
            tvGoLive.visibility = View.VISIBLE
            liveControls!!.visibility = View.GONE
        } else {
            mFullScreenButton.visibility = View.GONE
            exoQualityButton.visibility = View.GONE
            tvGoLive.visibility = View.GONE
            liveControls!!.visibility = View.VISIBLE
        }

        // Each control gets a new ClickListener built with its own integer on every call, which
        // replaces any earlier listener.
        if (this::tvGoLive.isInitialized) {
            tvGoLive.setOnClickListener(ClickListener(this, 3))
        }
        liveIndicatorIcon?.setOnClickListener(ClickListener(this, 4))
        liveControls?.setOnClickListener(ClickListener(this, 5))
        exoPlay.setOnClickListener(ClickListener(this, 6))
        exoPauseButton?.setOnClickListener(ClickListener(this, 7))
        mFullScreenButton.setOnClickListener(ClickListener(this, 8))
        exoQualityButton.setOnClickListener(ClickListener(this, 9))

    }

    /**
     * Adding the view as a lifecycle observer lets it follow the activity lifecycle. The
     * PlayerReadyListener receives the video id and load flag, and each call adds a new listener.
     */
    fun initYouTubePlayer(videoId: String, shouldLoad: Boolean) {
        try {
            lifecycle.addObserver(youtubePlayerView)
            youtubePlayerView.addYouTubePlayerListener(PlayerReadyListener(this, videoId, shouldLoad))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hands playback to YouTube. It swaps the visible container and stops the ExoPlayer without
     * releasing it. When a YouTube player exists, it plays and then loads the id from second 0.
     * The library's loadOrCueVideo loads (starting playback) only while the lifecycle is resumed
     * and otherwise just cues the video.
     */
    fun playYoutubeVideo(videoUrl: String) {
        try {
            shouldResume = false
            rootViewYT.visibility = View.VISIBLE
            rootView.visibility = View.GONE
            player?.stop()
            if (this::youTubePlayers.isInitialized) {
                youTubePlayers.play()
            }
            if (!TextUtils.isEmpty(videoUrl) && this::youTubePlayers.isInitialized) {
                youTubePlayers.loadOrCueVideo(lifecycle, videoUrl, 0f)
            }
            // The button set here handles fullscreen on the YouTube path.
            fullscreenButton.setOnClickListener(ClickListener(this, 2))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the section to a details screen. "vertical_for_you" uses the selected category ids with
     * "foryou", and "vertical_video_banner" uses the fixed id "2". Any other code uses the
     * section's own layout_id with "more".
     */
    override fun onSectionClick(dataHome: DataHome) {
        if (dataHome.layout_code == "vertical_for_you") {
            AppUtils.openMoreDetails(
                this,
                AppUtils.getSelectedCategoryIdsCsv(),
                dataHome.layout_title,
                "foryou"
            )
        } else if (dataHome.layout_code == "vertical_video_banner") {
            AppUtils.openMoreDetails(
                this,
                "2",
                dataHome.layout_title,
                "vertical_video_banner"
            )
        } else {
            AppUtils.openMoreDetails(this, dataHome.layout_id, dataHome.layout_title, "more")
        }
    }

    override fun fetchTopics(bannerData: ArticleListBinder) {

    }

    /**
     * Builds a new player on every call. It needs adsLoader, playerView and trackParameters from
     * onCreate and a non-null videoUrl. Passing playerView as the ad view provider lets IMA draw
     * ad UI over the video.
     */
    fun setupExoPlayer() {
        val mediaSourceFactory: MediaSource.Factory =
            DefaultMediaSourceFactory(this)
                .setLocalAdInsertionComponents(
                    AdsLoader.Provider { adsLoader }, playerView!!
                )
        trackSelector = DefaultTrackSelector( /* context= */this)
        trackSelector!!.setParameters((trackParameters)!!)

        player =
            ExoPlayer.Builder( /* context= */this)
                .setMediaSourceFactory(mediaSourceFactory).setTrackSelector(trackSelector!!)
                .build()

        playerView!!.setPlayer(player)
        // The ads loader must be given the player before prepare, or the ad configuration cannot
        // be served.
        adsLoader!!.setPlayer(player)


        val videoUri = Uri.parse((videoUrl))
        // Stays "" when the article, its channel_ads or ads_code is missing, and only a value
        // accepted by isGoogleAdUrl adds a VAST ads configuration to the media item.
        var ads_code = ""
        if (currentArticle != null && currentArticle?.channel_ads != null && currentArticle?.channel_ads?.ads_code != null) {
            ads_code = currentArticle?.channel_ads?.ads_code.toString()
        }
        val mediaItem: MediaItem
        if (AppUtils.isGoogleAdUrl(ads_code)) {
            val vastTagUri = Uri.parse(currentArticle?.channel_ads?.ads_code);
            mediaItem = MediaItem.Builder()
                .setUri(videoUri)
                .setAdsConfiguration(MediaItem.AdsConfiguration.Builder(vastTagUri).build())
                .build()
        } else {
            mediaItem = MediaItem.Builder()
                .setUri(videoUri)
                .build()
        }

        playerView!!.setPlayer(player)
        try {
            // Zero-size layout parameters hide the stock fullscreen and settings buttons, and a
            // missing view is only logged.
            val params = LinearLayout.LayoutParams(0, 0)
            playerView!!.findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen).layoutParams = params
            playerView!!.findViewById<View>(androidx.media3.ui.R.id.exo_settings).layoutParams = params
        } catch (e: Exception) {
            e.printStackTrace()
        }


        player!!.addListener(playerListener)
        // The listener is added before the media item is set and prepared, so it sees every state
        // change from the start.
        player!!.setMediaItem(mediaItem)
        player!!.prepare()
        player?.setPlayWhenReady(true);
        shouldResume = true
        rootViewYT.visibility = View.GONE
        rootView.visibility = View.VISIBLE
        if (this::youTubePlayers.isInitialized) {
            youTubePlayers.pause()
        }
        // Runs after the player is attached so the controller views can be found.
        bindOverlayViews()
    }

    companion object {
        const val ZERO = 0

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }
    }
}
