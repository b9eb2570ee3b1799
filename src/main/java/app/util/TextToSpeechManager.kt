/*
 * Wraps Android TextToSpeech for DetailsActivity and runs suspend callbacks keyed by utterance id
 * when speech starts, finishes or fails. Text sent to speak before the engine is ready is kept as
 * pendingText and spoken in onInit. TtsProgressListener passes engine events to dispatchCallback,
 * which launches the matching callback on the main dispatcher under a Job held in job.
 */
package app.util

import android.speech.tts.TextToSpeech
import android.util.Log
import com.bradano.details.activities.DetailsActivity
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TextToSpeechManager(activity: DetailsActivity) : TextToSpeech.OnInitListener {
    private var ready = false
    var queueMode = TextToSpeech.QUEUE_FLUSH
    var pendingText: String? = ""
    /**
     * Asks for the Google TTS engine package; onInit reports whether it initialized.
     */
    val tts = TextToSpeech(activity, this, "com.google.android.tts")
    lateinit var job: CompletableJob

    /**
     * Each map is keyed by the random utterance id made in speak.
     */
    val startCallbacks = HashMap<String, (suspend () -> Unit)?>()
    val doneCallbacks = HashMap<String, (suspend () -> Unit)?>()
    val errorCallbacks = HashMap<String, (suspend () -> Unit)?>()

    init {
        tts.setOnUtteranceProgressListener(TtsProgressListener(this))
    }

    companion object {
        fun dispatchCallback(
            manager: TextToSpeechManager,
            utteranceId: String?,
            callbacks: HashMap<String, (suspend () -> Unit)?>): Boolean {
            // Locks the same monitor as the @Synchronized speak method, so callback maps are not
            // read while speak is adding to them.
            synchronized(manager) {
                if (!callbacks.containsKey(utteranceId)) return false
                // Each dispatch replaces job, so stop and shutdown cancel only the most recently
                // dispatched callback.
                manager.job = Job()
                val it = callbacks[utteranceId]
                CoroutineScope(Dispatchers.Main + manager.job).launch {
                    it?.invoke()
                }
                return true
            }
        }
    }


    fun setLanguage(locale: Locale) {
        val result = tts.setLanguage(locale)
        // If the engine lacks data for the locale or does not support it, the device's default
        // locale is used.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            tts.setLanguage(Locale.getDefault())
        }
    }

    fun shutdown() {
        tts.shutdown()
        if (this::job.isInitialized) job.cancel()
    }

    fun stop() {
        if (this::job.isInitialized) job.cancel()
        tts.stop()
    }

    @Synchronized
    fun speak(text: String, onStart: (suspend () -> Unit)?,
              onDone: (suspend () -> Unit)?, onError: (suspend () -> Unit)?) {
        if (ready) {
            val utteranceId = UUID.randomUUID().toString()
            startCallbacks[utteranceId] = onStart
            doneCallbacks[utteranceId] = onDone
            errorCallbacks[utteranceId] = onError
            tts.speak(text, queueMode, null, utteranceId)
        } else {
            // Only the latest text is kept before the engine is ready; callbacks passed with it
            // are not stored.
            pendingText = text
        }
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            ready = true
            pendingText?.let {
                // Pending text uses the id "-1", which is in none of the maps, so no callbacks run
                // for it.
                tts.speak(it, queueMode, null, "-1")
            }
        } else {
            Log.e("x", "Initialization failed.")
        }
    }
}
