/*
 * Extends J_2 with a pending flag and wraps every observer passed to e in a DialogButtonHandler.
 */
package app.lifecycle

import android.util.Log
import androidx.lifecycle.J_2
import androidx.lifecycle.K_2
import androidx.lifecycle.z_2
import app.dialogs.DialogButtonHandler
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent : J_2<Any?>(0) {
    @JvmField
    val pending = AtomicBoolean(false)

    /**
     * A value of c above 0 only produces a warning; the new observer is still registered.
     */
    override fun e(owner: z_2, observer: K_2<in Any?>) {
        if (c > 0) {
            Log.w(tag, "Multiple observers registered but only one will be notified of changes.")
        }

        // Register a wrapping observer instead of the given one
        super.e(owner, DialogButtonHandler(1, this, observer))
    }

    /**
     * The flag is raised before super.l runs, so it is already true during that call.
     */
    override fun l(value: Any?) {
        pending.set(true)
        super.l(value)
    }

    @JvmField
    val tag: String = SingleLiveEvent::class.java.simpleName
}
