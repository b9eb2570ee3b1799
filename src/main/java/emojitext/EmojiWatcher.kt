/*
 * Runs EmojiCompat over only the newly inserted text after each edit. It skips layout previews,
 * deletions, and any edit made while EmojiCompat is unconfigured or still loading.
 */
package emojitext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

// Adds emoji spans to the text typed into an EditText once EmojiCompat is loaded.
class EmojiWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // before > count means the text shrank, e.g. 3 characters replaced by 1, so no new text
        // needs emoji spans.
        if (editText.isInEditMode || s !is Editable || before > count || !EmojiCompat.isConfigured()) {
            return
        }
        val emojiCompat = EmojiCompat.get()
        if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            emojiCompat.process(s, start, start + count, Int.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_DEFAULT)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
