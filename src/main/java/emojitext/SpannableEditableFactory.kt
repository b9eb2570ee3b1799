package emojitext

import android.text.Editable

// The Editable factory shared by every emoji EditText (one instance, made under LOCK).
class SpannableEditableFactory : Editable.Factory() {
    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        @Volatile
        var instance: Editable.Factory? = null

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
