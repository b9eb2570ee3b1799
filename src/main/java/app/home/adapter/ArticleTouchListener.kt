package app.home.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.feed.FeedAdapter
import com.bradano.models.home.Articles

/**
 * Touch listener of the shorts cards (FeedAdapter type 7): a finished tap opens the short at this
 * position, the way ShortsClickListener does for the same kind.
 */
class ArticleTouchListener(
    private val owner: FeedAdapter,
    private val articles: Articles,
    private val position: Int,
    private val kind: Int
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            ShortsClickListener(owner, articles, position, kind).onClick(v)
        }
        return true
    }
}
