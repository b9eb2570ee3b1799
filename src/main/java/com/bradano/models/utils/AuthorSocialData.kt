/*
 * Holds one author link as a display title and its target link.
 */
package com.bradano.models.utils

data class AuthorSocialData(
    val title: String,
    val link: String
)
