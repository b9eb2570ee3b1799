/*
 * Binds a home-feed section either as an embedded web page or as an auto-playing banner. The
 * viewType passed at construction picks the mode and must match the layout inflated for the
 * holder, since init looks up layout-specific ids. The four view slots are stored as plain View
 * and ViewGroup so one set of fields serves both layouts. WebProgressClient reads the same slots
 * back through this holder while a page loads. Both paths end by binding the widget list through
 * the adapter.
 */
package app.home3

import app.home.adapter.ArticleAdapter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R
import com.bradano.home.bannercards.BannerLayout
import com.bradano.models.home.Articles
import app.ui.BrowserWebViewClient
import app.util.AppUtils

class MultiTypeViewHolder(
    val adapter: HomeAdapter,
    view: View,
    val viewType: Int
) : ActionViewHolder(view) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    val container: ViewGroup
    val widgetRecyclerView: RecyclerView
    /**
     * primaryView is the WebView or the title TextView, and secondaryView is the ProgressBar or
     * the main ImageView, depending on viewType.
     */
    val primaryView: View
    val secondaryView: View

    init {
        // View type 1 inflates the web widget layout, any other type the banner layout
        if (viewType == 1) {
            container = view.findViewById<ConstraintLayout>(R.id.container)
            widgetRecyclerView = view.findViewById(R.id.widgetRecyclerView)
            primaryView = view.findViewById<WebView>(R.id.webView)
            secondaryView = view.findViewById<ProgressBar>(R.id.progressBar)
        } else {
            container = view.findViewById<BannerLayout>(R.id.container)
            widgetRecyclerView = view.findViewById(R.id.widgetRecyclerView)
            primaryView = view.findViewById<TextView>(R.id.titleTv)
            secondaryView = view.findViewById<ImageView>(R.id.mainImageView)
        }
    }

    /**
     * Type 1 binds as a web view and every other type binds as a banner, casting the views found
     * in init.
     */
    override fun bind(position: Int, holder: ActionViewHolder) = when (viewType) {
        1 -> bindWebView(position)
        else -> bindBanner(position)
    }

    private fun bindBanner(position: Int) {
        val home = adapter.items[position]
        val title = primaryView as TextView
        title.text = AppUtils.stripHtml(home.layout_title)
        val context = adapter.context
        // The banner is set up only when this call returns a non-empty collection, and hidden
        // otherwise. The widget list and the click listeners are set either way.
        val collection = androidx.media3.exoplayer.e_2.n(context, "4", title, home) as Collection<*>?
        if (collection != null && !collection.isEmpty()) {
            val list = home.list
            val banner = container as BannerLayout
            // Only an empty list hides the banner. Entries are filtered after this check, so the
            // banner can be shown with no entries if every item has list_item_type "0".
            if (list.size <= 0) {
                banner.visibility = View.GONE
            } else {
                banner.visibility = View.VISIBLE
                banner.setShowIndicator(false)
                banner.setAutoPlaying(true)
                banner.setAutoPlayDuration(3000)
                val bannerArticles = list.filter { it.list_item_type != "0" }
                // The banner adapter gets its own ArrayList copy of the filtered entries.
                banner.setAdapter(ArticleAdapter(context, ArrayList(bannerArticles), adapter.homeItemClick, 11))
            }
        } else {
            // The container is hidden without a cast, which works for either layout.
            container.visibility = View.GONE
        }
        adapter.bindChildRecyclerView(home, widgetRecyclerView)
        (secondaryView as ImageView).setOnClickListener(HomeClickListener(adapter, home, 9))
        title.setOnClickListener(HomeClickListener(adapter, home, 10))
    }

    private fun bindWebView(position: Int) {
        val home = adapter.items[position]
        val list: Collection<Articles>? = home.list
        val layout: View = container as ConstraintLayout
        // The web section appears only when the list is non-empty and its first entry has a
        // non-empty widget_action_url. Only that first entry's URL is loaded.
        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(home.list[0].widget_action_url)) {
            // Setting a listener, even one that does nothing, makes the layout clickable, so it
            // takes its own taps.
            layout.setOnClickListener(NoOpClickListener())
            layout.visibility = View.VISIBLE
            val url = home.list[0].widget_action_url.toString()
            val webView = primaryView as WebView
            webView.visibility = View.VISIBLE
            val progressBar = secondaryView as ProgressBar
            progressBar.visibility = View.VISIBLE
            webView.settings.loadsImagesAutomatically = true
            webView.settings.javaScriptEnabled = true
            webView.isFocusable = false
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            // Cache and history are cleared before every load, so each bind starts the page from
            // scratch.
            webView.clearCache(true)
            webView.clearHistory()
            webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            // A wide viewport with overview mode lays the page out at its own width and scales it
            // to fit the view, and all zoom is then turned off.
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.setSupportZoom(false)
            webView.settings.builtInZoomControls = false
            webView.settings.displayZoomControls = false
            val context = adapter.context
            webView.setBackgroundColor(context.getColor(R.color.app_background))
            // The WebViewClient is given the progress bar and the URL, while the chrome client
            // reaches the bar and the WebView through this holder's fields.
            webView.setWebViewClient(BrowserWebViewClient(context, progressBar, false, url))
            webView.setWebChromeClient(WebProgressClient(this, adapter))
            webView.loadUrl(url)
        } else {
            layout.visibility = View.GONE
        }
        adapter.bindChildRecyclerView(home, widgetRecyclerView)
    }
}
