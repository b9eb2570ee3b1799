package emoji

import android.content.Context

/** Loads the emoji font in the background for [context] (DispatchRunnable kind 24). */
class EmojiLoader(@JvmField val context: Context)
