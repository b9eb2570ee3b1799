package com.bradano.home.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.account.WebPageFragment
import app.util.AppUtils

/**
 * The chatbot screen that MainActivity's chat icon opens: the chatbot data's page in
 * WebPageFragment (fragment_chat_bot_webview), which reads its address from "web_url".
 */
class ChatBotActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = WebPageFragment()
            fragment.arguments = bundleOf("web_url" to AppUtils.getChatbotData()?.chatbot_url)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
