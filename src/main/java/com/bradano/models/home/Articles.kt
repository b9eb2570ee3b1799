/*
 * Holds one item of the home feed as a single flat, parcelable record, with fields for an article,
 * a widget, a video or channel, and an ad slot. Every property is nullable and most default to
 * null, except position (-1) and isSelected (false), so any subset of fields can be filled.
 * Instances can be passed between Android components through a Bundle or Intent.
 */
package com.bradano.models.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads only the primary-constructor properties, in declaration order, so any
 * new field must be declared here and have a type it can parcel, as ChannelAdsData, OrderIndex and
 * Author must. The data class's equals and hashCode cover every property, including the mutable
 * position and isSelected, so changing either changes the item's hash.
 */
@Parcelize
data class Articles(
    var position: Int? = -1,
    var id: String? = null,
    var article_id: String? = null,
    var bookmark_id: String? = null,
    var cat_id: String? = null,
    var author_name: String? = null,
    var author_icon: String? = null,
    var category_name: String? = null,
    var article_title: String? = null,
    var article_description: String? = null,
    var article_excerpt: String? = null,
    var article_image: String? = null,
    var article_type: String? = null,
    var media_url: String? = null,
    var media_type: String? = null,
    var tag: String? = null,
    var slug: String? = null,
    var widget_title: String? = null,
    var widget_icon: String? = null,
    var widget_dark_icon: String? = null,
    var widget_action: String? = null,
    var widget_action_url: String? = null,
    var duration: String? = null,
    var created: String? = null,
    var created_on: String? = null,
    var posted_on: String? = null,
    var category: String? = null,
    var content_type: String? = null,
    var highlights: List<String>? = null,
    var top_9: String? = null,
    var total_slide: String? = null,
    var author_id: String? = null,
    var lang_id: String? = null,
    var title: String? = null,
    var video_type: String? = null,
    var url: String? = null,
    var subscribe_url: String? = null,
    var channel_logo: String? = null,
    var channel_ads: ChannelAdsData? = null,
    var isSelected: Boolean? = false,
    var is_live: String? = null,
    var article_share_link: String? = null,
    var show_icon: String? = null,
    var order_index: OrderIndex? = null,

    //Ads
    var premium_content: String? = null,
    var content_access: String? = null,
    var ads_code: String? = null,
    var ads_size: String? = null,
    var ad_agency: String? = null,
    var placement: String? = null,
    var page_type: String? = null,
    var mode: String? = null,
    var page_url: String? = null,
    var target_type: String? = null,
    var list_item_type: String? = null,
    val authors: List<Author>? = null,
    val updated_on: String? = null
) : Parcelable
