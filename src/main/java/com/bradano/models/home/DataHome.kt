/*
 * Describes one layout section as string metadata plus a Details object and lists of Articles,
 * sub-categories and widgets; values such as position and allow_pagination are kept as strings.
 */
package com.bradano.models.home

/**
 * Only layout_code and show_icon are var, so they can change after construction; show_icon alone
 * may be null and defaults to null.
 */
data class DataHome(val layout_id: String,
                    val layout_title: String,
                    var layout_code: String,
                    val position: String,
                    val type: String,
                    val more_item_key: String,
                    val send_to_menu: String,
                    val layout_more: String,
                    val allow_pagination: String,
                    var show_icon:String? = null,
                    val details: Details,
                    val list: List<Articles>,
                    val sub_categories: List<SubCategory>,
                    val widgets: List<Articles>)
