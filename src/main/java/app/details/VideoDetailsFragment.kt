/*
 * Shows a video article: it builds a JW Player playlist item from a media id, plays it with a VAST
 * ad schedule, reads the article aloud through text-to-speech, and reports playback milestones to
 * analytics. Player events arrive through the listener interfaces the fragment implements, and
 * onTime, onPlay and onPause turn position and duration into quartile labels through progressLabel
 * before sending them with trackEvent, which fills its values from details. The playback position
 * is shared through PreferenceStore's "seek" key: onPause writes it, onViewCreated and onStop can
 * reset it to "0.0", and setupPlayer reads it as the start time. playbackState, set by onResume
 * and onPause, lets onPlay pause playback that begins while the fragment is paused. The broadcast
 * receiver registered in onAttach and the call-state listener registered in onViewCreated are both
 * released in onDestroyView.
 */
package app.details

import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.speech.tts.TextToSpeech
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.callbacks.ScreenObserver
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.captions.Caption
import com.jwplayer.pub.api.media.captions.CaptionType
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.Author
import com.bradano.models.home.DataHome
import com.bradano.models.home.Details
import app.core.PreferenceStore
import app.databinding.BaseScreenBinding
import app.databinding.VideoDetailBinding
import app.databinding.VideoHeaderItemBinding
import app.feed.FeedAdapter
import fullscreen.WindowFullscreenController
import app.livetv.ArticleListener
import app.livetv.FlagProvider
import app.receivers.ActionReceiver
import app.util.AdsHelper
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.FontSize
import util.PlaybackGuard
import app.util.TextToSpeechManager
import app.details2.ArticleViewModel
import player.ui.PlayerEvent
import vast.VastConfigBuilder

/**
 * Becomes the player's listener for fullscreen, time, complete, pause and play events only once
 * setupPlayer registers it; onArticleSaved, onArticleClicked and isAvailable are the callbacks it
 * implements for ArticleListener and FlagProvider.
 */
