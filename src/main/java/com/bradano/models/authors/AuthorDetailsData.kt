package com.bradano.models.authors

/** One section of an author's page: the author's details or a titled list of rows. */
data class AuthorDetailsData(
    var layout_title: String? = null,
    var show_icon: String? = null,
    var list: List<AuthorDetailList> = emptyList(),
    var details: AuthorListData = AuthorListData()
)
