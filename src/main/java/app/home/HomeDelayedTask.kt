/*
 * Runs delayed work on a HomeFragment: type 0 refreshes the bottom menu adapter, and any other
 * type restores the saved scroll offset.
 */
package app.home

class HomeDelayedTask(val fragment: HomeFragment, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                fragment.activity.bottomMenuAdapter.notifyDataSetChanged()
            }
            else -> {
                this.fragment.run {
                    // smoothScrollBy takes deltas, so subtracting the current position lands the
                    // view at x 0, y forYouScrollOffset.
                    nestedScrollView.smoothScrollBy(
                        0 - nestedScrollView.getScrollX(),
                        forYouScrollOffset - nestedScrollView.getScrollY(),
                    )
                    forYouScrollPosition = 0
                }
            }
        }
    }
}
