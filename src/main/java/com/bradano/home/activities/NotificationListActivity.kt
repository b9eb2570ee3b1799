/*
 * Shows stored notifications in a list, with a horizontal row of category filters above it, both
 * fed by LiveData queries on the local Room database's article DAO. Tapping a category calls
 * filterByCategory, which stops observing the previous query and observes a new one. Each list
 * that query emits goes to notificationCallback. currentSource holds the query being observed, so
 * only one query feeds the presenter at a time. While the screen is resumed, a background
 * coroutine resets the notification count.
 */
package com.bradano.home.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bookmark.NotificationPresenter
import app.util.AnalyticsEvents
import app.util.AppUtils
import com.bradano.models.utils.NotificationData
import com.bradano.room.LocalRoomDatabase


class NotificationListActivity : AppCompatActivity() {

    /**
     * Despite its name this is the article DAO, not a ViewModel. The lazy block first runs inside
     * onCreate, through filterByCategory, so the database is looked up with an activity that
     * already exists.
     */
    private val viewModel by lazy {
        LocalRoomDatabase.getDatabase(this).getArticleDao()
    }
    lateinit var notificationRecycler: RecyclerView
    lateinit var secondaryRecycler: RecyclerView
    private lateinit var backImg: ImageView
    lateinit var relativeLayoutEmpty: RelativeLayout

    private lateinit var relativeLayoutMain: RelativeLayout
    private lateinit var title: TextView
    private lateinit var noNotificationTv: TextView
    /**
     * Receives every list emitted by whichever query filterByCategory last chose.
     */
    val notificationCallback = NotificationPresenter(this)
    /**
     * Null until the first filterByCategory call. It is kept so the next call can detach this
     * query before observing another one.
     */
    private var currentSource: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        setContentView(R.layout.activity_notification_list)
        backImg = findViewById(R.id.backButton)

        relativeLayoutMain = findViewById(R.id.relativeLayoutMain)

        // Pads the top of the main layout by the system bar height so content starts below it. The
        // insets are returned unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(relativeLayoutMain) { v, insets ->

            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.updatePadding(top = systemBars.top)
            insets
        }

        backImg.setOnClickListener {
            finish()
        }

        notificationRecycler = findViewById(R.id.recyclerView)
        relativeLayoutEmpty = findViewById(R.id.emptyLL)
        secondaryRecycler = findViewById(R.id.topRecyclerView)

        title = findViewById(R.id.title)
        title.typeface = AppUtils.getTypefaceForLanguage(this,"4")
        title.text = AppUtils.getLabel(this, "notification_title")

        noNotificationTv = findViewById(R.id.noDataFound)
        noNotificationTv.typeface = AppUtils.getTypefaceForLanguage(this,"4")
        noNotificationTv.text = AppUtils.getLabel(this, "no_notification")
        // An empty key selects the full list, so notifications show before any categories arrive.
        filterByCategory("")

        // Each emission rebuilds the layout manager and adapter. Entries are deduplicated by
        // category_name, and any name equal to the literal text "null" is dropped. For example,
        // the names [Sports, Sports, null, News] produce two chips.
        viewModel.getNotificationCategories().observe(this) { newList ->
            if (newList != null) {
                secondaryRecycler.layoutManager = LinearLayoutManager(this@NotificationListActivity, LinearLayoutManager.HORIZONTAL, false)
                secondaryRecycler.adapter = NotificationSecondaryCategoryAdapter(
                    this@NotificationListActivity, newList.distinctBy { it.category_name }.filter { !it.category_name.equals("null") }) {
                    filterByCategory(it.category_name)
                }
            }
        }

        // repeatOnLifecycle restarts the block each time the activity reaches RESUMED, so the
        // count is reset again on every return to this screen.
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                NotificationUtils.getInstance().resetNotificationCount()
            }
        }

        AnalyticsEvents.trackScreenEvent(
            this,
            "page_open",
            hashMapOf(Pair("Screen_name", "Notification List"),Pair("screen_class","NotificationListActivity"))
        )
    }

    /**
     * Observers on the previous query are removed first; without this, the old query would keep
     * pushing its lists into notificationCallback alongside the new one. An empty key or "All"
     * loads every notification; any other key loads only that category.
     */
    fun filterByCategory(filterKey: String) {
        currentSource?.removeObservers(this)
        if (filterKey.isEmpty()||filterKey.equals("All")) {
            viewModel.getAllNotification().also { currentSource = it }
                .observe(this) { notificationCallback.onChanged(it) }
        } else {
            viewModel.getSelectedNotification(filterKey).also { currentSource = it }
                .observe(this) { notificationCallback.onChanged(it) }
        }
    }

}
