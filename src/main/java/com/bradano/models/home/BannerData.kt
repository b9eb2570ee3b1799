/*
 * Holds one banner's image link as a plain, immutable string value.
 */
package com.bradano.models.home

data class BannerData(val imageLink:String)
