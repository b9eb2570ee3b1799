/*
 * Routes WebView chrome callbacks to one of several hosts chosen by the integer kind, and each
 * callback casts target to that host's type. Kinds 0, 1, 4 and 5 toggle a progress indicator while
 * a page loads, and 1 and 5 also run a page script on each progress change. Kind 2 passes
 * fullscreen video views to a video host. Kind 3 treats target as a log tag for console output and
 * alerts. Any other kind uses the default WebChromeClient behaviour.
 */
package app.details.listeners

import android.graphics.Bitmap
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.logging.Logger2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener as VideoHost
import com.bradano.details.activities.WebStoriesActivity
import com.bradano.home.activities.CommonWebActivity
import app.account.WebPageFragment
import app.account.WebViewFragment

// One chrome client for several hosts; `kind` selects the host type held in `target`.
class TypedWebChromeClient(
    val target: Any,
    val kind: Int,
) : WebChromeClient() {
    /**
     * Builds the logging variant: kind 3 with a fixed tag string as target.
     */
    constructor() : this(
        kind = 3,
        target = "WebChromeClient",
    )

    /**
     * Each update first shows the indicator and then hides it again at 100, so it stays visible
     * only until the load completes. If kind and target disagree, the cast throws at runtime.
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        when (kind) {
            0 -> {
                val r = target as WebStoriesActivity
                r.binding.mProgress.visibility = View.VISIBLE
                if (newProgress == 100) {
                    r.binding.mProgress.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
                return
            }

            1 -> {
                val r = target as CommonWebActivity
                r.binding.loadingIndicator.visibility = View.VISIBLE
                if (newProgress == 100) {
                    val binding = r.binding
                    // The subtitle takes the page title only at 100, once loading has finished.
                    binding.subtitleView.text = binding.webView.title
                    r.binding.loadingIndicator.visibility = View.GONE
                }
                val binding = r.binding
                // Runs on every progress callback, including partial ones, so the page receives
                // this call repeatedly during one load.
                binding.webView.evaluateJavascript("hideFooter();", null)
                super.onProgressChanged(view, newProgress)
                return
            }

            4 -> {
                val r = target as WebPageFragment
                r.progressBar.visibility = View.VISIBLE
                if (newProgress == 100) {
                    r.progressBar.visibility = View.GONE
                    // The web view is made visible only when progress reaches 100.
                    r.webView.visibility = View.VISIBLE
                }
                super.onProgressChanged(view, newProgress)
                return
            }

            5 -> {
                val r = target as WebViewFragment
                r.progressBar.visibility = View.VISIBLE
                if (newProgress == 100) {
                    r.progressBar.visibility = View.GONE
                }
                r.webView.evaluateJavascript("hideFooter();", null)
                super.onProgressChanged(view, newProgress)
                return
            }

            else -> {
                super.onProgressChanged(view, newProgress)
                return
            }
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        when (kind) {
            3 -> {
                // Returning true marks the message as handled, so the default console handling is
                // skipped.
                Logger2.log(target as String, "${consoleMessage.message()}, source: ${consoleMessage.sourceId()} From line ${consoleMessage.lineNumber()}")
                return true
            }

            else -> {
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        when (kind) {
            2 -> {
                super.onShowCustomView(view, callback)
                (target as VideoHost).onEnterFullscreen(view) { callback.onCustomViewHidden() }
                return
            }

            else -> {
                super.onShowCustomView(view, callback)
                return
            }
        }
    }

    override fun onHideCustomView() {
        when (kind) {
            2 -> {
                super.onHideCustomView()
                (target as VideoHost).onExitFullscreen()
                return
            }

            else -> {
                super.onHideCustomView()
                return
            }
        }
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        return when (kind) {
            2 -> {
                // When the platform supplies no poster, a 1×1 bitmap is returned instead of null.
                super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
            }

            else -> {
                super.getDefaultVideoPoster()
            }
        }
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        when (kind) {
            3 -> {
                // The alert is only logged; the default handling still decides the result.
                Logger2.log(target as String, "onJsAlert :: $message")
                return super.onJsAlert(view, url, message, result)
            }

            else -> {
                return super.onJsAlert(view, url, message, result)
            }
        }
    }
}
