package sheet

import android.view.View
import androidx.core.view.ViewCompat
import app.tasks.TaskRunnable2
import java.lang.ref.WeakReference

/**
 * Keeps a side sheet settling towards [targetState]: each step (TaskRunnable2 kind 14) runs on
 * the next animation frame of the sheet's view while the drag helper is still moving it.
 */
class SettlingTracker(@JvmField val behavior: Any, view: View) {
    private val viewRef = WeakReference(view)
    private val continueSettling = TaskRunnable2(this, 14)

    @JvmField
    var targetState = 0

    @JvmField
    var isPosted = false

    fun continueSettlingToState(state: Int) {
        val view = viewRef.get() ?: return
        targetState = state
        if (!isPosted) {
            ViewCompat.postOnAnimation(view, continueSettling)
            isPosted = true
        }
    }
}
