/*
 * Wraps a status flag and message with a list of DataHome entries.
 */
package com.bradano.models.home

data class HomeApi(
    val status: Boolean,
    val message: String,
    val data: List<DataHome>
)
