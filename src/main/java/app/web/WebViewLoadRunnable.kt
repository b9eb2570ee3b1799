package app.web

import android.webkit.WebView
import app.task.ActivityHost

/**
 * Loads an article's HTML into its WebView when posted to the main thread. baseUrl is the page's
 * base URL (the embed link or the article's first image).
 */
class WebViewLoadRunnable(
    private val webView: WebView,
    private val baseUrl: String?,
    private val host: ActivityHost,
    private val html: String?,
    private val kind: Int
) : Runnable {
    override fun run() {
        webView.loadDataWithBaseURL(baseUrl, html ?: "", "text/html", "UTF-8", null)
    }
}
