/*
 * Dispatches one click on a list row to one of ten behaviours chosen by the integer action, with
 * target and payload carrying the objects that branch needs. Each branch first casts target and
 * payload to the types it expects, so whoever builds the listener must pair the action code with
 * matching objects, or the cast throws ClassCastException at click time. Most branches move a
 * selection marker held by the adapter or its items, refresh the affected rows, then call a
 * callback stored on the adapter. The secondary constructor fixes action to 3 for
 * notification-category rows.
 */
package app.home.adapter

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.bradano.R

import app.bookmark.BookMarkFromServerDeleteAction
import app.bookmark.NotificationListCallback
import app.callback.BookmarkCallback
import app.listeners.HomeItemClickListener
import app.home3.CategoryAdapter
import app.home3.LiveTvAdapter
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.home.activities.BookMarkFromServerActivity
import com.bradano.home.activities.MainActivity
import com.bradano.home.livetv.LiveTVActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.SubCategory
import com.bradano.models.masterHit.Category
import com.bradano.models.masterHit.Language
import com.bradano.models.masterHit.Menus
import com.bradano.models.masterHit.State
import com.bradano.models.masterHit.TopSubCategory
import com.bradano.models.utils.NotificationData

/**
 * index is fixed when the listener is built, so each branch acts on the row position captured at
 * bind time.
 */
