/*
 * Mutable data class of version details, every field kept as a String, plus a list of SplashModel
 * entries; VersionResponse carries one as its data.
 */
package com.bradano.models.version

data class VersionData(
        var id: String,
        var version:String,
        var min_version:String,
        var force_update:String,
        var app_url:String,
        var app_id:String,
        var platform:String,
        var free_v:String,
        var break_to:String,
        var break_from: String,
        var is_security:String,
        var splash: List<SplashModel>)
