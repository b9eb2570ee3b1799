/*
 * Routes WebView navigations. PDFs, tel: links and mailto: links go to AppUtils helpers. Repeated
 * or in-app links load inside the WebView, and all other links open in a Custom Tab, with browser
 * fallbacks. The progress bar is shown when the WebView itself loads a page and hidden when a page
 * finishes. For premium users, requests containing the script name get an empty JavaScript body.
 * lastUrl, lastLoadTime and pendingFirstLoad carry state from one navigation to the next.
 */
package app.ui

import app.util.AppUtils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

class BrowserWebViewClient(
    private val mContext: Context,
    private val mProgressBar: ProgressBar,
    private val keepInApp: Boolean,
    private var lastUrl: String?,
) : WebViewClient() {
    /**
     * Value of elapsedRealtime, in milliseconds, when the last navigation was handled; the
     * one-second throttle reads it.
     */
    private var lastLoadTime = 0L
    // Stays true until the first page has started loading
    private var pendingFirstLoad = true
    
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // Once any page starts, later links reach the in-app branch only through keepInApp.
        pendingFirstLoad = false
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        mProgressBar.visibility = View.GONE
        super.onPageFinished(view, url)
    }

    /**
     * The default implementation returns null, which lets the WebView fetch every non-replaced
     * request normally.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {
        return if (AppUtils.isPremiumUser()) {
            // Serve an empty script instead of the ad tag
            if (url.contains("gpt.js")) {
                Log.d("CommonMyBrowser", "getEmptyJsWebResourceResponse: Called")
                val jsContent = ""
                val inputStream =
                    jsContent.byteInputStream(charset = Charsets.UTF_8)
                // This is a zero-length body with a JavaScript MIME type.
                WebResourceResponse("text/javascript", "UTF-8", inputStream)
            } else {
                super.shouldInterceptRequest(view, url)
            }
        } else {
            super.shouldInterceptRequest(view, url)
        }
    }

    /**
     * Every branch returns true, so the WebView never loads the URL on its own; loading happens
     * only through the explicit reload or loadUrl calls. For example, a tap 500 ms after the last
     * handled one is dropped, and lastLoadTime stays unchanged.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Ignore navigations that follow the previous one within a second
        return if (SystemClock.elapsedRealtime() - lastLoadTime < 1000L) true
        else {
            lastLoadTime = SystemClock.elapsedRealtime()
            // If request is null, this becomes the text "null", which matches none of the scheme
            // checks below.
            val url = request?.url.toString()
            var loading = false
            Log.d("CommonMyBrowser", "shouldOverrideUrlLoading: $url")
            // Only an all-lowercase or all-uppercase extension matches, so ".Pdf" falls through to
            // the other branches.
            if (request?.url.toString().endsWith(".pdf") ||
                request?.url.toString().endsWith(".PDF")
            ) {
                AppUtils.openPdf(mContext, request?.url.toString())
            } else {
                when {
                    request?.url.toString().startsWith("tel:") -> AppUtils.dialNumber(mContext, 
                        request?.url.toString()
                    )

                    request?.url.toString().contains("mailto:") -> AppUtils.shareEmail(mContext, 
                        request?.url.toString()
                    )

                    // This check comes before the in-app branch, so a repeat of the last in-app
                    // URL reloads the page instead of loading it again.
                    url == lastUrl -> {
                        view?.reload()
                        loading = true
                        lastUrl = url
                    }

                    // Before the first page starts, or when keepInApp is set, the link loads in
                    // this WebView and becomes lastUrl.
                    pendingFirstLoad || keepInApp -> {
                        pendingFirstLoad = false
                        view?.loadUrl(request?.url.toString())
                        loading = true
                        lastUrl = url
                    }

                    else -> {
                        // Cleared so that a later visit to the same URL is not treated as a
                        // repeat.
                        lastUrl = null
                        try {
                            // If no Custom Tab handler exists, an explicit ACTION_VIEW intent is
                            // tried when some activity resolves it. Otherwise, or on any other
                            // exception, AppUtils.openWebPage is used.
                            CustomTabsIntent.Builder().build().launchUrl(mContext, Uri.parse(request?.url.toString()))
                        } catch (e: ActivityNotFoundException) {
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            val resolvedActivity: Any? = browserIntent.resolveActivity(mContext.getPackageManager())
                            if (resolvedActivity != null) {
                                try {
                                    ContextCompat.startActivity(mContext, browserIntent, null)
                                } catch (anfe: ActivityNotFoundException) {
                                    AppUtils.openWebPage(mContext, request?.url.toString(), "", true)
                                }
                            } else AppUtils.openWebPage(mContext, request?.url.toString(), "", true)
                        } catch (e: Exception) {
                            AppUtils.openWebPage(mContext, request?.url.toString(), "", true)
                        }
                    }
                }
            }
            // Shown only when the WebView itself reloads or loads the page.
            if (loading) mProgressBar.visibility = View.VISIBLE
            true
        }
    }
}
