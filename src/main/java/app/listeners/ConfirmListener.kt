package app.listeners

import android.app.Activity

/**
 * The confirm action of a dialog shown over activity: DispatchClickListener sends the user to
 * sign-in from it.
 */
class ConfirmListener(@JvmField val activity: Activity)
