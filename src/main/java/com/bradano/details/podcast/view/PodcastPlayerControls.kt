package com.bradano.details.podcast.view

import app.details.DeferredAction
import app.podcast.PlaybackListener
import app.podcast.PodcastPlayerManager
import com.bradano.models.home.Articles

// PodcastPlayerView's player members, kept apart while PodcastPlayerManager is outside the build
// (DataBinderMapperImpl needs the view itself): they belong in the class once the set enters.

private val PodcastPlayerView.manager: PodcastPlayerManager
    get() = DeferredAction(this, 3).invoke() as PodcastPlayerManager

val PodcastPlayerView.myPlaylist: ArrayList<Articles>
    get() = manager.playlist

val PodcastPlayerView.currentAudio: Articles?
    get() = manager.getCurrentArticle()

fun PodcastPlayerView.setPlaylist(audios: List<Articles>, listener: PlaybackListener) {
    manager.playlist = ArrayList(audios)
    manager.addListener(listener)
}

fun PodcastPlayerView.playAudio(audio: Articles) = manager.playArticle(audio)

fun PodcastPlayerView.isPlaying(): Boolean = manager.isPlaying

fun PodcastPlayerView.pause() {
    manager.playerService?.pause()
}

/** Seeks the current episode to a position in seconds (the statuses' unit). */
fun PodcastPlayerView.seekTo(seconds: Int) {
    manager.playerService?.mediaPlayer?.seekTo(seconds * 1000L)
}

fun PodcastPlayerView.playNext() {
    val index = myPlaylist.indexOfFirst { it.article_id == currentAudio?.article_id }
    if (index + 1 < myPlaylist.size) playAudio(myPlaylist[index + 1])
}

fun PodcastPlayerView.playPrevious() {
    val index = myPlaylist.indexOfFirst { it.article_id == currentAudio?.article_id }
    if (index > 0) playAudio(myPlaylist[index - 1])
}

/** A playback error stops the episode where it is. */
fun PodcastPlayerView.handleError() = pause()

/** How much of the current episode has been played, in percent. */
val PodcastPlayerView.percentageOfPlayedUpto: Int
    get() {
        val player = manager.playerService?.mediaPlayer ?: return 0
        return if (player.duration > 0) (player.currentPosition * 100 / player.duration).toInt() else 0
    }
