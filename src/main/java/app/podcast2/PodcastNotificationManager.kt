/*
 * Keeps one foreground media notification for podcast playback in step with the player. Playback
 * callbacks either copy the current article and position into the fields (updateFromStatus) or
 * reuse the stored values, then call showNotification. showNotification rebuilds the whole
 * notification, with a tap intent to the details screen, and posts it through the player service's
 * startForeground under id 100. buildRemoteViews picks the playing or paused layout from the
 * player manager's state and wires each button to a broadcast carrying a jcplayer action. On
 * completion the same id 100 is cancelled.
 */
package app.podcast2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.playback.PlaybackState
import app.podcast.PodcastPlayerManager
import app.podcast.PlaybackListener
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.details.service.PodcastPlayerService
import com.bradano.details.service.notification.PodcastPlayerNotificationReceiver
import java.lang.ref.WeakReference

/**
 * Holds the last shown article data, so callbacks that carry no article can still rebuild the
 * notification.
 */
class PodcastNotificationManager(val context: Context) : PlaybackListener {

    /**
     * Last built notification, replaced on every showNotification call and handed to
     * startForeground only when non-null.
     */
    private var notification: Notification? = null
    var playerService: PodcastPlayerService? = null
    var title: String? = null
    /**
     * Elapsed time shown in the layout; it stays 00:00 until updateFromStatus runs.
     */
    private var timeText: String = "00:00"
    /**
     * PlaybackState.position truncated to Int, passed to the details screen as seekToTime.
     */
    private var seekPosition: Int = 0
    var imageUrl: String? = ""
    var articleId: String? = ""
    var premiumContent: String? = ""
    var contentAccess: String? = ""

    /**
     * Created on first use, which in this class happens only in cancelNotifications.
     */
    private val managerLazy: Lazy<NotificationManagerCompat> = lazy { NotificationManagerCompat.from(context) }

    companion object
    {
        // Held weakly so this static slot does not keep the manager and its context alive.
        @Volatile
        var instance: WeakReference<PodcastNotificationManager>? = null
    }

