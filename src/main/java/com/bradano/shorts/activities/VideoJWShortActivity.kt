/*
 * Shows video shorts full screen in a ViewPager2 backed by JwShortsAdapter. The list comes from a
 * server request when the "from" extra matches "home", or from intent extras otherwise. The shown
 * code sets the adapter once, in onCreate. trackArticleView here sends an event on every call,
 * with no index threshold and no scroll_count.
 */
package com.bradano.shorts.activities

import app.shorts.JwShortsAdapter
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.task.ActivityHost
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
import app.text.StringUtils2
import app.shorts.ui.BackToHomeClickListener
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.ArticleStyles
import app.api.response.ShortsViewModel as MediaHandler

class VideoJWShortActivity : ActivityHost() {
    lateinit var viewPager2: ViewPager2
    lateinit var closeImg: ImageView
    lateinit var shortList: ArrayList<Articles>
    var position = DEFAULT_INDEX
    val viewModel: MediaHandler by viewModels()
    var fromSource: String? = ""

    /**
     * Outside the home flow, MainActivity is opened with "from" = true before finishing, so back
     * reaches home.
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
        closeImg = findViewById(R.id.backButton)
        try {
            fromSource = intent.getStringExtra("from")
        } catch (ex: Exception) {
            // A failed read leaves "", which selects the extras branch.
            fromSource = ""
        }

        // Opened from the home menu: the shorts are requested from the server
        if (StringUtils2.matches(fromSource,"home",false)) {
            // Observed before getList so the server response reaches ScreenObserver.
            viewModel.shortsLiveData.observe(this, ScreenObserver(this, 20))
            val menuList: Menus? = intent.getSerializableExtra("menu") as Menus
            // Only the menu id, language id, selected state ids and the final "1" are filled; the
            // other fields are null.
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
            // Gson drops null fields by default, so the map holds only the filled values. If the
            // check fails, an empty map is sent.
            val gson = JsonSerializer()
            val jsonBody = gson.toJson(encryptionData)
            val obj = JSONObject(jsonBody!!)
            var requestBody: HashMap<String, String> = HashMap<String, String>()
            if (obj !== JSONObject.NULL) {
                requestBody = AppUtils.jsonObjectToMap(obj)
            }
            viewModel.getList(this, requestBody)
        }
        else {
            // The cast requires the "shortList" extra in this branch.
            shortList = intent.extras?.getParcelableArrayList<Articles>("shortList") as ArrayList<Articles>
            position = intent.getIntExtra("position", DEFAULT_INDEX)
            if (shortList.isNotEmpty()) {
                // The index is clamped to 0..size-1 for logging only. For example, position 7 with
                // 5 items logs item 4, and -1 logs item 0.
                val firstArticle = shortList[position.coerceIn(DEFAULT_INDEX, shortList.size - 1)]
                // Logged once on creation for the item shown at the passed position.
                trackArticleView(firstArticle)
                val css: String = ArticleStyles.articleCss
                val description = shortList[DEFAULT_INDEX].article_title
            }
            if (::shortList.isInitialized) {
                // The adapter is attached only in the extras branch. The home branch leaves it to
                // code outside this class.
                viewPager2.adapter = JwShortsAdapter(shortList,this)
                viewPager2.registerOnPageChangeCallback(PagerCallback(5))
                // Jumps to the page without animation, using the unclamped position.
                viewPager2.setCurrentItem(position, false)
            }
        }
        closeImg.setOnClickListener(BackToHomeClickListener(this,2))
        // Added in both branches, after any PagerCallback registered above.
        viewPager2.registerOnPageChangeCallback(ShortsPageListener(this,3))
    }

    /**
     * Sends "short_news" on every call. String.valueOf turns a null title or id into "null", and a
     * missing author becomes "NA" in both author fields.
     */
    fun trackArticleView(article: Articles) {
        val params: HashMap<String, Any?> = hashMapOf("content_category" to "Shorts")
        params["content_title"] = java.lang.String.valueOf(article.article_title)
        params["content_id"] = java.lang.String.valueOf(article.article_id)
        params["content_type"] = "Video"
        params["show_name"] = "Shorts"
        if (article.author_name!=null) {
            params["content_author"] = java.lang.String.valueOf(article.author_name)
            params["presented_by"] = java.lang.String.valueOf(article.author_name)
        }
        else {
            params["content_author"] = "NA"
            params["presented_by"] = "NA"
        }

        AnalyticsEvents.trackScreenEvent(this, "short_news", params)
    }

    companion object {
        /**
         * Fallback start position and the index of the first list item.
         */
        const val DEFAULT_INDEX = 0
    }
}
