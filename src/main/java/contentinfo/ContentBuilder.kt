package contentinfo

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** Builds the content info of a committed IME content. */
interface ContentBuilder {
    fun setLinkUri(linkUri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): ContentInfoCompat
}
