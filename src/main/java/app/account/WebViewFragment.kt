/*
 * Shows one web page in a WebView. newInstance stores the URL under "web_url", and onViewCreated
 * reads it back, configures the WebView with JavaScript and DOM storage on and zoom off, attaches
 * the progress-aware clients, and loads the page.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import app.ui.BrowserWebViewClient
import app.details.listeners.TypedWebChromeClient
import androidx.fragment.app.Fragment
import com.bradano.R

class WebViewFragment : Fragment() {

    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.webview_fragment, group, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // If the arguments or the key are missing, calling toString on null gives the string
        // "null", and that string is what gets loaded.
        val url = (arguments?.getString("web_url")).toString()
        webView = view.findViewById(R.id.webView)
        progressBar = view.findViewById(R.id.progress_bar)

        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // Clears the cached files and the back history before the first load, so each instance
        // starts without leftover state.
        webView.clearCache(true)
        webView.clearHistory()
        // 0 is View.SCROLLBARS_INSIDE_OVERLAY.
        webView.scrollBarStyle = 0
        // Together with loadWithOverviewMode, this lays the page out at its declared width and
        // then zooms it out to fit the screen.
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false
        webView.settings.domStorageEnabled = true
        webView.settings.displayZoomControls = false

        // Receives the progress bar so it can update it while pages load.
        webView.webViewClient = BrowserWebViewClient(requireActivity(), progressBar, true, null)
        webView.webChromeClient = TypedWebChromeClient(this, 5)
        webView.loadUrl(url)
    }

    companion object {
        fun newInstance(webUrl: String): WebViewFragment {
            val fragment = WebViewFragment()
            val args = Bundle()
            args.putString("web_url", webUrl)
            fragment.arguments = args
            return fragment
        }
    }
}
