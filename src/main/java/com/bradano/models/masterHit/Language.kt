package com.bradano.models.masterHit

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One language of the app as the master hit sends it and as the Language table stores it. The
 * lists, menu, labels and ads are stored as JSON text.
 */
@Entity
data class Language(
    @PrimaryKey
    val id: String,
    val lang_name: String,
    var elang_name: String?,
    var citizen_connect: String?,
    val lang_logo: String,
    val dark_logo: String,
    val logo_sizes: String,
    val lang_meta: LangMeta?,
    var app_label: AppLabel?,
    var ads: AdsData?,
    var chatbot: ChatbotData?,
    var top_header_icon: List<TopHeaderIcon>?,
    val category: List<Category>,
    val states: List<State>,
    var menu: Menu?,
    var isSelected: Boolean,
    var policies: String,
    var term_and_condition: String,
    var publisher_id_android: String?
) : Serializable
