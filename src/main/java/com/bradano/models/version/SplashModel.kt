/*
 * Immutable record of three string fields; VersionData holds a list of these.
 */
package com.bradano.models.version

data class SplashModel(val splash_url: String,val start_from:String,val is_active:String)
