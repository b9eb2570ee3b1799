package app.details

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet dialog that keeps its sheet clear of the status bar: [insetsCallback] is the
 * callback installed for the current window insets (PlaybackEventHandler replaces it on each
 * inset change), [sheetContainer] the sheet's frame.
 */
open class SheetDialog(context: Context, theme: Int = 0) : BottomSheetDialog(context, theme) {
    var insetsCallback: BottomSheetCallback? = null
    var sheetContainer: FrameLayout? = null
}
