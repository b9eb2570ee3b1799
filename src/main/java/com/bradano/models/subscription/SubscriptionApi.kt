/*
 * Holds a status flag, a message and a DataSubscription payload, all required and read-only.
 */
package com.bradano.models.subscription

data class SubscriptionApi (val status : Boolean,
                            val message:String,
                            val data:DataSubscription)
