/*
 * Holds a plan name and its start and end values, all as plain required strings.
 */
package com.bradano.models.subscription

data class SubscriptionCompleteData(val plan_name : String,
                                    val subscription_started : String,
                                    val subscription_ends : String)
