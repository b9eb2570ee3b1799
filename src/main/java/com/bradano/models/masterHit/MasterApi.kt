package com.bradano.models.masterHit

import java.io.Serializable

/**
 * The master hit response.
 */
data class MasterApi(
    val data: DataMaster
) : Serializable
