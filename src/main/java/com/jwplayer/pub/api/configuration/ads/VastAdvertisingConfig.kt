// Stand-in for JW Player's VastAdvertisingConfig (no artifact served); called members only.
package com.jwplayer.pub.api.configuration.ads

import ads.config.AdvertisingConfigBase
import ads.config.AdvertisingConfigBuilder
import vast.VastConfigBuilder
import vast.VastCustomizations

class VastAdvertisingConfig private constructor(
    base: AdvertisingConfigBuilder,
    customizations: VastConfigBuilder
) : AdvertisingConfigBase(base), VastCustomizations by customizations {
    /** The ad breaks. */
    @JvmField
    val F: Any? = customizations.schedule

    constructor(builder: AdvertisingConfigBuilder) : this(builder, VastConfigBuilder(0))

    constructor(builder: VastConfigBuilder) : this(AdvertisingConfigBuilder(0), builder) {
        b = builder.b
    }
}
