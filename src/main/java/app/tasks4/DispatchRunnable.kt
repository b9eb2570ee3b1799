/*
 * Runs one of many small actions picked by kind, so a single Runnable class can carry calls into
 * views, players, audio, media metrics, WorkManager, caches, Firebase and activity back handling.
 * Each case casts target and argument to the types it expects, so a wrong pairing throws only when
 * run executes, not when the object is built. Private library members are reached through
 * reflection in kinds 14 to 18, 21 and 25.
 */
package app.tasks4

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.g_2
import androidx.media3.common.audio.c_2
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.work.impl.WorkDatabase
import androidx.activity.ComponentActivity as NotificationListScreen
import androidx.activity.OnBackPressedDispatcher as ArticleClickHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.util.ConditionVariable as AudioInitializer
import app.core.TaskBinder
import app.home.PhotoDetailFragment
import app.home.PodcastDetailsFragment
import app.image.BitmapReceiver
import app.listener.ResultListener
import app.params.ParamsHolder
import app.playback.PlaybackState
import app.player.PlayerWrapper
import app.result.ResultHolder
import androidx.room.RoomSQLiteQuery as RoomSqlQuery
import androidx.room.util.query as rawQuery
import app.tracing.TraceEvent
import androidx.work.impl.WorkManagerImpl as TraceSession
import app.util.AppUtils
import web.WebBridgeView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.imageview.ShapeableImageView
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.MessagingAccess
import com.google.firebase.messaging.ImageDownload
import ima.dai.DaiJavascriptBridge
import java.util.UUID
import kotlin.jvm.internal.Ref
import com.bradano.details.podcast.view.*

