/*
 * Serves one RecyclerView in two modes chosen by the constructor. Kind 0 lays out article detail
 * blocks from a list of DescriptionsDetail and picks a holder per block's view_type. Kind 1 shows
 * a row of header icons from TopHeaderIcon items. The untyped fields data, context and dao hold
 * different objects in each mode, and the holders read them back through the adapter, so each mode
 * must be built by its own constructor. In header mode a notification icon watches a Room query,
 * and the adapter keeps one observer remover per holder.
 */
package app.feed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseImageTextBinding
import app.news.listeners.ItemClickListener as HeaderIconClickListener
import androidx.room.RoomSQLiteQuery
import binder.DataBinderRegistry
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.DescriptionsDetail
import com.bradano.models.masterHit.TopHeaderIcon
import app.home3.BindingViewHolder
import app.bookmark.MainActivityCallback
import app.notification.data.NotificationDaoHolder
import app.notification.data.NotificationQueryTask
import app.callbacks.ScreenObserver
import app.util.AppUtils
import app.util.FontSize

class DetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 for the article constructor and 1 for the header constructor; every override branches on
     * it.
     */
    val kind: Int
    var data: Any? = null
    var context: Any? = null
    /**
     * Holds the share link String in article mode and the NotificationDaoHolder in header mode;
     * DetailsMediaHolder reads it back as a page URL.
     */
    var dao: Any? = null
    var logTag: String? = null
    /**
     * Set only in article mode, and both holders read it with !!, so header-mode data must never
     * reach them.
     */
    var textSize: FontSize? = null
    var lifecycleOwner: LifecycleOwner? = null
    var callback: MainActivityCallback?
    private val TYPE_TEXT = 1
    /**
     * These values, with 0 for the list-section fallback, are the view types getItemViewType can
     * return.
     */
    private val TYPE_MEDIA = 2
    private val TYPE_MEDIA_CODE = 3
    private val TYPE_TEXT_CODE = 4
    // Removes the unviewed notification observer last added for a header icon holder.
    private val headerObserverRemovers = HashMap<RecyclerView.ViewHolder, () -> Unit>()

    /**
     * Article mode: the list must hold DescriptionsDetail items and context must be the
     * DetailsActivity, because the holders cast both back.
     */
    constructor(list: java.util.ArrayList<*>?, context: DetailsActivity, shareLink: String) {
        this.kind = 0
        this.data = list
        this.context = context
        this.dao = shareLink
        this.logTag = "DetailsDescriptionAdapt"
        this.textSize = FontSize.NORMAL
        this.callback = null
    }

    /**
     * Header mode: list items must be TopHeaderIcon, and lifecycleOwner is required because bound
     * notification icons observe with it.
     */
    constructor(
        context: Context,
        list: List<*>?,
        notificationDao: NotificationDaoHolder,
        lifecycleOwner: LifecycleOwner,
        activityCallback: MainActivityCallback?
    ) {
        this.kind = 1
        this.callback = activityCallback
        this.data = list
        this.context = context
        this.dao = notificationDao
        this.logTag = null
        textSize = null
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * A null data list fails the cast and throws instead of counting as empty.
     */
    override fun getItemCount(): Int = when (kind) {
        0 -> (data as java.util.ArrayList<*>).size
        else -> (data as List<*>).size
    }

    override fun getItemViewType(position: Int): Int {
        // Header mode keeps the default type 0, so all of its rows share one layout.
        if (kind != 0) return super.getItemViewType(position)
        val adapter = data as java.util.ArrayList<*>
        return when {
            (adapter[position] as DescriptionsDetail).view_type == null -> 0
            TextUtils.isEmpty((adapter[position] as DescriptionsDetail).view_type) -> 0
            (adapter[position] as DescriptionsDetail).view_type.equals("1") -> TYPE_TEXT
            (adapter[position] as DescriptionsDetail).view_type.equals("2") -> TYPE_MEDIA
            (adapter[position] as DescriptionsDetail).view_type.equals("3") -> TYPE_TEXT_CODE
            (adapter[position] as DescriptionsDetail).view_type.equals("4") -> TYPE_MEDIA_CODE
            (adapter[position] as DescriptionsDetail).view_type.equals("5") -> TYPE_MEDIA_CODE
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (kind != 0) {
            val binding = DataBinderRegistry.inflate<BaseImageTextBinding>(R.layout.item_header_view, LayoutInflater.from(parent.context), parent)
            return BindingViewHolder(this, binding)
        }
        val activity = context as DetailsActivity
        // The last holder argument is the holder's own mode, not the adapter view type: 1 selects
        // the text view or web view branch and 0 the image or ad branch, so TYPE_MEDIA passes
        // TYPE_TEXT to get web view mode; type 0 and unknown types fall to ListSectionHolder.
        return when (viewType) {
            TYPE_TEXT -> DetailsTextHolder(this, LayoutInflater.from(activity).inflate(R.layout.paragraph_detail_item_main, parent, false), TYPE_TEXT)
            TYPE_MEDIA -> DetailsMediaHolder(this, LayoutInflater.from(activity).inflate(R.layout.iframe_detail_item_main, parent, false), TYPE_TEXT)
            TYPE_MEDIA_CODE -> DetailsMediaHolder(this, LayoutInflater.from(activity).inflate(R.layout.ads_item_layout, parent, false), 0)
            TYPE_TEXT_CODE -> DetailsTextHolder(this, LayoutInflater.from(activity).inflate(R.layout.image_detail_item_main, parent, false), 0)
            else -> ListSectionHolder(LayoutInflater.from(activity).inflate(R.layout.detail_more_list_item_main, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (kind != 0) {
            val bindingHolder = holder as BindingViewHolder
            // position indexes data directly, so the list and getItemCount must agree.
            val icon = (data as List<*>)[position] as TopHeaderIcon
            val iconContext = context as Context
            val holderAdapter = bindingHolder.adapter
            val binding = bindingHolder.binding
            // Holders are reused across positions, so the observer from an earlier bind is
            // detached first; otherwise several LiveData sources would keep updating this holder,
            // even after it shows a non-notification icon.
            headerObserverRemovers.remove(bindingHolder)?.invoke()
            if (icon.icon_type == "notification") {
                try {
                    // watch the unviewed notifications
                    val notificationDao = holderAdapter.dao as NotificationDaoHolder
                    // The query takes zero bind arguments and selects rows whose notificationView
                    // is 0.
                    val query = RoomSQLiteQuery.acquire("Select * FROM NotificationData WHERE notificationView = 0", 0)
                    // Room re-runs the task whenever the NotificationData table is invalidated
                    // while the LiveData is active; false runs it outside a transaction.
                    val liveData = notificationDao.database.invalidationTracker.createLiveData(arrayOf("NotificationData"), false, NotificationQueryTask(notificationDao, query, 3))
                    val observer = ScreenObserver(bindingHolder, 13)
                    // Observation is tied to lifecycleOwner, and the remover is stored right after
                    // so the next bind of this holder can detach it.
                    liveData.observe(holderAdapter.lifecycleOwner!!, observer)
                    headerObserverRemovers[bindingHolder] = { liveData.removeObserver(observer) }
                } catch (e: Exception) {
                    // Any failure, such as dao not being a NotificationDaoHolder, hides the text
                    // view instead of crashing the bind.
                    binding.textView.setVisibility(View.GONE)
                }
            }
            // The logo follows the dark mode setting at bind time.
            AppUtils.loadImage(binding.iconView, if (AppUtils.isDarkModeEnabled(iconContext)) icon.dark_logo else icon.light_logo, "circle", false)
            binding.iconView.setOnClickListener(
HeaderIconClickListener(holderAdapter, icon, 6))
            return
        }
        val adapter = holder as ListBaseHolder
        // Article holders are never recycled, so each keeps the ad, widget or web view it built;
        // previousHolder is the holder itself.
        adapter.setIsRecyclable(false)
        adapter.bind(position, adapter)
    }
}
