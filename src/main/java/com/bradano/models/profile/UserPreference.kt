/*
 * Pairs a required, non-null state_id and category_id as one value.
 */
package com.bradano.models.profile

data class UserPreference(
    val state_id: String,
    val category_id: String
)
