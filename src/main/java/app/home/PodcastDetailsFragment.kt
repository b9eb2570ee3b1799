/*
 * Shows a podcast inside DetailsActivity and connects its PodcastPlayerView to the activity's
 * toolbar buttons, a local "CLOSE_PODCAST" broadcast and analytics. onAttach stores the host
 * activity and onViewCreated stores the player, so nearly every later method needs both lifecycle
 * steps to have run first. The player callbacks do several jobs: they seek once to the start
 * position passed in the arguments, move to the next track on completion, and log play, pause and
 * completion events. They also show or hide the subscription overlay for each new track and pause
 * playback once it passes the free threshold while the overlay is visible.
 */
package app.home

import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.audio.MediaController
import app.playback.PlaybackState
import app.callbacks.ScreenObserver
import app.common.SelectorCallback
import app.details2.ArticleViewModel
import app.feed.FeedAdapter
import app.livetv.ArticleListener
import app.podcast.PlaybackListener
import app.podcast.ProgressListener
import app.receivers.ActionReceiver
import app.tasks4.DispatchRunnable
import app.util.AppUtils
import app.util.AnalyticsEvents.Companion.trackScreenEvent
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.details.podcast.view.*
import com.bradano.models.home.Articles
import com.bradano.models.home.Details

class PodcastDetailsFragment : Fragment(), ArticleListener, MediaController,
    PlaybackListener {

    /** Puts the article id and start position in this new fragment's arguments (DetailsDataObserver). */
    fun getInstance(articleId: String, seekToTime: Int): PodcastDetailsFragment {
        // The arguments go on the receiver itself, which is then returned for chaining;
        // onAudioPrepared later reads and clears "seekToTime".
        arguments = Bundle().apply { putString("articleId", articleId); putInt("seekToTime", seekToTime) }
        return this
    }

    /**
     * Scoped to the host activity, so the articleList observed in onViewCreated is the instance
     * the activity and its other fragments share.
     */
    private val viewModel: ArticleViewModel by activityViewModels()

    init {
        SelectorCallback(1)
    }

    /**
     * Not assigned in this class; onAudioCompleted dereferences it with !! whenever a current
     * audio exists.
     */
    var audioController: FeedAdapter? = null
    var scrollView: NestedScrollView? = null
    var podcastRecyclerView: RecyclerView? = null
    private var activity: DetailsActivity? = null
    var details: Details? = null
    var podcastList: ArrayList<Articles>? = null
    private var broadcastManager: LocalBroadcastManager? = null
    private var broadcastReceiver: ActionReceiver? = null
    private var player: PodcastPlayerView? = null
    var playbackListener: ProgressListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException for any other host; every activity!! below depends on this
        // assignment.
        activity = context as DetailsActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_podcast_details, container, false)


    override fun onDestroy() {
        super.onDestroy()
        // Dismiss the player notification unless one with id 100 is still showing
        try {
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                val manager =
                    requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val activeNotifications = manager.activeNotifications
                var isActive = false
                // Looks for an active notification with id 100; when it is found, the first
                // dismissal below is skipped.
                for (notification in activeNotifications) {
                    if (notification.id == 100) {
                        isActive = true
                        break
                    }
                }
                if (isActive) {
                    Log.d("isNotificationActive", "true")
                } else {
                    Log.d("isNotificationActive", "false")
                    AppUtils.dismissNotificationIfShown(requireContext())
                }
            } else {
                Log.d("isNotificationActive", "disabled")
                AppUtils.dismissNotificationIfShown(requireContext())
            }
        } catch (e: Exception) {
            AppUtils.dismissNotificationIfShown(requireContext())
        }


        // This runs even when notification 100 was found, so a player that is not playing still
        // has its notification dismissed; it needs the player set in onViewCreated.
        if (!getPlayer().isPlaying()) {
            AppUtils.dismissNotificationIfShown(requireContext())
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated so the receiver does not outlive the view.
        broadcastManager!!.unregisterReceiver(broadcastReceiver!!)
    }

    override fun onPause() {
        super.onPause()
        // Dismissal on pause happens only when there is no network; errors are printed and
        // swallowed.
        if (!AppUtils.isNetworkConnected(requireContext())) {
            try {
                AppUtils.dismissNotificationIfShown(requireContext())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("articleId")
        view.findViewById<RelativeLayout>(R.id.container)
        scrollView = view.findViewById(R.id.scrollView)
        podcastRecyclerView = view.findViewById(R.id.recyclerView)
        player = view.findViewById(R.id.podcastplayer)
        (podcastRecyclerView!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        broadcastReceiver = ActionReceiver(this, 8)
        broadcastManager = LocalBroadcastManager.getInstance(requireContext())
        // Stays registered from here until onDestroyView.
        broadcastManager!!.registerReceiver(
            broadcastReceiver!!, IntentFilter("CLOSE_PODCAST")
        )
        viewModel.articleList.observe(viewLifecycleOwner, ScreenObserver(this, 12))
        activity!!.binding.actionImage.setOnClickListener {
            // The previous button changes tracks only; unlike next, it does not re-check content
            // access.
            getPlayer().playPrevious()
        }
        activity!!.binding.iconImage.setOnClickListener {
            getPlayer().playNext()
            getPlayer().currentAudio?.let {
                handleContentAccess(it)
            }
        }

        val map = HashMap<String, Any>()
        map["Screen_name"] = "Podcast"
        map["screen_class"] = "PodcastDetailsFragment"
        trackScreenEvent(
            requireContext(), "page_open", map
        )
    }

    override fun onPlayerError(e: Exception) {
        if (player != null) player!!.handleError()
    }


    override fun onAudioPrepared(status: PlaybackState) {
        Log.d("TAGPodcast", "onPreparedAudio ")
        arguments?.let { args ->
            val seekToTime = args.getInt("seekToTime")
            if (seekToTime > 0) {
                // Seeks only once: for example, 90 seeks to 90 and then stores 0, so a later
                // prepare of the next track starts from the beginning.
                getPlayer().seekTo(seekToTime)
                arguments?.putInt("seekToTime", 0)
            }
        }
    }


    override fun onAudioPlaying(status: PlaybackState) {
        Log.d("TAGPodcast", "onPlaying ")
    }

    override fun onAudioContinued(status: PlaybackState) {
        Log.d("TAGPodcast", "onContinueAudio ")
        // The "Play", "Pause" and "Completed" statuses are all sent under the same
        // "media_consumed" event name.
        trackMediaEvent("media_consumed", "Play")
    }

    override fun onAudioCompleted() {
        Log.d("TAGPodcast", "onCompletedAudio ")
        trackMediaEvent("media_consumed", "Completed")
        getPlayer().currentAudio?.let {
            // The finished audio goes to moveArticle before the player advances.
            audioController!!.moveArticle(it, true)
        }
        // Advancing updates the activity's title badge and re-checks access for the new track; any
        // exception is printed and playback stays where it is.
        if (player != null && audioController != null) {
            try {
                player!!.playNext()
                getPlayer().currentAudio?.let { article ->
                    activity!!.binding.badgeText.text = article.article_title
                    handleContentAccess(article)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAudioStopped(status: PlaybackState) {
        Log.d("TAGPodcast", "onStopped ")
    }

    override fun onAudioPaused(status: PlaybackState) {
        Log.d("TAGPodcast", "onPaused ")
        trackMediaEvent("media_consumed", "Pause")
    }

    override fun onArticleClicked(articles: Articles) {
        activity!!.openArticles(articles)
    }

    override fun onArticleSaved(articles: Articles) {
        articles.tag?.let { tag ->
            AppUtils.openMoreDetails(activity!!, tag, tag, "tags")
        }
    }


    override fun updateProgress(status: PlaybackState) {
        Log.d("TAGPodcast", "updateProgress")
        // Progress handling can arrive off the main thread, so the UI work is posted to it.
        activity!!.runOnUiThread(DispatchRunnable(11, status, this))
        if (activity!!.isSubscriptionVisible) {
            // Uses integer division by 1000: a position of 9999 gives 9 and keeps playing, while
            // 10000 gives 10 and pauses. Because this runs on every progress update while the
            // overlay is visible, resuming is paused again.
            if (status.currentPosition.toInt() / 1000 >= 10) {
                getPlayer().pause()
            }

        }
    }

    fun handleContentAccess(articles: Articles) {
        if (!TextUtils.isEmpty(articles.content_access)) {
            // Only content_access "0" with subscriptions enabled shows the overlay; null, empty or
            // any other value falls through and hides it.
            if (articles.content_access == "0" && AppUtils.isSubscriptionEnabled()) {
                activity!!.showSubscriptionOverlay()
                return
            }
        }
        activity!!.hideSubscriptionOverlay()
    }

    /**
     * Throws NullPointerException before onAttach has run.
     */
    fun getActivityOrThrow(): DetailsActivity = activity!!

    fun getPlayer(): PodcastPlayerView {
        // Throws NullPointerException before onViewCreated has run, so every player callback
        // depends on the view existing.
        return player!!
    }


    fun trackMediaEvent(eventName: String, mediaStatus: String) {
        val map = HashMap<String, Any>()
        // A null details yields the string "null" here, because toString on a null receiver gives
        // "null".
        map["content_category"] = details?.category_name.toString()
        map["content_title"] = details?.article_title.toString()
        map["content_type"] = "Podcast"
        map["show_name"] = details?.category_name.toString()
        if (details?.authors != null && (details?.authors?.isNotEmpty()!!)) {
            // Only the first author is reported; both author fields get the same name.
            map["content_author"] = details?.authors!![0].author_name
            map["presented_by"] = details?.authors!![0].author_name
        } else {
            map["content_author"] = "NA"
            map["presented_by"] = "NA"
        }
        map["content_link"] = details?.media_url.toString()
        map["played_upto"] = getPlayer().percentageOfPlayedUpto
        // An empty status is reported as "NA".
        if (mediaStatus != "") {
            map["media_status"] = mediaStatus
        } else {
            map["media_status"] = "NA"
        }
        if (mediaStatus == "Completed") {
            // is_finished is true only for the exact status "Completed".
            map["is_finished"] = true
        } else {
            map["is_finished"] = false
        }
        trackScreenEvent(
            activity!!, eventName, map
        )
    }

}
