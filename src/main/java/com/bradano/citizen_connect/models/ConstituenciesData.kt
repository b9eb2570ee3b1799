/*
 * A single constituency id and name, Serializable because CitizenConnectListData nests it.
 */
package com.bradano.citizen_connect.models

import java.io.Serializable

data class ConstituenciesData(
    val id: String,
    val constituency: String
) : Serializable
