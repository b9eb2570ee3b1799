package spatial

import android.media.AudioAttributes
import androidx.annotation.RequiresApi

/** API 32 step of building platform audio attributes. */
@RequiresApi(32)
object AudioAttributesApi32 {
    @JvmStatic
    fun configure(builder: AudioAttributes.Builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO)
    }
}
