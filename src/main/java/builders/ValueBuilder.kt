/*
 * Forwards each ContentBuilder call to one ContentInfoCompat.Builder made from the clip and
 * source. The link URI and extras set before build() therefore end up in the content it returns.
 */
package builders

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import contentinfo.ContentBuilder

/** ContentBuilder for API 31 and later, over the platform-backed ContentInfoCompat.Builder. */
class ValueBuilder(clip: ClipData, source: Int) : ContentBuilder {
    private val builder = ContentInfoCompat.Builder(clip, source)

    override fun setLinkUri(linkUri: Uri?) {
        builder.setLinkUri(linkUri)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    override fun build(): ContentInfoCompat = builder.build()
}
