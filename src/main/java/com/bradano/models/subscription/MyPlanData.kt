/*
 * Pairs one UserPlan with a list of further PlanData entries.
 */
package com.bradano.models.subscription

class MyPlanData(
    val user_plan: UserPlan,
    val other_plans: List<PlanData>
)
