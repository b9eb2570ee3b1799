/*
 * Describes one article notification, and notificationView takes 0 whenever a constructor call
 * leaves it out.
 */
package com.bradano.models.utils

data class NotificationData(
    val id: Int,
    val article_id: String,
    val article_title: String,
    val article_image: String,
    val article_type: String,
    val media_url: String,
    val premium_content: String,
    val category_name: String,
    val posted_on: String,
    val notificationView: Int = 0
)
