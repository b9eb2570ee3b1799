/*
 * Shows an author's details in one fragment container, starting with a fragment built from the
 * authorId extra, and lets other code swap fragments in through showFragment. backStackDepth
 * counts the replacements pushed onto the back stack, so no more than three are recorded, and
 * onBackPressed lowers it after the framework has handled Back. The header title and back button
 * are wired in onCreate once the layout is inflated.
 */
package com.bradano.details.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.details.AuthorDetailsFragment
import app.util.AppUtils
import com.bradano.R
import com.google.firebase.messaging.i as InsetsListener

class AuthorActivity : AppCompatActivity() {
    /**
     * Number of back-stack entries pushed by showFragment, kept between 0 and 3.
     */
    private var backStackDepth = 0
    lateinit var backButton: ImageView
    lateinit var title: TextView

    fun showFragment(fragment: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Replace the fragment in the transaction
        transaction.replace(R.id.container, fragment)

        // Check if the fragment should be added to the back stack
        if (backStackDepth < 3) {
            // Only the first three replacements get an entry; a fourth or later call is committed
            // without one and leaves the count at 3.
            transaction.addToBackStack(tag)
            // Counted only for replacements that are put on the back stack.
            backStackDepth++
        }

        // Commit the transaction
        transaction.commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The guard keeps the count from going negative when Back is pressed with no pushed
        // entries, for example when Back closes the activity.
        if (backStackDepth > 0) {
            backStackDepth--
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        setContentView(R.layout.activity_author)
        val authorId = intent.getStringExtra("authorId")
        // Without the extra no fragment is added and the container stays empty; the first fragment
        // is added without a back-stack entry, so Back from it leaves the activity.
        authorId?.let {
            val newFragment = AuthorDetailsFragment.newInstance(it)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, newFragment)
            transaction.commit()
        }
        backButton = findViewById<ImageView>(R.id.backBtn)
        title = findViewById<TextView>(R.id.title)
        val rootView: RelativeLayout = findViewById(R.id.mainLayout)

        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsListener(18))

        title.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        title.text = AppUtils.getLabel(this, "author_title")

        backButton.setOnClickListener { finish() }
    }
}
