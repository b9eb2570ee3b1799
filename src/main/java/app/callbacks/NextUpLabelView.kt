package app.callbacks

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The player's "next up" label; ScreenObserver kind 1 posts its text. */
class NextUpLabelView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setNextUpText(text: String?) {
        setText(text)
    }
}
