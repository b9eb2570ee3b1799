/*
 * Click handler for BookMarkActivity picked by kind: 0 closes the screen, 1 opens MainActivity
 * with the extra "from" set to true and then closes this screen, and any other kind asks for
 * confirmation first.
 */
package app.bookmark

import android.content.Intent
import android.view.View
import app.util.AppUtils
import com.bradano.home.activities.BookMarkActivity
import com.bradano.home.activities.MainActivity

class BookMarkClickListener(
    private val activity: BookMarkActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { activity.finish() }
            1 -> { val intent = Intent(activity, MainActivity::class.java); intent.putExtra("from", true); activity.startActivity(intent); activity.finish() }
            else -> {
                // If confirmed, the dialog runs BookMarkActivityAction kind 1, which deletes all
                // bookmarks.
                activity.showConfirmDialog(AppUtils.getLabel(activity, "delete_all_bookmark"), BookMarkActivityAction(activity, 1))
            }
        }
    }
}
