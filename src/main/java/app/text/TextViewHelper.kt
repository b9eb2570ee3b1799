package app.text

import android.widget.TextView

/** The text view that a handler writes to. */
class TextViewHelper(@JvmField val textView: TextView)
