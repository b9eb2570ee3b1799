/*
 * Serializable feature row, whose is_enable is a nullable String, not a Boolean.
 */
package com.bradano.models.subscription

import java.io.Serializable

data class PlanFeatures(
    var plan_id:String?=null,
    var plan_feature:String?=null,
    var is_enable:String?=null
):Serializable
