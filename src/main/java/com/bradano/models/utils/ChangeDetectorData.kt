/*
 * Carries per-language version markers and settings read from JSON by Gson, where each
 * SerializedName annotation binds a JSON key to its Kotlin property, so renaming a property does
 * not change which key it is read from.
 */
package com.bradano.models.utils

import com.google.gson.annotations.SerializedName

/**
 * Properties declared var can be reassigned after parsing, while val properties keep the values
 * first read.
 */
data class ChangeDetectorData(

    @SerializedName("lang_id")
    val langId: String,

    @SerializedName("tv_001")
    val versionApiDetectedVersion: String,

    @SerializedName("tv_002")
    var masterHitApiDetectedVersion: String,

    @SerializedName("tv_003")
    var homeDataDetectorVersion: String,

    @SerializedName("tv_004")
    val articleListDetectorVersion: String,

    @SerializedName("tv_005")
    var authorListDetectorVersion: String,

    @SerializedName("tv_006")
    val liveTvDetectorVersion: String,

    @SerializedName("tv_007")
    var articleDetailsChangeDetectorVersion: String,

    @SerializedName("tv_008")
    var subscriptionDetectorVersion: String,

    @SerializedName("update_key_002")
    val updateKey002: String,

    @SerializedName("app_id")
    val appId: String,

    @SerializedName("cache_expiry")
    val cacheExpiry: Int
)
