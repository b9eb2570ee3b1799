/*
 * Shows the given progress bar while a page loads and hides it at 100 percent; this happens only
 * when showProgress is true and a bar was supplied.
 */
package app.util

import android.os.Handler
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

class ProgressChromeClient(showProgress: Boolean, progressBar: ProgressBar?) : WebChromeClient() {
    private val showProgress = showProgress
    private val progressBar: ProgressBar? = progressBar

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (showProgress && progressBar != null) {
            progressBar.visibility = View.VISIBLE
            if (newProgress == 100) {
                progressBar.visibility = View.GONE
                Handler().postDelayed({}, 500)
            }
        }
        super.onProgressChanged(view, newProgress)
    }
}
