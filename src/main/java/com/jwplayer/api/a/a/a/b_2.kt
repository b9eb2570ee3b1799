// Stand-in for JW Player's IMA advertising config with an ad break schedule (no artifact served); called members only.
package com.jwplayer.api.a.a.a

import ads.config.AdvertisingConfigBase
import ads.config.AdvertisingConfigBuilder
import builders.ImaConfigBuilder

class b_2(builder: ImaConfigBuilder) : AdvertisingConfigBase(AdvertisingConfigBuilder(0)) {
    /** IMA SDK settings */
    @JvmField
    val c: Any? = builder.imaSdkSettings

    /** The ad breaks */
    @JvmField
    val d: Any? = builder.schedule

    init {
        b = builder.b
    }
}
