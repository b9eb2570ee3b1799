/*
 * Wraps one ChangeDetectorData payload with a status flag, message and timing numbers.
 */
package com.bradano.models.utils

data class ChangeDetectorResponse(
    val status: Boolean,
    val message: String,
    val data: ChangeDetectorData,
    val time: Long,
    val interval: Int,
    val limit: Int,
    val cdTime: Long
)
