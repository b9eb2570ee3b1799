package app.tasks4

import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import imaads.AdEventForwarder
import imaads.ImaAdsManagerHost
import player.host.PlayerState

/**
 * The IMA ads plugin of the player: the page reaches it as "ImaNativePlugin" (DispatchRunnable
 * kind 1). Built by PlayerFactory when the IMA module is present; app.tasks3.DispatchRunnable kind
 * 12 sets up its ads manager host from the parts held here.
 */
class ImaController(
    @JvmField val context: Context,
    @JvmField val lifecycleDispatcher: Any?,
    @JvmField val webView: Any?,
    @JvmField val handler: Handler,
    scriptRunner: Any?,
    viewGroup: ViewGroup,
    @JvmField val pluginDelegate: Any?,
    imaViewFactory: Any?,
    @JvmField val playbackController: Any?,
    playerHost: Any?,
    playerState: PlayerState,
    viewabilityDispatcher: Any?,
    advertisingDispatcher: Any?,
    imaOption: Any?,
    @JvmField val imaComponentFactory: Any?,
    @JvmField val imaSdkFactory: ImaSdkFactory,
    @JvmField val errorReporter: Any?,
    imaAdEventHandler: Any?,
) {
    /** Runs the page's scripts: the plugin's events go out through it. */
    @JvmField val eventBus: Any? = scriptRunner
    @JvmField val adContainer: ViewGroup = viewGroup
    @JvmField val adViewProvider: Any? = imaViewFactory
    @JvmField val playerApi: Any? = playerHost
    /** The player state; its configBuilder is the current player config. */
    @JvmField val playerConfig: PlayerState = playerState
    @JvmField val stateProvider: PlayerState = playerState
    @JvmField val playbackTracker: Any? = viewabilityDispatcher
    @JvmField val adPlayer: Any? = advertisingDispatcher
    @JvmField val adsPolicy: Any? = imaOption
    @JvmField val adEventHandler: Any? = imaAdEventHandler

    /** Set by the page's init (DispatchRunnable kind 12); defaults use the device locale. */
    @JvmField var imaSdkSettings: ImaSdkSettings? = null
    @JvmField var adsManagerHost: ImaAdsManagerHost? = null
    @JvmField var adEventForwarder: AdEventForwarder? = null

    /** Names handed over by the page; [single] is set when one name came alone. */
    @JvmField val registered: MutableList<String?> = ArrayList()

    fun register(names: Array<String?>, single: Boolean) {
        registered.addAll(names)
    }
}
