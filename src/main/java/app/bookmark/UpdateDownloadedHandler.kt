/*
 * Reacts to an install-state update with status 11 by showing a snackbar on cl_home with the
 * "update_downloaded" label. Before that, it removes one cached entry from the HomeViewModel
 * repository. A non-empty "restart" label becomes the action button, wired through
 * ClickHandler(15, …) to MainActivityClickListener code 13; an empty label hides the button.
 * Finally it passes activity.installStateListener to appUpdateManager.b.
 */
package app.bookmark

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.home.click.ClickHandler
import app.home2.HomeViewModel
import app.util.AppUtils
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.install.zza
import com.bradano.R
import com.bradano.home.activities.MainActivity

class UpdateDownloadedHandler(val activity: MainActivity) {
    fun handleInstallState(installUpdateListener: Any) {
        // The argument must be a zza, or this cast throws. Any status other than 11 leaves
        // everything untouched.
        val state = installUpdateListener as zza
        if (state.a == 11) {
            (activity.viewModel.value as HomeViewModel).repository.cache.remove(
                "https://app.news-portal.example/data_model/master_hit/content")
            // -2: shown until dismissed
            val snackBar = O4.h_2.f(
                -2,
                activity.findViewById<View>(R.id.cl_home),
                AppUtils.getLabel(
                    activity,
                    "update_downloaded"
                )
            )
            val label = AppUtils.getLabel(
                snackBar.h,
                "restart"
            )
            val clickHandler: View.OnClickListener = MainActivityClickListener(activity, 13)
            val view = snackBar.i.getChildAt(0)
            val action: Button =
                (view as SnackbarContentLayout)
                    .getActionView()
            // TextUtils.isEmpty treats null and "" alike, so a missing label also hides the action
            // button and clears its listener.
            if (!TextUtils.isEmpty(label)) {
                snackBar.B = true
                action.setVisibility(View.VISIBLE)
                action.setText(label)
                action.setOnClickListener(ClickHandler(15, snackBar, clickHandler))
            } else {
                action.setVisibility(View.GONE)
                action.setOnClickListener(null)
                snackBar.B = false
            }
            val color = activity.resources.getColor(R.color.maroon_color)
            (snackBar.i.getChildAt(0) as SnackbarContentLayout)
                .getActionView().setTextColor(color)
            // setAllCaps(false) keeps the message text in the case the label gives it.
            snackBar.i.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                .setAllCaps(false)
            snackBar.g()

            activity.appUpdateManager.b(activity.installStateListener)
        }
    }
}
