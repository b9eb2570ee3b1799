/*
 * Holds a user's profile as one data class whose fields are all nullable and default to null, so
 * any subset can be supplied; it nests a UserPreference and a UserPlan.
 */
package com.bradano.models.profile

import com.bradano.models.subscription.UserPlan

/**
 * Only the var fields, such as email, name, dob and purchased_token, can change after
 * construction; is_registered and is_purchased are held as strings.
 */
data class UserDetails(
        val c_code: String? = null,
        val city: String? = null,
        val country: String? = null,
        val creation_time: String? = null,
        val device_id: String? = null,
        var email: String? = null,
        var gender: String? = null,
        var id: String? = null,
        val is_group: Boolean? = null,
        val lang: String? = null,
        var mobile: String? = null,
        var name: String? = null,
        val preferences: List<Any>? = null,
        var profile_picture: String? = null,
        val reward_points: String? = null,
        val state: String? = null,
        val status: String? = null,
        val username: String? = null,
        var dob: String? = null,
        var is_registered: String? = null,
        var is_purchased: String? = null,
        var purchased_token: String? = null,
        var user_bookmarks: String? = null,
    val user_preference: UserPreference? = null,
    val user_plan: UserPlan? = null
)
