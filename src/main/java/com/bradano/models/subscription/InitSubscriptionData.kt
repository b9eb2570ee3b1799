/*
 * Carries plan, user, payment and amount fields, all held as Strings, amounts included.
 */
package com.bradano.models.subscription

class InitSubscriptionData(
    val plan_id: String,
    val payment_type: String,
    val user_id: String,
    val plan_amount: String,
    val gst_amount: String,
    val pre_transaction_id: String,
    val payment_status: String
)
