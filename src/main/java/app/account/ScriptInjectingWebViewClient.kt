/*
 * After each page finishes loading, runs a script in the WebView. The script makes a focus on the
 * page's first URL-type input scroll the window so that the input sits at the top.
 */
package app.account

import android.webkit.WebView
import android.webkit.WebViewClient

class ScriptInjectingWebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        view.loadUrl(
                "javascript:(function() { " +
                        "var input = document.querySelector('input[type=url]'); " +
                        "input.addEventListener('focus', function() { " +
                        "window.scrollTo(0, window.pageYOffset + input.getBoundingClientRect().top); " +
                        "}); " +
                        "})()"
        )
    }
}
