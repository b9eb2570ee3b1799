/*
 * Shows a confirmation after a profile is completed or updated. The "isProfileCompleted" extra
 * chooses between the "completed" and "updated" labels. The greeting uses the first word of the
 * user's name, or the mobile number when there is no name. The continue button's click goes to
 * ClickDispatcher(this, 24), and going back opens MainActivity with "from" set to true before this
 * screen finishes.
 */
package com.bradano.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.callbacks.ClickDispatcher
import app.task.ActivityHost
import app.util.AppUtils
import com.bradano.home.activities.MainActivity

class ProfileCompletedActivity : ActivityHost() {
    private var isProfileCompleted: Boolean = false
    private lateinit var congratulationsTv: TextView
    private lateinit var completeProfileTv: TextView
    private lateinit var modifyTv: TextView

    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        setContentView(2131623984)

        // A missing extra reads as false, which selects the "reg_successfully_updated" label.
        isProfileCompleted = getIntent().getBooleanExtra("isProfileCompleted", false)

        congratulationsTv = findViewById(2131427660) as TextView
        completeProfileTv = findViewById(2131427654) as TextView
        modifyTv = findViewById(2131428343) as TextView
        congratulationsTv.setTypeface(AppUtils.getTypefaceForLanguage(this, "4"))
        modifyTv.setTypeface(AppUtils.getTypefaceForLanguage(this, "3"))
        completeProfileTv.setTypeface(AppUtils.getTypefaceForLanguage(this, "3"))

        modifyTv.setText(
            AppUtils.getLabel(
                this,
                if (isProfileCompleted) "reg_successfully_completed" else "reg_successfully_updated"
            )
        )
        completeProfileTv.setText(AppUtils.getLabel(this, "reg_continue"))

        val name = AppUtils.getUser().name
        // For a non-empty name, the first space-separated word is used, so "first last" gives
        // "first". The catch falls back to the whole name.
        val userName = if (name != null && name.length != 0) {
            try {
                AppUtils.getUser().name.toString().split(" ").get(0)
            } catch (e: Exception) {
                AppUtils.getUser().name.toString()
            }
        } else {
            // With a null or empty name the mobile number is shown instead. A null mobile prints
            // as "null" because Kotlin's toString on null returns that string.
            AppUtils.getUser().mobile.toString()
        }
        congratulationsTv.setText(AppUtils.getLabel(this, "reg_congrats") + " " + userName + "!")
        completeProfileTv.setOnClickListener(ClickDispatcher(this, 24))
    }

    public override fun onBackPressed() {
        // After the default back handling, MainActivity is started with "from" set to true, and
        // this activity is finished so it does not stay on the back stack.
        super.onBackPressed()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("from", true)
        startActivity(intent)
        finish()
    }
}
