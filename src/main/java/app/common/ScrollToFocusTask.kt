package app.common

import app.account.WebPageFragment

/**
 * Posted by KeyboardVisibilityListener when the soft keyboard opens: scrolls the page so that the
 * focused field stands above the keyboard.
 */
class ScrollToFocusTask(private val fragment: WebPageFragment, private val kind: Int) : Runnable {
    override fun run() {
        val focused = fragment.scrollView.findFocus() ?: return
        fragment.scrollView.smoothScrollTo(0, focused.bottom)
    }
}
