package com.bradano.models.masterHit

import java.io.Serializable

/**
 * Not a data class, so equality is by reference. Serializable, as the AdsData that holds it is.
 */
class TaboolaSticky(
    var placement: String,
    var page_type: String,
    var mode: String,
    var page_url: String,
    var target_type: String
) : Serializable
