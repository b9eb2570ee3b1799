/*
 * Status flag and message of an account deletion reply; a plain class, so instances compare by
 * reference.
 */
package com.bradano.models.utils

class DeleteAccountData(
    val status: Boolean, val message: String
)
