/*
 * Routes LiveData emissions to the screen that registered this observer. The constructor takes
 * that screen as target and an integer kind, and onChanged casts both the target and the emitted
 * value to the types that kind expects. Most kinds take a List<DataHome> and build a detail, list
 * or shorts screen from its first element. Others take a DataSubscription, an OptionalValueHolder
 * state, or a plain list that is only counted. Many branches write adapters, page counters, player
 * references or shortList back into the target, and later emissions read them, so each result
 * depends on what earlier emissions left there. Pairing a kind with the wrong target or value type
 * fails with a ClassCastException at the first cast.
 */
package app.callbacks

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.adapter.HomeMultiAdapter
import app.adapters.MixedItemAdapter
import app.feed.AuthorsAdapter
import app.databinding.ItemShimmerBaseBinding as PreferenceBindingBase
import app.details.ArticleDetailFragment
import app.details.ArticleListFragment
import app.details.DetailsClickListener
import app.details.DetailsClickListener2
import app.details.DetailsClickListener3
import app.details.FullscreenHandler
import app.details.VideoDetailsFragment as JwVideoDetailFragment
import app.details.AuthorDetailsFragment
import app.details.ScrollProgressListener
import app.details.TextToSpeechClickListener
import app.details.VideoDetailFragment
import app.details.PlayerProgressListener
import app.feed.FeedAdapter
import app.home.PhotoActionListener
import app.home.PhotoDetailFragment
import app.home.PodcastDetailsFragment
import app.home.TtsInitListener
import app.home3.HomeAdapter
import app.home3.BindingViewHolder
import app.home3.LiveTvAdapter
import tv9news.dispatch.ListUtils
import app.login.location.ChooseLanguageFragment
import app.login.location.DialogButtonListener
import pager.PagerCallback
import app.livetv2.ClickListener
import app.search2.SearchListsFragment
import app.shorts.JwShortsAdapter
import app.shorts.ExoPlayerShortsAdapter
import app.subscription.PlanFeaturesAdapter
import app.subscription.SubscriptionBannerAdapter
import app.ui.GridSpacingDecoration
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import app.util.LabelItem
import app.util.OptionalValue
import app.util.OptionalValueHolder
import com.bumptech.glide.Glide
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.ui.views.SideSeekView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.bradano.R
import com.bradano.details.activities.AuthorActivity
import com.bradano.details.activities.DetailsActivity
import com.bradano.home.activities.BookMarkActivity
import com.bradano.home.activities.BookMarkFromServerActivity
import com.bradano.home.activities.MainActivity
import com.bradano.home.livetv.LiveTVActivity
import com.bradano.models.authors.AuthorDataList
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import com.bradano.models.masterHit.Language
import com.bradano.models.subscription.DataSubscription
import com.bradano.shorts.activities.ShortsActivity
import com.bradano.shorts.activities.VideoExoShortActivity
import com.bradano.shorts.activities.VideoJWShortActivity
import com.bradano.shorts.custom.StackLayoutManager
import com.bradano.subscription.activities.SubscriptionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.bradano.details.podcast.view.*

/**
 * Observes LiveData results and forwards them to the owning screen.
 */
@Suppress("UNCHECKED_CAST")
class ScreenObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {

