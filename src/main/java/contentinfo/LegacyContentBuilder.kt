/*
 * Collects the clip, source, link URI and extras in mutable fields. They are handed to
 * ContentInfoCompat.Builder only when build() is called.
 */
package contentinfo

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** ContentBuilder for API levels below 31: the fields are set one by one. */
class LegacyContentBuilder : ContentBuilder {
    var clip: ClipData? = null
    var source: Int = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun setLinkUri(linkUri: Uri?) {
        this.linkUri = linkUri
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    /**
     * clip must be set before this call, because a null clip makes the !! throw
     * NullPointerException.
     */
    override fun build(): ContentInfoCompat =
        ContentInfoCompat.Builder(clip!!, source).setLinkUri(linkUri).setExtras(extras).build()
}
