/*
 * Prepares text-to-speech once the engine reports its status. On success it sets AppUtils' voice
 * locale and attaches a TtsProgressListener for the given DataHome, even when the language is
 * unsupported. On failure it only logs.
 */
package app.home

import android.speech.tts.TextToSpeech
import android.util.Log

import app.util.AppUtils
import com.bradano.models.home.DataHome

class TtsInitListener(
    val owner: PhotoDetailFragment,
    val data: DataHome
) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = owner.textToSpeech.setLanguage(AppUtils.getVoiceLocale())
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.i("TextToSpeech", "Language Not Supported")
            }
            owner.textToSpeech
                .setOnUtteranceProgressListener(TtsProgressListener(owner, data))
        } else {
            Log.i("TextToSpeech", "Initialization Failed")
        }
    }
}
