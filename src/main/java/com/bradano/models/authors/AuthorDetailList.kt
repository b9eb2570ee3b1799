package com.bradano.models.authors

/** A row of an author section: the author's fields and, for article rows, the article's. */
data class AuthorDetailList(
    var author_id: String? = null,
    var author_name: String? = null,
    var designation: String? = null,
    var author_logo: String? = null,
    var article_id: String? = null,
    var article_title: String? = null,
    var article_image: String? = null,
    var article_type: String? = null,
    var category: String? = null,
    var posted_on: String? = null,
    var premium_content: String? = null,
    var show_icon: String? = null,
    var url: String? = null
)
