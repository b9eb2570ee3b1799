package app.playback3

import androidx.lifecycle.MutableLiveData

/** The player's current configuration (JSON), for observers. */
class ConfigHolder {
    @JvmField
    val config = MutableLiveData<String?>()
}
