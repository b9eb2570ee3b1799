package com.bradano.models.authors

/** One author as the author list and an author's page show them. */
data class AuthorListData(
    val author_id: String? = null,
    val author_name: String? = null,
    val designation: String? = null,
    val author_logo: String? = null,
    val author_email: String? = null,
    val description: String? = null,
    val facebook: String? = null,
    val instagram: String? = null,
    val linkedIn: String? = null,
    val twitter: String? = null,
    val youtube: String? = null
)
