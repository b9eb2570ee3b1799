/*
 * Owns one ExoPlayer, built on the first play and released by stopPlayer or onDestroy. ExoPlayer
 * events arrive through this listener. They drive progressTask, which posts a status through the
 * connection's callbackDispatcher, and they notify the manager's listeners when an episode is
 * first ready and when it ends. Status codes: 0 prepared, 1 playing, 2 paused or otherwise not
 * playing, 3 ended.
 */
package com.bradano.details.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.playback.PlaybackState
import app.playback.PlayerServiceBinder
import app.podcast.PodcastPlayerManager
import com.bradano.models.home.Articles
import service.PodcastServiceConnection

/**
 * Plays the podcast articles on an ExoPlayer and reports each status (every second while
 * playing) through the bound connection.
 */
class PodcastPlayerService : Service(), Player.Listener {

    private val binder = PlayerServiceBinder(this)
    private val handler = Handler(Looper.getMainLooper())
    var mediaPlayer: ExoPlayer? = null
    var currentArticle: Articles? = null
    var manager: PodcastPlayerManager? = null
    var connection: PodcastServiceConnection? = null
    // Whether the current article's first READY has been announced (onStart) yet.
    private var prepared = false

    val isPlaying: Boolean
        get() = mediaPlayer?.isPlaying == true

    /**
     * Reports once, then reschedules itself every 1000 ms only while the player is playing. A
     * pause therefore gets one last report before the loop stops.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            reportStatus()
            if (isPlaying) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    fun play(article: Articles) {
        // The player is built once and reused. stopPlayer nulls it, so the next play builds a
        // fresh one and registers this listener again.
        val player = mediaPlayer ?: ExoPlayer.Builder(this).build().also {
            it.addListener(this)
            mediaPlayer = it
        }
        // Another article starts from the beginning; the same one continues where it paused.
        if (currentArticle?.article_id != article.article_id || player.mediaItemCount == 0) {
            currentArticle = article
            prepared = false
            // A null media_url becomes an empty URI string.
            player.setMediaItem(MediaItem.fromUri(article.media_url.orEmpty()))
            player.prepare()
        } else if (player.playbackState == Player.STATE_ENDED) {
            // Playing the same article again after it has ended restarts it from the beginning.
            player.seekTo(0)
        }
        player.play()
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    fun stopPlayer() {
        handler.removeCallbacks(progressTask)
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Removing the task before posting keeps at most one progressTask pending, so quick
        // play/pause changes never start parallel loops.
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            reportStatus()
        }
        // The listeners hear of a newly prepared episode and of its end.
        val article = currentArticle ?: return
        val player = mediaPlayer ?: return
        // Position is in whole seconds and duration in fractional seconds. For example, 95500 ms
        // and 180000 ms give 95 and 180.0.
        val status = PlaybackState(article, if (playbackState == Player.STATE_ENDED) 3L else 0L, player.currentPosition / 1000, player.duration / 1000f)
        // play() resets prepared only for a new article, so onStart fires once per article, not on
        // every later READY after buffering.
        if (playbackState == Player.STATE_READY && !prepared) {
            prepared = true
            manager?.listeners?.forEach { it?.onStart(status) }
        }
        if (playbackState == Player.STATE_ENDED) manager?.listeners?.forEach { it?.onCompletion(status) }
    }

    private fun reportStatus() {
        val article = currentArticle ?: return
        val player = mediaPlayer ?: return
        val state = when {
            // Ended is checked first. Any other state that is not playing, buffering included,
            // reports 2.
            player.playbackState == Player.STATE_ENDED -> 3L
            player.isPlaying -> 1L
            else -> 2L
        }
        connection?.callbackDispatcher?.invoke(PlaybackState(article, state, player.currentPosition / 1000, player.duration / 1000f), player.isPlaying)
    }

    override fun onDestroy() {
        // Releasing the player here also removes any pending progress report.
        stopPlayer()
        super.onDestroy()
    }
}
