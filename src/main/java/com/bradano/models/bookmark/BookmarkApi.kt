/*
 * Holds a bookmark response: a status flag, a message and a list of Articles.
 */
package com.bradano.models.bookmark

import com.bradano.models.home.Articles

data class BookmarkApi(val status:Boolean,val message:String,val data: List<Articles>)
