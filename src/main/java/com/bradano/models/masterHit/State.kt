package com.bradano.models.masterHit

import java.io.Serializable

/**
 * A state the user can pick for a language; isSelected marks the picked ones.
 */
data class State(
    val id: String,
    val state_name: String,
    val state_logo: String,
    val dark_state_logo: String,
    var isSelected: Boolean = false
) : Serializable
