package imaads

import android.content.Context
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings

/** Holds what the IMA ads manager of one player needs: SDK, views, events and settings. */
class ImaAdsManagerHost(
    @JvmField val controller: Any?,
    @JvmField val imaSdkFactory: ImaSdkFactory,
    @JvmField val adPlayer: Any?,
    @JvmField val adViewProvider: Any?,
    @JvmField val eventForwarder: AdEventForwarder,
    @JvmField val eventBus: Any?,
    @JvmField val playerConfig: Any?,
    @JvmField val stateProvider: Any?,
    @JvmField val playerApi: Any?,
    @JvmField val sessionHolder: ImaSessionHolder?,
    @JvmField val adContainer: Any?,
    @JvmField val context: Context,
    @JvmField val imaSdkSettings: ImaSdkSettings,
    @JvmField val adList: List<Any>,
    @JvmField val adsPolicy: Any?,
    @JvmField val lifecycleDispatcher: Any?,
    @JvmField val adEventHandler: Any?,
)
