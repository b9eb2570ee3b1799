/*
 * Applies one change to the settings screen's views each time it runs, picked by the action code
 * given at construction. Codes 0 to 11 each change the visibility of a single view. Any other code
 * rebuilds the profile header from the login, subscription and premium state read through
 * AppUtils. Every branch reaches the views through fragment.binding!!, so running it while binding
 * is null throws NullPointerException.
 */
package app.account

import android.text.TextUtils
import android.view.View
import app.util.AppUtils
import com.bradano.R

/**
 * UI updates of the settings screen run on the UI thread.
 * The [action] value selects which update runs; the default one refreshes
 * the profile section for the current login and subscription state.
 */
class ProfileUiUpdater(
    private val fragment: SettingFragment,
    private val action: Int
) : Runnable {

    override fun run() {
        // The codes act on three views. nicknameText is hidden by 0, 5 and 8 and shown by 11;
        // settingsLayout is hidden by 1, 3 and 6 and shown by 9; iconImage is hidden by 2 and 10
        // and shown by 4 and 7. ProfileClickListener checks iconImage, so codes 4 and 7 make the
        // rows ignore taps and codes 2 and 10 let taps through again.
        when (action) {

            0 -> {
                fragment.binding!!.nicknameText.visibility = View.GONE
            }

            1 -> {
                fragment.binding!!.settingsLayout.visibility = View.GONE
            }

            2 -> {
                fragment.binding!!.iconImage.visibility = View.GONE
            }

            3 -> {
                fragment.binding!!.settingsLayout.visibility = View.GONE
            }

            4 -> {
                fragment.binding!!.iconImage.visibility = View.VISIBLE
            }

            5 -> {
                fragment.binding!!.nicknameText.visibility = View.GONE
            }

            6 -> {
                fragment.binding!!.settingsLayout.visibility = View.GONE
            }

            7 -> {
                fragment.binding!!.iconImage.visibility = View.VISIBLE
            }

            8 -> {
                fragment.binding!!.nicknameText.visibility = View.GONE
            }

            9 -> {
                fragment.binding!!.settingsLayout.visibility = View.VISIBLE
            }

            10 -> {
                fragment.binding!!.iconImage.visibility = View.GONE
            }

            11 -> {
                fragment.binding!!.nicknameText.visibility = View.VISIBLE
            }

            // Profile section for the current login / subscription state
            else -> {
                // Login state is read at run time, so a reused instance reflects any login or
                // logout that happened since it last ran.
                if (AppUtils.isLoggedIn()) {
                    val name = AppUtils.getUserDetails().name
                    // isNullOrEmpty sends both a null and an empty name to the fallback, so a
                    // missing name is replaced by the mobile number.
                    if (name.isNullOrEmpty()) {
                        fragment.binding!!.phoneText.text = AppUtils.getUserDetails().mobile.toString()
                    } else {
                        fragment.binding!!.phoneText.text = AppUtils.getUserDetails().name.toString()
                    }
                    AppUtils.getUserDetails()
                    // Both image views load the same picture. When profile_picture is empty,
                    // both image views show the default profile icon.
                    if (!TextUtils.isEmpty(AppUtils.getUserDetails().profile_picture)) {
                        AppUtils.loadImage(
                            fragment.binding!!.avatarImage,
                            AppUtils.getUserDetails().profile_picture!!,
                            "profile",
                            false
                        )
                        AppUtils.loadImage(
                            fragment.binding!!.profileImage,
                            AppUtils.getUserDetails().profile_picture!!,
                            "profile",
                            false
                        )
                    } else {
                        fragment.binding!!.avatarImage.setImageResource(R.drawable.profile_icon)
                        fragment.binding!!.profileImage.setImageResource(R.drawable.profile_icon)
                    }
                    // For a logged-in user the badge carries the logout label; the else branch
                    // below writes the login label instead.
                    fragment.binding!!.badgeText.text =
                        AppUtils.getLabel(fragment.settingsActivity, "reg_log_out")
                    fragment.binding!!.badgeLayout.visibility = View.VISIBLE
                    fragment.binding!!.dividerView.visibility = View.VISIBLE
                    fragment.binding!!.cardView.visibility = View.VISIBLE
                    fragment.binding!!.detailText.visibility = View.VISIBLE

                    // Worked cases: with subscription on and a premium user, bottomLayout and
                    // settingsLayout are shown while avatarImage and nicknameText are hidden. With
                    // subscription on but no premium, the reverse applies. With subscription off,
                    // nicknameText, settingsLayout and bottomLayout are hidden and avatarImage is
                    // shown.
                    if (AppUtils.isSubscriptionEnabled()) {
                        if (AppUtils.isPremiumUser()) {
                            fragment.binding!!.bottomLayout.visibility = View.VISIBLE
                            fragment.binding!!.settingsLayout.visibility = View.VISIBLE
                            fragment.binding!!.avatarImage.visibility = View.GONE
                            fragment.binding!!.nicknameText.visibility = View.GONE
                        } else {
                            fragment.binding!!.bottomLayout.visibility = View.GONE
                            fragment.binding!!.settingsLayout.visibility = View.GONE
                            fragment.binding!!.avatarImage.visibility = View.VISIBLE
                            fragment.binding!!.nicknameText.visibility = View.VISIBLE
                        }
                    } else {
                        fragment.binding!!.nicknameText.visibility = View.GONE
                        fragment.binding!!.settingsLayout.visibility = View.GONE
                        fragment.binding!!.bottomLayout.visibility = View.GONE
                        fragment.binding!!.avatarImage.visibility = View.VISIBLE
                    }
                } else {
                    // The login label is written to badgeText even though badgeLayout is hidden.
                    // cardView is hidden here and shown again for a logged-in user.
                    fragment.binding!!.badgeText.text =
                        AppUtils.getLabel(fragment.settingsActivity, "reg_log_in")
                    // Seven views are hidden for a logged-out user. avatarImage's visibility and
                    // the content of both image views are left as an earlier run set them.
                    fragment.binding!!.badgeLayout.visibility = View.GONE
                    fragment.binding!!.dividerView.visibility = View.GONE
                    fragment.binding!!.cardView.visibility = View.GONE
                    fragment.binding!!.detailText.visibility = View.GONE
                    fragment.binding!!.nicknameText.visibility = View.GONE
                    fragment.binding!!.settingsLayout.visibility = View.GONE
                    fragment.binding!!.bottomLayout.visibility = View.GONE
                }
            }
        }
    }
}
