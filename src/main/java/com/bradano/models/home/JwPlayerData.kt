/*
 * Describes one player ad entry: its code, offset and roll type, all as strings.
 */
package com.bradano.models.home

data class JwPlayerData(
    val ads_code: String,
    val ads_offset: String,
    val roll_type: String
)
