package com.bradano.models.authors

/** A page of the author list. */
data class AuthorDataList(
    var list: List<AuthorListData>? = null
)
