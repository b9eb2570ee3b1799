package com.bradano.models.masterHit

/**
 * Not a data class, so equality is by reference; not Serializable either.
 */
class TaboolaSticky(
    var placement: String,
    var page_type: String,
    var mode: String,
    var page_url: String,
    var target_type: String
)
