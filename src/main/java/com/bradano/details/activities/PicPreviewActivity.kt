/*
 * Shows one image, taken from the PROFILE_PIC extra, in a ZoomImageView, with a close button that
 * finishes the activity.
 */
package com.bradano.details.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtils
import com.bradano.R
import com.bradano.utils.others.ZoomImageView

class PicPreviewActivity : AppCompatActivity() {
    private var profilePic: String? = null
    private lateinit var zoomImageView: ZoomImageView
    private lateinit var closeButton: ImageView

    /**
     * The close button is hidden before the default Back handling runs, so it is no longer visible
     * while the activity closes.
     */
    override fun onBackPressed() {
        closeButton.visibility = View.INVISIBLE
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        setContentView(R.layout.activity_pic_preview)
        profilePic = intent.getStringExtra("PROFILE_PIC")
        zoomImageView = findViewById(R.id.image)
        closeButton = findViewById(R.id.close)
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener { finish() }
        // With no PROFILE_PIC extra nothing is loaded and the image view keeps whatever the layout
        // gives it.
        profilePic?.let {
            AppUtils.loadImage(
                zoomImageView,
                it,
                "profile",
                false
            )
        }
    }
}
