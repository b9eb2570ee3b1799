package com.bradano.models.utils

/**
 * Every property is a nullable var defaulting to null, so an instance can carry any subset of
 * fields and leave the rest null. bookmark_list holds instances of this same type, so nesting is
 * possible. Generated equals and hashCode cover every var, so mutating an instance changes its
 * hash.
 */
data class EncryptionData(
    var menu_id: String? = null,
    var lang_id: String? = null,
    var state_id: String? = null,
    var category_id: String? = null,
    var article_id: String? = null,
    var layout_id: String? = null,
    var tags: String? = null,
    var sub_category_id: String? = null,
    var more_item: String? = null,
    var article_type: String? = null,
    var author_id: String? = null,
    var page: String? = null,
    var c_code: String? = null,
    var bookmark_id: String? = null,
    var content_type: String? = null,
    var mobile: String? = null,
    var otp: String? = null,
    var profile_picture: String? = null,
    var name: String? = null,
    var email: String? = null,
    var gender: String? = null,
    var dob: String? = null,
    var is_social: String? = null,
    var social_token: String? = null,
    var device_token: String? = null,
    var plan_id: String? = null,
    var payment_type: String? = null,
    var payment_gateway: String? = null,
    var pre_transaction_id: String? = null,
    var payment_data: String? = null,
    var post_transaction_id: String? = null,
    var purchased_status: String? = null,
    var purchased_date: String? = null,
    var auto_renew: String? = null,
    var pincode: String? = null,
    var city: String? = null,
    var state: String? = null,
    var user_id: String? = null,
    var purchased_token: String? = null,
    var search_title: String? = null,
    var data_source: String? = null,
    var action: String? = null,
    var is_bookmark: String? = null,
    var bookmark_list: List<EncryptionData>? = null,
)
