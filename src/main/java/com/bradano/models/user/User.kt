/*
 * Holds user identity, selections and app settings, all nullable and defaulting to null, so
 * callers may pass any subset by name.
 */
package com.bradano.models.user

import com.bradano.models.version.SplashModel

/**
 * selectedstatesIds is a read-only List while selectedCategoryIds is a mutable ArrayList.
 */
data class User(
        val id: String? = null,
        val name: String? = null,
        var languageId: String? = null,
        var selectedstatesIds: List<String>? = null,
        var selectedCategoryIds: ArrayList<String>? = null,
        var version: String? = null,
        var minVersion: String? = null,
        var forceUpdate: String? = null,
        var breakTo: String? = null,
        var breakFrom: String? = null,
        var appId:String? = null,
        var enabledSplash:SplashModel?=null,
        var splashFileName: String? =null,
        var mobile: String? = null,)
