package insets

import android.view.View

/** Insets access for [view] on API 30 and later. */
class InsetsBridge(view: View) {
    var view: View? = view
}
