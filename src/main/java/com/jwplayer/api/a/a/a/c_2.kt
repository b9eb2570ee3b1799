// Stand-in for JW Player's IMA DAI advertising config (no artifact served); called members only.
package com.jwplayer.api.a.a.a

import ads.config.AdvertisingConfigBase
import ads.config.AdvertisingConfigBuilder
import builders.DaiConfigBuilder

class c_2(builder: DaiConfigBuilder) : AdvertisingConfigBase(AdvertisingConfigBuilder(0)) {
    /** IMA DAI settings */
    @JvmField
    val c: Any? = builder.imaDaiSettings

    /** IMA SDK settings */
    @JvmField
    val d: Any? = builder.imaSdkSettings

    init {
        b = builder.b
    }
}
