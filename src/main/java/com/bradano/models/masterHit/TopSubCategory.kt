package com.bradano.models.masterHit

import java.io.Serializable

/**
 * A sub category under a top menu entry; app_view_type "0" shows it as text, anything else as an
 * image.
 */
data class TopSubCategory(
    val id: String,
    val category_title: String?,
    val app_view_type: String?,
    val category_logo: String?,
    val dark_cat_logo: String?,
    var isSelected: Boolean = false
) : Serializable
