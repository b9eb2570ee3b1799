/*
 * Wraps MyPlanData with a status flag and message, like InitSubscriptionModel.
 */
package com.bradano.models.subscription

class MyPlanModel(
    val status: Boolean,
    val message: String,
    val data: MyPlanData
)
