package app.details

import android.view.View
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import com.bradano.home.activities.MainActivity
import com.bradano.home.livetv.LiveTVActivity
import com.bradano.login.activities.BranchDeferredLinkActivity
import com.bradano.login.activities.DeepLinkActivity
import app.playback3.ConfigHolder
import app.playback.ui.ControlComponent
import app.home.PhotoDetailFragment
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.G_2
import app.player.FullscreenHolder
import app.fullscreen.FullscreenListener
import app.fullscreen.FullscreenState
import app.fullscreen.FullscreenToggle
import ui.player.resize.ToggleHelper

/**
 * Runs one of several pause, show/hide or fullscreen actions picked by kind. The target must be
 * the type that kind casts to, or the cast throws ClassCastException. Any kind outside 0..12 takes
 * the fullscreen branch.
 */
class StateRunnable(val target: Any?, val flag: Boolean, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as ArticleDetailsFragment
                // Pauses only when flag is true. A false flag does nothing for this kind, and the
                // same holds for kinds 1, 2, 3, 6 and 8.
                if (flag) target.onPause()
                return
            }
            1 -> {
                target as ArticleDetailFragment
                if (flag) target.onPause()
                return
            }
            2 -> {
                target as VideoDetailsFragment
                if (flag) target.onPause()
                return
            }
            3 -> {
                target as VideoDetailFragment
                if (flag) target.onPause()
                return
            }
            4 -> {
                ToggleHelper.applyState(target as ToggleHelper, flag, false)
                return
            }
            5 -> {
                target as MainActivity
                if (flag) {
                    val builder = AlertDialog.Builder(target)
                    // content layout resource of the dialog
                    builder.setView(2131624341)
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    // The dialog is kept on the activity so that a later run with flag false
                    // dismisses this same instance.
                    target.pendingDialog = dialog
                    dialog.show()
                } else {
                    // When no dialog has been stored, nothing happens.
                    target.pendingDialog?.dismiss()
                }
                return
            }
            6 -> {
                target as PhotoDetailFragment
                if (flag) target.onPause()
                return
            }
            7 -> {
                target as AudioRendererEventListener.EventDispatcher
                target.skipSilenceEnabledChanged(flag)
                return
            }
            8 -> {
                target as LiveTVActivity
                if (flag) target.onPause()
                return
            }
            9 -> {
                target as BranchDeferredLinkActivity
                if (flag) {
                    target.shimmerLayout.visibility = View.VISIBLE
                    target.shimmerLayout.startShimmer()
                } else {
                    target.shimmerLayout.visibility = View.GONE
                    target.shimmerLayout.stopShimmer()
                }
                return
            }
            10 -> {
                target as DeepLinkActivity
                if (flag) {
                    target.shimmerLayout.visibility = View.VISIBLE
                    target.shimmerLayout.startShimmer()
                } else {
                    target.shimmerLayout.visibility = View.GONE
                    target.shimmerLayout.stopShimmer()
                }
                return
            }
            11 -> {
                target as ConfigHolder
                target.delegate.setActive(flag)
                return
            }
            12 -> {
                // This is the only kind where a null target is accepted. The call is then skipped.
                target as ControlComponent?
                if (target != null) {
                    target.onStateChanged(flag)
                }
                return
            }
            else -> {
                target as FullscreenHolder
                // Entering and leaving fullscreen mirror each other step for step. Keep both
                // branches in the same order.
                if (flag) {
                    val helper = target.controls as G_2
                    (helper.c as FullscreenToggle).setFullscreen(true)
                    val partial = helper.d as FullscreenState
                    partial.isFullscreen = true
                    partial.view.systemUiVisibility = 5638
                    // The visibility listener is attached only while fullscreen. On exit it is
                    // removed after the flags are cleared to 0, so it does not react to that
                    // reset.
                    partial.view.setOnSystemUiVisibilityChangeListener(partial.visibilityListener)
                    (helper.b as FullscreenListener).onFullscreenChanged(true)
                } else {
                    val helper = target.controls as G_2
                    (helper.c as FullscreenToggle).setFullscreen(false)
                    val partial = helper.d as FullscreenState
                    partial.isFullscreen = false
                    partial.view.systemUiVisibility = 0
                    partial.view.setOnSystemUiVisibilityChangeListener(null)
                    (helper.b as FullscreenListener).onFullscreenChanged(false)
                }
                return
            }
        }
    }

    /**
     * Same as the primary constructor, with the first two arguments swapped.
     */
    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)


}
