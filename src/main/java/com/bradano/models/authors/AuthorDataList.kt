package com.bradano.models.authors

/** A page of the author list. */
data class AuthorDataList(
    val list: List<AuthorListData>? = null
)
