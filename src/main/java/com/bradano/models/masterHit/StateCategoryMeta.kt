/*
 * Serializable pair of a required title and rule.
 */
package com.bradano.models.masterHit

import java.io.Serializable

data class StateCategoryMeta(
    val title:String,
    val rule:String
    ) : Serializable
