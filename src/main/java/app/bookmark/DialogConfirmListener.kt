/*
 * Dialog button listener that runs the given callback when clicked, whatever the kind or button.
 */
package app.bookmark

import android.content.DialogInterface

class DialogConfirmListener(
    private val callback: Function0<Any?>,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> { callback() }
            else -> { callback() }
        }
    }
}
