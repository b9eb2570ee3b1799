/*
 * Holds one menu entry as nullable strings defaulting to null, so it can be built with no
 * arguments, plus an optional nested sub_category list.
 */
package com.bradano.models.masterHit

import java.io.Serializable

/**
 * Only send_to_menu is read-only once constructed.
 */
data class Menus(
    var title: String?=null,
    var icon: String?=null,
    var dark_icon: String?=null,
    var type: String?=null,
    var menu_id: String?=null,
    var menu_action_element: String?=null,
    val send_to_menu: String?=null,
    var selected_icon: String?=null,
    var selected_dark_icon: String?=null,
    var position: String?=null,
    var created_on: String?=null,
    var sub_category: List<TopSubCategory>? = null
) : Serializable
