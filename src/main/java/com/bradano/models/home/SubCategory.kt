/*
 * Immutable subcategory record; every field, including position, is a non-null string.
 */
package com.bradano.models.home

data class SubCategory(
    val id: String,
    val category_title: String,
    val category_logo: String,
    val position: String,
    val layout_code: String
)
