/*
 * Registers itself on each edit text passed to watch and, after every change, copies the whole
 * text into lastText; with several watched views, lastText holds only the latest edit, null before
 * any.
 */
package textwatch

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Follows the text typed into the edit texts it watches. */
class EditTextWatcher : TextWatcher {

    @JvmField
    var lastText: String? = null

    fun watch(view: EditText) {
        view.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        lastText = s?.toString()
    }
}
