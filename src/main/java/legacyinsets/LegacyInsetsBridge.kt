package legacyinsets

import android.view.View

/** Insets access for [view] below API 30. */
class LegacyInsetsBridge(val view: View)