class VideoDetailsFragment : Fragment(),
        ArticleListener,
        FlagProvider,
        VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnCompleteListener,
        VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener {

    companion object {
        private const val TAG = "VideoDetailsFragment"
    }

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VideoDetailBinding
    /**
     * Set in onAttach by casting the context, so the host must be a DetailsActivity or attaching
     * throws ClassCastException.
     */
    private lateinit var activity: DetailsActivity

    /**
     * Scoped to the host activity, so the article list observed in onViewCreated is the activity's
     * shared instance.
     */
    private val viewModel: ArticleViewModel by activityViewModels()

    var itemPosition = 0
    var details: Details? = null
    var speechView: VideoHeaderItemBinding? = null
    /**
     * Created in onAttach and shut down in onDetach; stopSpeech checks that it is initialized, but
     * startSpeech uses it directly.
     */
    lateinit var textListen: TextToSpeechManager
    var mediaListener: FeedAdapter? = null

    var speechMode = FontSize.NORMAL
    var player: PlayerEvent? = null
    /**
     * The first play event after creation is not tracked, because setupPlayer already sends
     * play_started; each later play event sends a "Play" entry.
     */
    var hasStarted = false
    /**
     * 0 after onResume and 1 after onPause, including when startSpeech calls onPause directly.
     */
    var playbackState = 0
    /**
     * Starts empty, so the first label onTime computes other than "0%" is always sent;
     * onFullscreen also reports it as played_upto.
     */
    var lastQuartile = ""

    /**
     * Registered in onAttach and unregistered in onDestroyView.
     */
    private val playbackReceiver = ActionReceiver(this, 4)

    /**
     * Kept so onDestroyView can pass the same listener back with LISTEN_NONE.
     */
    private var callStateListener: PhoneStateListener? = null

    /** Puts the article id in this new fragment's arguments, where onViewCreated reads it. */
    fun getInstance(articleId: String): VideoDetailsFragment {
        arguments = Bundle().apply { putString("articleId", articleId) }
        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activity = context as DetailsActivity
        // Has to follow the assignment above, because detailsActivity reads activity and would
        // throw if it were not set yet.
        textListen = TextToSpeechManager(detailsActivity)
        // The overload that takes RECEIVER_NOT_EXPORTED exists from API 33; older releases use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(playbackReceiver, IntentFilter("ACTION_VIDEO_PLAYBACK_STARTED"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(playbackReceiver, IntentFilter("ACTION_VIDEO_PLAYBACK_STARTED"))
        }
    }

    override fun onResume() {
        // Clears the paused flag, so play events after resuming are no longer paused by onPlay.
        playbackState = 0
        super.onResume()
    }

    override fun onPause() {
        stopSpeech()
        // In picture-in-picture the video keeps playing. Otherwise the position is saved as text,
        // for example "42.5", so setupPlayer can resume from it.
        if (player != null && !player!!.isInPictureInPictureMode()) {
            // Creates the shared store when none exists yet; the same guard comes before every
            // store access in this file.
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            PreferenceStore.instance?.putString("seek", player!!.getPosition().toString())
            player!!.pause()
        }
        // Set even when there is no player or it is in picture-in-picture.
        playbackState = 1
        super.onPause()
    }

    /** The engine made at attach is released with it. */
    override fun onDetach() {
        if (::textListen.isInitialized) textListen.shutdown()
        super.onDetach()
    }

    override fun onStop() {
        super.onStop()
        try {
            Log.d(TAG, "onStop: called")
            // Only picture-in-picture playback with the screen off (isInteractive false) is
            // stopped, and the saved position is reset so the next setup starts at 0.0. If context
            // is null, the cast throws and the catch ignores it.
            if (player != null && player!!.isInPictureInPictureMode()) {
                val powerManager = context?.getSystemService(Context.POWER_SERVICE) as PowerManager
                if (!powerManager.isInteractive) {
                    player!!.stop()
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(6)
                    }
                    PreferenceStore.instance?.putString("seek", "0.0")
                }
            }
        } catch (ex: Exception) {
            // ignored
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            callStateListener?.let {
                (detailsActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(it, PhoneStateListener.LISTEN_NONE)
            }
            callStateListener = null
            // Unregistering a receiver that is no longer registered throws
            // IllegalArgumentException, which the catch swallows; a null context skips the call.
            context?.unregisterReceiver(playbackReceiver)
        } catch (ex: Exception) {
            // ignored
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the layout and wraps that same view in its generated binding, so binding.root
        // is the inflated view.
        val view = inflater.inflate(2131624108, container, false)
        binding = com.bradano.DataBinderMapperImpl().getDataBinder(null, view, 2131624108) as VideoDetailBinding
        speechView = binding.profile
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (player != null && !player!!.isInPictureInPictureMode()) {
            // Landscape passes true to setFullscreen and portrait passes false. isAvailable makes
            // the same call with false.
            val fullscreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            player!!.setFullscreen(fullscreen)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity may rotate freely unless the subscription screen is showing.
        if (!detailsActivity.isSubscriptionVisible) {
            detailsActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
        arguments?.getString("articleId")
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        // Resets the saved position each time the view is created, so setupPlayer starts at 0.0
        // unless onPause has stored a position since.
        PreferenceStore.instance?.putString("seek", "0.0")
        binding.list.setHasFixedSize(false)
        // Observes with viewLifecycleOwner, so delivery stops when the view is destroyed.
        viewModel.articleList.observe(viewLifecycleOwner, ScreenObserver(this, 6))
        // listen can throw, for example SecurityException without the phone-state permission. The
        // field is assigned before the call, so onDestroyView still passes it to LISTEN_NONE.
        try {
            val phoneManager = detailsActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val listener = CallStateListener(this, 2)
            callStateListener = listener
            phoneManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Swaps the badge image on the activity's binding and tints it with the same flag.
     */
    fun updateSpeechIcon(playing: Boolean) {
        if (playing) {
            getBinding().badgeImage.setImageResource(2131231514)
        } else {
            getBinding().badgeImage.setImageResource(2131231513)
        }
        detailsActivity.tintIcon(getBinding().badgeImage, playing)
    }

    /**
     * Only entering fullscreen is tracked. The action bar is hidden in fullscreen and shown
     * otherwise, including when event is null.
     */
    override fun onFullscreen(event: FullscreenEvent?) {
        if (event?.fullscreen == true) {
            trackEvent("fullscreen", lastQuartile, "")
        }
        val actionBar = detailsActivity.actionBar
        if (actionBar != null) {
            if (event?.fullscreen == true) {
                actionBar.hide()
            } else {
                actionBar.show()
            }
        }
    }

    /**
     * A null tag does nothing; otherwise the tag is passed as both the second and third arguments
     * with the "tags" type.
     */
    override fun onArticleSaved(article: Articles) {
        val tag = article.tag
        if (tag != null) {
            AppUtils.openMoreDetails(detailsActivity, tag, tag, "tags")
        }
    }

    override fun onArticleClicked(article: Articles) {
        // Speech is stopped before navigating so it does not carry over to the next article.
        stopSpeech()
        detailsActivity.openArticles(article)
    }

    override fun onTime(event: TimeEvent?) {
        try {
            // While the global flag is set, every time event pauses the player again.
            if (PlaybackGuard.pauseVideo && player != null) {
                player!!.pause()
            }
            // While the subscription screen is visible, the player is paused once the position
            // reaches 10.0.
            if (detailsActivity.isSubscriptionVisible && event != null && event.position >= 10.0 && player != null) {
                player!!.pause()
            }
            Log.d("JWPlayer", "Player playing at position: ${event?.position}")
            // A null event gives 0.0/0.0, which is NaN; every comparison in progressLabel is
            // false, so the label is "0%".
            val currentProgress = progressLabel(event?.position ?: 0.0, event?.duration ?: 0.0)
            // Each label is sent once as it changes. With a 100 s video, position 30 sends "25%"
            // once and position 50 sends "50%". Seeking back into an earlier band sends that band
            // again.
            if (currentProgress != "0%" && currentProgress != lastQuartile) {
                lastQuartile = currentProgress
                trackEvent("media_consumed", currentProgress, "consumed_upto_$currentProgress")
            }
        } catch (ex: Exception) {
            // ignored
        }
    }

    override fun onComplete(event: CompleteEvent) {
        trackEvent("media_consumed", "100%", "Completed")
        // Completion is always tracked. The activity is finished only in picture-in-picture.
        if (player!!.isInPictureInPictureMode()) {
            // The interstitial flag is cleared before the activity finishes.
            AdsHelper.interstitialShown = false
            detailsActivity.finish()
        }
    }

    override fun onPause(event: PauseEvent) {
        // Position and duration are read from the event's player, not from the player field.
        val state = event.player
        trackEvent("media_consumed", progressLabel(state.getPosition(), state.getDuration()), "Pause")
    }

    override fun onPlay(event: PlayEvent) {
        try {
            // playbackState is 1 between onPause and the next onResume, so a play event in that
            // window is followed by pause().
            if (playbackState == 1) {
                if (player != null && !player!!.isInPictureInPictureMode()) {
                    player!!.pause()
                }
            }
            if (hasStarted) {
                val eventPlayer = event.player
                trackEvent("media_consumed", progressLabel(eventPlayer.getPosition(), eventPlayer.getDuration()), "Play")
            }
            hasStarted = true
        } catch (ex: Exception) {
            // ignored
        }
    }

    /**
     * Buckets the watched share downward, treating 90% and above as complete. For example, 45 of
     * 60 s gives 75.0, so "75%", and 55 of 60 s gives about 91.7, so "100%". A zero duration with
     * a positive position gives Infinity, so "100%", and 0/0 gives NaN, so "0%".
     */
    fun progressLabel(position: Double, duration: Double): String {
        val ratio = (position / duration) * 100
        return when {
            ratio >= 90.0 -> "100%"
            ratio >= 75.0 -> "75%"
            ratio >= 50.0 -> "50%"
            ratio >= 25.0 -> "25%"
            else -> "0%"
        }
    }

    /**
     * While the player is fullscreen, this leaves fullscreen and reports false. Otherwise it
     * reports true.
     */
    override fun isAvailable(): Boolean {
        return if (player != null && player!!.getFullscreen()) {
            player!!.setFullscreen(false)
            false
        } else {
            true
        }
    }

    /**
     * Resets the icon even when nothing is being spoken.
     */
    fun stopSpeech() {
        updateSpeechIcon(false)
        if (::textListen.isInitialized) {
            textListen.stop()
        }
    }

    /**
     * Throws UninitializedPropertyAccessException before onAttach has run.
     */
    val detailsActivity: DetailsActivity
        get() = activity

    /**
     * Returns the activity's binding, not this fragment's binding field.
     */
    fun getBinding(): BaseScreenBinding = detailsActivity.binding

    fun setupPlayer(mediaUrl: String, articleImage: String, adUnit: ArrayList<Any?>?) {
        // register this fragment for the player's event types
        player?.addListener(EventType.FULLSCREEN, this)
        player?.addListener(EventType.TIME, this)
        player?.addListener(EventType.COMPLETE, this)
        player?.addListener(EventType.PAUSE, this)
        player?.addListener(EventType.PLAY, this)
        player?.let { WindowFullscreenController(it, detailsActivity.window) }

        // An empty or missing value gives 0.0. Text that is not a number, such as "abc", throws
        // NumberFormatException and also gives 0.0. "42.5" gives 42.5.
        val seekPosition = try {
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            if (TextUtils.isEmpty(PreferenceStore.instance?.getString("seek"))) {
                0.0
            } else {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(6)
                }
                PreferenceStore.instance?.getString("seek")!!.toDouble()
            }
        } catch (ex: Exception) {
            0.0
        }

        // Both URLs are built from the media id: a thumbnail strip track with a -120 suffix and an
        // HLS manifest.
        val tracks = ArrayList<Caption>()
        val captionBuilder = Caption.Builder()
        captionBuilder.file("https://cdn.jwplayer.com/strips/$mediaUrl-120.vtt")
        captionBuilder.kind(CaptionType.THUMBNAILS)
        tracks.add(Caption(captionBuilder))

        val itemBuilder = PlaylistItem.Builder()
        itemBuilder.file("https://cdn.jwplayer.com/manifests/$mediaUrl.m3u8")
        itemBuilder.tracks(tracks)
        itemBuilder.startTime(seekPosition)

        val playlist = ArrayList<PlaylistItem>()
        playlist.add(PlaylistItem(itemBuilder))

        // adUnit becomes the ad schedule as given, even when it is null; ads can be skipped after
        // 10 s.
        val advertisingConfig = VastConfigBuilder(0)
        advertisingConfig.schedule = adUnit
        advertisingConfig.skipOffset = 10

        // The item loops and starts playing as soon as setup applies the config.
        val config = PlayerConfig.Builder()
        config.repeat(true)
        config.autostart(true)
        config.playlist(playlist)
        config.advertisingConfig(VastAdvertisingConfig(advertisingConfig))

        val playerConfig: PlayerConfig = config.build()
        // The player's controls are switched on before setup(playerConfig) hands it the new config.
        if (player != null) {
            player!!.setControls(true)
        }
        if (player != null) {
            player!!.setup(playerConfig)
        }

        // Only devices that report the picture-in-picture feature ask the view for its player
        // through PlayerReadyListener. context!! throws if the fragment is detached.
        if (detailsActivity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            val playerContext = context
            val owner = viewLifecycleOwner
            val readyListener = PlayerReadyListener(this)
            val playerView = binding.player
            // the view hands over its existing player or creates one (on the main thread)
            playerView.getPlayerAsync(playerContext!!, owner, readyListener)
        }
        // Sent even when player is null and setup did not run.
        trackEvent("play_started", "0%", "")
    }

    fun startSpeech(toSpeak: String, dataHome: DataHome?) {
        // Calls this fragment's own onPause to save the position and pause the video. That also
        // sets playbackState to 1, so a play event before the next onResume is paused, and its
        // stopSpeech call clears the icon, which is set again below.
        onPause()
        textListen.setLanguage(AppUtils.getVoiceLocale())
        textListen.tts.setSpeechRate(1.0f)
        textListen.queueMode = TextToSpeech.QUEUE_ADD
        // Only this second assignment takes effect, so new speech replaces anything still queued.
        textListen.queueMode = TextToSpeech.QUEUE_FLUSH
        updateSpeechIcon(true)
        // Either of the last two callbacks sets the icon back.
        textListen.speak(toSpeak, {}, { updateSpeechIcon(false) }, { updateSpeechIcon(false) })
    }

    /**
     * With details null, the details fields become the text "null" through Kotlin's nullable
     * toString. The author is the first author's name, or "NA". A non-empty posted_on must parse
     * as a Long, or toLong throws NumberFormatException.
     */
    fun trackEvent(eventName: String, playedUpto: String, mediaStatus: String) {
        val values = HashMap<String, Any>()
        values["content_category"] = details?.category_name.toString()
        values["content_title"] = details?.article_title.toString()
        values["content_type"] = "Video"
        values["show_name"] = details?.category_name.toString()
        val authorName = if (details?.authors != null && details!!.authors.isNotEmpty() && !TextUtils.isEmpty((details!!.authors[0] as Author).author_name)) {
            (details!!.authors[0] as Author).author_name.toString()
        } else {
            "NA"
        }
        values["content_author"] = authorName
        values["content_link"] = details?.article_share_link.toString()
        values["presented_by"] = authorName
        values["played_upto"] = playedUpto
        values["published_on"] = if (!TextUtils.isEmpty(details?.posted_on)) AppUtils.formatTimestamp(details?.posted_on!!.toLong()) else ""
        // An empty status is reported as "NA".
        if (mediaStatus != "") {
            values["media_status"] = mediaStatus
        } else {
            values["media_status"] = "NA"
        }
        // is_finished is true only for "Completed", which onComplete sends.
        if (mediaStatus == "Completed") {
            values["is_finished"] = true
        } else {
            values["is_finished"] = false
        }
        AnalyticsEvents.trackScreenEvent(detailsActivity, eventName, values)
    }

    /** Whether this page is the one shown; DetailsActivity clears it before it is destroyed. */
    private var active = true

    /** The page's timer once one is scheduled; DetailsActivity cancels it when it is destroyed. */
    var timer: java.util.Timer? = null

    /**
     * Updates the flag that DetailsActivity clears before it is destroyed.
     */
    fun setActive(active: Boolean) {
        this.active = active
    }

    /**
     * Throws NullPointerException if no timer has been assigned.
     */
    fun requireTimer(): java.util.Timer = timer!!
}
