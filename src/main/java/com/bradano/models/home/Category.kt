/*
 * Pairs a category id and name with a sub-category id, all strings.
 */
package com.bradano.models.home

data class Category(val cat_id: String,
                    val category: String,
                    val sub_cat_id: String)
