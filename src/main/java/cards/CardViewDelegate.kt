package cards

import android.graphics.drawable.Drawable
import android.view.View

/** What a card background needs from its card: the background, the card and its shadow padding. */
interface CardViewDelegate {
    val background: Drawable?
    val cardView: View
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
