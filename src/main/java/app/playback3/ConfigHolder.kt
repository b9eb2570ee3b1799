package app.playback3

import androidx.lifecycle.MutableLiveData
import app.playback.ui.ControlComponent

/** The player's current configuration (JSON), for observers. */
class ConfigHolder {
    @JvmField
    val config = MutableLiveData<String?>()

    /** The control component this configuration switches on and off (StateRunnable kind 11). */
    lateinit var delegate: ControlComponent
}
