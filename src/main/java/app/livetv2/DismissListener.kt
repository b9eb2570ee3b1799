/*
 * Clears the activity's trackDialogOpen flag when the track dialog is dismissed, which lets the
 * quality button open it again. Every kind value does the same thing.
 */
package app.livetv2

import android.content.DialogInterface
import com.bradano.home.livetv.LiveTVActivity

class DismissListener : DialogInterface.OnDismissListener {
    val kind: Int
    val activity: LiveTVActivity

    constructor(activity: LiveTVActivity, i: Int) {
        this.activity = activity
        kind = i
    }

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> activity.trackDialogOpen = false
            else -> activity.trackDialogOpen = false
        }
    }
}
