package app.podcast

import com.bradano.models.home.Articles

/** Receives the share of the episode already played (0..1) for the article playing. */
interface ProgressListener {
    fun onProgress(article: Articles, progress: Float)
}