class ActionClickListener(
    val target: Any,
    val payload: Any,
    val index: Int,
    val action: Int
) :
    View.OnClickListener {

    /**
     * Notification rows pass the adapter as target and the NotificationData as payload, which is
     * the pairing branch 3 casts to.
     */
    constructor(target: HomeMultiAdapter, index: Int, payload: NotificationData) : this(target, payload, index, 3)

    override fun onClick(view: View) {
        val index = this.index
        val payload = this.payload
        val target = this.target
        when (action) {
            0 -> {
                target as HomeMultiAdapter
                payload as Articles
                val adapter = target
                val article = payload
                // When the adapter's listener is set, it must really be a
                // BookMarkFromServerActivity, because the next cast would throw otherwise.
                val callback: BookmarkCallback? = adapter.clickListener as BookmarkCallback?
                if (callback != null) {
                    val clickListener = callback as BookMarkFromServerActivity
                    val title = AppUtils.getLabel(clickListener, "delete_bookmark")
                    // Nothing is deleted here: the confirm dialog receives a
                    // BookMarkFromServerDeleteAction holding the article and its row index.
                    clickListener.showConfirmDialog(title, BookMarkFromServerDeleteAction(clickListener, article, index))
                }
            }

            1 -> {
                target as Menus
                payload as HomeMultiAdapter
                val menu = target
                val adapter = payload
                val context = adapter.context
                // Menu type is compared as a string. "7" resets MainActivity's selectedPosition to
                // "-1" and hands the menu to onBottomMenuSelected. "4" logs a content_detail event
                // and opens menu_action_element as a URL. Any other type only moves the adapter's
                // highlight to this row.
                if (menu.type.equals("7", ignoreCase = false)) {
                    (context as MainActivity).selectedPosition = "-1"
                    (adapter.clickListener as MainActivity).onBottomMenuSelected(menu)
                } else if (menu.type.equals("4", ignoreCase = false)) {
                    // Fields the menu can't supply are filled with "NA" so the event still carries
                    // the full key set.
                    val map = HashMap<String, String>()
                    map["content_category"] = "NA"
                    map["show_name"] = "NA"
                    map["content_author"] = "NA"
                    map["content_link"] = menu.menu_action_element.toString()
                    map["content_id"] = "NA"
                    map["content_title"] = menu.title.toString()
                    map["content_type"] = "Web Url"
                    AnalyticsEvents.trackScreenEvent(adapter.context, "content_detail", map)
                    AppUtils.openUrl(context, menu.menu_action_element.toString())
                } else {
                    // A full refresh is used so the previously highlighted row is redrawn as well
                    // as the new one.
                    adapter.selectedPosition = index
                    adapter.notifyDataSetChanged()
                }
            }

            2 -> {
                target as LiveTvAdapter
                payload as Articles
                val adapter = target
                val article = payload
                // elapsedRealtime is monotonic, so wall-clock changes can't defeat the check. For
                // example, a tap at 5400 ms after one at 5000 ms gives 400, which is below 1000,
                // so it is dropped.
                val currentTime: Long = SystemClock.elapsedRealtime()
                val lastClickTime: Long = adapter.lastClickTime
                // Ignore repeated taps within one second
                if (currentTime - lastClickTime >= 1000) {
                    // The timestamp lives on the adapter, so the one-second window is shared by
                    // all listeners built for that adapter.
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    val callback = adapter.liveTVItemClick
                    if (callback != null) {
                        // Tapping the channel already selected does nothing; a null flag counts as
                        // unselected.
                        if (article.isSelected != true) {
                            // The selected item moves in this order: flag the new row, clear the
                            // row at the old selectedIndex, then store the new index.
                            // selectedIndex must still point at the old row when it is cleared.
                            adapter.list[index].isSelected = true
                            adapter.list[adapter.selectedIndex].isSelected = false
                            adapter.selectedIndex = index
                            adapter.notifyDataSetChanged()
                            callback as LiveTVActivity
                            // The running player is released before the new source is chosen
                            // below.
                            callback.releasePlayer()
                            callback.labelText.text = article.title
                            // A non-empty subscribe_url shows the subscribe bar labelled with the
                            // channel title and stores the URL and title on the activity.
                            // Otherwise the bar is hidden so an earlier channel's button doesn't
                            // stay visible.
                            if (!TextUtils.isEmpty(article.subscribe_url)) {
                                callback.findViewById<View>(R.id.subscribeRL).visibility = View.VISIBLE
                                callback.findViewById<TextView>(R.id.subscribeButton).text = "Subscribe to " + article.title
                                callback.extraString = article.subscribe_url
                                callback.defaultText = article.title ?: ""
                            } else {
                                callback.findViewById<View>(R.id.subscribeRL).visibility = View.GONE
                            }
                            // videoUrl must be set before the branch below, because the YouTube
                            // path reads callback.videoUrl rather than the article.
                            callback.videoUrl = article.url
                            callback.currentArticle = article
                            // video_type "2" plays through the YouTube path using the id taken
                            // from the URL; an empty or any other type goes to ExoPlayer.
                            if (!TextUtils.isEmpty(article.video_type) && article.video_type.equals(
                                    "2",
                                    ignoreCase = false
                                )
                            ) {
                                callback.playYoutubeVideo(AppUtils.extractYoutubeId(callback.videoUrl))
                            } else {
                                callback.setupExoPlayer()
                            }
                            val tag = callback.tag
                            article.title
                            val map = HashMap<String, String>()
                            map["content_author"] = "NA"
                            map["content_link"] = article.url.toString()
                            map["content_id"] = "NA"
                            map["content_category"] = "Live TV"
                            map["content_title"] = article.title.toString()
                            map["content_type"] = "Live TV"
                            map["show_name"] = "Live TV"
                            map["published_on"] = "NA"
                            AnalyticsEvents.trackScreenEvent(callback, "content_detail", map)
                            Log.d("LiveTvAdapter", "getBind: " + adapter.selectedIndex)
                        }
                    }
                }
            }

            3 -> {
                target as HomeMultiAdapter
                payload as NotificationData
                val adapter = target
                val article = payload
                // Acts only when a different row is tapped, so re-tapping the selected category
                // triggers neither the callback nor a redraw.
                if (adapter.selectedPosition != index) {
                    adapter.selectedPosition = index
                    val categoryName = article.category_name
                    (adapter.clickListener as NotificationListCallback).invoke(categoryName)
                    adapter.notifyDataSetChanged()
                }
            }

            4 -> {
                target as TopSubCategory
                payload as CategoryAdapter
                val category = target
                val adapter = payload
                // Branches 4 and 5 run identical single-selection logic on a CategoryAdapter.
                if (!category.isSelected) {
                    val listener = adapter.listener
                    // With no listener the tap is ignored entirely, the selection flag included.
                    if (listener != null) {
                        category.isSelected = true
                        // Clears every other selected item and refreshes only rows that changed.
                        // With item 2 selected and a tap on 5, only rows 2 and 5 are redrawn.
                        for ((position, item) in adapter.items.withIndex()) {
                            item as TopSubCategory
                            if (item.isSelected && position != index) {
                                item.isSelected = false
                                adapter.notifyItemChanged(position)
                            }
                        }
                        adapter.notifyItemChanged(index)
                        listener.loadSubCategory(category)
                    }
                }
            }

            5 -> {
                target as TopSubCategory
                payload as CategoryAdapter
                val category = target
                val adapter = payload
                if (!category.isSelected) {
                    val listener = adapter.listener
                    if (listener != null) {
                        category.isSelected = true
                        for ((position, item) in adapter.items.withIndex()) {
                            item as TopSubCategory
                            if (item.isSelected && position != index) {
                                item.isSelected = false
                                adapter.notifyItemChanged(position)
                            }
                        }
                        adapter.notifyItemChanged(index)
                        listener.loadSubCategory(category)
                    }
                }
            }

            6 -> {
                target as HomeMultiAdapter
                payload as SubCategory
                val adapter = target
                val subCategory = payload
                // Unlike branch 3, this fires even when the same row is tapped again, and the
                // highlight moves even if the listener is null.
                val callback: HomeItemClickListener? = adapter.clickListener as HomeItemClickListener?
                callback?.onSubCategoryClick(subCategory)
                adapter.selectedPosition = index
                adapter.notifyDataSetChanged()
            }

            7 -> {
                target as Category
                payload as HomeAdapter
                val category = target
                val adapter = payload
                // Categories and states toggle on their own, so several can be selected at once;
                // only the tapped row is refreshed.
                category.isSelected = !category.isSelected
                adapter.notifyItemChanged(index)
            }

            8 -> {
                target as State
                payload as HomeAdapter
                val state = target
                val adapter = payload
                state.isSelected = !state.isSelected
                adapter.notifyItemChanged(index)
            }

            else -> {
                target as Language
                payload as HomeAdapter
                val language = target
                val adapter = payload
                // Languages are single-select. A tap always sets the flag rather than toggling it,
                // and any other selected language is cleared.
                language.isSelected = true
                for ((position, o) in (adapter.arrayList as ArrayList<*>).withIndex()) {
                    o as Language
                    if (o.isSelected && position != index) {
                        o.isSelected = false
                        adapter.notifyItemChanged(position)
                    }
                }
                // After the refresh, listItems is called with the index and language. It is
                // force-unwrapped, so a HomeAdapter without it throws NullPointerException here.
                adapter.notifyItemChanged(index)
                (adapter.listItems as Function2<Int, Language, Any?>?)!!.invoke(index, language)
            }
        }
    }
}
