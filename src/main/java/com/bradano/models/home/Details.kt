/*
 * Holds one article's full record, nesting its description parts, categories, authors, player ad
 * entries and editor. Flags such as is_live are kept as strings.
 */
package com.bradano.models.home

/**
 * Only is_bookmark, premium_content and content_access can be reassigned after construction;
 * edited_by defaults to an EditedBy of two empty strings, and the last two default to null.
 */
data class Details(
    val id: String,
    val article_id: String,
    val cat_ids: String,
    val article_title: String,
    val article_type: String,
    val article_description: List<DescriptionsDetail>,
    val article_excerpt: String,
    val article_image_alt: String,
    val media_url: String,
    val duration: String,
    val article_image: String,
    val posted_on: String,
    val updated_on: String?,
    val category_dtl: List<Category>,
    val authors: List<Author>,
    val jw_player_ads: List<JwPlayerData>,
    val edited_by: EditedBy = EditedBy("",""),
    val category_name: String,
    val is_live: String,
    var is_bookmark: String,
    val content_type: String,
    val article_share_link: String,
    var premium_content: String? = null,
    var content_access: String? = null
)
