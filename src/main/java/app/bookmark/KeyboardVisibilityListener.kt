package app.bookmark

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import app.util.AppUtils
import com.bradano.home.activities.MainActivity

class KeyboardVisibilityListener(
    val rootView: RelativeLayout,
    val activity: MainActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        //r will be populated with the coordinates of your view that area still visible.
        rootView.getWindowVisibleDisplayFrame(r)

        // This is the height hidden below the visible frame. With a root of 2000 px and a frame
        // bottom of 1200, it is 800, above the 300 px threshold.
        val heightDiff = rootView.getRootView().getHeight() - r.bottom
        if (heightDiff > rootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen so we can consider this as keyboard visible
            // Ads hide only while the chat box is open, but reappear on any layout without the
            // keyboard. Premium users' ad visibility is never touched.
            if (activity.chatBoxOpen) {
                // Keyboard is visible
                if (!AppUtils.isPremiumUser()) {
                    activity.adsLayout.setVisibility(View.GONE)
                }
            }
        } else {
            if (!AppUtils.isPremiumUser()) {
                activity.adsLayout.setVisibility(View.VISIBLE)
            }
        }
    }
}
