/*
 * Shows a settings screen with a titled header and picks the fragment that fills its frame from
 * the "from" extra.
 */
package com.bradano.home.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import com.bradano.R
import app.databinding.ImageTextHeaderBinding
import app.navigation.FragmentNavigator
import app.account.SettingFragment
import app.account.SettingsTopicsFragment
import app.util.AppUtils

class SettingsActivity : AppCompatActivity() {

    lateinit var binding: ImageTextHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)

        // Pads the container below the system bars; the insets are passed on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.containerLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            insets
        }

        binding.titleText.typeface = AppUtils.getTypefaceForLanguage(this,"4")
        binding.titleText.text = AppUtils.getLabel(this,"setting_btn")

        // The elvis operator binds tighter than ==, so a missing extra becomes a single space.
        // That matches neither value, and the frame then stays empty; only "all_topics" and
        // "top_menu" load a fragment.
        if (intent.getStringExtra("from")?:" " == "all_topics") {
            FragmentNavigator.replaceFragment(this, SettingsTopicsFragment(), binding.frameLayout.id)
        } else if (intent.getStringExtra("from")?:" " == "top_menu") {
            FragmentNavigator.replaceFragment(this, SettingFragment(), binding.frameLayout.id)
        }

        // The header image closes the screen.
        binding.imageView.setOnClickListener {
            finish()
        }

    }
}
