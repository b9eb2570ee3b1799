package com.bradano.models.authors

/** One section of an author's page: the author's details or a titled list of rows. */
data class AuthorDetailsData(
    val layout_title: String? = null,
    val show_icon: String? = null,
    val list: List<AuthorDetailList> = emptyList(),
    val details: AuthorListData = AuthorListData()
)
