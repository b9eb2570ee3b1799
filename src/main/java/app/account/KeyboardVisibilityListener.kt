package app.account

import android.graphics.Rect
import android.view.ViewTreeObserver
import app.common.ScrollToFocusTask

class KeyboardVisibilityListener(private val fragment: WebPageFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rect = Rect()
        fragment.scrollView!!.getWindowVisibleDisplayFrame(rect)
        val screenHeight: Int = fragment.scrollView!!.getRootView().getHeight()

        // Example: root 2000 px and frame bottom 1400 give 600, above 300, so ScrollToFocusTask is
        // posted.
        val keypadHeight = screenHeight - rect.bottom

        // A gap this large below the visible frame means the soft keyboard is shown
        if (keypadHeight > screenHeight * 0.15) {
            fragment.scrollView!!.post(ScrollToFocusTask(fragment, 1))
        }
    }
}
