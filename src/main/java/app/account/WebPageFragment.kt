/*
 * Shows the URL from the "web_url" argument in a WebView with JavaScript and DOM storage enabled,
 * and keeps focused inputs visible when the soft keyboard opens. onViewCreated finds the three
 * views, configures and clears the WebView, installs its clients and loads the page. It then
 * registers a KeyboardVisibilityListener on the ScrollView's view tree.
 */
package app.account

import com.bradano.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import app.details.listeners.TypedWebChromeClient
import app.ui.BrowserWebViewClient

class WebPageFragment : Fragment() {

    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    lateinit var scrollView: ScrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat_bot_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, toString on null yields the text "null", and that text is
        // then loaded as the URL.
        val url = arguments?.getString("web_url").toString()
        webView = view.findViewById(R.id.webView)
        progressBar = view.findViewById(R.id.progress_bar)
        scrollView = view.findViewById(R.id.scrollView)
        webView!!.getSettings().loadsImagesAutomatically = true
        webView!!.getSettings().javaScriptEnabled = true
        webView!!.getSettings().javaScriptCanOpenWindowsAutomatically = true
        // Cache and history are cleared before loading, so the page is fetched fresh and back
        // navigation starts empty.
        webView!!.clearCache(true)
        webView!!.clearHistory()
        webView!!.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView!!.settings.useWideViewPort = true
        webView!!.settings.loadWithOverviewMode = true
        webView!!.settings.setSupportZoom(false)
        webView!!.settings.builtInZoomControls = false
        webView!!.settings.domStorageEnabled = true
        webView!!.settings.displayZoomControls = false
        webView!!.webViewClient = BrowserWebViewClient(requireActivity(), progressBar, true, null)
        webView!!.webChromeClient = TypedWebChromeClient(this, 4)
        // Assigning webViewClient a second time replaces the BrowserWebViewClient set above, so
        // the script-injecting client is the one that receives page events.
        webView!!.webViewClient = ScriptInjectingWebViewClient()
        webView!!.loadUrl(url)
        val listener: ViewTreeObserver.OnGlobalLayoutListener = KeyboardVisibilityListener(this)
        scrollView!!.getViewTreeObserver().addOnGlobalLayoutListener(listener)
    }
}
