/*
 * Serializable header icon settings; each field is nullable but must be passed.
 */
package com.bradano.models.masterHit

import java.io.Serializable

/**
 * is_enabled is a String, not a Boolean.
 */
data class TopHeaderIcon(
    val icon_type   :  String?,
    val dark_logo   :  String?,
    val light_logo  :  String?,
    val is_enabled  :  String?
) : Serializable
