package web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The WebView the player page runs in; scripts and JavaScript bridges are added to it. */
open class WebBridgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)
