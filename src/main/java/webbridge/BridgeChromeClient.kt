package webbridge

import android.webkit.WebChromeClient
import webview.WebViewListener

/**
 * The player web view's chrome client, sharing the player API object ([playerApi]) and reporting
 * to [listener].
 */
class BridgeChromeClient(@JvmField val playerApi: Any?, @JvmField val listener: WebViewListener) : WebChromeClient()
