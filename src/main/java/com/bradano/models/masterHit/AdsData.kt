/*
 * Serializable ad settings; the count is a string, and taboola has no default.
 */
package com.bradano.models.masterHit

import java.io.Serializable

data class AdsData(var interstitial:String?="",
                   var interstitial_count:String?="",
                   var sticky:String?="",
                   var taboola: TaboolaSticky?):Serializable
