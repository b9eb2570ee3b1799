package dialog

/** The negative button of MainActivity's permission dialogs: the dialog closes, nothing more. */
class DialogButtonHandler(private val from: String) : Runnable {
    override fun run() {
    }
}
