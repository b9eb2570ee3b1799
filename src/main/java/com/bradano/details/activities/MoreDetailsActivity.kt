/*
 * Hosts a MoreDetailsFragment built from the articleId and moreType extras, under a header whose
 * title is the title extra with each word capitalised. Back lowers the shared
 * ArticleStyles.detailsStackCount before leaving, and the header icon closes the activity.
 */
package com.bradano.details.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.databinding.BaseHeaderBinding
import app.details.MoreDetailsFragment
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.google.firebase.messaging.i as InsetsListener

class MoreDetailsActivity : AppCompatActivity() {

lateinit var binding: BaseHeaderBinding

  /**
   * All three are read from the intent in onCreate and stay null when the matching extra is
   * missing.
   */
  private var articleId: String? = null
  private var title: String? = null
  private var moreType: String? = null

    override fun onBackPressed() {
        // The shared detailsStackCount counter drops by one per Back from here and never goes below zero.
        if (ArticleStyles.detailsStackCount>0)
            ArticleStyles.detailsStackCount -= 1
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_details_more)

        ViewCompat.setOnApplyWindowInsetsListener(binding.mLayout2, InsetsListener(20))
        articleId = intent.getStringExtra("articleId")
        title = intent.getStringExtra("title")
        moreType = intent.getStringExtra("moreType")

        binding.mTitle.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        // Each space-separated word gets its first letter upper-cased; with no title extra the text becomes null.
        binding.mTitle.text = title?.split(" ")?.joinToString(separator=" ", postfix = "") {
            it.replaceFirstChar { c -> c.titlecase() }
        }?.trim()

        // Replace rather than add, so the container holds a single fragment; a null articleId or
        // moreType is passed to the fragment unchanged.
        supportFragmentManager.beginTransaction()
            .replace(R.id.moreDetailsContainer, MoreDetailsFragment.newInstance(articleId,moreType))
            .commit()

        // finish() here does not go through onBackPressed, so leaving by the header icon leaves
        // detailsStackCount unchanged.
        binding.mIcon.setOnClickListener {
            finish()
        }
    }
}
