/*
 * Drives the progress bar of a MultiTypeViewHolder's web view, showing it on each update and
 * hiding it once progress reaches 100. Every update also runs the page's hideFooter() script, so
 * each partial load calls it again.
 */
package app.home3

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

class WebProgressClient(
    val holder: MultiTypeViewHolder,
    val adapter: HomeAdapter
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val holder = this.holder
        (holder.secondaryView as ProgressBar).visibility = View.VISIBLE
        if (newProgress == 100) {
            (holder.secondaryView as ProgressBar).visibility = View.GONE
        }
        val webView = holder.primaryView as WebView
        webView.evaluateJavascript("hideFooter();", null)
        super.onProgressChanged(view, newProgress)
    }
}
