/*
 * Pairs an editor's id and name, both as non-null strings.
 */
package com.bradano.models.home

data class EditedBy(
    val author_id: String,
    val author_name: String
)
