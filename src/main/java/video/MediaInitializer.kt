package video

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points a media extractor or metadata retriever at a file descriptor source. */
interface MediaInitializer {
    fun initializeExtractor(extractor: MediaExtractor, source: Any)

    fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any)
}
