/*
 * Reads the pushed article from the FCM data bundle, stores it through the notification DAO inside
 * a Room transaction, then builds a high-priority notification whose tap opens DetailsActivity.
 * The steps run in order on one coroutine: the stored row's id is also the PendingIntent request
 * code and the notification id. The image is fetched with a blocking Glide call, so the task has
 * to run off the main thread, and the channel is created just before notify on Android O and
 * later.
 */
package app.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notification.data.NotificationDaoHolder
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.utils.NotificationData
import com.bradano.notification.MyFcmMessageListenerService
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The article push MyFcmMessageListenerService launches on the IO dispatcher: posts a notification
 * that opens the pushed article in DetailsActivity and stores the article in the notification list
 * (Room NotificationData, shown unread by NotificationListActivity). [continuation] is the launch
 * form's trailing argument and is not used.
 */
class ArticleNotificationTask(
    private val service: MyFcmMessageListenerService,
    private val bundle: Bundle,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without an article id nothing is stored or shown.
        val articleId = bundle.getString("article_id") ?: return
        // Title and image fall back to the alternate push keys, then to an empty string.
        val title = bundle.getString("article_title") ?: bundle.getString("nt") ?: ""
        val image = bundle.getString("article_image") ?: bundle.getString("wzrk_bp") ?: ""
        val premiumContent = bundle.getString("premium_content") ?: "0"
        // A numeric id such as "4521" becomes 4521; a non-numeric id uses its string hashCode
        // instead.
        val notification = NotificationData(
            articleId.toIntOrNull() ?: articleId.hashCode(),
            articleId,
            title,
            image,
            bundle.getString("article_type") ?: "0",
            bundle.getString("media_url") ?: "",
            premiumContent,
            bundle.getString("category_name") ?: "",
            bundle.getString("posted_on") ?: ""
        )
        val dao = service.lazyHelper.value as NotificationDaoHolder
        dao.database.runInTransaction { dao.insertAdapter.insert(notification) }

        val intent = Intent(service, DetailsActivity::class.java)
            .putExtra("articleId", articleId)
            .putExtra("premiumContent", premiumContent)
            .putExtra("contentAccess", "1")
            .putExtra("isRedirect", false)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_UPDATE_CURRENT with the article's id as request code makes a repeat push of the
        // same article refresh the pending intent's extras rather than keep the earlier ones.
        val builder = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title)
            .setContentText(bundle.getString("nm") ?: "")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    service, notification.id, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        // The article image becomes the big picture when it can be loaded; else the title shows alone.
        val bitmap: Bitmap? = try {
            // An empty image skips loading, and get() blocks this coroutine's thread until Glide
            // returns the bitmap or throws.
            if (image.isEmpty()) null else Glide.with(service).asBitmap().load(image).submit().get()
        } catch (e: Exception) {
            null
        }
        if (bitmap != null) {
            builder.setLargeIcon(bitmap).setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }
        // Creating the channel on every push leaves an existing channel with this id in place, so
        // it is made once and reused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "News", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // Posting under the same id as an earlier notification replaces it, so each article id
        // shows at most once.
        NotificationManagerCompat.from(service).notify(notification.id, builder.build())
    }

    companion object {
        const val CHANNEL_ID = "TV9 News"
    }
}
