/*
 * Turns a link tap into a call of the given CallbackDispatcher with the wrapped URLSpan's url,
 * bypassing URLSpan's own opening.
 */
package app.feed

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import app.citizen.connect.CallbackDispatcher

class UrlClickableSpan(
    val callback: CallbackDispatcher,
    val span: URLSpan
) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback(span.url)
    }
}
