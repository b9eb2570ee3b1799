/*
 * Stores an author's id, logo and name; @Parcelize generates its Parcelable implementation.
 */
package com.bradano.models.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(val author_id: String,
                  val author_logo: String,
                  val author_name: String) : Parcelable
