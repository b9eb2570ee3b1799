/*
 * Pairs a state name with its constituencies, and both are Serializable.
 */
package com.bradano.citizen_connect.models

import java.io.Serializable

data class CitizenConnectListData(
    val state_name: String,
    val constituencies: List<ConstituenciesData>
) : Serializable
