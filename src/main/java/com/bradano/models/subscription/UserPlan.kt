/*
 * Holds one plan purchase's transaction ids, validity range, amount, gateway, status, currency and
 * invoice as strings; only purchased_token can be reassigned.
 */
package com.bradano.models.subscription

/**
 * As a plain class rather than a data class, equals and hashCode compare identity and toString is
 * not generated.
 */
class UserPlan(
        val transaction_id: String,
        val plan_id: String,
        val plan_name : String,
        val pre_transaction_id: String,
        val post_transaction_id: String,
        val valid_from: String,
        val valid_to:String,
        val purchased_amount:String,
        val payment_gateway:String,
        val payment_status: String,
        val currency: String,
        var purchased_token : String,
        val invoice_url : String)
