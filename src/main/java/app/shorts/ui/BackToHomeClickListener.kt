/*
 * Handles the close or back click on a shorts screen by casting the host to the activity that type
 * selects. The list screen simply goes back; either player screen first opens MainActivity with a
 * "from" extra of true, unless its fromSource is exactly "home", and then finishes itself. The
 * type must match the host's real class, or the cast throws ClassCastException.
 */
package app.shorts.ui

import android.content.Intent
import android.view.View
import com.bradano.home.activities.MainActivity
import com.bradano.shorts.activities.ShortsActivity
import com.bradano.shorts.activities.VideoExoShortActivity
import com.bradano.shorts.activities.VideoJWShortActivity
import app.task.ActivityHost

// type 0: shorts list, 1: ExoPlayer short, anything else: JW Player short
class BackToHomeClickListener(val activity: ActivityHost, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (activity as ShortsActivity).onBackPressed()
            1 -> {
                val exoActivity = activity as VideoExoShortActivity
                // The comparison is case-sensitive, so a fromSource of "Home" still launches
                // MainActivity.
                if (!exoActivity.fromSource.equals("home", ignoreCase = false)){
                    val intent = Intent(exoActivity, MainActivity::class.java)
                    intent.putExtra("from",true)
                    exoActivity.startActivity(intent)
                }
                // Runs on both branches, so the player closes whether or not MainActivity was
                // started.
                exoActivity.finish()

            }
            else -> {
                val jwActivity = activity as VideoJWShortActivity
                if (!jwActivity.fromSource.equals("home", ignoreCase = false)){
                    val intent = Intent(jwActivity, MainActivity::class.java)
                    intent.putExtra("from",true)
                    jwActivity.startActivity(intent)
                }
                // Same as the ExoPlayer branch: the JW Player screen always finishes after the
                // optional relaunch.
                jwActivity.finish()
            }
        }

    }
}
