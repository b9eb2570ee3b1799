/*
 * Member feedback with positive and negative text, a rating and a language id, all stored as
 * strings.
 */
package com.bradano.citizen_connect.models

data class CitizenFormFeedback(
    val id: String,
    val positive_feedback: String,
    val negative_feedback: String,
    val member_id: String,
    val rating: String,
    val lang_id: String
)
