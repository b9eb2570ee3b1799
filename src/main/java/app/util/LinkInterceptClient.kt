package app.util

import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.task.ActivityHost

/**
 * WebView client that handles link clicks itself and never lets the WebView navigate. It ignores
 * taps that come less than a second apart and image or script URLs, sends PDFs, tel: and mailto:
 * links to helpers in AppUtils, and opens every other link through AppUtils.openWebPage.
 */
class LinkInterceptClient(context: ActivityHost, mTag: String?, showProgress: Boolean, progressBar: ProgressBar?) :
    WebViewClient() {
    private val host: ActivityHost = context
    private val showProgress = showProgress
    private val progressBar: ProgressBar? = progressBar

    private var lastLoadTime = 0L

    /**
     * Returning true means the WebView does not handle any key event itself.
     */
    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Check if enough time has passed since the last handled request
        val currentTime = SystemClock.elapsedRealtime()
        // Taps less than 1000 ms apart are treated as already handled. lastLoadTime is updated
        // only for taps that pass this check.
        if (currentTime - lastLoadTime < 1000) {
            // Ignore requests arriving within 1 second of the previous one
            return true
        }
        lastLoadTime = SystemClock.elapsedRealtime()

        // A null request gives the text "null" as the URL.
        val url = request?.url.toString()
        val extension = url.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val fileExt = extension[extension.size - 1]
        when (fileExt) {
            "js", "ico", "jfi", "jif", "jpe", "jpg", "png", "jfif", "jpeg" -> {
                return true
            }
        }

        if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
            // open in pdf reader
            AppUtils.openPdf(host, url)
        } else {
            // handle telephonic number
            if (url.startsWith("tel:")) {
                AppUtils.dialNumber(host, url)
            } else if (url.contains("mailto:")) {
                AppUtils.shareEmail(host, url)
            } else {
                // open the link
                AppUtils.openWebPage(host, url, "", true)
            }
        }
        // The progress bar is hidden here because the WebView will not load the link.
        if (showProgress) {
            progressBar?.visibility = View.GONE
        }
        // Returning true for every URL means the WebView never loads a link itself.
        return true
    }
}
