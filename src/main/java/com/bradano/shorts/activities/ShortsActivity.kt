/*
 * Shorts feed screen that loads items for the menu passed in the launching intent and shows them
 * in a stacked, snapping list. onCreate reads the Menus extra, observes the view model's LiveData
 * and flows, and asks ShortsViewModel for the list using parameters built from EncryptionData.
 * Each flow emission adds to shortList and passes the whole list to the adapter. Two scroll
 * listeners pause and autoplay in-feed videos, and ShortsScrollListener adds further scroll
 * handling. openShort, from the item-click interface, either opens an article or launches
 * VideoExoShortActivity with the list. trackScroll reports analytics at most once for each new
 * scroll depth.
 */
package com.bradano.shorts.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.api.response.ShortsViewModel
import app.callbacks.ScreenObserver
import app.task.ActivityHost
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.ArticleStyles
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.bradano.R
import com.bradano.models.home.Articles
import com.bradano.models.masterHit.Menus
import com.bradano.models.utils.EncryptionData
import com.bradano.shorts.custom.StackLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.shorts.ShortsItemClick as DismissListener
import app.shorts.ui.ShortsCollectorCoroutine
import app.shorts.ui.ShortsScrollListener
import kotlin.jvm.internal.Ref

class ShortsActivity : ActivityHost(), DismissListener {

    lateinit var recycleView: RecyclerView
    private lateinit var closeImg: ImageView
    lateinit var allTv: TextView
    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var noDataFound: TextView
    lateinit var countTv: TextView
    private lateinit var titleTv: TextView
    private lateinit var menus: Menus
    /**
     * Set from the menu's action element in onCreate; trackScroll uses it to choose the content
     * type label.
     */
    lateinit var type: String
    /**
     * Starts at 1 and rises by one each time trackScroll sends an event. It is the lowest scroll
     * count that will be reported next.
     */
    private var scrollCount = 1
    val viewModel: ShortsViewModel by viewModels()
    /**
     * This list grows with every flow emission and is never cleared here. It is the same list the
     * video activity receives.
     */
    var shortList: ArrayList<Articles> = ArrayList()
    /**
     * Only the scroll listener assigns this field, on the first drag or settle while it is null.
     * The manager created there is not installed on recycleView.
     */
    var stackLayoutManager: StackLayoutManager? = null

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        setContentView(R.layout.activity_shorts)

