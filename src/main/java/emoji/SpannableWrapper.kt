package emoji

import android.text.Spannable

// The spannable output of emoji processing, over the processed text.
class SpannableWrapper(@JvmField val spannable: Spannable) : CharSequence by spannable {
    fun setSpan(what: Any, start: Int, end: Int, flags: Int) = spannable.setSpan(what, start, end, flags)

    override fun toString(): String = spannable.toString()
}
