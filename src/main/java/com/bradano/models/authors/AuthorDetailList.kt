package com.bradano.models.authors

/** A row of an author section: the author's fields and, for article rows, the article's. */
data class AuthorDetailList(
    val author_id: String? = null,
    val author_name: String? = null,
    val designation: String? = null,
    val author_logo: String? = null,
    val article_id: String? = null,
    val article_title: String? = null,
    val article_image: String? = null,
    val article_type: String? = null,
    val category: String? = null,
    val posted_on: String? = null,
    val premium_content: String? = null,
    val show_icon: String? = null,
    val url: String? = null
)
