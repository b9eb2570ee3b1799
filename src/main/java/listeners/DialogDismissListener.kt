package listeners

import app.util.ActionListener

/**
 * The cancel button of DetailsActivity's location dialogs: the dialog is already dismissed, so
 * nothing more happens for any [from].
 */
class DialogDismissListener(private val from: String, private val flag: Boolean) : ActionListener {
    override fun onCompleted() {}
}
