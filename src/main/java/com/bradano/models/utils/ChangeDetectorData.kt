package com.bradano.models.utils

import f6.b_2

/**
 * Some version fields are var and can be reassigned after construction; the others are fixed once
 * built. All are non-nullable strings.
 */
data class ChangeDetectorData(

    @b_2("lang_id")
    val langId: String,

    @b_2("tv_001")
    val versionApiDetectedVersion: String,

    @b_2("tv_002")
    var masterHitApiDetectedVersion: String,

    @b_2("tv_003")
    var homeDataDetectorVersion: String,

    @b_2("tv_004")
    val articleListDetectorVersion: String,

    @b_2("tv_005")
    var authorListDetectorVersion: String,

    @b_2("tv_006")
    val liveTvDetectorVersion: String,

    @b_2("tv_007")
    var articleDetailsChangeDetectorVersion: String,

    @b_2("tv_008")
    var subscriptionDetectorVersion: String,

    @b_2("update_key_002")
    val updateKey002: String,

    @b_2("app_id")
    val appId: String,

    @b_2("cache_expiry")
    val cacheExpiry: Int
)
