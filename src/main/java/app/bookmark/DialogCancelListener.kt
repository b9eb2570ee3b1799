package app.bookmark

import android.content.DialogInterface

/** The "no" button of the bookmark confirm dialogs: the dialog closes and nothing else happens. */
class DialogCancelListener(
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
    }
}
