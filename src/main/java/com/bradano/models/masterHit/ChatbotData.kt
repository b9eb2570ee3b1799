/*
 * Serializable chatbot settings; every field is a nullable string that defaults to empty.
 */
package com.bradano.models.masterHit

import java.io.Serializable

data class ChatbotData(var chatbot_icon:String?="",
                   var chatbot_url:String?="",
                   var chatbot_title:String?="",
                   var display_option:String?="") : Serializable
