/*
 * Serializable master settings holding a language list and three required string fields.
 */
package com.bradano.models.masterHit

import java.io.Serializable

data class DataMaster(
    val language: List<Language>,
    val enable_subscription: String, val term_and_condition: String
    ,
    val policies: String
):Serializable
