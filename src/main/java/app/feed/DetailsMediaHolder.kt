/*
 * Binds one article block that needs a container view. In mode 0 it builds an ad or a
 * recommendation widget inside a frame, and in mode 1 it renders the block's HTML in a web view
 * with a progress bar. The mode is fixed when DetailsAdapter creates the holder and decides both
 * which views are looked up and which branch bind takes. Items, the activity, the text size and
 * the share link all come from the adapter's fields, so the adapter must be in article mode.
 */
package app.feed

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.google.android.gms.ads.AdView
import com.cyratra.android.Taboola
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.DescriptionsDetail
import app.util.AdsHelper
import app.util.AppUtils
import app.util.ArticleStyles
import app.util.FontSize
import app.util.TaboolaListenerAdapter
import app.util.TrackingAdListener

class DetailsMediaHolder(private val adapter: DetailsAdapter, itemView: View, private val viewType: Int) : ListBaseHolder(itemView) {
    /**
     * Mode 1 expects the web view layout and any other mode the ad layout; a mismatched layout
     * leaves these lookups null.
     */
    private val content = when (viewType) {
        1 -> itemView.findViewById<WebView>(R.id.description)
        else -> itemView.findViewById<RelativeLayout>(R.id.mainRL)
    }
    private val auxView = when (viewType) {
        1 -> itemView.findViewById<ProgressBar>(R.id.progressBar)
        else -> itemView.findViewById<FrameLayout>(R.id.adView)
    }

