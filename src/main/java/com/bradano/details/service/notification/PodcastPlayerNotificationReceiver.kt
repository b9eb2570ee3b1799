/*
 * Maps the notification's button broadcasts onto the shared podcast player manager; next and
 * previous move through the manager's playlist from the current article.
 */
package com.bradano.details.service.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.podcast.PodcastPlayerManager
import error.EmptyPlaylistException

/** Carries out the podcast notification's buttons (the "jcplayer.ACTION" extra). */
class PodcastPlayerNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Without a manager the broadcast is dropped.
        val manager = PodcastPlayerManager.obtain(context).get() ?: return
        try {
            // A missing or unknown action matches no branch and does nothing.
            when (intent.getStringExtra("jcplayer.ACTION")) {
                "jcplayer.PLAY" -> manager.playCurrent()
                "jcplayer.PAUSE" -> manager.playerService?.pause()
                "jcplayer.NEXT" -> step(manager, 1)
                "jcplayer.PREVIOUS" -> step(manager, -1)
                "jcplayer.CLOSE" -> manager.release()
            }
        } catch (e: EmptyPlaylistException) {
            // An empty playlist is printed here instead of crashing the receiver.
            e.printStackTrace()
        }
    }

    private fun step(manager: PodcastPlayerManager, offset: Int) {
        // Gives -1 when the current article isn't in the playlist; NEXT then plays item 0, and
        // PREVIOUS reaches -2 and does nothing.
        val index = manager.playlist.indexOfFirst { it.article_id == manager.getCurrentArticle()?.article_id }
        manager.playlist.getOrNull(index + offset)?.let { manager.playArticle(it) }
    }
}
