package com.bradano.models.authors

/** One author as the author list and an author's page show them. */
data class AuthorListData(
    var author_id: String? = null,
    var author_name: String? = null,
    var designation: String? = null,
    var author_logo: String? = null,
    var author_email: String? = null,
    var description: String? = null,
    var facebook: String? = null,
    var instagram: String? = null,
    var linkedIn: String? = null,
    var twitter: String? = null,
    var youtube: String? = null
)
