/*
 * Shows a video article's detail page: a YouTube player view, a bound header, a feed list and
 * spoken text through a TextToSpeechManager. The host must be DetailsActivity, whose binding holds
 * the speech badge icon this page updates. Screen data comes from the activity-scoped
 * ArticleViewModel and is passed to ScreenObserver. Lifecycle hooks pair up resources: the speech
 * engine is made in onAttach and shut down in onDetach, and the call-state listener is registered
 * in onViewCreated and removed in onDestroyView. Both speech and video are paused in onPause, and
 * playback is reported through AnalyticsEvents from detailsData.
 */
package app.details

import android.widget.FrameLayout
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ScreenObserver
import app.details2.ArticleViewModel
import app.feed.FeedAdapter
import app.livetv.ArticleListener
import app.livetv.FlagProvider
import app.databinding.VideoHeaderItemBinding
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.FontSize
import app.util.TextToSpeechManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import com.bradano.models.home.Details
import java.util.HashMap

class VideoDetailFragment : Fragment(), ArticleListener,
    FlagProvider {

    /**
     * Scoped to the activity, so the article list is shared with the activity and any other
     * fragment there that uses the same view model.
     */
    private val viewModel by activityViewModels<ArticleViewModel>()

    /**
     * Created in onAttach. speakArticle uses it without a check, so speech may only start while
     * the fragment is attached.
     */
    lateinit var textListen: TextToSpeechManager

    /**
     * Not assigned in this class, so each use checks isInitialized first. The exception is
     * isAvailable, which reaches the player only when isFullscreen is true, and that flag is set
     * only after the same check.
     */
    lateinit var youTubePlayer: YouTubePlayer
    lateinit var youtubePlayerView: YouTubePlayerView

    private var rootView: ViewGroup? = null

    private var headerView: View? = null
    private var adContainer: RelativeLayout? = null

    lateinit var detailRecyclerView: RecyclerView
    var detailsAdapter: FeedAdapter? = null

    lateinit var iconstv: ImageView
    lateinit var iconshare: ImageView
    lateinit var laybookmark: LinearLayout
    lateinit var audio_label: TextView
    lateinit var txtauthor: TextView
    lateinit var txttitle: TextView
    lateinit var imgplay: ImageView
    lateinit var imgbookmark: ImageView
    lateinit var progressBar: ProgressBar
    /**
     * Read by getProgressLabel for the duration and by trackVideoEvent for event fields. While it
     * is null, those give "0%", or "null" text in the string fields.
     */
    var detailsData: Details? = null
    // The included detail_video_header_item_main and the paragraph read aloud (ScreenObserver kind 7).
    var headerBinding: VideoHeaderItemBinding? = null
    var paragraphIndex = 0
    var fontSize = FontSize.NORMAL

    private lateinit var activity: DetailsActivity
    val detailsActivity: DetailsActivity
        get() = activity

    val binding
        get() = activity.binding

    /**
     * Records whether this fragment put the player into fullscreen, so toggleFullscreen is called
     * only when the state has to change.
     */
    var isFullscreen = false

    lateinit var controlLayout: RelativeLayout
    lateinit var speechText: TextView
    /**
     * Divided by detailsData.duration, so it must be in the same unit.
     */
    var playedTime = 0.0
    var isPlaying = false
    // The last progress label reported as "media_consumed".
    var consumedProgress = ""
    lateinit var playerUiContainer: FrameLayout
    lateinit var fullscreenViewContainer: FrameLayout
    private var artId =""
    private var callStateListener: PhoneStateListener? = null

    /** Puts the article id in this new fragment's arguments, where onViewCreated reads it. */
    fun getInstance(articleId: String): VideoDetailFragment {
        // Returns the same instance, so the call chains after the constructor.
        arguments = Bundle().apply { putString("articleId", articleId) }
        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if any other activity hosts the fragment; activity, binding and
        // detailsActivity all depend on it.
        activity = context as DetailsActivity
        textListen = TextToSpeechManager(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_yt_details, container, false)
    }

    override fun onPause() {
        // Stops speech and resets its icon, then pauses the video only once a player has been
        // handed over.
        cancelSpeech()
        if (::youTubePlayer.isInitialized) youTubePlayer.pause()
        super.onPause()
    }

    /** The engine made at attach is released with it. */
    override fun onDetach() {
        if (::textListen.isInitialized) textListen.shutdown()
        super.onDetach()
    }

    override fun onDestroyView() {
        // Removes the listener registered in onViewCreated by switching it to LISTEN_NONE, then
        // drops the reference so the next view registers a new one.
        callStateListener?.let {
            (activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .listen(it, PhoneStateListener.LISTEN_NONE)
        }
        callStateListener = null
        super.onDestroyView()
    }

    fun getProgressLabel(): String {
        var playedPercentage = 0.0
        try {
            // A null detailsData or duration makes the !! throw; the exception is caught and the
            // percentage stays 0. For example, 30 of 120 gives 25.0 and so "25%", while 31 of 120
            // gives about 25.8 and so "50%".
            playedPercentage = (playedTime / detailsData?.duration?.toDouble()!!) * 100
        } catch (e: Exception) {
        }
        // Each label is the quarter the percentage has reached. Anything above 100 gives "0%", and
        // so does NaN, because every comparison with it is false.
        return when {
            playedPercentage == 0.0 -> "0%"
            playedPercentage <= 25.0 -> "25%"
            playedPercentage <= 50.0 -> "50%"
            playedPercentage <= 75.0 -> "75%"
            playedPercentage <= 100.0 -> "100%"
            else -> "0%"
        }
    }
    private var scrollPosition = 0

    /** The YouTube player has been handed over by PlayerProgressListener.onReady. */
    fun isPlayerReady() = ::youTubePlayer.isInitialized

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment made without getInstance gets an empty id.
        artId = arguments?.getString("articleId") ?: ""
        rootView = view.findViewById(R.id.root)
        headerView = view.findViewById(R.id.detailVideoHeader)
        // Binds the included header layout through the generated data binding mapper; the !!
        // throws if the inflated layout has no detailVideoHeader.
        headerBinding = com.bradano.DataBinderMapperImpl().getDataBinder(null, headerView!!, R.layout.detail_video_header_item_main) as VideoHeaderItemBinding
        adContainer = view.findViewById(R.id.adsLayout)
        detailRecyclerView = view.findViewById(R.id.detailRecyclerView)
        playerUiContainer = view.findViewById(R.id.player_ui_container)
        fullscreenViewContainer = view.findViewById(R.id.full_screen_view_container)
        youtubePlayerView = view.findViewById(R.id.youtube_player_view)
        detailRecyclerView.setHasFixedSize(false)
        controlLayout = view.findViewById(R.id.relativeTop)
        speechText = view.findViewById(R.id.listenTv)
        iconstv = view.findViewById(R.id.bookmarkIV)
        iconshare = view.findViewById(R.id.shareIV)
        laybookmark = view.findViewById(R.id.linearLayout)
        audio_label = view.findViewById(R.id.textView)
        imgplay = view.findViewById(R.id.bookmarkIV)
        imgbookmark = view.findViewById(R.id.shareIV)
        txtauthor = view.findViewById(R.id.authorNameTv)
        txttitle = view.findViewById(R.id.title)

        progressBar = view.findViewById(R.id.progress)

        // Observes with the view's lifecycle, so delivery stops when the view is destroyed and
        // starts again with the next view.
        viewModel.articleList.observe(viewLifecycleOwner, Observer { screenState ->
            ScreenObserver(this, 7).onChanged(screenState)

        })
        // Registration can throw, for example a SecurityException when the phone state permission
        // is missing. The error is printed, and the page carries on without pausing on calls.
        try {
            val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.listen(
                object : PhoneStateListener() {
                    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                        // Pause the video on an incoming call
                        if (state == TelephonyManager.CALL_STATE_RINGING) {
                            if (::youTubePlayer.isInitialized) {
                                youTubePlayer.pause()
                            }
                        }
                        super.onCallStateChanged(state, phoneNumber)
                    }
                }.also { callStateListener = it },
                PhoneStateListener.LISTEN_CALL_STATE
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // One page_open event is sent each time the view is created.
        val bundle = hashMapOf<String, Any?>(
            "Screen_name" to "Video",
            "screen_class" to "VideoDetailFragment"
        )
        AnalyticsEvents.trackScreenEvent(requireContext(), "page_open", bundle)
    }

    override fun onArticleSaved(article: Articles) {
        val tag = article.tag
        // A null tag is ignored; otherwise the tag is passed as both the second and third
        // arguments, with the type "tags".
        if (tag != null) AppUtils.openMoreDetails(activity, tag, tag, "tags")
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Before a player is ready, rotation does nothing and isFullscreen stays false.
        if (!::youTubePlayer.isInitialized) return

        // Landscape enters fullscreen and portrait leaves it. Other orientations, and a rotation
        // that matches the current state, leave the player as it is.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isFullscreen) {
                isFullscreen = true
                youTubePlayer.toggleFullscreen()
            }
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isFullscreen) {
                isFullscreen = false
                youTubePlayer.toggleFullscreen()
            }
        }
    }

    override fun onArticleClicked(articles: Articles) {
        cancelSpeech()
        activity.openArticles(articles)
    }

    /** Releases the YouTube player view (DetailsActivity.onDestroy). */
    fun releasePlayer() {
        // Throws if called before onViewCreated has set youtubePlayerView.
        youtubePlayerView.release()
    }

    fun cancelSpeech() {
        // The icon is reset even when the speech engine was never created.
        updateSpeechIcon(false)
        if (::textListen.isInitialized) {
            textListen.stop()
        }
    }

    override fun isAvailable(): Boolean {
        // Leaving fullscreen counts as handling the call and returns false; true is returned only
        // when nothing had to be undone.
        if (isFullscreen) {
            isFullscreen = false
            youTubePlayer.toggleFullscreen()
            return false
        }
        return true
    }

    private fun updateSpeechIcon(state: Boolean) {
        // true shows the pause icon, tinted, and false shows the speech icon, untinted, on the
        // activity's badge image.
        if (state) binding.badgeImage.setImageResource(R.drawable.pause_icon) else binding.badgeImage.setImageResource(
            R.drawable.ic_speech
        )
        activity.tintIcon(binding.badgeImage, state)
    }

    fun speakArticle(toSpeak: String, articleData: DataHome?) {
        // Calls this fragment's own onPause, which stops any current speech and pauses the video
        // before the new text is queued.
        onPause()
        textListen.setLanguage(AppUtils.getVoiceLocale())
        textListen.tts.setSpeechRate(1f)
        textListen.queueMode = TextToSpeech.QUEUE_ADD
        textListen.queueMode = TextToSpeech.QUEUE_FLUSH
        // The icon switches to pause before speaking. The first callback does nothing, and the
        // other two restore the speech icon.
        updateSpeechIcon(true)
        textListen.speak(toSpeak,
            {
            },
            {
                updateSpeechIcon(false)
            },
            {
                updateSpeechIcon(false)
            }
        )
    }

    fun trackVideoEvent(eventName: String, iplayBackTimestamp: String, media_status: String) {
        val events = HashMap<String, Any?>()
        // Calling toString on a missing detailsData or field gives the text "null" for these
        // fields.
        events["content_category"] = detailsData?.category_name.toString()
        events["content_title"] = detailsData?.article_title.toString()
        events["content_type"] = "Video"
        events["show_name"] = detailsData?.category_name.toString()
        // Falls back to "NA" when there are no authors or the first author has an empty name; the
        // same value is also sent as presented_by.
        val author = if (!detailsData?.authors.isNullOrEmpty() && !TextUtils.isEmpty(
                detailsData?.authors?.get(
                    0
                )?.author_name
            )
        ) {
            detailsData?.authors?.get(0)?.author_name
        } else {
            "NA"
        }
        events["content_author"] = author
        events["content_link"] = detailsData?.article_share_link.toString()
        events["presented_by"] = author
        // published_on is added only for fullscreen events, and is empty when posted_on is
        // missing.
        if (eventName == "fullscreen") {
            events["published_on"] = if (!detailsData?.posted_on.isNullOrEmpty()) AppUtils.formatTimestamp(
                detailsData?.posted_on!!.toLong()
            ) else ""
        }
        events["played_upto"] = iplayBackTimestamp
        // An empty status is sent as "NA", and is_finished is true only for the exact status
        // "Completed".
        events["media_status"] = if (media_status != "") media_status else "NA"
        events["is_finished"] = media_status == "Completed"
        AnalyticsEvents.trackScreenEvent(
            context = activity,
            eventName = eventName,
            eventParams = events
        )
    }

    /** Whether this page is the one shown; DetailsActivity clears it before it is destroyed. */
    private var active = true

    /** The page's timer once one is scheduled; DetailsActivity cancels it when it is destroyed. */
    var timer: java.util.Timer? = null

    fun setActive(active: Boolean) {
        this.active = active
    }

    /**
     * Throws if no timer has been scheduled yet.
     */
    fun requireTimer(): java.util.Timer = timer!!
}
