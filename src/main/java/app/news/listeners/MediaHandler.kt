package app.news.listeners

import com.melvora.data.media.MiItemMedia

/** An adapter of picker folders that takes the folder a row click chose (ItemClickListener kind 0). */
interface MediaHandler {
    fun onMediaSelected(media: MiItemMedia)
}
