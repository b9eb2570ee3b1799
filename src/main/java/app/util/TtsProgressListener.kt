package app.util

import android.speech.tts.UtteranceProgressListener

/**
 * Passes utterance events from the TTS engine to the matching callback map of its
 * TextToSpeechManager.
 */
class TtsProgressListener(private val owner: TextToSpeechManager) : UtteranceProgressListener() {
    override fun onDone(utteranceId: String) {
        // After a done callback runs, the error callback for the same id is dropped so it cannot
        // also run.
        if (!TextToSpeechManager.dispatchCallback(owner, utteranceId, owner.doneCallbacks)) return
        if (owner.errorCallbacks.containsKey(utteranceId)) {
            owner.errorCallbacks.remove(utteranceId)
        }
    }

    override fun onError(utteranceId: String) {
        // After an error callback runs, the done callback for the same id is dropped.
        if (!TextToSpeechManager.dispatchCallback(owner, utteranceId, owner.errorCallbacks)) return
        if (owner.doneCallbacks.containsKey(utteranceId)) {
            owner.doneCallbacks.remove(utteranceId)
        }
    }

    override fun onStart(utteranceId: String) {
        if (!TextToSpeechManager.dispatchCallback(owner, utteranceId, owner.startCallbacks)) return
    }
}
