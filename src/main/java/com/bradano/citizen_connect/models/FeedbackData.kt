/*
 * One saved feedback entry with its date and an editable flag; only id can be reassigned.
 */
package com.bradano.citizen_connect.models

import java.io.Serializable

data class FeedbackData(var id: String,val positive_feedback: String,val negative_feedback: String,val rating: String,val feedback_date: String,val is_editable: String): Serializable
