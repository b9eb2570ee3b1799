// Stand-in for JW Player's AdRules (no artifact served); called members only.
package com.jwplayer.pub.api.configuration.ads

class AdRules(
    /** startOn */
    @JvmField val a: Int?,
    /** frequency */
    @JvmField val b: Int?,
    /** timeBetweenAds */
    @JvmField val c: Int?,
    /** startOnSeek */
    @JvmField val d: String?
)
