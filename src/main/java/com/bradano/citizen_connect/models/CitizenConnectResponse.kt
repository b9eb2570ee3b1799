/*
 * Top-level reply holding a status flag, a message and the state-grouped constituency lists.
 */
package com.bradano.citizen_connect.models

data class CitizenConnectResponse(
    val status: Boolean,
    val message: String,
    val data: List<CitizenConnectListData>
)
