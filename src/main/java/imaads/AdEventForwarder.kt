package imaads

import adtiming.AdTimer

/** Forwards the IMA ads manager's events to the player's lifecycle, playback and event bus. */
class AdEventForwarder(
    @JvmField val lifecycleDispatcher: Any?,
    @JvmField val playbackController: Any?,
    @JvmField val eventBus: Any?,
    @JvmField val playerConfig: Any?,
    @JvmField val playbackTracker: Any?,
    @JvmField val adTimer: AdTimer,
)