        val contraintMainLayout = findViewById<ConstraintLayout>(R.id.main)
        ViewCompat.setOnApplyWindowInsetsListener(contraintMainLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        recycleView = findViewById(R.id.recyclerView)
        closeImg = findViewById(R.id.closeImg)
        countTv = findViewById(R.id.countTv)
        countTv.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        // Field titleTv is bound to the view with id allTv and field allTv to the view with id
        // titleTv. The menu title goes to the first of these.
        titleTv = findViewById(R.id.allTv)
        titleTv.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        allTv = findViewById(R.id.titleTv)
        allTv.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        shimmerLayout = findViewById(R.id.shimmerLayout)
        noDataFound = findViewById(R.id.noDataFound)
        noDataFound.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        noDataFound.text = AppUtils.getLabel(this, "no_article_found")
        // The launching intent must carry a Menus under "menu". If it is absent, the cast of null
        // to the non-null type throws.
        menus = intent.getSerializableExtra("menu") as Menus
        type = menus.menu_action_element.toString()
        titleTv.text = AppUtils.stripHtml(menus.title)

        viewModel.shortsLiveData.observe(this, ScreenObserver(this, 18))
        // Both coroutines run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = ShortsCollectorCoroutine(this))


        // Every emission appends to shortList and installs a new layout manager; one snap helper is reused.
        // This local stackLayoutManager is separate from the field of the same name, which stays
        // untouched here.
        var mySnapHelper = PagerSnapHelper()
        lifecycleScope.launch {
            viewModel.shortsFlow.collectLatest {
                shortList?.addAll(it)
                var stackLayoutManager = StackLayoutManager(
                    StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP,
                    5
                )
                stackLayoutManager.setPagerFlingVelocity(18000)
                recycleView.setLayoutManager(stackLayoutManager)
                mySnapHelper.attachToRecyclerView(recycleView)
                // The adapter receives the whole accumulated list, not only the items from this
                // emission.
                viewModel.adapter.swipeLiveData.value = shortList
                recycleView.setHasFixedSize(true)
            }
        }

        // The request parameters go from an EncryptionData object to Gson JSON, then to a
        // JSONObject, and finally to a map for getList.
        val me = EncryptionData(
            menu_id = menus.menu_id,
            lang_id = AppUtils.getLanguageId2(),
            state_id = AppUtils.joinSelectedStateIds(),
            data_source = "1",
        )
        val gson = Gson().toJson(me)
        val jsonObject = JSONObject(gson)
        viewModel.getList(
            this@ShortsActivity,
            if (jsonObject !== JSONObject.NULL) AppUtils.jsonObjectToMap(jsonObject) else HashMap()
        )

        // These locals are captured by the listener below. isAutoPlaying is set true by any
        // downward scroll and false after the end-of-list autoplay, so that autoplay runs once for
        // each downward scroll that reaches the end.
        var isAutoPlaying = true
        var isUserScrolling = false

        recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // States 1 and 2 are RecyclerView's dragging and settling states. Idle, state 0,
                // clears the flag.
                isUserScrolling = newState == 1 || newState == 2

                if (newState == 1) {
                    // User started dragging
                    AppUtils.pauseAllInfeedVideos(recyclerView)
                }

                if (isUserScrolling && stackLayoutManager == null) {
                    stackLayoutManager =
                        StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP)
                }
                // canScrollVertically(1) is false once the list cannot move further down.
                if (!recyclerView.canScrollVertically(1)) {
                    if (isAutoPlaying) {
                        // The loop covers every child except the last one. For example, with 3
                        // attached children it visits indexes 0 and 1, and plays each one that
                        // contains a video_view at its own adapter position.
                        for (i in 0 until recycleView.childCount - 1) {
                            val view = recyclerView.getChildAt(i)

                            val lastHolderPos =
                                recyclerView.findContainingViewHolder(view)?.adapterPosition

                            if (view.findViewById<View>(R.id.video_view) != null) {
                                try {
                                    Log.d("ShortsActivity", "autoPlay: $lastHolderPos")
                                    AppUtils.playInfeedVideo(
                                        view.rootView!!,
                                        lastHolderPos!!,
                                        lastHolderPos!!,
                                        lastHolderPos!!,
                                        R.id.video_view,
                                        false
                                    )
                                } catch (e: Exception) {
                                    Log.d("ShortsActivity", "autoPlayException: ${e.message}")
                                }
                            }
                        }

                        // autoplay for last video
                        val lastView =
                            recycleView.findViewHolderForAdapterPosition(recycleView.adapter!!.itemCount - 1)

                        // findViewHolderForAdapterPosition returns null when the last item is not
                        // laid out, and the safe calls then skip playback.
                        if (lastView?.itemView?.findViewById<View>(R.id.video_view) != null) {
                            try {
                                Log.d("ShortsActivity", "autoPlay: ${recycleView.adapter!!.itemCount - 1}")

                                AppUtils.playInfeedVideo(
                                    recycleView.rootView!!,
                                    recycleView.adapter!!.itemCount - 1,
                                    recycleView.adapter!!.itemCount - 1,
                                    recycleView.adapter!!.itemCount - 1,
                                    R.id.video_view,
                                    false
                                )
                            } catch (e: Exception) {
                            }
                        }
                        // Cleared so autoplay at the end does not repeat until the next downward
                        // scroll sets it again.
                        isAutoPlaying = false
                    }
                }
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                val layoutManager = rv.layoutManager as LinearLayoutManager
                // visible is -1 when no item is fully shown. total is the last adapter index.
                val visible = layoutManager.findLastCompletelyVisibleItemPosition()
                val total = recycleView.adapter!!.getItemCount() - 1
                if (dy > 0) isAutoPlaying = true

