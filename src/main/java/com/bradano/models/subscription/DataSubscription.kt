/*
 * Bundles a list of plans with a list of subscription banners.
 */
package com.bradano.models.subscription

data class DataSubscription(
    val plans: List<PlanData>,
    val banners: List<SubscriptionBanner>
)
