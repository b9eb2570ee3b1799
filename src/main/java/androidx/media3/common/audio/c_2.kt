package androidx.media3.common.audio

import android.media.AudioManager
import androidx.work.impl.WorkManagerImpl
import java.util.UUID

/**
 * [a]: the shared AudioManager, set on a background thread before its initializer is released;
 * [c]: cancels one work spec (by id) of a WorkManager.
 */
object c_2 {
    @JvmField
    var a: AudioManager? = null

    @JvmStatic
    fun c(workManager: WorkManagerImpl, workSpecId: String?) {
        workManager.cancelWorkById(UUID.fromString(workSpecId))
    }
}
