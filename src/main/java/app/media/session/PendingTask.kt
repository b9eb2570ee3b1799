/*
 * Runs one of three deferred jobs, picked by the constructor and stored in type: finishing a
 * camera focus attempt, dispatching a lifecycle event once, or stepping a swipe-dismiss settle.
 * Each constructor packs that job's objects into target, extra and condition, and run() casts them
 * back by type. The swipe job reposts this same instance on each animation frame until settling
 * ends, so one object can run many times.
 */
package app.media.session

import android.graphics.PointF
import android.media.MediaActionSound
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.behavior.SwipeDismissBehavior
import com.melvora.presentation.cameraview.controls.CameraView
import gesture.GestureAction
import gesture.TapAction

class PendingTask : Runnable {
    val target: Any?
    val extra: Any

    // focus result, already-dispatched or dismiss flag, depending on type
    var condition: Boolean

    /**
     * Set once by the constructor: 0 is focus, 1 is lifecycle and 2 is swipe; any other value
     * falls to the swipe branch.
     */
    val type : Int

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        type = 1
        target = registry
        extra = event
        condition = false
    }


    constructor(behavior : SwipeDismissBehavior<*>, target: View, alreadySwiped: Boolean) {
        type = 2
        extra = behavior
        this.target = target
        condition = alreadySwiped
    }


    constructor(extra: SessionHolder, success: Boolean, tapTrigger: TapAction? , point : PointF) {
        type = 0
        this.extra = extra
        condition = success
        this.target = tapTrigger
    }

    override fun run() {
        val t = target
        val extra1 = extra
        when(type) {
            0 -> {
                val session = extra1 as SessionHolder
                val camera = session.secondary as CameraView
                if (condition) {
                // This runs only on a successful focus. The sound object is created on first use
                // and kept in E, so later focus events reuse it.
                if (camera.h && camera.h) {
                    if(camera.E == null) {
                        camera.E = MediaActionSound();
                    }
                    camera.E!!.play(MediaActionSound.FOCUS_COMPLETE);
                }
            }
                // The marker is updated only when the focus came from a tap whose mapping in i_2
                // is FOCUS_WITH_MARKER; a null tap skips it.
                val tap = t as TapAction?
                if (tap != null && camera.i_2[tap] == GestureAction.FOCUS_WITH_MARKER) {

                    camera.f.e(condition)
                }
                for (listener in camera.b) {
                    // listeners are only null-checked here
                    checkNotNull(listener)
                }
            }
            1 -> {
                // condition starts false and flips to true after dispatch, so running this task
                // again never delivers the event twice.
                if (!condition) {
                    (t as LifecycleRegistry).handleLifecycleEvent(extra1 as Lifecycle.Event)
                    condition = true
                }
            }
            else ->{

                val sn = extra1 as SwipeDismissBehavior<*>
                val view = t as View;

                // While the behaviour keeps settling, the task reposts itself for the next
                // animation frame.
                // viewDragHelper is package-private in SwipeDismissBehavior: read by its real name.
                val dragHelper = SwipeDismissBehavior::class.java.getDeclaredField("viewDragHelper").apply { isAccessible = true }.get(sn) as ViewDragHelper?
                val dragging = dragHelper != null && dragHelper.continueSettling(true);
                // continueSettling(true) returns true while the view is still moving, and a
                // missing helper counts as finished. The dismiss callback fires only on the final
                // frame, and only when the dismiss flag was set.
                if (dragging) {
                    view.postOnAnimation(this);
                } else if (condition && sn.listener != null) {
                    sn.listener!!.onDismiss(view);
                }
            }

        }

    }

}
