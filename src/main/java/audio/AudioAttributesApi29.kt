package audio

import android.media.AudioAttributes
import androidx.annotation.RequiresApi

/** API 29 step of building platform audio attributes. */
@RequiresApi(29)
object AudioAttributesApi29 {
    @JvmStatic
    fun configure(builder: AudioAttributes.Builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
    }
}
