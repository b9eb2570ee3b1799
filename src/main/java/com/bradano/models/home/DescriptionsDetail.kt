/*
 * Holds a record of twelve mutable, nullable strings, with equality, copy and toString generated
 * from all of them.
 */
package com.bradano.models.home

/**
 * The first six fields default to an empty string, but the last six default to null.
 */
data class DescriptionsDetail (
    var view_type: String?="",
    var tag_type: String?="",
    var tag_name: String?="",
    var tag_content: String?="",
    var ads_code: String?="",
    var ads_size: String?="",
    var ad_agency: String?=null,
    var placement: String?=null,
    var page_type: String?=null,
    var mode: String?=null,
    var page_url: String?=null,
    var target_type: String?=null,
)
