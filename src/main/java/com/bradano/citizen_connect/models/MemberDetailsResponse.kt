/*
 * Wraps a status flag and message around a MemberDetailsData payload.
 */
package com.bradano.citizen_connect.models

data class MemberDetailsResponse(
    val status: Boolean,
    val message: String,
    val data: MemberDetailsData
)
