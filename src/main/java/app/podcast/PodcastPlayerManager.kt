/*
 * Keeps one weakly held manager that binds to the podcast player service, holds the playlist and
 * turns play, seek and release requests into calls on the bound service. Building a manager starts
 * and binds the service at once, and the connection's handlers later store the service and pass
 * each playback state to the listener list, as dispatchStatus also does. Use obtain to get an
 * instance, because only it sets the lateinit context that the notification methods read. release
 * stops the service, unbinds, drops the listeners and clears the shared instance, and every
 * playback action releases first when the playlist is empty.
 */
package app.podcast

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import com.bradano.details.service.PodcastPlayerService
import com.bradano.models.home.Articles
import error.EmptyPlaylistException
import app.podcast2.PodcastNotificationManager
import service.PodcastServiceConnection
import app.playback.PlaybackState
import tasks.TaskRunner
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class PodcastPlayerManager(val serviceConnection: PodcastServiceConnection) {

    /**
     * Null until the connection's resultHandler delivers the service, so every accessor checks it
     * first.
     */
    var playerService: PodcastPlayerService? = null
    /**
     * addListener only adds non-null, unique listeners, which the dispatch loops rely on when they
     * use !!; the copy-on-write list lets those loops iterate while listeners are added.
     */
    val listeners = CopyOnWriteArrayList<PlaybackListener?>()
    var playlist: ArrayList<Articles> = ArrayList()
    /**
     * Set only by obtain; on a manager built directly, ensureNotification and initController fail
     * with UninitializedPropertyAccessException.
     */
    lateinit var context: Context


    fun getCurrentArticle(): Articles? {
        if (playerService != null) {
            return playerService!!.currentArticle
        }
        return null
    }
    /**
     * Seek steps in milliseconds for rewind and fastForward.
     */
    val rewindStepMs = 15000
    val forwardStepMs = 15000
    @JvmField
    var playbackStatus: PlaybackState? = null
    companion object {
        /**
         * Volatile so a manager stored on one thread is visible to others; the weak reference lets
         * the manager be collected, after which obtain builds a new one.
         */
        @Volatile
        @JvmField
        var instance: WeakReference<PodcastPlayerManager>? = null

        /** The live manager, or a new one bound to the player service. */
        fun obtain(context: Context): WeakReference<PodcastPlayerManager> {
            // The stored reference is reused only while its manager is still alive.
            instance?.takeIf { it.get() != null }?.let { return it }
            // Application context keeps the long-lived service binding from holding an Activity.
            val manager = PodcastPlayerManager(PodcastServiceConnection(context.applicationContext))
            manager.context = context.applicationContext
            return WeakReference(manager).also { instance = it }
        }
    }


    /**
     * Checks whether the notification with id 100 is still active and, if it is not, rebuilds it
     * on TaskRunner.
     */
    fun ensureNotification() {
        val manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val isForeground = manager.activeNotifications.any {
            it.id == 100
        }

        if (!isForeground) {
            // Recreate the notification when it is no longer shown
            val controller = Runnable {
                initController()
            }
            TaskRunner.run(controller)
        }
        Log.d("TAGPodcast", "$isForeground jcNotificationPlayer: $notificationController")
    }


    var notificationController: PodcastNotificationManager? = null
    /**
     * The first call creates or reuses the shared notification manager, registers it as a
     * listener, stores it and recurses once so the show branch posts the notification; later calls
     * re-show it from the fields it kept.
     */
    fun initController() {
        // Handle the notification player
        if (notificationController != null) {
            notificationController!!.showNotification(
                notificationController!!.title,
                notificationController!!.imageUrl,
                notificationController!!.articleId,
                notificationController!!.premiumContent,
                notificationController!!.contentAccess,
                notificationController!!.playerService
            )
        } else {
            val appContext = context
            var reference = PodcastNotificationManager.instance
            // A collected reference is treated like a missing one
            if (reference == null || reference.get() == null) {
                PodcastNotificationManager.instance = WeakReference(PodcastNotificationManager(appContext))
                reference = PodcastNotificationManager.instance!!
            }

            val self: PodcastNotificationManager? = reference.get()
            addListener(self)
            notificationController = self
            initController()
        }
    }

    @Throws(EmptyPlaylistException::class)
    fun fastForward() {
        if (playlist.isEmpty()) {
            release()
            throw EmptyPlaylistException()
        } else {
            playerService?.let {
                it.mediaPlayer?.let { mediaPlayer ->
                    val position = mediaPlayer.currentPosition + forwardStepMs
                    if (position <= it.mediaPlayer!!.duration) {
                        it.mediaPlayer!!.seekTo(position)
                    }

                }

            }
        }

    }

    @Throws(EmptyPlaylistException::class)
    fun playCurrent() {
        if (playlist.isEmpty()) {
            release()
            throw EmptyPlaylistException()
        } else {
            // Resumes the service's current article, falling back to the playlist head when the
            // service is unbound or has no current article.
            playArticle(playerService?.currentArticle ?: playlist.first())
        }
    }

    @Throws(EmptyPlaylistException::class)
    fun rewind() {
        if (playlist.isEmpty()) {
            release()
            throw EmptyPlaylistException()
        } else {
            playerService?.let { service ->
                service.mediaPlayer?.let { mediaPlayer ->
                    val position = mediaPlayer.currentPosition - rewindStepMs
                    if (position >= 0) {
                        service.mediaPlayer!!.seekTo(position)
                    } else {
                        service.mediaPlayer!!.seekTo(0)
                    }

                }

            }
        }

    }

    /**
     * Each call replaces both connection handlers, so only the latest ready callback runs when the
     * service connects; startService and bindService run only while the connection is unbound.
     */
    fun bindPlayerService(
        ready: ((PodcastPlayerService?) -> Unit)?,
    ) {
        val audios = playlist
        // The service is stored before ready runs, so playArticle's retry finds playerService set
        // and takes its play branch.
        serviceConnection.resultHandler = { service ->
            playerService = service
            ready?.invoke(service)
        }
        serviceConnection.callbackDispatcher =
            { playbackStatus, playing ->
                for (listener in listeners) {
                    listener!!.updateFromStatus(playbackStatus)
                    // Every state reaches updateFromStatus, but only states 1 and 2 reach
                    // onStateChanged; unlike dispatchStatus, this path does not store
                    // playbackStatus.
                    if (playbackStatus.state in 1L until 3L) {
                        listener.onStateChanged(playbackStatus)
                    }

                }

            }
        if (!serviceConnection.isBound) {
            val context = serviceConnection.context

            // The current playlist travels with the start intent, and the current-audio extra is
            // explicitly null.
            val playerIntent = Intent(context.applicationContext, PodcastPlayerService::class.java)
            playerIntent.putExtra(
                "jcplayer.PLAYLIST",
                audios
            )
            playerIntent.putExtra(
                "jcplayer.CURRENT_AUDIO",
                null as Parcelable?
            )

            context.startService(playerIntent)
            context.applicationContext.bindService(
                playerIntent,
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )

        }

    }

    /**
     * Runs after the fields above are initialized, so playlist and listeners exist; it reads
     * serviceConnection.context because context is still unset at this point.
     */
    init {
        bindPlayerService(null)
    }

    val isPlaying: Boolean
        get() {
            if (playerService != null) {
                return playerService!!.isPlaying
            }
            return false
        }

    /**
     * The player is stopped before the service is told to stop and leave the foreground.
     */
    fun release() {
        if (playerService != null) {
            playerService!!.stopPlayer()
            playerService!!.stopSelf()
            playerService!!.stopForeground(true)
        }
        if (serviceConnection.isBound) {
            try {
                // unbindService throws IllegalArgumentException when the connection is not
                // registered; it is swallowed so the rest of release still runs.
                serviceConnection.context.unbindService(serviceConnection)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        notificationController?.cancelNotifications()
        listeners.clear()
        // Clears the companion's shared reference so the next obtain creates a new manager.
        instance = null
    }

    /**
     * Stores the latest state and then notifies listeners with the same rule: states 1 and 2 also
     * trigger onStateChanged.
     */
    fun dispatchStatus(status: PlaybackState) {
        playbackStatus = status
        for (listener in listeners) {
            listener!!.updateFromStatus(status)
            if (status.state >= 1L && status.state < 3L) {
                listener.onStateChanged(status)
            }
        }
    }

    fun playArticle(jcAudio: Articles) {
        if (playlist.isEmpty()) {
            release()
            val notReadyException = EmptyPlaylistException()
            for (jcAudioListener in listeners) {
                jcAudioListener!!.onError(notReadyException)
            }

        } else if (playerService != null) {
            // Gives the service a back-reference to this manager before playback starts.
            playerService!!.manager = this
            playerService!!.play(jcAudio)
        } else {
            // When the service is unbound, this binds it and retries the same article once it
            // connects.
            bindPlayerService(
                { _ ->
                    playArticle(jcAudio)
                }
            )
        }
    }

    fun addListener(listener: PlaybackListener?) {
        if (listener != null) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }


}
