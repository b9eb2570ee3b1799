/*
 * Builds the quality list from the selector's current mapped track info and applies the user's
 * pick through that same selector. The selector and dismiss listener are set only by create and
 * live only in fields, so an instance the fragment manager recreates has both null: its list
 * offers only Auto, and a pick changes nothing.
 */
package app.livetv2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * The live TV quality picker: "Auto" and one entry per video track of the player's video
 * renderer; a choice sets (or, for Auto, clears) the video override on the track selector.
 */
class TrackSelectionDialog : DialogFragment() {

    private var trackSelector: DefaultTrackSelector? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val selector = trackSelector
        val info = selector?.currentMappedTrackInfo
        val labels = arrayListOf("Auto")
        val choices = ArrayList<TrackSelectionOverride?>()
        // The null at index 0 keeps choices in step with labels, so the click's which picks the
        // matching entry; choosing it leaves no override, letting the selector choose adaptively.
        choices.add(null)
        if (info != null) {
            for (renderer in 0 until info.rendererCount) {
                if (info.getRendererType(renderer) != C.TRACK_TYPE_VIDEO) continue
                val groups = info.getTrackGroups(renderer)
                for (g in 0 until groups.length) {
                    val group = groups.get(g)
                    for (t in 0 until group.length) {
                        // The label is the format's height, so a track 720 pixels high shows
                        // "720p"; two tracks of the same height get the same label.
                        labels.add("${group.getFormat(t).height}p")
                        choices.add(TrackSelectionOverride(group, t))
                    }
                }
                // Only the first video renderer is listed; the break skips any later one.
                break
            }
        }
        return AlertDialog.Builder(requireContext())
            .setItems(labels.toTypedArray()) { _, which ->
                if (selector != null) {
                    // Clearing first makes a new pick replace an earlier override rather than add
                    // to it.
                    val builder = selector.buildUponParameters().clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                    choices[which]?.let { builder.addOverride(it) }
                    selector.setParameters(builder)
                }
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells the caller after the framework has finished its own dismiss handling.
        onDismissListener?.onDismiss(dialog)
    }

    companion object {
        fun create(
            trackSelector: DefaultTrackSelector?,
            context: Context,
            onDismissListener: DialogInterface.OnDismissListener,
        ): TrackSelectionDialog {
            val dialog = TrackSelectionDialog()
            dialog.trackSelector = trackSelector
            dialog.onDismissListener = onDismissListener
            return dialog
        }
    }
}
