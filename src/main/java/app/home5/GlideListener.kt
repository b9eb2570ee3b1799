package app.home5

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * Listener of a download-only Glide request (kind 1: the enabled splash image fetched into Glide's
 * cache by ResponseHandler's splash branch). Nothing waits for the file, so both outcomes let Glide
 * go on as usual.
 */
class GlideListener(private val kind: Int) : RequestListener<File> {
    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean,
    ): Boolean = false

    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = false
}