                // Example: with visible 3 and total 9, all videos pause and item 3 starts 50 ms
                // later. When visible equals total, nothing plays here and the end-of-list
                // autoplay above handles it.
                if (visible > defaultIndex) {
                    try {
                        AppUtils.pauseAllInfeedVideos(rv.rootView)
                        var existingPosition = visible
                        // The delayed post gives the pause time to complete before playback
                        // starts, and it keeps the work on the main thread.
                        Handler(Looper.getMainLooper()).postDelayed({
                            Log.d("ShortsActivity", "ScrollStop: ${total}")
                            if (existingPosition != total) {
                                AppUtils.playInfeedVideo(
                                    rv.rootView,
                                    existingPosition,
                                    existingPosition,
                                    existingPosition,
                                    R.id.video_view,
                                    false
                                )
                            }
                        }, 50)
                    } catch (_: Exception) {
                    }
                }
            }

        })

        // The listener gets two new flag holders, one each, so its state is not shared with the
        // listener above.
        recycleView.addOnScrollListener(ShortsScrollListener(this, Ref.BooleanRef(), Ref.BooleanRef()))

        closeImg.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }


    // here this is function used for opening the video or article or podcast
    override fun openShort(data: Articles, type: String, position: Int) {
        // The type checked here is the method's parameter, not the field. Types 51 and 53 need an
        // article_id and open the article. Type 52 needs a non-empty list. Every other case shows
        // the error toast.
        if (!TextUtils.isEmpty(data.article_id) && type.equals("51")) {
            AppUtils.openArticle(this, data)
        } else if (!TextUtils.isEmpty(data.article_id) && type.equals("53")) {
            AppUtils.openArticle(this, data)
        } else {
            if (shortList != null && !shortList!!.isEmpty() && type.equals("52")) {
                var updatedSnapPosition = position
                // Positions 0 to 3 are passed unchanged. Position 4 gives 4 minus 1, which is 3.
                // Position 7 gives 7 minus 2, which is 5. Position 6 has remainder 0 and gives 6
                // minus 1, which is 5.
                if (position > 3) {
                    val remainder = position % 3

                    if (remainder != defaultIndex) {
                        updatedSnapPosition = position - (position / 3)

                    } else {
                        updatedSnapPosition = position - ((position / 3) - 1)
                    }

                }
                AppUtils.notifyVideoPlaybackStarted(this)
                Intent(this, VideoExoShortActivity::class.java)
                val myFeedCss = ArticleStyles.articleCss
                val i = Intent(this, VideoExoShortActivity::class.java)
                val b = Bundle()
                // The whole accumulated list is sent. The receiving activity starts from the
                // adjusted position.
                b.putParcelableArrayList("shortList", shortList)
                i.putExtras(b)
                i.putExtra("position", updatedSnapPosition)
                startActivity(i)
            } else {
                Toast.makeText(this, AppUtils.getLabel(this, "something_went_wrong"), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Example: with the counter at 1, a call with 1 sends an event and moves the counter to 2.
     * Another call with 1 is ignored. A call with 5 sends an event and moves the counter to 3, so
     * 3 and 4 would still be reported afterwards.
     */
    fun trackScroll(art: Articles, scrollCount: Int) {
        if (scrollCount >= this.scrollCount) {
            this.scrollCount++
            var contentType = ""
            // Any type other than 51, 52 or 53 leaves the content type as an empty string.
            if (type.equals("51")) {
                contentType = "Article"
            } else if (type.equals("52")) {
                contentType = "Video"
            } else if (type.equals("53")) {
                contentType = "Podcast"
            }
            val properties = hashMapOf<String, Any>("content_category" to "Shorts")
            properties["content_title"] = art.article_title.toString()
            properties["content_id"] = art.article_id.toString()
            properties["content_type"] = contentType
            properties["show_name"] = "Shorts"
            properties["scroll_count"] = scrollCount

            // A missing author is reported as "NA" under both author keys.
            if (art.author_name != null) {
                properties["content_author"] = art.author_name.toString()
                properties["presented_by"] = art.author_name.toString()
            } else {
                properties["content_author"] = "NA"
                properties["presented_by"] = "NA"
            }
            AnalyticsEvents.trackScreenEvent(this, "short_news", properties)
        }
    }
}
