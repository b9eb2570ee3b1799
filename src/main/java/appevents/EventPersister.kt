package appevents

import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import java.io.File
import java.io.ObjectOutputStream

/** Writes the events of a session queue to the app's files, to be sent later. */
object EventPersister {
    private const val FILE_NAME = "AppEventsLogger.persistedevents"

    @JvmStatic
    @Synchronized
    fun persist(key: AccessTokenAppIdPair, queue: SessionEventQueue) {
        val file = File(FacebookSdk.getApplicationContext().filesDir, FILE_NAME)
        val events = synchronized(queue) { ArrayList(queue.events) }
        ObjectOutputStream(file.outputStream().buffered()).use { out ->
            out.writeObject(hashMapOf(key to events))
        }
    }
}
