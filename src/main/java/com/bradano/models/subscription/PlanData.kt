package com.bradano.models.subscription

import com.google.gson.Gson
import java.io.Serializable

/**
 * Every field has a default, so a no-argument instance is possible. The two flags start false, the
 * rest null.
 */
data class PlanData(
    var plan_id:String?=null,
    var plan_name:String?=null,
    var plan_title:String?=null,
    var plan_amount:String?=null,
    var strike_off_amount:String?=null,
    var duration:String?=null,
    var content_type:String?=null,
    var ad_types_disabled:String?=null,
    var device_allow:String?=null,
    var plan_feature:String?=null,
    var plan_features:List<PlanFeatures>?=null,
    var geo_location:String?=null,
    var currency:String?=null,
    var is_expanded:Boolean?=false,
    var isSelected:Boolean?=false,
    var plan_type:String?=null,
    var android_product_key:String?=null,
    var upgradable_plan_name:String?=null,
    var per_unit:String?=null
):Serializable {

    // Serializes this plan as JSON instead of the default data class form
    override fun toString(): String {
        // A new instance is built on every call and dropped after toJson returns.
        return Gson().toJson(this)
    }
}