class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    override fun run() {
        // Values outside 0 to 28 fall to the last branch, which treats target as a BitmapReceiver.
        when (kind) {
            // Hands the binding's current enabled value to the listener.
            0 -> (argument as BooleanListener).onChanged((target as BaseDataBinding).enabled)
            1 -> (argument as WebBridgeView).addJavascriptInterface((target as ImaController), "ImaNativePlugin")
            // Wraps the single string in a one-element array and passes true; kind 3 passes a
            // whole array with false.
            2 -> ((target as ImaController)).register(arrayOf<String?>(argument as String?), true)
            3 -> ((target as ImaController)).register(argument as Array<String?>, false)
            4 -> (target as TextView).setText((argument as String))
            5 -> AppUtils.loadImage((target as ShapeableImageView), (argument as String), "square", false)
            // The holder's isEnabled value is cast to TaskBinder and bound with the event and 3.
            6 -> (((target as ParamsHolder).isEnabled as TaskBinder).bind((argument as TraceEvent), 3))
            7 -> (argument as WebBridgeView).addJavascriptInterface((target as DaiJavascriptBridge), "DaiNativePlugin")
            8 -> {
                val videoId = argument as String
                val owner = (target as PlayerWrapper).owner
                // Every listener of the wrapper's owner gets the owner's instance and the video
                // id.
                for (listener in owner.listeners) {
                    listener.onVideoId(owner.getInstance(), videoId)
                }
            }
            9 -> {
                val result = target as List<ResultListener?>
                for (resultListener: ResultListener? in result) {
                    // A null element throws at the !! and stops the loop, so later listeners are
                    // not called.
                    resultListener!!.onResult((argument as ResultHolder).resultKey)
                }
            }
            10 -> (target as PhotoDetailFragment).speak2((argument as Ref.ObjectRef<*>).element as String)
            11 -> {
                val status = target as PlaybackState
                val fragment = argument as PodcastDetailsFragment
                val duration = status.duration
                // share of the episode already played
                val progress = 1.0f - (duration - status.position) / duration
                val listener = fragment.playbackListener
                // The progress callback fires only when both the fragment's listener and the
                // status article are set; its exceptions are printed, so the pause step below
                // still runs.
                if (listener != null) {
                    val article = status.article
                    if (article != null) {
                        try {
                            listener.onProgress(article, progress)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
                // Pauses only a player that is playing; errors are printed and swallowed.
                try {
                    if (fragment.getPlayer().isPlaying()) {
                        fragment.getPlayer().pause()
                        Log.d("TAGPodcast", "isPlaying ")
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            12 -> {
                val queue = target as g_2
                // When offer refuses the runnable, the exception is thrown and a() is not called.
                if (!queue.d.offer(argument as Runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }
            13 -> {
                // Stores the AudioManager, which may be null, in c_2.a, then opens the condition
                // variable so threads blocked on it resume.
                c_2.a = (target as Context).getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                ((argument as AudioInitializer)).open()
            }
            // The listener's playback session is private: read by reflection under its name.
            14 -> metricsSession(target as MediaMetricsListener?).reportTrackChangeEvent((argument as TrackChangeEvent?)!!)
            // Like kind 14, kinds 15 to 18 fetch the session through metricsSession on every call,
            // and a null event argument throws at the !!.
            15 -> metricsSession(target as MediaMetricsListener?).reportNetworkEvent((argument as NetworkEvent?)!!)
            16 -> metricsSession(target as MediaMetricsListener?).reportPlaybackErrorEvent((argument as PlaybackErrorEvent?)!!)
            17 -> metricsSession(target as MediaMetricsListener?).reportPlaybackMetrics((argument as PlaybackMetrics?)!!)
            18 -> metricsSession(target as MediaMetricsListener?).reportPlaybackStateEvent((argument as PlaybackStateEvent?)!!)
            // Reports the released decoder by name.
            19 -> (target as AudioRendererEventListener.EventDispatcher).decoderReleased(argument as String)
            20 -> (target as AudioSink.Listener).onAudioTrackReleased(argument as AudioSink.AudioTrackConfig)
            // The view's surface step is a private lambda: called by reflection under its name.
            21 -> SphericalGLSurfaceView::class.java
                .getDeclaredMethod("lambda\$onSurfaceTextureAvailable\$1", SurfaceTexture::class.java)
                .apply { isAccessible = true }.invoke(target as SphericalGLSurfaceView, argument as SurfaceTexture)
            // The UUID is passed to c_2.c in its string form.
            22 -> c_2.c(target as TraceSession, (argument as UUID).toString())
            23 -> {
                val database = target as WorkDatabase
                // One bound argument: ids of work specs carrying the offline_ping_sender_work tag
                // whose state is none of 2, 3 or 5.
                val query = RoomSqlQuery.acquire("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)", 1)
                query.bindString(1, "offline_ping_sender_work")
                // Throws if called from inside a suspending transaction, before the query runs.
                database.assertNotSuspendingTransaction()
                // Queries without copying the cursor and with no cancellation signal.
                val cursor = rawQuery(database, query, false, null)
                val ids = try {
                    val list = ArrayList<String?>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                // Each id, possibly null, is passed to c_2.c with argument cast as TraceSession;
                // an empty result makes no calls.
                for (id: String? in ids) {
                    c_2.c((argument as TraceSession), id)
                }
            }
            // Forwards the removal notification unchanged to the listener.
            24 -> (target as RemovalListener<Any?, Any?>).onRemoval(argument as RemovalNotification<Any?, Any?>)
            // Firebase's activity-created step (FcmLifecycleCallbacks, package-private, and its
            // private logNotificationOpen) is called by reflection under its names.
            25 -> Class.forName("com.google.firebase.messaging.FcmLifecycleCallbacks")
                .getDeclaredMethod("logNotificationOpen", Intent::class.java).apply { isAccessible = true }
                .invoke(target, argument as Intent)
            26 -> {
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                val firebaseMessaging = target as FirebaseMessaging
                // The blocking token fetch runs on the thread executing this Runnable; its value
                // or its exception completes the task source.
                try {
                    taskCompletionSource.setResult(MessagingAccess.blockingGetToken(firebaseMessaging))
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception)
                }
            }
            27 -> {
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                val imageDownload = target as ImageDownload
                // Same pattern as kind 26, for a blocking image download.
                try {
                    taskCompletionSource.setResult(imageDownload.blockingDownload())
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception)
                }
            }
            28 -> {
                // The activity's back-invoker hook: once the activity is created, the dispatcher
                // takes the activity's OnBackInvokedDispatcher (API 33+).
                val activity = target as NotificationListScreen
                val dispatcher = argument as ArticleClickHandler
                // LifecycleRegistry replays past events to a new observer, so ON_CREATE still
                // arrives when the activity is already created; this code adds the observer and
                // never removes it.
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_CREATE) {
                        dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
                    }
                })
            }
            else -> (target as BitmapReceiver).target.accept((argument as Bitmap))
        }
    }

    // Reads MediaMetricsListener's private playbackSession field on each call; a null value fails
    // the non-null cast.
    private fun metricsSession(listener: MediaMetricsListener?): android.media.metrics.PlaybackSession =
        MediaMetricsListener::class.java.getDeclaredField("playbackSession").apply { isAccessible = true }
            .get(listener) as android.media.metrics.PlaybackSession
}
