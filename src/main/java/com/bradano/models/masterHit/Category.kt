package com.bradano.models.masterHit

import java.io.Serializable

/**
 * A news category the user can pick for a language; isSelected marks the picked ones.
 */
data class Category(
    val id: String,
    val category_title: String?,
    val category_logo: String?,
    val dark_cat_logo: String?,
    val app_view_type: String?,
    var isSelected: Boolean = false
) : Serializable