    // Handles kind 7 for a VideoDetailFragment. It takes its data from the first DataHome, builds
    // the header only for the "detail_video_header" layout, always installs a FeedAdapter over the
    // whole list, and then shows or hides the YouTube player area. A null or empty list returns
    // without touching any view.
    private fun onDetailLoaded(o: Any?) {
        // Unchecked cast: a list of some other element type passes here and only fails later, when
        // an element is read as DataHome.
        val list = o as List<DataHome>?
        val fragment = target as VideoDetailFragment
        if (list != null) {
            if (list.isNotEmpty()) {
                // The activity's pending premium and access values overwrite the server values on
                // the first item before anything reads them. The subscription check further down
                // therefore uses the activity's values, not the server's.
                list[0].details.premium_content = fragment.detailsActivity.pendingValue
                list[0].details.content_access = fragment.detailsActivity.pendingText
                val home = list[0]
                if (!TextUtils.isEmpty(home.layout_code)) {
                    // headerBinding must already be non-null whenever layout_code is non-empty, or
                    // this throws a NullPointerException.
                    val header = fragment.headerBinding!!
                    // The header is hidden first and shown again only for "detail_video_header",
                    // so any other non-empty layout code leaves it hidden. An empty layout_code
                    // skips this block, and the header keeps whatever visibility it had.
                    header.rootLayout.setVisibility(View.GONE)
                    if (home.layout_code == "detail_video_header") {
                        header.rootLayout.setVisibility(View.VISIBLE)
                        header.titleTv.setText(AppUtils.stripHtml(home.details.article_title))
                        AppUtils.applyTextSize(fragment.requireActivity(), header.titleTv, "1")
                        header.titleTv.setTypeface(
                            AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                        )
                        // With no authors, tvTitle is not written and keeps its previous text and
                        // typeface.
                        if (!home.details.authors.isNullOrEmpty()) {
                            header.tvTitle.setText(home.details.authors!![0].author_name)
                            header.tvTitle.setTypeface(
                                AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                            )
                        }
                        // AppUtils.setAuthorLogo receives both image views and the details, so it
                        // decides which of the two logo styles is used.
                        AppUtils.setAuthorLogo(home.details, header.imageViewNormal, header.imageViewCircle)
                        // edited_by is dereferenced directly for author_name, so details must
                        // always carry a non-null edited_by for this layout.
                        ListUtils.setEditedBy(
                            fragment.requireActivity(),
                            header.editedBy,
                            home.details.edited_by,
                            home.details.edited_by.author_name,
                        )
                        header.timeTv.setText(AppUtils.formatTimestamp(home.details.posted_on))
                        header.timeTv.setTypeface(
                            AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                        )
                        // The trailing integer tells DetailsClickListener2 which action a view
                        // triggers. Codes 0–2 cover the author name and both logo views, and codes
                        // 3 and 6 use the constructor that takes the fragment first.
                        header.tvTitle.setOnClickListener(DetailsClickListener2(home, fragment, 0))
                        header.imageViewNormal.setOnClickListener(DetailsClickListener2(home, fragment, 1))
                        header.imageViewCircle.setOnClickListener(DetailsClickListener2(home, fragment, 2))
                        header.editedBy.setOnClickListener(DetailsClickListener2(fragment, home, 3))
                        // The overlay changes only for premium content ("1"). It is shown when
                        // access is exactly "0" and subscriptions are enabled, and hidden
                        // otherwise. For example, premium "1" with access "1" hides it. When
                        // premium is anything but "1", the overlay keeps its earlier state.
                        if (home.details.premium_content == "1") {
                            if (!TextUtils.isEmpty(home.details.content_access) &&
                                home.details.content_access == "0" &&
                                AppUtils.isSubscriptionEnabled()
                            ) {
                                fragment.detailsActivity.showSubscriptionOverlay()
                            } else {
                                fragment.detailsActivity.hideSubscriptionOverlay()
                            }
                        }
                        // The close button gets the font icon and an untinted style here, and its
                        // click action is wired below with code 6.
                        fragment.binding.closeImage.setImageResource(R.drawable.font_top_icon)
                        fragment.detailsActivity.tintIcon(fragment.binding.closeImage, false)
                        // Resetting paragraphIndex to 0 makes the speech text below start from the
                        // first paragraph of article_description on every emission.
                        fragment.paragraphIndex = 0
                        // The listener gets the holder, not the string, so a later change to
                        // speechText.element is seen by the same listener without rebinding it.
                        val speechText = Ref.ObjectRef<String>()
                        // With a null or empty description, the listener gets an empty string to
                        // speak.
                        speechText.element = if (!home.details.article_description.isNullOrEmpty()) {
                            AppUtils.stripHtml(
                                home.details.article_description!![fragment.paragraphIndex].tag_content,
                            )
                        } else {
                            ""
                        }
                        // Code 3 tells the shared TextToSpeechClickListener which screen type it
                        // serves. The other detail handlers pass 1, 2 and 4.
                        fragment.binding.badgeImage.setOnClickListener(
                            TextToSpeechClickListener(fragment, speechText, home, 3),
                        )
                        fragment.binding.iconImage.setOnClickListener(
                            DetailsClickListener2(home, fragment, 4),
                        )
                        fragment.binding.actionImage.setOnClickListener(
                            DetailsClickListener2(home, fragment, 5),
                        )
                        fragment.binding.closeImage.setOnClickListener(
                            DetailsClickListener2(fragment, home, 6),
                        )
                    }
                }
                // detailsData and the adapter are set for any non-empty list, whether or not the
                // header layout matched.
                fragment.detailsData = list[0].details
                val adapter = FeedAdapter(fragment, fragment.detailsActivity, list)
                fragment.detailsAdapter = adapter
                // The adapter gets the whole list, header item included, so the header data also
                // reaches FeedAdapter.
                fragment.detailRecyclerView.setAdapter(adapter)
                // The player area is shown only when the first item is a video header with a
                // non-empty media_url. Every other case hides both player views in the else
                // branch.
                if (list.isNotEmpty() &&
                    list[0].layout_code == "detail_video_header" &&
                    list[0].details != null &&
                    !TextUtils.isEmpty(list[0].details.media_url)
                ) {
                    fragment.playerUiContainer.setVisibility(View.VISIBLE)
                    fragment.youtubePlayerView.setVisibility(View.VISIBLE)
                    // Initialization happens only while the YouTube player is not ready. Otherwise
                    // the views are made visible and the existing player is left as is.
                    if (!fragment.isPlayerReady()) {
                        // If no YouTube id can be extracted from media_url, both player views are
                        // hidden again, even though they were just made visible.
                        val videoId = AppUtils.extractYoutubeId(list[0].details.media_url)
                        if (!TextUtils.isEmpty(videoId)) {
                            fragment.playerUiContainer.setVisibility(View.VISIBLE)
                            fragment.youtubePlayerView.setVisibility(View.VISIBLE)
                            // Adding the player view as a lifecycle observer ties it to the
                            // fragment's lifecycle before it is initialized.
                            fragment.lifecycle.addObserver(fragment.youtubePlayerView)
                            // FullscreenHandler is attached before initialization, so fullscreen
                            // callbacks exist as soon as the player can raise them.
                            fragment.youtubePlayerView.addFullscreenListener(FullscreenHandler(fragment))
                            // The listener gets the extracted id, so it can load that video once
                            // the player reports ready.
                            val playerListener = PlayerProgressListener(fragment, videoId)
                            // player controls and fullscreen button enabled
                            val options = IFramePlayerOptions.Builder()
                                .controls(1)
                                .fullscreen(1)
                                .build()
                            // Automatic initialization must be off before the explicit initialize
                            // call that passes custom IFramePlayerOptions.
                            fragment.youtubePlayerView.enableAutomaticInitialization = false
                            try {
                                // The second argument asks the library to handle network events
                                // itself. A failure is only printed, and both player views stay
                                // visible.
                                fragment.youtubePlayerView.initialize(playerListener, true, options)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            fragment.playerUiContainer.setVisibility(View.GONE)
                            fragment.youtubePlayerView.setVisibility(View.GONE)
                        }
                    }
                } else {
                    fragment.playerUiContainer.setVisibility(View.GONE)
                    fragment.youtubePlayerView.setVisibility(View.GONE)
                }
            }
        }
    }

    // Handles kind 11 for a PhotoDetailFragment. It creates a TextToSpeech engine, fills the
    // gallery header only for "detail_photo_gallery", and always installs a FeedAdapter over the
    // whole list. A null or empty list does nothing.
    private fun onPhotoGalleryLoaded(o: Any?) {
        val list = o as List<DataHome>?
        val fragment = target as PhotoDetailFragment
        if (list != null && list.isNotEmpty()) {
            // As in the video handler, the activity's pending values replace the server's premium
            // and access fields before any check reads them.
            list[0].details.premium_content = fragment.detailsActivity.pendingValue
            list[0].details.content_access = fragment.detailsActivity.pendingText
            val home = list[0]
            try {
                // A new TextToSpeech engine is created on every non-empty emission.
                // TtsInitListener receives the first item for when the engine finishes starting. A
                // constructor failure is printed, and the rest of the setup still runs.
                fragment.textToSpeech = TextToSpeech(fragment.context, TtsInitListener(fragment, home))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!TextUtils.isEmpty(home.layout_code)) {
                // contentLayout is dereferenced with !!, so it must be bound before data arrives.
                // The block is hidden first and shown only for the gallery layout.
                fragment.contentLayout!!.contentLayout.setVisibility(View.GONE)
                if (home.layout_code == "detail_photo_gallery") {
                    fragment.contentLayout!!.contentLayout.setVisibility(View.VISIBLE)
                    fragment.contentLayout!!.sourceText.setText(AppUtils.stripHtml(home.details.article_title))
                    AppUtils.applyTextSize(fragment.requireActivity(), fragment.contentLayout!!.sourceText, "1")
                    fragment.contentLayout!!.sourceText.setTypeface(
                        AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                    )
                    // authors is asserted non-null here, so a gallery item without an authors list
                    // throws. An empty list just leaves timeText unchanged.
                    if (home.details.authors!!.isNotEmpty()) {
                        fragment.contentLayout!!.timeText.setText(home.details.authors!![0].author_name)
                        fragment.contentLayout!!.timeText.setTypeface(
                            AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                        )
                    }
                    // titleText shows the editor line, and edited_by must be non-null.
                    ListUtils.setEditedBy(
                        fragment.requireActivity(),
                        fragment.contentLayout!!.titleText,
                        home.details.edited_by,
                        home.details.edited_by.author_name,
                    )
                    fragment.contentLayout!!.dateText.setText(AppUtils.formatTimestamp(home.details.posted_on))
                    fragment.contentLayout!!.dateText.setTypeface(
                        AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                    )
                    // PhotoActionListener codes 0 and 1 cover the author and editor texts. Codes
                    // 2–4 are used for the toolbar icons below, and 1 and 4 use the fragment-first
                    // constructor.
                    fragment.contentLayout!!.timeText.setOnClickListener(PhotoActionListener(home, fragment, 0))
                    fragment.contentLayout!!.titleText.setOnClickListener(PhotoActionListener(fragment, home, 1))
                    // Same overlay rule as the video handler: only premium "1" changes it, and
                    // only access "0" with subscriptions enabled shows it.
                    if (home.details.premium_content == "1") {
                        if (!TextUtils.isEmpty(home.details.content_access) &&
                            home.details.content_access == "0" &&
                            AppUtils.isSubscriptionEnabled()
                        ) {
                            fragment.detailsActivity.showSubscriptionOverlay()
                        } else {
                            fragment.detailsActivity.hideSubscriptionOverlay()
                        }
                    }
                    fragment.detailsBinding.closeImage.setImageResource(R.drawable.font_top_icon)
                    fragment.detailsActivity.tintIcon(fragment.detailsBinding.closeImage, false)
                    val speechText = Ref.ObjectRef<String>()
                    // article_description is asserted non-null. The spoken text is always
                    // paragraph 0, because this screen keeps no paragraph index.
                    speechText.element = if (home.details.article_description!!.isNotEmpty()) {
                        AppUtils.stripHtml(home.details.article_description!![0].tag_content)
                    } else {
                        ""
                    }
                    fragment.detailsBinding.badgeImage.setOnClickListener(
                        TextToSpeechClickListener(fragment, speechText, home, 4),
                    )
                    fragment.detailsBinding.iconImage.setOnClickListener(PhotoActionListener(home, fragment, 2))
                    fragment.detailsBinding.actionImage.setOnClickListener(PhotoActionListener(home, fragment, 3))
                    fragment.detailsBinding.closeImage.setOnClickListener(PhotoActionListener(fragment, home, 4))
                    // The "page_open" analytics event fires only when the gallery layout matched,
                    // not for every emission.
                    val map = HashMap<String, String>()
                    map["Screen_name"] = "Photos"
                    map["screen_class"] = "PhotoDetailsFragment"
                    AnalyticsEvents.trackScreenEvent(fragment.requireContext(), "page_open", map)
                    // ScrollProgressListener gets mode 1 and the item. Scroll events on this
                    // screen are reported through it.
                    fragment.binding.scrollView.setOnScrollChangeListener(
                        ScrollProgressListener(fragment, home, 1),
                    )
                }
            }
            // The full list is shown even when layout_code is empty or different, so the feed can
            // appear without a header.
            val adapter = FeedAdapter(fragment, fragment.detailsActivity, list)
            fragment.detailsNewsAdapter = adapter
            fragment.binding.recyclerView.setAdapter(adapter)
        }
    }

    // Handles kind 12 for a PodcastDetailsFragment. It merges the header item and any "more" list
    // into a playlist, starts playback of its first entry, and shows the list through a
    // FeedAdapter over the player's playlist. An empty list hides the player and finishes the
    // activity, while a null list is ignored.
    private fun onPodcastLoaded(o: Any?) {
        val list = o as List<DataHome>?
        val fragment = target as PodcastDetailsFragment
        // This cast runs before the null check, so it throws even for a null emission if the
        // fragment is detached or hosted by another activity.
        val detailsActivity = fragment.requireActivity() as DetailsActivity
        if (list != null) {
            if (list.isNotEmpty()) {
                // The activity's pending premium and access values replace the server's before
                // fragment.details is stored and checked.
                list[0].details.premium_content = detailsActivity.pendingValue
                list[0].details.content_access = detailsActivity.pendingText
                fragment.podcastRecyclerView!!.setVisibility(View.VISIBLE)
                fragment.getPlayer().setVisibility(View.VISIBLE)
                fragment.details = list[0].details
                // Only premium "1" touches the overlay. A missing access value hides it
                // explicitly, which gives the same result as the combined check in the other
                // handlers.
                if (fragment.details?.premium_content == "1") {
                    if (!TextUtils.isEmpty(fragment.details?.content_access)) {
                        if (fragment.details?.content_access == "0" && AppUtils.isSubscriptionEnabled()) {
                            detailsActivity.showSubscriptionOverlay()
                        } else {
                            detailsActivity.hideSubscriptionOverlay()
                        }
                    } else {
                        detailsActivity.hideSubscriptionOverlay()
                    }
                }
                // The playlist is rebuilt from scratch on every non-empty emission, so earlier
                // entries never carry over.
                fragment.podcastList = ArrayList()
                // Items with a header layout become one Articles each, inserted at the front.
                // "detail_more_list" items append their own entries, and every other layout is
                // skipped. For example, a header followed by a more-list of three, one with an
                // empty media_url, gives [header, a1, a2]. The header stays first even if the
                // more-list came before it in the data.
                for (home in list) {
                    if (home.layout_code != "detail_podcast_header" &&
                        home.layout_code != "detail_short_header"
                    ) {
                        if (home.layout_code == "detail_more_list") {
                            // list is asserted non-null for a more-list item. Entries with an
                            // empty media_url are dropped, but a null media_url is kept because it
                            // is not equal to "".
                            val audios = home.list!!.filter { it.media_url != "" }
                            fragment.podcastList!!.addAll(audios)
                        }
                        continue
                    }
                    // A header whose media_url is exactly "" adds nothing, so the playlist may
                    // start with the more-list entries.
                    if (home.details.media_url != "") {
                        // authorName stays "" when the header has no authors.
                        var authorName: String? = ""
                        if (!home.details.authors.isNullOrEmpty()) {
                            authorName = home.details.authors!![0].author_name
                        }
                        // Empty premium and access values fall back to "0", so each playlist entry
                        // carries an explicit value.
                        val premiumContent = if (!TextUtils.isEmpty(home.details.premium_content)) {
                            home.details.premium_content
                        } else {
                            "0"
                        }
                        val contentAccess = if (!TextUtils.isEmpty(home.details.content_access)) {
                            home.details.content_access
                        } else {
                            "0"
                        }
                        // Inserting at index 0 puts the header's audio ahead of anything a
                        // more-list already appended.
                        fragment.podcastList!!.add(
                            0,
                            Articles(
                                article_id = home.details.article_id,
                                author_name = authorName,
                                category_name = home.details.category_name,
                                article_title = home.details.article_title,
                                article_image = home.details.article_image,
                                article_type = home.details.article_type,
                                media_url = home.details.media_url,
                                duration = home.details.duration,
                                posted_on = home.details.posted_on,
                                premium_content = premiumContent,
                                content_access = contentAccess,
                            ),
                        )
                    }
                }
                if (fragment.podcastList!!.isNotEmpty()) {
                    val audios = fragment.podcastList!!
                    // Without a network connection, the playlist is not handed to the player,
                    // nothing plays and no adapter is installed, although the player view is
                    // already visible.
                    if (AppUtils.isNetworkConnected(fragment.requireContext()) && audios.isNotEmpty()) {
                        try {
                            // setPlaylist must run first, because playAudio then reads entry 0 of
                            // the player's own myPlaylist, and the adapter is built over that same
                            // list, not over podcastList.
                            fragment.getPlayer().setPlaylist(audios, fragment)
                            fragment.getPlayer().playAudio(fragment.getPlayer().myPlaylist[0])
                            val adapter = FeedAdapter(
                                detailsActivity,
                                fragment.getPlayer().myPlaylist,
                                fragment,
                                fragment,
                            )
                            // The same adapter is stored as audioController and shown in the list,
                            // so the fragment can reach it for playback updates.
                            fragment.audioController = adapter
                            fragment.podcastRecyclerView!!.setAdapter(adapter)
                            // "play_started" is tracked only after playback and the adapter were
                            // set up without an exception.
                            fragment.trackMediaEvent("play_started", "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                // An empty result closes the whole host activity, not only the fragment.
                fragment.getPlayer().setVisibility(View.GONE)
                fragment.requireActivity().finish()
            }
        }
    }

    // Handles kind 14 for LiveTVActivity. When the first item is a "horizontal_live_tv" row with
    // channels, it selects the first channel, sets up the subscribe row, picks YouTube or
    // ExoPlayer playback, and fills the channel strip. The articles list always gets the full
    // data.
    private fun onLiveTvLoaded(o: Any?) {
        val list = o as List<DataHome>?
        val activity = target as LiveTVActivity
        if (list != null && list.isNotEmpty()) {
            activity.mainRL.setVisibility(View.VISIBLE)
            val home = list[0]
            // Only the first element is checked for the channel row. Channel rows further down are
            // left to the HomeAdapter at the end.
            if (!TextUtils.isEmpty(home.layout_code) &&
                home.layout_code == "horizontal_live_tv" &&
                !home.list.isNullOrEmpty()
            ) {
                activity.headerLayout.setVisibility(View.VISIBLE)
                activity.tvChennalRecyclerView.setVisibility(View.VISIBLE)
                // The first channel is marked selected and becomes currentArticle, so the label,
                // videoUrl and analytics all describe it.
                home.list!![0].isSelected = true
                activity.labelText.setText(home.list!![0].title)
                var youtubeId = ""
                // The subscribe row appears only when the first channel has a subscribe_url. Its
                // button text and extraString come from that channel, and its title, or "", is
                // stored as defaultText.
                if (!TextUtils.isEmpty(home.list!![0].subscribe_url)) {
                    activity.findViewById<View>(R.id.subscribeRL).setVisibility(View.VISIBLE)
                    activity.findViewById<TextView>(R.id.subscribeButton).setText("Subscribe to " + home.list!![0].title)
                    activity.extraString = home.list!![0].subscribe_url
                    activity.defaultText = home.list!![0].title ?: ""
                } else {
                    activity.findViewById<View>(R.id.subscribeRL).setVisibility(View.GONE)
                }
                activity.videoUrl = home.list!![0].url
                activity.currentArticle = home.list!![0]
                // youtubeId comes from the first channel anywhere in the list whose video_type is
                // "2", not necessarily the selected one. With channels [type "1", type "2" with
                // url X], the id comes from X while the first channel plays through ExoPlayer.
                for (articles in home.list!!) {
                    if (!TextUtils.isEmpty(articles.video_type) &&
                        articles.video_type.equals("2", ignoreCase = true)
                    ) {
                        youtubeId = AppUtils.extractYoutubeId(articles.url)
                        break
                    }
                }
                // When the selected channel's type is "2", the YouTube player is initialized with
                // true and the video played. Otherwise it is initialized with false, when an id
                // exists, and ExoPlayer is set up. playYoutubeVideo is called even when youtubeId
                // is empty.
                if (!TextUtils.isEmpty(activity.currentArticle?.video_type) &&
                    activity.currentArticle?.video_type.equals("2", ignoreCase = false)
                ) {
                    if (!TextUtils.isEmpty(youtubeId)) {
                        activity.initYouTubePlayer(youtubeId, true)
                    }
                    activity.playYoutubeVideo(youtubeId)
                } else {
                    if (!TextUtils.isEmpty(youtubeId)) {
                        activity.initYouTubePlayer(youtubeId, false)
                    }
                    activity.setupExoPlayer()
                }
                // The channel list is cast to MutableList and passed to LiveTvAdapter with the
                // activity twice, presumably as context and as click handler.
                activity.tvChennalRecyclerView.setAdapter(LiveTvAdapter(home.list as MutableList<Articles>, activity, activity))
                // Code 1 on ClickListener makes the subscribe button act on the extraString saved
                // above.
                activity.findViewById<TextView>(R.id.subscribeButton).setOnClickListener(ClickListener(activity, 1))
                activity.currentArticle?.title
                // Fields the channel does not provide are sent as "NA". Link and title use
                // toString(), so a missing currentArticle or value is sent as the text "null".
                val map = hashMapOf("content_author" to "NA")
                map["content_link"] = activity.currentArticle?.url.toString()
                map["content_id"] = "NA"
                map["content_category"] = "Live TV"
                map["content_title"] = activity.currentArticle?.title.toString()
                map["content_type"] = "Live TV"
                map["show_name"] = "Live TV"
                map["published_on"] = "NA"
                AnalyticsEvents.trackScreenEvent(activity, "content_detail", map)
            } else {
                // Without a channel row, the header, the channel strip and the subscribe row are
                // all hidden.
                activity.headerLayout.setVisibility(View.GONE)
                activity.tvChennalRecyclerView.setVisibility(View.GONE)
                activity.findViewById<View>(R.id.subscribeRL).setVisibility(View.GONE)
            }
            // The articles list gets a copy of the entire emission, including the channel row
            // item, in both branches.
            activity.articlesRecyclerView.setAdapter(HomeAdapter(ArrayList(list), activity, activity))
        }
    }

    // Handles kind 15: a non-null list replaces the dialog adapter's items, an empty list clears
    // them, and null leaves them unchanged.
    private fun onGenericListLoaded(o: Any?) {
        val list = o as List<*>?
        val fragment = target as DialogButtonListener
        if (list != null) {
            fragment.genericAdapter.replaceItems(list)
        }
    }

    // Handles kind 16 for ChooseLanguageFragment. When no language is already selected, it marks a
    // selection from stored settings and the activity's language, saves that language's settings,
    // and may trigger proceeding. The adapter then always gets the whole list.
    private fun onLanguagesLoaded(o: Any?) {
        val list = o as List<Language>?
        val fragment = target as ChooseLanguageFragment
        if (list != null && list.isNotEmpty()) {
            // If the server already marked any language selected, the selection pass below is
            // skipped and the flags are shown as received.
            var hasSelection = false
            for (language in list) {
                if (language.isSelected) {
                    hasSelection = true
                }
            }
            if (!hasSelection) {
                // Each language is checked in order. The stored id selects it and saves its label,
                // ads, chatbot and policy data. Otherwise a match with the activity's language
                // selects it, saves the full set and proceeds. Every other language is deselected.
                // With stored id "2" and activity language "3", both become selected, and only "3"
                // proceeds.
                for (index in list.indices) {
                    val language = list[index]
                    if (language.id == AppUtils.getLanguageIdOrNone()) {
                        language.isSelected = true
                        AppUtils.saveLanguageLabel(language.app_label)
                        AppUtils.saveAdsData(language.ads)
                        AppUtils.saveChatbotData(language.chatbot)
                        // Blank policy and terms texts are saved as "", so a blank value replaces
                        // whatever was stored before.
                        AppUtils.savePrivacyPolicy(
                            if (!TextUtils.isEmpty(language.policies)) language.policies else "",
                        )
                        AppUtils.saveTermCondition(
                            if (!TextUtils.isEmpty(language.term_and_condition)) language.term_and_condition else "",
                        )
                        (fragment.binding!! as PreferenceBindingBase).title.setText(
                            AppUtils.getLabel(fragment.requireActivity(), "lang_title"),
                        )
                        (fragment.binding!! as PreferenceBindingBase).subtitle.setText(
                            AppUtils.getLabel(fragment.requireActivity(), "lang_rule"),
                        )
                    } else if (language.id == fragment.activity.language) {
                        language.isSelected = true
                        (fragment.binding!! as PreferenceBindingBase).title.setText(
                            AppUtils.getLabel(fragment.requireActivity(), "lang_title"),
                        )
                        (fragment.binding!! as PreferenceBindingBase).subtitle.setText(
                            AppUtils.getLabel(fragment.requireActivity(), "lang_rule"),
                        )
                        AppUtils.saveLanguageLabel(language.app_label)
                        AppUtils.saveAdsData(language.ads)
                        AppUtils.saveChatbotData(language.chatbot)
                        AppUtils.savePrivacyPolicy(
                            if (!TextUtils.isEmpty(language.policies)) language.policies else "",
                        )
                        AppUtils.saveTermCondition(
                            if (!TextUtils.isEmpty(language.term_and_condition)) language.term_and_condition else "",
                        )
                        // Only this branch saves the name, logos, citizen-connect data and the
                        // language id with its Android publisher id. The stored-id branch above
                        // keeps the earlier values for these.
                        AppUtils.saveLanguageName(fragment.requireContext(), language.lang_name)
                        AppUtils.saveElangName(language.elang_name)
                        AppUtils.saveCitizenConnect(language.citizen_connect)
                        AppUtils.saveLanguageLogo(language.lang_logo)
                        AppUtils.saveLanguageLogoDark(
                            if (!TextUtils.isEmpty(language.dark_logo)) language.dark_logo else "",
                        )
                        AppUtils.saveLanguage(language.id, language.publisher_id_android)
                        // The view model gets the index of the chosen language within this list.
                        fragment.viewModel.onLanguageSelected(index)
                        // saveLanguageAndProceed runs on the main thread inside the fragment's
                        // lifecycleScope, so it is cancelled if the fragment is destroyed first.
                        // Each matching language launches its own coroutine.
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            fragment.saveLanguageAndProceed()
                        }
                    } else {
                        language.isSelected = false
                    }
                }
            }
            (fragment.binding!! as PreferenceBindingBase).content.setVisibility(View.VISIBLE)
            // The adapter gets the list after the isSelected flags were set, so the highlighted
            // row matches the selection made above.
            fragment.genericAdapter.replaceItems(list)
        }
    }

    // Handles kind 17 for SearchListsFragment's paged search. Page 1 creates the adapter, and
    // later pages append to it. page is incremented after every non-empty emission.
    private fun onArticleListLoaded(o: Any?) {
        val list = o as List<DataHome>?
        val fragment = target as SearchListsFragment
        if (list != null && list.isNotEmpty()) {
            // fragment.page decides between building a new list and appending, so page 1 must come
            // before any later page.
            if (fragment.page == 1) {
                var articles: List<Articles>? = ArrayList()
                // If several items use "common_article_list", the last one wins. With none,
                // articles stays an empty list. A matching item with a null list makes articles
                // null, and the !! below throws.
                for (home in list) {
                    if (home.layout_code == "common_article_list") {
                        articles = home.list
                    }
                }
                // No articles on page 1 hides the list and sends the localized no-result label
                // through the view model.
                if (articles!!.isNotEmpty()) {
                    fragment.recyclerView.setVisibility(View.VISIBLE)
                    val adapter = FeedAdapter(ArrayList(articles), fragment.requireActivity(), fragment)
                    fragment.adapter = adapter
                    fragment.recyclerView.setAdapter(adapter)
                } else {
                    fragment.recyclerView.setVisibility(View.GONE)
                    fragment.viewModel.send(
                        LabelItem(AppUtils.getLabel(fragment.requireActivity(), "msg_no_search_result")),
                    )
                }
            } else {
                var articles: List<Articles>? = ArrayList()
                for (home in list) {
                    if (home.layout_code == "common_article_list") {
                        articles = home.list
                    }
                }
                // Appending assumes page 1 created the adapter, and the !! throws otherwise.
                val adapter = fragment.adapter!!
                val newItems = ArrayList(articles!!)
                // Items are appended to the adapter's own list, which must be an ArrayList. With
                // 20 items and 10 new ones, notifyItemRangeInserted(20, 10) refreshes only the new
                // rows.
                val items = adapter.items as ArrayList<Any?>
                val size = items.size
                items.addAll(newItems)
                adapter.notifyItemRangeInserted(size, newItems.size)
                // isLoading becomes true when a page comes back empty and false otherwise.
                fragment.isLoading = articles.isEmpty()
                fragment.paginationImg.setVisibility(View.GONE)
            }
            // page advances even when page 1 had no results, so the next request asks for page 2.
            fragment.page++
        }
    }

    // Handles kind 18 for ShortsActivity. Type "52" forwards the shorts to VideoExoShortActivity
    // and closes this screen. Every other type shows them in a stacked RecyclerView with a
    // position counter.
    private fun onShortsLoaded(o: Any?) {
        val list = o as List<DataHome>?
        val activity = target as ShortsActivity
        if (list != null && list.isNotEmpty()) {
            if (!list[0].list.isNullOrEmpty()) {
                // The list is stored as the activity's shortList, and the cast requires an
                // ArrayList at runtime.
                activity.shortList = list[0].list as ArrayList<Articles>
                // For type "52" the method returns right after starting the ExoPlayer screen and
                // finishing, so none of the stack setup below runs.
                if (activity.shortList.isNotEmpty() && activity.type == "52") {
                    AppUtils.notifyVideoPlaybackStarted(activity)
                    Intent(activity, VideoExoShortActivity::class.java)
                    val intent = Intent(activity, VideoExoShortActivity::class.java)
                    val bundle = Bundle()
                    // The shorts travel to the next screen as a parcelable list under "shortList",
                    // starting at position 0.
                    bundle.putParcelableArrayList("shortList", activity.shortList)
                    intent.putExtras(bundle)
                    intent.putExtra("position", 0)
                    activity.startActivity(intent)
                    activity.finish()
                    return
                }
                // The counter starts at "1" of "/N". Eight shorts show "1" and "/8".
                activity.allTv.setText("/" + activity.shortList.size)
                activity.allTv.setVisibility(View.VISIBLE)
                activity.countTv.setVisibility(View.VISIBLE)
                activity.countTv.setText("1")
                // The bottom-to-top StackLayoutManager is kept on the activity and also handed to
                // the adapter, so both work with the same manager.
                val manager = StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP)
                activity.stackLayoutManager = manager
                activity.recycleView.setLayoutManager(manager)
                activity.recycleView.setAdapter(
                    FeedAdapter(
                        activity.shortList,
                        activity,
                        activity,
                        activity.type,
                        activity.stackLayoutManager!!,
                    ),
                )
                // Nested scrolling is off and the size fixed, so the stack layout alone decides
                // how cards move.
                activity.recycleView.setNestedScrollingEnabled(false)
                activity.recycleView.setHasFixedSize(true)
                activity.shortList[0].article_title
                // The first short is reported as viewed at position 1 once the stack is shown.
                activity.trackScroll(activity.shortList[0], 1)
            }
        }
    }

    // Handles kind 19 for VideoExoShortActivity. It stores the shorts, reports the first as
    // viewed, and pages through them with a ViewPager2 starting at position 0.
    private fun onVideoShortsLoaded(o: Any?) {
        val list = o as List<DataHome>?
        val activity = target as VideoExoShortActivity
        if (list != null && list.isNotEmpty()) {
            if (!list[0].list.isNullOrEmpty()) {
                activity.shortList = list[0].list as ArrayList<Articles>
                if (activity.shortList.isNotEmpty()) {
                    // position is reset to 0 before the view is reported and the pager is moved,
                    // so a repeated emission always restarts at the first short.
                    activity.position = 0
                    activity.shortList[0].article_title
                    activity.trackArticleView(activity.shortList[0], 1)
                    if (activity.shortList != null) {
                        // ExoPlayerShortsAdapter gets the activity's list, so the pager and the
                        // activity share it.
                        activity.viewPager2.setAdapter(ExoPlayerShortsAdapter(activity.shortList, activity))
                        // PagerCallback mode 1 belongs to this ExoPlayer screen. The JW screen in
                        // the else branch uses mode 4.
                        activity.viewPager2.registerOnPageChangeCallback(PagerCallback(1))
                        // smoothScroll is false, so the pager jumps to the start without
                        // animation.
                        activity.viewPager2.setCurrentItem(activity.position, false)
                    }
                }
            }
        }
    }

    // Dispatches on the kind fixed at construction. Kinds 7, 11, 12 and 14–19 call the private
    // handlers above, the rest are handled inline, and any other kind falls to the JW shorts
    // branch at the end.
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores the emitted value and hides two child views of a SideSeekView.
                val seekView = target as SideSeekView
                seekView.J.setVisibility(View.GONE)
                seekView.K.setVisibility(View.GONE)
            }

            // Kind 1 passes the emitted string, or null, to NextUpLabelView.
            1 -> (target as NextUpLabelView).setNextUpText(o as String?)

            // Kind 2 fills SubscriptionActivity from a DataSubscription: a banner pager with an
            // indicator, the plan list, and one analytics event. A null value changes nothing.
            2 -> {
                val subscription = o as DataSubscription?
                val activity = target as SubscriptionActivity
                if (subscription != null) {
                    activity.optionsLayout.setVisibility(View.VISIBLE)
                    // banners is asserted non-null. An empty banner list hides the banner
                    // container.
                    if (subscription.banners!!.isNotEmpty()) {
                        activity.bannerContainer.setVisibility(View.VISIBLE)
                        val bannerAdapter = SubscriptionBannerAdapter()
                        bannerAdapter.banners = subscription.banners!!
                        activity.bannerPager.setAdapter(bannerAdapter)
                        val indicator = activity.pageIndicator
                        // Gap, drawables and sizes must be set on the indicator before
                        // setupWithViewPager links it to the pager.
                        indicator.setIndicatorGap(
                            indicator.resources.getDimensionPixelOffset(
                                R.dimen.dp5,
                            ),
                        )
                        indicator.setIndicatorDrawable(
                            R.drawable.banner_indicator_nornal,
                            R.drawable.banner_indicator_focus,
                        )
                        // Indicator sizes come from dimension resources, and the third value uses
                        // the larger 20dp resource.
                        indicator.setIndicatorSize(
                            indicator.resources.getDimensionPixelOffset(R.dimen.dp6),
                            indicator.resources.getDimensionPixelOffset(R.dimen.dp6),
                            indicator.resources.getDimensionPixelOffset(R.dimen.dp20),
                            indicator.resources.getDimensionPixelOffset(R.dimen.dp6),
                        )
                        indicator.setupWithViewPager(activity.bannerPager)
                    } else {
                        activity.bannerContainer.setVisibility(View.GONE)
                    }
                    // With no plans, neither plans nor the plan adapter is replaced, so an earlier
                    // emission's plans stay on screen.
                    if (!subscription.plans.isNullOrEmpty()) {
                        val plans = subscription.plans
                        activity.plans = plans
                        // The adapter gets context, inflater and items before it is attached, and
                        // the layout manager is set right after.
                        activity.planRecyclerView.setAdapter(PlanFeaturesAdapter().apply { context = activity; inflater = activity.layoutInflater; items = plans })
                        activity.planRecyclerView.setLayoutManager(LinearLayoutManager(activity))
                    }
                    val map = hashMapOf("page" to "General")
                    // The "View Subscription Plans" event is sent on every non-null emission,
                    // including repeats.
                    AnalyticsEvents.sendCustomerEvent(
                        3,
                        "View Subscription Plans",
                        "when user views the plans page.",
                        map,
                        activity.applicationContext,
                    )
                }
            }

            // Kind 3 drives AuthorDetailsFragment from an OptionalValueHolder.
            // EmptyOptionalValueAlt sets the third updateLoadingState flag, OptionalValue clears
            // it and may attach an adapter, and EmptyOptionalValue sets the fifth flag. A null
            // state does nothing.
            3 -> {
                val state = o as OptionalValueHolder?
                val fragment = target as AuthorDetailsFragment
                if (state != null) {
                    if (state is EmptyOptionalValueAlt) {
                        AppUtils.updateLoadingState(
                            fragment.recyclerView,
                            fragment.shimmerLayout,
                            true,
                            fragment.noDataFound,
                            false,
                            fragment.requireActivity(),
                            false,
                            false,
                        )
                    } else if (state is OptionalValue) {
                        AppUtils.updateLoadingState(
                            fragment.recyclerView,
                            fragment.shimmerLayout,
                            false,
                            fragment.noDataFound,
                            false,
                            fragment.requireActivity(),
                            false,
                            false,
                        )
                        // A null or empty value only updates the loading state, and the list keeps
                        // its previous adapter.
                        val data = state.value as Collection<*>?
                        if (data != null && data.isNotEmpty()) {
                            fragment.recyclerView.setVisibility(View.VISIBLE)
                            // The same value is read again as List<Any>, so a collection that is
                            // not a List passes the check above and then fails here.
                            fragment.recyclerView.setAdapter(
                                AuthorsAdapter(
                                    state.value as List<Any>,
                                    fragment.requireActivity(),
                                    fragment,
                                    fragment.authorClickAction,
                                    fragment.articleClickAction,
                                    fragment.callbackDispatcher,
                                ),
                            )
                        }
                    } else {
                        // Any other OptionalValueHolder subtype throws
                        // NoWhenBranchMatchedException, so a new subtype needs its own branch
                        // here.
                        if (state !is EmptyOptionalValue) {
                            throw NoWhenBranchMatchedException()
                        }
                        AppUtils.updateLoadingState(
                            fragment.recyclerView,
                            fragment.shimmerLayout,
                            false,
                            fragment.noDataFound,
                            true,
                            fragment.requireActivity(),
                            false,
                            false,
                        )
                    }
                }
            }

            // Kind 4 pages an author's articles into ArticleListFragment. Page 1 builds a
            // two-column spaced grid adapter, later pages append, and currentPage is incremented
            // after each non-empty emission.
            4 -> {
                val list = o as List<AuthorDataList>?
                val fragment = target as ArticleListFragment
                if (list != null && list.isNotEmpty()) {
                    (fragment.activity as AuthorActivity).title.setText(
                        AppUtils.getLabel(fragment.requireActivity(), "author_title"),
                    )
                    if (fragment.currentPage == 1) {
                        fragment.recyclerView.setVisibility(View.VISIBLE)
                        // The spacing decoration is added each time page 1 loads, so reloading
                        // page 1 on the same list adds it again.
                        fragment.recyclerView.addItemDecoration(GridSpacingDecoration(2))
                        // Only the first element's list is shown, and it is asserted non-null.
                        val adapter = MixedItemAdapter(
                            ArrayList(list[0].list!!),
                            fragment.requireContext(),
                            fragment,
                        )
                        fragment.adapter = adapter
                        fragment.recyclerView.setAdapter(adapter)
                    } else {
                        // Later pages append to the adapter's ArrayList and notify only the new
                        // range, for example (12, 12) after one page of twelve.
                        val adapter = fragment.adapter!!
                        val newItems = ArrayList(list[0].list!!)
                        val items = adapter.items as ArrayList<Any?>
                        val size = items.size
                        items.addAll(newItems)
                        adapter.notifyItemRangeInserted(size, newItems.size)
                        // isLoading is true exactly when the appended page was empty.
                        fragment.isLoading = ArrayList(list[0].list!!).isEmpty()
                        fragment.paginationImg.setVisibility(View.GONE)
                    }
                    fragment.currentPage++
                }
            }

            // Kind 5 fills ArticleDetailFragment. The live-blog header is built only for
            // "detail_live_blog_header", and a FeedAdapter over the whole list is always
            // installed.
            5 -> {
                val list = o as List<DataHome>?
                val fragment = target as ArticleDetailFragment
                if (list != null && list.isNotEmpty()) {
                    // The activity's pending premium and access values replace the server's on the
                    // first item. This handler has no overlay check of its own.
                    list[0].details.premium_content = fragment.getDetailsActivity().pendingValue
                    list[0].details.content_access = fragment.getDetailsActivity().pendingText
                    val home = list[0]
                    if (!TextUtils.isEmpty(home.layout_code)) {
                        // rootLayout is hidden first and shown only for a live-blog header, so
                        // other layouts never show it.
                        fragment.rootLayout.setVisibility(View.GONE)
                        if (home.layout_code == "detail_live_blog_header") {
                            // contentLayout is visible only when the live item has a media_url.
                            if (!TextUtils.isEmpty(home.details.media_url)) {
                                fragment.contentLayout.setVisibility(View.VISIBLE)
                            } else {
                                fragment.contentLayout.setVisibility(View.GONE)
                            }
                            fragment.rootLayout.setVisibility(View.VISIBLE)
                            // Glide plays the live drawable as an animated GIF in the logo view,
                            // bound to the details activity.
                            Glide.with(fragment.getDetailsActivity())
                                .asGif()
                                .load(R.drawable.live)
                                .into(fragment.logo)
                            fragment.subtitleText.setText(
                                AppUtils.getLabel(fragment.requireActivity(), "live_now"),
                            )
                            fragment.subtitleText.setTypeface(
                                AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                            )
                            fragment.titleText.setText(AppUtils.stripHtml(home.details.article_title))
                            AppUtils.applyTextSize(fragment.requireActivity(), fragment.titleText, "1")
                            fragment.titleText.setTypeface(
                                AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                            )
                            if (!home.details.authors.isNullOrEmpty()) {
                                fragment.authorText.setText(home.details.authors!![0].author_name)
                                fragment.authorText.setTypeface(
                                    AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                                )
                            }
                            AppUtils.setAuthorLogo(home.details, fragment.imageView, fragment.logoCircle)
                            ListUtils.setEditedBy(
                                fragment.requireActivity(),
                                fragment.footerText,
                                home.details.edited_by,
                                home.details.edited_by.author_name,
                            )
                            fragment.dateText.setText(AppUtils.formatTimestamp(home.details.posted_on))
                            fragment.dateText.setTypeface(
                                AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                            )
                            // With no article_image, topImageView is not loaded and keeps its
                            // previous image.
                            if (!TextUtils.isEmpty(home.details.article_image)) {
                                AppUtils.loadImage(
                                    fragment.topImageView,
                                    home.details.article_image,
                                    "landscape",
                                    false,
                                )
                            }
                            // DetailsClickListener3 codes 0–3 cover author, editor, action and
                            // close. Codes 1 and 3 use the fragment-first constructor.
                            fragment.authorText.setOnClickListener(DetailsClickListener3(home, fragment, 0))
                            fragment.footerText.setOnClickListener(DetailsClickListener3(fragment, home, 1))
                            fragment.getBinding().closeImage.setImageResource(R.drawable.font_top_icon)
                            fragment.getDetailsActivity().tintIcon(fragment.getBinding().closeImage, false)
                            val speechText = Ref.ObjectRef<String>()
                            // For live blogs the speech text starts empty, and the listener with
                            // mode 1 gets only the holder.
                            speechText.element = ""
                            fragment.getBinding().badgeImage.setOnClickListener(
                                TextToSpeechClickListener(fragment, speechText, home, 1),
                            )
                            fragment.getBinding().actionImage.setOnClickListener(
                                DetailsClickListener3(home, fragment, 2),
                            )
                            fragment.getBinding().closeImage.setOnClickListener(
                                DetailsClickListener3(fragment, home, 3),
                            )
                            // "page_open" for the live article fires only when the live-blog
                            // header matched.
                            val map = HashMap<String, String>()
                            map["Screen_name"] = "Live Article"
                            map["screen_class"] = "LiveArticleDetailsFragment"
                            AnalyticsEvents.trackScreenEvent(fragment.requireContext(), "page_open", map)
                        }
                    }
                    // The adapter is set for any non-empty list, header or not.
                    val adapter = FeedAdapter(fragment, fragment.getDetailsActivity(), list)
                    fragment.detailsNewsAdapter = adapter
                    fragment.detailRecyclerView.setAdapter(adapter)
                }
            }

            // Kind 6 fills the JW-player VideoDetailFragment. It builds the speech header for
            // "detail_video_header", installs a FeedAdapter, and when there is media creates the
            // JW player with ad breaks from jw_player_ads.
            6 -> {
                val list = o as List<DataHome>?
                val fragment = target as JwVideoDetailFragment
                if (list != null) {
                    if (list.isNotEmpty()) {
                        // Pending premium and access values from the activity replace the server's
                        // before the overlay check below.
                        list[0].details.premium_content = fragment.detailsActivity.pendingValue
                        list[0].details.content_access = fragment.detailsActivity.pendingText
                        val home = list[0]
                        if (!TextUtils.isEmpty(home.layout_code)) {
                            // speechView must be non-null whenever layout_code is set. It is
                            // hidden first and shown only for the video header.
                            fragment.speechView!!.rootLayout.setVisibility(View.GONE)
                            if (home.layout_code == "detail_video_header") {
                                fragment.speechView!!.rootLayout.setVisibility(View.VISIBLE)
                                fragment.speechView!!.titleTv.setText(
                                    AppUtils.stripHtml(home.details.article_title),
                                )
                                AppUtils.applyTextSize(
                                    fragment.requireActivity(),
                                    fragment.speechView!!.titleTv,
                                    "1",
                                )
                                fragment.speechView!!.titleTv.setTypeface(
                                    AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                                )
                                // authors is asserted non-null here. An empty list leaves tvTitle
                                // unchanged.
                                if (home.details.authors!!.isNotEmpty()) {
                                    fragment.speechView!!.tvTitle.setText(home.details.authors!![0].author_name)
                                    fragment.speechView!!.tvTitle.setTypeface(
                                        AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                                    )
                                }
                                AppUtils.setAuthorLogo(
                                    home.details,
                                    fragment.speechView!!.imageViewNormal,
                                    fragment.speechView!!.imageViewCircle,
                                )
                                ListUtils.setEditedBy(
                                    fragment.requireActivity(),
                                    fragment.speechView!!.editedBy,
                                    home.details.edited_by,
                                    home.details.edited_by.author_name,
                                )
                                fragment.speechView!!.timeTv.setText(
                                    AppUtils.formatTimestamp(home.details.posted_on),
                                )
                                fragment.speechView!!.timeTv.setTypeface(
                                    AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4"),
                                )
                                // DetailsClickListener codes 2–5 cover the header views, and 0, 1
                                // and 6 the toolbar icons. Codes 1 and 5 use the fragment-first
                                // constructor.
                                fragment.speechView!!.tvTitle.setOnClickListener(
                                    DetailsClickListener(home, fragment, 2),
                                )
                                fragment.speechView!!.imageViewCircle.setOnClickListener(
                                    DetailsClickListener(home, fragment, 3),
                                )
                                fragment.speechView!!.imageViewNormal.setOnClickListener(
                                    DetailsClickListener(home, fragment, 4),
                                )
                                fragment.speechView!!.editedBy.setOnClickListener(
                                    DetailsClickListener(fragment, home, 5),
                                )
                                // The overlay call also sets the activity's isSubscriptionVisible.
                                // When premium is not "1", the lock state keeps its earlier value.
                                if (home.details.premium_content == "1") {
                                    if (!TextUtils.isEmpty(home.details.content_access) &&
                                        home.details.content_access == "0" &&
                                        AppUtils.isSubscriptionEnabled()
                                    ) {
                                        fragment.detailsActivity.showSubscriptionOverlay()
                                    } else {
                                        fragment.detailsActivity.hideSubscriptionOverlay()
                                    }
                                }
                                fragment.getBinding().closeImage.setImageResource(R.drawable.font_top_icon)
                                fragment.detailsActivity.tintIcon(fragment.getBinding().closeImage, false)
                                // itemPosition is reset to 0, so the spoken text starts from the
                                // first description paragraph.
                                fragment.itemPosition = 0
                                val speechText = Ref.ObjectRef<String>()
                                speechText.element = if (!home.details.article_description.isNullOrEmpty()) {
                                    AppUtils.stripHtml(
                                        home.details.article_description!![fragment.itemPosition].tag_content,
                                    )
                                } else {
                                    ""
                                }
                                fragment.getBinding().badgeImage.setOnClickListener(
                                    TextToSpeechClickListener(fragment, speechText, home, 2),
                                )
                                fragment.getBinding().iconImage.setOnClickListener(
                                    DetailsClickListener(home, fragment, 6),
                                )
                                fragment.getBinding().actionImage.setOnClickListener(
                                    DetailsClickListener(home, fragment, 0),
                                )
                                fragment.getBinding().closeImage.setOnClickListener(
                                    DetailsClickListener(fragment, home, 1),
                                )
                                // "page_open" with the Video screen name fires only for the video
                                // header layout.
                                val map = HashMap<String, String>()
                                map["Screen_name"] = "Video"
                                map["screen_class"] = "VideoDetailFragment"
                                AnalyticsEvents.trackScreenEvent(fragment.requireContext(), "page_open", map)
                            }
                        }
                        fragment.details = list[0].details
                        val adapter = FeedAdapter(fragment, fragment.detailsActivity, list)
                        // The adapter is kept as mediaListener, so the fragment can pass player
                        // events to the list.
                        fragment.mediaListener = adapter
                        fragment.binding.list.setAdapter(adapter)
                        // Same gate as the YouTube handler: first item is a video header with a
                        // non-empty media_url. Otherwise both player views are hidden.
                        if (list.isNotEmpty() &&
                            list[0].layout_code == "detail_video_header" &&
                            list[0].details != null &&
                            !TextUtils.isEmpty(list[0].details.media_url)
                        ) {
                            fragment.binding.container.setVisibility(View.VISIBLE)
                            fragment.binding.player.setVisibility(View.VISIBLE)
                            // Ads are collected in order. roll_type "1" is a pre-roll, "2" a
                            // mid-roll at ads_offset percent, and "3" a post-roll. Any other type,
                            // or a code failing isGoogleAdUrl, is skipped. An ads_offset of "50"
                            // becomes the offset "50%".
                            val adBreaks = ArrayList<Any?>()
                            if (list[0].details.jw_player_ads != null &&
                                list[0].details.jw_player_ads!!.isNotEmpty()
                            ) {
                                for (data in list[0].details.jw_player_ads!!) {
                                    when (data.roll_type) {
                                        "1" -> if (AppUtils.isGoogleAdUrl(data.ads_code)) {
                                            adBreaks.add(
                                                AdBreak.Builder()
                                                    .tag(data.ads_code)
                                                    .offset("pre")
                                                    .build(),
                                            )
                                        }

                                        "2" -> if (AppUtils.isGoogleAdUrl(data.ads_code)) {
                                            adBreaks.add(
                                                AdBreak.Builder()
                                                    .tag(data.ads_code)
                                                    .offset(data.ads_offset + "%")
                                                    .build(),
                                            )
                                        }

                                        "3" -> if (AppUtils.isGoogleAdUrl(data.ads_code)) {
                                            adBreaks.add(
                                                AdBreak.Builder()
                                                    .tag(data.ads_code)
                                                    .offset("post")
                                                    .build(),
                                            )
                                        }
                                    }
                                }
                            }
                            try {
                                // The player is fetched and set up only on the first emission.
                                // Later emissions keep the existing player, so a new media_url or
                                // new ad breaks are not applied. Exceptions here are printed and
                                // both views stay visible.
                                if (fragment.player == null) {
                                    // The player comes from the bound player view with the
                                    // fragment as argument, and setupPlayer needs that player to
                                    // already exist.
                                    fragment.player = fragment.binding.player.getPlayer(fragment)
                                    // setupPlayer gets the media URL, the article image and the
                                    // collected ad breaks.
                                    fragment.setupPlayer(
                                        list[0].details.media_url,
                                        list[0].details.article_image,
                                        adBreaks,
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            fragment.binding.container.setVisibility(View.GONE)
                            fragment.binding.player.setVisibility(View.GONE)
                        }
                    }
                }
            }

            // Kind 7 is the YouTube-based video detail handled in onDetailLoaded.
            7 -> onDetailLoaded(o)

            // Kind 8 shows local bookmarks in BookMarkActivity in reverse order: [a, b, c] is
            // shown as [c, b, a]. A null or empty list shows the empty view.
            8 -> {
                val list = o as List<*>?
                val activity = target as BookMarkActivity
                if (list != null) {
                    // reversed() builds a new list, so the emitted list itself is not reordered.
                    val bookmarks = list.reversed()
                    if (bookmarks.size > 0) {
                        // The empty view is turned off before the adapter is refilled.
                        activity.showEmptyView(false)
                        val items = ArrayList<Any?>()
                        items.addAll(bookmarks)
                        val adapter = activity.bookmarkAdapter
                        // The type-8 adapter keeps its list in context, which must be an
                        // ArrayList. It is cleared and refilled in place, then fully refreshed.
                        val savedItems = adapter.context as ArrayList<Any?>
                        savedItems.clear()
                        savedItems.addAll(items)
                        adapter.notifyDataSetChanged()
                    } else {
                        activity.showEmptyView(true)
                    }
                } else {
                    activity.showEmptyView(true)
                }
            }

            // Kind 9 pages server bookmarks into BookMarkFromServerActivity, with
            // activity.position as the page number. Loading and empty states apply only on page 1,
            // and the page advances only after a non-empty OptionalValue.
            9 -> {
                val state = o as OptionalValueHolder?
                val activity = target as BookMarkFromServerActivity
                // EmptyOptionalValueAlt sets the loading flag only on page 1, so later pages show
                // no loading state.
                if (state is EmptyOptionalValueAlt) {
                    if (activity.position == 1) {
                        AppUtils.updateLoadingState(
                            activity.binding.recyclerView,
                            activity.binding.shimmerBinding.shimmerLayout,
                            true,
                            activity.binding.shimmerBinding.titleView,
                            false,
                            activity,
                            false,
                            false,
                        )
                    }
                } else if (state is OptionalValue) {
                    // A null or empty value does not advance the page, so the next request asks
                    // for the same page again.
                    val data = state.value as List<*>?
                    if (data != null) {
                        if (data.isNotEmpty()) {
                            if (activity.position == 1) {
                                // On page 1 the loading flag is cleared before the new
                                // HomeMultiAdapter replaces any earlier one.
                                AppUtils.updateLoadingState(
                                    activity.binding.recyclerView,
                                    activity.binding.shimmerBinding.shimmerLayout,
                                    false,
                                    activity.binding.shimmerBinding.titleView,
                                    false,
                                    activity,
                                    false,
                                    false,
                                )
                                ArrayList<Any?>()
                                if (data.isNotEmpty()) {
                                    activity.showEmptyState(false)
                                    // The value is copied into a new ArrayList of Articles, so
                                    // later pages append to this adapter's own list, not the
                                    // emitted one.
                                    activity.adapter = HomeMultiAdapter(ArrayList(data as List<Articles>), activity, activity)
                                    activity.binding.recyclerView.setAdapter(activity.adapter)
                                } else {
                                    activity.showEmptyState(true)
                                    activity.showMessage(AppUtils.getLabel(activity, "msg_no_search_result"))
                                }
                            } else {
                                ArrayList<Any?>()
                                // Appending uses the adapter stored on page 1 and notifies only
                                // the inserted range.
                                val adapter = activity.adapter
                                val newItems = ArrayList(data)
                                val items = adapter.items as ArrayList<Any?>
                                val size = items.size
                                items.addAll(newItems)
                                adapter.notifyItemRangeInserted(size, newItems.size)
                                data.isEmpty()
                                activity.binding.paginationImg.setVisibility(View.GONE)
                            }
                            activity.position++
                        }
                    }
                } else {
                    // Any other holder, including a null state, throws
                    // NoWhenBranchMatchedException.
                    if (state !is EmptyOptionalValue) {
                        throw NoWhenBranchMatchedException()
                    }
                    // EmptyOptionalValue shows the empty state only on page 1. On later pages the
                    // list keeps what it already has.
                    if (activity.position == 1) {
                        AppUtils.updateLoadingState(
                            activity.binding.recyclerView,
                            activity.binding.shimmerBinding.shimmerLayout,
                            false,
                            activity.binding.shimmerBinding.titleView,
                            false,
                            activity,
                            false,
                            false,
                        )
                        activity.showEmptyState(true)
                    }
                }
            }

            // Kind 10 sets MainActivity's saved icon from whether the emitted list has any
            // entries, then tints it with SRC_IN. The value is cast without a null check, so it
            // must not be null.
            10 -> {
                val hasSaved = (o as List<*>).size > 0
                val activity = target as MainActivity
                val savedImage = activity.findViewById<ImageView>(R.id.saved_image)
                // A non-empty list picks the first drawable and an empty list the second. Both get
                // the same color filter below.
                if (hasSaved) {
                    savedImage.setImageResource(2131230950)
                } else {
                    savedImage.setImageResource(2131231485)
                }
                savedImage.setColorFilter(
                    ContextCompat.getColor(activity, 2131100676),
                    PorterDuff.Mode.SRC_IN,
                )
            }

            11 -> onPhotoGalleryLoaded(o)

            12 -> onPodcastLoaded(o)

            // Kind 13 shows a count badge in a BindingViewHolder's textView. The list must be
            // non-null because of the !! below.
            13 -> {
                val list = o as List<*>?
                val holder = target as BindingViewHolder
                val empty = list!!.isEmpty()
                val toolbar = holder.binding
                if (!empty) {
                    val countTv = toolbar.textView
                    // Visibility is changed only when needed, so repeated non-empty emissions do
                    // not reset the view.
                    if (countTv.visibility != View.VISIBLE) {
                        countTv.setVisibility(View.VISIBLE)
                    }
                    // Counts are capped for display: 7 shows "7", 10 shows "10", and 12 shows
                    // "10+".
                    if (list.size > 10) {
                        countTv.setText("10+")
                    } else {
                        countTv.setText(list.size.toString())
                    }
                } else {
                    // An empty list hides the badge.
                    toolbar.textView.setVisibility(View.GONE)
                }
            }

            // Kind 14 is the live TV screen handled in onLiveTvLoaded.
            14 -> onLiveTvLoaded(o)

            // Kind 15 only replaces the dialog adapter's items.
            15 -> onGenericListLoaded(o)

            // Kind 16 sets up the language picker in onLanguagesLoaded.
            16 -> onLanguagesLoaded(o)

            // Kind 17 is the paged search list.
            17 -> onArticleListLoaded(o)

            // Kind 18 may forward to VideoExoShortActivity before anything is shown.
            18 -> onShortsLoaded(o)

            // Kind 19 is the ExoPlayer shorts pager.
            19 -> onVideoShortsLoaded(o)

            else -> {
                // Every other kind, such as 20 or a negative value, lands here and expects a
                // VideoJWShortActivity target.
                val list = o as List<DataHome>?
                val activity = target as VideoJWShortActivity
                if (list != null && list.isNotEmpty()) {
                    if (!list[0].list.isNullOrEmpty()) {
                        // The shorts list must be an ArrayList at runtime and is shared with the
                        // pager adapter.
                        activity.shortList = list[0].list as ArrayList<Articles>
                        if (activity.shortList.isNotEmpty()) {
                            // position is reset to 0, and the first short is reported as viewed
                            // before the pager is set up.
                            activity.position = 0
                            activity.shortList[0].article_title
                            activity.trackArticleView(activity.shortList[0])
                            if (activity.shortList != null) {
                                activity.viewPager2.setAdapter(
                                    JwShortsAdapter(activity.shortList, activity),
                                )
                                // PagerCallback mode 4 is used for the JW shorts pager. The pager
                                // then jumps to position 0 without animation.
                                activity.viewPager2.registerOnPageChangeCallback(PagerCallback(4))
                                activity.viewPager2.setCurrentItem(activity.position, false)
                            }
                        }
                    }
                }
            }
        }
    }
}
