/*
 * Pairs a status flag and message with one non-null InitSubscriptionData payload.
 */
package com.bradano.models.subscription

class InitSubscriptionModel(
    val status: Boolean,
    val message: String,
    val data: InitSubscriptionData
)
