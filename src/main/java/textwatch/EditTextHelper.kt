package textwatch

import android.text.TextWatcher
import android.widget.EditText

// The emoji support of one EditText: the view and the watcher added to it.
class EditTextHelper {
    @JvmField
    var editText: EditText? = null

    @JvmField
    var textWatcher: TextWatcher? = null
}
