package appevents

import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** Adds the events of a session queue to the ones kept in the app's files, to be sent later. */
object EventPersister {
    private const val FILE_NAME = "AppEventsLogger.persistedevents"

    @JvmStatic
    @Synchronized
    fun persist(key: AccessTokenAppIdPair, queue: SessionEventQueue) {
        val file = File(FacebookSdk.getApplicationContext().filesDir, FILE_NAME)
        // A missing or unreadable file starts an empty store.
        val persisted: HashMap<AccessTokenAppIdPair, ArrayList<AppEvent>> = try {
            file.inputStream().buffered().use { stream ->
                @Suppress("UNCHECKED_CAST")
                ObjectInputStream(stream).readObject() as HashMap<AccessTokenAppIdPair, ArrayList<AppEvent>>
            }
        } catch (e: Exception) {
            HashMap()
        }
        val events = synchronized(queue) { ArrayList(queue.events) }
        persisted.getOrPut(key) { ArrayList() }.addAll(events)
        ObjectOutputStream(file.outputStream().buffered()).use { out ->
            out.writeObject(persisted)
        }
    }
}
