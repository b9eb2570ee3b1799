/*
 * Forwards phone call state changes to one of six screens, posting the reaction through the
 * screen's runOnUiThread. kind decides both the owner's type and the code handed to StateRunnable:
 * kinds 0 to 3 pass their own number, kind 4 passes 6, and any other kind passes 8 with a
 * LiveTVActivity owner. Ringing and off-hook both post a runnable with true. Idle posts one with
 * false and then sets the audio mode back to MODE_NORMAL.
 */
package app.details

import android.media.AudioManager
import android.telephony.PhoneStateListener
import androidx.appcompat.app.AppCompatActivity
import com.bradano.home.livetv.LiveTVActivity
import app.home.PhotoDetailFragment

// Pauses or resumes the owner's speech on call state changes; kind selects the owner's screen type.
// Call states: 1 ringing, 2 off-hook, 0 idle.
class CallStateListener(val owner: Any, val kind: Int) : PhoneStateListener() {
    /**
     * owner is cast inside each branch, so a kind that does not match the owner's real type throws
     * ClassCastException on the first state change, not when the listener is constructed.
     */
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        when (kind) {
            0 -> {
                val detailsFragment = owner as ArticleDetailsFragment
                if (state == 1) {
                    detailsFragment.requireDetailsActivity().runOnUiThread(StateRunnable(detailsFragment, true, 0))
                }
                // A call that rings and is then answered posts the same true runnable a second
                // time.
                if (state == 2) {
                    detailsFragment.requireDetailsActivity().runOnUiThread(StateRunnable(detailsFragment, true, 0))
                }
                if (state == 0) {
                    detailsFragment.requireDetailsActivity().runOnUiThread(StateRunnable(detailsFragment, false, 0))
                    val am =
                        detailsFragment.requireDetailsActivity().getSystemService(AppCompatActivity.AUDIO_SERVICE) as AudioManager
                    // The audio mode is reset only on idle, after the runnable has already been
                    // handed to runOnUiThread.
                    am.mode = AudioManager.MODE_NORMAL
                }
            }
            1 -> {
                // Kind 1 uses a different owner class and reaches its activity through
                // getDetailsActivity; otherwise it follows the kind 0 steps.
                val detailsFragment = owner as ArticleDetailFragment
                if (state == 1) {
                    detailsFragment.getDetailsActivity().runOnUiThread(StateRunnable(detailsFragment, true, 1))
                }
                if (state == 2) {
                    detailsFragment.getDetailsActivity().runOnUiThread(StateRunnable(detailsFragment, true, 1))
                }
                if (state == 0) {
                    detailsFragment.getDetailsActivity().runOnUiThread(StateRunnable(detailsFragment, false, 1))
                    val am =
                        detailsFragment.getDetailsActivity().getSystemService(AppCompatActivity.AUDIO_SERVICE) as AudioManager
                    am.mode = AudioManager.MODE_NORMAL
                }
            }
            2 -> {
                // Kinds 2 and 3 reach their activity through a detailsActivity property instead of
                // a method.
                val detailsFragment = owner as VideoDetailsFragment
                if (state == 1) {
                    detailsFragment.detailsActivity.runOnUiThread(StateRunnable(detailsFragment, true, 2))
                }
                if (state == 2) {
                    detailsFragment.detailsActivity.runOnUiThread(StateRunnable(detailsFragment, true, 2))
                }
                if (state == 0) {
                    detailsFragment.detailsActivity.runOnUiThread(StateRunnable(detailsFragment, false, 2))
                    val am =
                        detailsFragment.detailsActivity.getSystemService(AppCompatActivity.AUDIO_SERVICE) as AudioManager
                    am.mode = AudioManager.MODE_NORMAL
                }
            }
            3 -> {

                val detailsFragment = owner as VideoDetailFragment
                if (state == 1) {
                    detailsFragment.detailsActivity.runOnUiThread(StateRunnable(detailsFragment, true, 3))
                }
                if (state == 2) {
                    detailsFragment.detailsActivity.runOnUiThread(StateRunnable(detailsFragment, true, 3))
                }
                if (state == 0) {
                    detailsFragment.detailsActivity.runOnUiThread(StateRunnable(detailsFragment, false, 3))
                    val am =
                        detailsFragment.detailsActivity.getSystemService(AppCompatActivity.AUDIO_SERVICE) as AudioManager
                    am.mode = AudioManager.MODE_NORMAL
                }
            }
            4 -> {
                val detailsFragment = owner as PhotoDetailFragment
                if (state == 1) {
                    // The code passed to StateRunnable here is 6, not this branch's kind of 4.
                    detailsFragment.detailsActivity.runOnUiThread(StateRunnable(detailsFragment, true, 6))
                }
                if (state == 2) {
                    detailsFragment.detailsActivity.runOnUiThread(StateRunnable(detailsFragment, true, 6))
                }
                if (state == 0) {
                    detailsFragment.detailsActivity.runOnUiThread(StateRunnable(detailsFragment, false, 6))
                    val am =
                        detailsFragment.detailsActivity.getSystemService(AppCompatActivity.AUDIO_SERVICE) as AudioManager
                    am.mode = AudioManager.MODE_NORMAL
                }
            }
            else -> {
                // Every kind outside 0 to 4 lands here, and the owner is the LiveTVActivity itself
                // rather than a fragment.
                val detailsFragment = owner as LiveTVActivity
                // isFinishing stops posting to an activity that is closing. The audio mode below
                // is still reset on idle, even for a finishing activity.
                if (state == 1 && !detailsFragment.isFinishing) {
                    detailsFragment.runOnUiThread(StateRunnable(detailsFragment, true, 8))
                }
                if (state == 2 && !detailsFragment.isFinishing) {
                    detailsFragment.runOnUiThread(StateRunnable(detailsFragment, true, 8))
                }
                if (state == 0) {
                    if (!detailsFragment.isFinishing) {
                        detailsFragment.runOnUiThread(StateRunnable(detailsFragment, false, 8))
                    }
                    val am =
                        detailsFragment.getSystemService(AppCompatActivity.AUDIO_SERVICE) as AudioManager
                    am.mode = AudioManager.MODE_NORMAL
                }
            }
        }
    }

}
