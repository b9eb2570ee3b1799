// Stand-in for JW Player's VAST / VMAP config builder (no artifact served); called members only.
package vast

import B1.z_2
import com.jwplayer.pub.api.configuration.ads.AdRules
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig
import common.OmidSettings

/** [variant] 0 builds a VAST config (schedule: the ad breaks), 1 a VMAP config (schedule: the tag). */
class VastConfigBuilder(val variant: Int) : z_2(variant), VastCustomizations {
    override var cueText: String? = null
    override var adPodMessage: String? = null
    override var vpaidControls: Boolean? = null
    override var requestTimeout: Int? = null
    override var creativeTimeout: Int? = null
    override var conditionalAdOptOut: Boolean? = null
    override var adRules: AdRules? = null
    override var omidSettings: OmidSettings? = null
    override var adMessage: String? = null
    override var skipMessage: String? = null
    override var skipText: String? = null
    override var skipOffset: Int? = null
    var schedule: Any? = null

    init {
        client = 1
    }

    override fun a(): z_2? = if (variant == 1) VmapAdvertisingConfig(this) else VastAdvertisingConfig(this)
}
