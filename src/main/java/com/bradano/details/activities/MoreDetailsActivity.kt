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
import Ib.q
import trackselection.InsetsListener

class MoreDetailsActivity : AppCompatActivity() {

lateinit var binding: BaseHeaderBinding

  private var articleId: String? = null
  private var title: String? = null
  private var moreType: String? = null

    override fun onBackPressed() {
        // The shared articleCss counter drops by one per Back from here and never goes below zero.
        if (ArticleStyles.articleCss>0)
            ArticleStyles.articleCss -= 1
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        binding = DataBindingUtil.setContentView(this, R.layout.base_header)

        ViewCompat.setOnApplyWindowInsetsListener(binding.mLayout, InsetsListener(20))
        articleId = intent.getStringExtra("articleId")
        title = intent.getStringExtra("title")
        moreType = intent.getStringExtra("moreType")

        binding.mTitle.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        // Each space-separated word goes through q.u; with no title extra the text becomes null.
        binding.mTitle.text = title?.split(" ")?.joinToString(separator=" ", postfix = "") {
            q.u(it)
        }?.trim()

        // replace rather than add, so a recreated activity holds one fragment; articleId and
        // moreType may be null.
        supportFragmentManager.beginTransaction()
            .replace(R.id.top_fragment_container_main, MoreDetailsFragment().newInstance(articleId,moreType))
            .commit()

        binding.mIcon.setOnClickListener {
            finish()
        }
    }
}
