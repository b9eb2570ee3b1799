/*
 * Shows video shorts full screen in a swipeable ViewPager2 backed by ExoPlayerShortsAdapter, and
 * logs an analytics event as items are reached. When the "from" extra matches "home", the list is
 * requested from the server through the view model, and its LiveData observer takes the result.
 * Otherwise the list and start position come from intent extras, and the adapter is attached at
 * once. onStop detaches the adapter and onResume rebuilds it from the same shortList and position,
 * so the pager holds no adapter while the screen is stopped.
 */
package com.bradano.shorts.activities

import app.shorts.ExoPlayerShortsAdapter
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.task.ActivityHost
import androidx.core.view.ViewCompat
import com.bradano.R
import com.bradano.home.activities.MainActivity
import com.bradano.models.home.Articles
import com.bradano.models.masterHit.Menus
import com.bradano.models.utils.EncryptionData
import com.google.gson.Gson as JsonSerializer
import app.shorts2.ShortsPageListener
import app.callbacks.ScreenObserver
import org.json.JSONObject
import app.pager.ShortsPageCallback as PagerCallback
import app.cache.PlayerCache
import app.text.StringUtils2
import app.shorts.ui.BackToHomeClickListener
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.ArticleStyles
import app.api.response.ShortsViewModel as MediaHandler

class VideoExoShortActivity : ActivityHost() {
    lateinit var viewPager2: ViewPager2
    lateinit var closeImg: ImageView
    lateinit var constraintMainLayout: ConstraintLayout
    lateinit var shortList: ArrayList<Articles>
    /**
     * Page index to show. It is replaced by the "position" extra, and onResume returns to it.
     */
    var position = DEFAULT_INDEX
    /**
     * Set only in onStop, so onResume skips the rebuild on the first resume after onCreate.
     */
    private var wasStopped = false
    /**
     * Kept so the next resume can unregister it first; otherwise each stop and resume cycle would
     * add one more callback to the pager.
     */
    private var resumePageCallback: PagerCallback? = null
    val viewModel: MediaHandler by viewModels()
    var fromSource: String? = ""
    /**
     * Lowest index trackArticleView will still log; it starts at 1 and only grows.
     */
    private var viewedCount = 1

