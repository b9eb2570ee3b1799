package androidx.leanback.transition

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import imaconfig.ImaSettingsJson

/** [g]: the IMA SDK settings built from the page's JSON settings. */
object d_2 {
    @JvmStatic
    fun g(factory: ImaSdkFactory, json: ImaSettingsJson): ImaSdkSettings {
        val settings = factory.createImaSdkSettings()
        json.language?.let { settings.setLanguage(it) }
        json.ppid?.let { settings.setPpid(it) }
        settings.setMaxRedirects(json.maxRedirects)
        json.playerType?.let { settings.setPlayerType(it) }
        json.playerVersion?.let { settings.setPlayerVersion(it) }
        settings.setDebugMode(json.debugMode)
        return settings
    }
}
