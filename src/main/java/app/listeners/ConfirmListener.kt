package app.listeners

import android.app.Activity
import app.util.AppUtils

/**
 * The confirm action of a dialog shown over activity: DispatchClickListener sends the user to
 * sign-in from it.
 */
class ConfirmListener(@JvmField val activity: Activity) {
    /** The dialog's confirm button (ActionClickListener 3): the same sign-in as DispatchClickListener's. */
    fun onConfirmed() {
        AppUtils.checkLoginAndSignUp(activity, false, false, false)
    }
}