    /**
     * Every button targets the same receiver class and differs only by the extra. PendingIntent
     * matching ignores extras, so each action needs its own request code (0 to 4), or
     * FLAG_UPDATE_CURRENT would make them share one intent.
     */
    private fun buildActionIntent(requestCode: Int, action: String): PendingIntent {
        val intent = Intent(context, PodcastPlayerNotificationReceiver::class.java)
        intent.putExtra("jcplayer.ACTION", action)
        return PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or
                        PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun showNotification(title: String?, imageUrl: String?, articleId: String?, premiumContent: String?, contentAccess: String?,
                         playerService: PodcastPlayerService?) {
        this.title = title
        // Calling toString on a null argument stores the text "null" rather than null.
        this.imageUrl = imageUrl.toString()
        this.articleId = articleId
        this.premiumContent = premiumContent
        this.contentAccess = contentAccess
        this.playerService = playerService

        val resultIntent = Intent(context, DetailsActivity::class.java)

        resultIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        resultIntent.putExtra("articleId", articleId)
        resultIntent.putExtra("premiumContent", premiumContent)
        resultIntent.putExtra("contentAccess", contentAccess)
        resultIntent.putExtra("isRedirect", false)
        // FLAG_UPDATE_CURRENT on the content intent refreshes these extras on each rebuild, so a
        // tap opens the details screen at the last recorded seekPosition.
        resultIntent.putExtra("seekToTime", seekPosition)

        // setContent and setCustomBigContentView each call buildRemoteViews, so every rebuild
        // creates two view sets and starts two image loads.
        val builder = NotificationCompat.Builder(context, "TV9 Podcast")
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(title)
                .setContentText("")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(NotificationCompat.BigTextStyle()
                        .setBigContentTitle(title)
                )
                .setContent(buildRemoteViews())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCustomBigContentView(buildRemoteViews())
                .setSubText(null)
                .setContentIntent(PendingIntent
                        .getActivity(context,
                                100,
                                resultIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(false)

        notification = builder.build()
        // Channels exist only from Android O; creating an already existing channel id again is
        // allowed, so this step runs on every rebuild.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel("TV9 Podcast", "Podcast", importance)
            notificationChannel.description = "Podcast playback"
            notificationChannel.setShowBadge(true)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(notificationChannel)
        }
        // With no service nothing is posted; id 100 has to match the id cancelled in
        // cancelNotifications.
        notification?.let { playerService?.startForeground(100, it) }
    }

    private fun buildRemoteViews(): RemoteViews {
        val playerManager = PodcastPlayerManager.obtain(context).get()
        // A missing service counts as playing; a missing manager does not
        val isPlaying = playerManager != null && playerManager.playerService?.isPlaying != false
        // The paused layout offers play (request code 2) and the playing layout offers pause
        // (request code 3).
        val remoteViews = if (!isPlaying) {
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_paused_notification)
            remoteViews.setOnClickPendingIntent(R.id.btn_play_notification, buildActionIntent(2, "jcplayer.PLAY"))
            remoteViews
        } else {
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_playing_notification)
            remoteViews.setOnClickPendingIntent(R.id.btn_pause_notification, buildActionIntent(3, "jcplayer.PAUSE"))
            remoteViews
        }
        remoteViews.setTextViewText(R.id.txt_current_music_notification, title)
        remoteViews.setTextViewText(R.id.txt_duration_notification, timeText)
        // The load is asynchronous: the bitmap reaches this RemoteViews object later through the
        // target callbacks, after the method has returned it. The try covers only exceptions
        // thrown while starting the request.
        try {
            Glide.with(context.applicationContext).asBitmap().load(imageUrl)
                    .circleCrop()
                    .apply {
                        into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                remoteViews.setImageViewBitmap(R.id.notificationImage, resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                // When the request is cleared, the default podcast icon replaces
                                // the bitmap.
                                remoteViews.setImageViewResource(R.id.notificationImage, R.drawable.ic_podcast_main)
                            }
                        })
                    }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Next, previous and close are wired the same way for both layouts, so both layouts are
        // expected to contain these ids.
        remoteViews.setOnClickPendingIntent(R.id.btn_next_notification, buildActionIntent(0, "jcplayer.NEXT"))
        remoteViews.setOnClickPendingIntent(R.id.btn_prev_notification, buildActionIntent(1, "jcplayer.PREVIOUS"))
        remoteViews.setOnClickPendingIntent(R.id.btn_close, buildActionIntent(4, "jcplayer.CLOSE"))
        return remoteViews
    }

    fun cancelNotifications() {
        try {
            // Only the player notification, id 100, is removed.
            managerLazy.value.cancel(100)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onStart(status: PlaybackState?) {

    }

    /**
     * Rebuilds from the stored fields, so the notification shows whatever updateFromStatus last
     * recorded.
     */
    override fun onStateChanged(status: PlaybackState?) {
        showNotification(title, imageUrl, articleId, premiumContent, contentAccess, playerService)
    }

    override fun onPause() {

    }

    /**
     * Ending playback removes the notification instead of showing a final state.
     */
    override fun onCompletion(status: PlaybackState?) {
        cancelNotifications()
    }

    override fun onPositionChanged(status: PlaybackState) {
        showNotification(title, imageUrl, articleId, premiumContent, contentAccess, playerService)
    }

    override fun onError(exception: Exception?) {

    }

    override fun onBuffering(status: PlaybackState?) {

    }

    /**
     * Converts position to Int for both the time text and seekPosition, strips HTML from the
     * title, then rebuilds with the new article data.
     */
    override fun updateFromStatus(status: PlaybackState) {
        timeText = AppUtils.formatDuration(status.position.toInt().toString())
        seekPosition = status.position.toInt()
        title = AppUtils.stripHtml(status.article.article_title)
        imageUrl = status.article.article_image
        articleId = status.article.article_id
        premiumContent = status.article.premium_content
        contentAccess = status.article.content_access
        showNotification(title, imageUrl, articleId, premiumContent, contentAccess, playerService)
    }
}
