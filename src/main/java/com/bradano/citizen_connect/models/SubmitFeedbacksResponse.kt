/*
 * Carries a status flag, an error code string and a message.
 */
package com.bradano.citizen_connect.models

data class SubmitFeedbacksResponse(
    val status:Boolean,
    val error_code:String,
    val message:String
)
