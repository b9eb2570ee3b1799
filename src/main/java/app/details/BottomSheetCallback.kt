package app.details

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Pads the sheet by the part of the status bar it slides under, so its content stays below the
 * status bar (the sheet's window insets as given when the callback was made).
 */
class BottomSheetCallback(
    private val sheet: View?,
    private val insets: WindowInsetsCompat
) : BottomSheetBehavior.BottomSheetCallback() {
    private var window: Window? = null

    fun setWindow(window: Window?) {
        this.window = window
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        setPaddingForPosition(bottomSheet)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        setPaddingForPosition(bottomSheet)
    }

    private fun setPaddingForPosition(bottomSheet: View) {
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        val padding = if (bottomSheet.top < top) top - bottomSheet.top else 0
        if (bottomSheet.paddingTop != padding) {
            bottomSheet.setPadding(bottomSheet.paddingLeft, padding, bottomSheet.paddingRight, bottomSheet.paddingBottom)
        }
    }
}
