package app.insets

import android.content.ClipData
import android.view.ContentInfo

/** A platform ContentInfo and its parts. */
interface ContentInfoSource {
    fun getContentInfo(): ContentInfo
    fun getFlags2(): Int
    fun getClip2(): ClipData
    fun getSource2(): Int
}