    /**
     * Outside the home flow, MainActivity is started with "from" = true before finishing, so back
     * always lands on the home screen.
     */
    override fun onBackPressed() {
        if (!StringUtils2.matches(fromSource,"home",false)) {
            val mainActivityIntent = Intent(this, MainActivity::class.java)
            mainActivityIntent.putExtra("from", true)
            startActivity(mainActivityIntent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        setContentView(R.layout.activity_video_short)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        viewPager2 = findViewById(R.id.viewPager)
        constraintMainLayout = findViewById(R.id.constraintMainLayout)
        closeImg = findViewById(R.id.backButton)
        val cornerBtnW = com.google.firebase.messaging.i(15)
        ViewCompat.setOnApplyWindowInsetsListener(constraintMainLayout, cornerBtnW)
        // Emptied before any adapter is created, so this screen starts with no player entries left
        // from earlier use.
        PlayerCache.players.clear()
        try {
            fromSource = intent.getStringExtra("from")
        } catch (ex: Exception) {
            fromSource = ""
        }

        // Opened from the home menu: the shorts are requested from the server
        if (StringUtils2.matches(fromSource,"home",false)) {
            // Registered before getList so the response delivered to shortsLiveData reaches
            // ScreenObserver.
            viewModel.shortsLiveData.observe(this, ScreenObserver(this, 19))
            val menuList: Menus? = intent.getSerializableExtra("menu") as Menus
            // Only the menu id, language id, selected state ids and the final "1" are set; every
            // other field is null.
            val encryptionData = EncryptionData(
                menuList?.menu_id,
                AppUtils.getLanguageId2(),
                AppUtils.joinSelectedStateIds(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "1",

                )
            // Gson omits null fields by default, so the map built below carries only the four set
            // values.
            val gson = JsonSerializer()
            val jsonBody = gson.toJson(encryptionData)
            val obj = JSONObject(jsonBody!!)
            var requestBody: HashMap<String, String> = HashMap<String, String>()
            if (obj !== JSONObject.NULL) {
                requestBody = AppUtils.jsonObjectToMap(obj)
            }
            // If the check above fails, an empty map is sent.
            viewModel.getList(this, requestBody)
        }
        else {
            // The cast needs the "shortList" extra to be present in this branch.
            shortList = intent.extras?.getParcelableArrayList<Articles>("shortList") as ArrayList<Articles>
            position = intent.getIntExtra("position", DEFAULT_INDEX)
            if (shortList.isNotEmpty()) {
                val firstArticle = shortList[position]
                // viewedCount is 1 here, so this call logs and raises the threshold to 2.
                trackArticleView(firstArticle, 1)
                val css: String = ArticleStyles.articleCss
                val description = shortList[DEFAULT_INDEX].article_title
            }
            if (::shortList.isInitialized) {
                viewPager2.adapter = ExoPlayerShortsAdapter(shortList,this)
                viewPager2.registerOnPageChangeCallback(PagerCallback(2))
                // Passing false jumps straight to the page without a scroll animation.
                viewPager2.setCurrentItem(position, false)
            }
        }
        closeImg.setOnClickListener(BackToHomeClickListener(this,1))
        // Registered in both branches, after any PagerCallback added above.
        viewPager2.registerOnPageChangeCallback(ShortsPageListener(this,2))
    }

    override fun onResume() {
        super.onResume()
        // The adapter was dropped in onStop, so it is attached again here
        if (wasStopped && ::shortList.isInitialized) {
            viewPager2.adapter = ExoPlayerShortsAdapter(shortList,this)
            // Removes the callback from the previous resume before a new one is registered.
            resumePageCallback?.let { viewPager2.unregisterOnPageChangeCallback(it) }
            resumePageCallback = PagerCallback(3)
            viewPager2.registerOnPageChangeCallback(resumePageCallback!!)
            viewPager2.setCurrentItem(position, false)
        }
    }

    override fun onStop() {
        // The adapter is cleared before super.onStop. wasStopped tells onResume to attach a fresh
        // adapter.
        viewPager2.adapter = null
        wasStopped = true
        super.onStop()
    }

    /**
     * Logs "short_news" only when index reaches viewedCount, then raises the threshold to index plus one.
     * Example: calls with 1, 1, 2 log twice (1 and 2). Going back to an earlier index logs
     * nothing.
     */
    fun trackArticleView(article: Articles, index: Int) {

        // After index 3 is logged, viewedCount is 4, so a later call with index 2 or 3 sends
        // nothing.
        if (index >= viewedCount) {
            viewedCount = index + 1
            val params: HashMap<String, Any?> = hashMapOf("content_category" to "Shorts")
            // String.valueOf turns a null title or id into the text "null", not an absent key.
            params["content_title"] = java.lang.String.valueOf(article.article_title)
            params["content_id"] = java.lang.String.valueOf(article.article_id)
            params["content_type"] = "Video"
            params["show_name"] = "Shorts"
            // scroll_count is the index passed in, not a count of events sent.
            params["scroll_count"] = index
            if (article.author_name!=null) {
                params["content_author"] = java.lang.String.valueOf(article.author_name)
                params["presented_by"] = java.lang.String.valueOf(article.author_name)
            }
            else {
                // A missing author is reported as "NA" in both author fields.
                params["content_author"] = "NA"
                params["presented_by"] = "NA"
            }

            AnalyticsEvents.trackScreenEvent(this, "short_news", params)
        }

    }

    companion object {
        /**
         * Fallback start position and the index of the first list item.
         */
        const val DEFAULT_INDEX = 0
    }
}
