/*
 * Handles clicks for views in MainActivity, using one listener instance per action code fixed at
 * construction. Each code runs one branch, which drives the drawer, settings, notifications,
 * profile, search, citizen connect, the chat box, the shorts header, the in-app update, live TV or
 * bookmarks. Codes 7 and 14, and the single-item path of code 10, share activity.lastClickTime as
 * a 1000 ms debounce, so taps on any of them throttle the others. UpdateDownloadedHandler creates
 * code 13 for its snackbar action.
 */
package app.bookmark

import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.View
import app.util.AppUtils
import app.util.ArticleStyles
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.bradano.citizen_connect.activities.CitizenConnectActivity
import com.bradano.home.activities.BookMarkActivity
import com.bradano.home.activities.MainActivity
import com.bradano.shorts.activities.ShortsActivity
import java.io.Serializable

class MainActivityClickListener(
    val activity: MainActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.drawerLayout.close()
            }

            1 -> {
                AppUtils.openSettings(
                    activity,
                    "top_menu"
                )
            }

            2 -> {
                // The drawer's current state decides the action, so the same view both opens and
                // closes it.
                if (activity.drawerLayout.isOpen())
                    activity.drawerLayout.close()
                else
                    activity.drawerLayout.open()
            }

            3 -> {
                // This goes to the same settings target as code 1, but only after a login check.
                // Code 8 calls checkLoginAndSignUp with its last flag true; here all three flags
                // are false.
                if (AppUtils.isLoggedIn()) {
                    AppUtils.openSettings(
                        activity,
                        "top_menu"
                    )
                } else {
                    AppUtils.checkLoginAndSignUp(activity, false, false, false)
                }
            }

            4 -> {
                activity.openNotifications()
            }

            5 -> {
                activity.onProfileClick()
            }

            // Codes 5 and 6 behave identically.
            6 -> {
                activity.onProfileClick()
            }

            7 -> {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                    // The time is read again and stored before the screen opens, so a second tap
                    // within 1000 ms is dropped. For example, a last tap at 5000 ms and a new tap
                    // at 5800 ms give 800 < 1000, so the new tap is ignored.
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    activity.openSearch()
                }
            }

            8 -> {
                if (AppUtils.isLoggedIn()) {
                    activity.startActivity(
                        Intent(
                            activity,
                            CitizenConnectActivity::class.java
                        )
                    )
                } else {
                    AppUtils.checkLoginAndSignUp(activity, false, false, true)
                }
            }

            9 -> {
                activity.hideChatBox()
            }

            10 -> {
                // A visible chat box is hidden first, even when the menu list then turns out empty
                // and the branch returns.
                if (activity.chatWebView.getVisibility() == View.VISIBLE) {
                    activity.hideChatBox()
                }

                activity.menuData

                val menuItemList = activity.menuData.bottom_top_menu

                // Validate menuItems
                if (menuItemList == null || menuItemList.isEmpty()) {
                    // With a null or empty bottom_top_menu, the click does nothing beyond hiding
                    // the chat box.
                    return
                }

                // Exactly one entry opens ShortsActivity with that entry as the "menu" extra,
                // behind the shared debounce. Two or more entries toggle the shorts header in
                // place instead, with no debounce.
                if (menuItemList.size == 1) {
                    // Preventing multiple clicks, using threshold of 1 second
                    if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                        activity.lastClickTime = SystemClock.elapsedRealtime()
                        activity.startActivity(
                            Intent(
                                activity,
                                ShortsActivity::class.java
                            ).putExtra(
                                "menu",
                                activity.menuData.bottom_top_menu[0] as Serializable
                            )
                        )
                    }
                } else {
                    activity.toggleShortHeader(activity.shortIcon)
                }
            }

            11 -> {
                // Unlike code 12, this skips the header toggle while the chat web view is visible.
                if (activity.chatWebView.getVisibility() != View.VISIBLE) {
                    activity.toggleShortHeader(activity.shortIcon)
                }
            }

            12 -> {
                activity.toggleShortHeader(activity.shortIcon)
            }

            13 -> {
                // Completes the downloaded in-app update
                activity.appUpdateManager.completeUpdate()
            }

            14 -> {
                // Because lastClickTime is shared with code 7, a live TV tap within a second of
                // opening search is ignored.
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    activity.openLiveTv()
                }
            }

            else -> {
                if (AppUtils.isLoggedIn()) {
                    ArticleStyles.articleCss
                }
                // Any code outside 0–14 ends here and opens BookMarkActivity, whether or not the
                // user is logged in.
                activity.startActivity(
                    Intent(
                        activity,
                        BookMarkActivity::class.java
                    )
                );
            }
        }
    }
}