    /**
     * Called from DetailsAdapter.onBindViewHolder; previousHolder is not read here.
     */
    override fun bind(position: Int, previousHolder: ListBaseHolder?) {
        when (viewType) {
            0 -> {
                val item = (adapter.data as ArrayList<*>)[position] as DescriptionsDetail?
                val activity = adapter.context as DetailsActivity
                // Being offline or having a null item hides the whole block, so no ad request is
                // made.
                if (!AppUtils.isNetworkConnected(activity) || item == null) {
                    content.setVisibility(View.GONE)
                } else {
                    content.setVisibility(View.VISIBLE)
                    val addRequest = AdsHelper.adRequest
                    val frameLayout = auxView as FrameLayout
                    // The widget is set up only when the publisher id is non-empty; otherwise the
                    // frame is hidden.
                    if (item.ad_agency.equals("taboola")) { // Taboola setup
                        AppUtils.getPublisherId()
                        if (!AppUtils.getPublisherId().equals("", false)) {
                            // The adapter's share link wins when it is non-empty; a null or empty
                            // link falls back to the item's page_url.
                            val pageUrl = adapter.dao as String?
                            val pageUrlTaboola = if (pageUrl != null && !pageUrl.isEmpty()) pageUrl else item.page_url
                            val builder = Taboola.getClassicPage(pageUrlTaboola, item.page_type).build(
                                activity, item.placement, item.mode, 0, TaboolaListenerAdapter()
                            )
                            val isDark = AppUtils.isDarkModeEnabled(activity)
                            if (isDark) {
                                builder.setUnitExtraProperties(hashMapOf("darkMode" to "true"))
                            }
                            builder.setTargetType(item.target_type)
                            // The widget is attached to the frame before fetchContent asks it to
                            // load.
                            frameLayout.addView(builder)
                            builder.fetchContent()
                        } else {
                            frameLayout.setVisibility(View.GONE)
                        }
                    } else { // check for ads
                        // An ad needs both a unit code and a size; if either is missing, the frame
                        // is hidden.
                        if (AppUtils.isNetworkConnected(activity) && !TextUtils.isEmpty(item.ads_code) && !TextUtils.isEmpty(item.ads_size)) { // ads setup
                            Log.d("SCREENTESTADS", "listing details: " + item.ads_code)
                            AdsHelper.applyBackground(item.ads_size!!, frameLayout)
                            val adView = AdView(activity)
                            // sizeFor turns the item's size string into the ad size, and the same
                            // string chose the background above.
                            val sizeFor = AdsHelper.sizeFor(item.ads_size!!)
                            adView.setAdSize(sizeFor)
                            adView.setAdUnitId(item.ads_code!!)
                            frameLayout.addView(adView)
                            adView.loadAd(AdsHelper.adRequest)
                            adView.setAdListener(TrackingAdListener(frameLayout, activity, 2))
                        } else {
                            frameLayout.setVisibility(View.GONE)
                        }
                    }
                }
            }
            else -> {
                val item = (adapter.data as ArrayList<*>)[position] as DescriptionsDetail
                // Null or empty content hides both the web view and the progress bar.
                if (TextUtils.isEmpty(item.tag_content)) {
                    auxView.setVisibility(View.GONE)
                    content.setVisibility(View.GONE)
                } else {
                    auxView.setVisibility(View.VISIBLE)
                    content.setVisibility(View.VISIBLE)
                    // Maps the three font steps to WebView sizes: NORMAL to NORMAL, LARGE to
                    // LARGER, EXTRA_LARGE to LARGEST. textSize must be set, and the article constructor
                    // sets NORMAL.
                    val textSize = when (adapter.textSize!!) {
                        FontSize.NORMAL -> WebSettings.TextSize.NORMAL
                        FontSize.LARGE -> WebSettings.TextSize.LARGER
                        FontSize.EXTRA_LARGE -> WebSettings.TextSize.LARGEST
                    }
                    // This is non-null because the empty check above also covers null.
                    val base = item.tag_content!!
                    // base URL is scheme and host of the first link's href; empty when there is none
                    val baseUrl = try {
                        // The first <a> element of the content, found by its tag.
                        val iframe = Regex("<a\\s[^>]*href\\s*=\\s*[\"']([^\"']*)[\"']", RegexOption.IGNORE_CASE).find(base)
                        val iframeSource = iframe!!.groupValues[1]
                        val uri = Uri.parse(iframeSource)
                        if (uri.scheme == null || uri.host == null) "" else "${uri.scheme}://${uri.host}"
                    } catch (e: Exception) {
                        ""
                    }

                    Log.d(adapter.logTag, "Extracted href: $baseUrl")

                    (content as WebView).getSettings().setTextSize(textSize)
                    val css = ArticleStyles.articleCss
                    // Line height depends on the language id: ids 1, 8 and unknown ids use 2, id 2
                    // uses 27.2px, and the rest use 1.8; only id 5 passes a second argument.
                    val lineHeight = when (AppUtils.getLanguageId2()) {
                        "1" -> AppUtils.changeLineHeight("2", "")
                        "2" -> AppUtils.changeLineHeight("27.2px", "")
                        "3" -> AppUtils.changeLineHeight("1.8", "")
                        "4" -> AppUtils.changeLineHeight("1.8", "")
                        "5" -> AppUtils.changeLineHeight("1.8", "5")
                        "6" -> AppUtils.changeLineHeight("1.8", "")
                        "7" -> AppUtils.changeLineHeight("1.8", "")
                        "8" -> AppUtils.changeLineHeight("2", "")
                        "9" -> AppUtils.changeLineHeight("1.8", "")
                        else -> AppUtils.changeLineHeight("2", "")
                    }
                    // The page is built as the stylesheet, then the line height rule, then the
                    // async embed scripts, with the block's HTML appended last.
                    val cssWithTooltip = css + lineHeight +
                        "<script async src=\"https://www.instagram.com/embed.js\" charset=\"utf-8\"></script><script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><script async src=\"https://embed.reddit.com/widgets.js\" charset=\"utf-8\"></script>"
                    val theData = cssWithTooltip + item.tag_content
                    val activity = adapter.context as DetailsActivity
                    val webView = content as WebView
                    val progressBar = auxView as ProgressBar
                    // The extracted base URL is passed along with the page, so it is empty when no
                    // absolute link was found.
                    AppUtils.setupWebView(activity, theData, webView, "article", true, progressBar, baseUrl)
                }
            }
        }
    }
}
