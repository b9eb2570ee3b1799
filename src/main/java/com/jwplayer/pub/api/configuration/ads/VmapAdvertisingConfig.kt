// Stand-in for JW Player's VmapAdvertisingConfig (no artifact served); called members only.
package com.jwplayer.pub.api.configuration.ads

import ads.config.AdvertisingConfigBase
import ads.config.AdvertisingConfigBuilder
import vast.VastConfigBuilder
import vast.VastCustomizations

class VmapAdvertisingConfig private constructor(
    base: AdvertisingConfigBuilder,
    customizations: VastConfigBuilder
) : AdvertisingConfigBase(base), VastCustomizations by customizations {
    /** The VMAP tag. */
    @JvmField
    val F: Any? = customizations.schedule

    constructor(builder: AdvertisingConfigBuilder) : this(builder, VastConfigBuilder(1))

    constructor(builder: VastConfigBuilder) : this(AdvertisingConfigBuilder(1), builder) {
        b = builder.b
    }
}
