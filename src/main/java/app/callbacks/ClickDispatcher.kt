/*
 * Routes a click to one action chosen by the integer kind given at construction, so one listener
 * class can serve views, activities, adapters, dialogs and player menus. Each branch casts target
 * to the type its kind expects and acts on it once, so target and kind must be created as a
 * matching pair, or the first click throws ClassCastException. Kinds 0 through 28 have their own
 * branches and every other value falls to the last branch. The dispatcher keeps no state of its
 * own; the throttle time for kind 6 is stored on the activity.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R
import androidx.media3.ui.b_2
import androidx.media3.ui.d_2
import androidx.media3.ui.g_2
import androidx.media3.ui.j_2
import app.feed.AuthorsAdapter
import app.home3.HomeAdapter
import app.login.location.ChooseLanguageFragment
import app.adapters.MixedItemAdapter
import app.chapters.ChapterTag
import android.app.Dialog as CancelableDialog
import app.listeners.HomeItemClickListener
import app.menus.ActionHolder
import app.menus.ChapterHolder
import textfield.InputController
import textfield.InputField
import textfield.PasswordToggle
import com.google.android.material.datepicker.m_2
import com.jwplayer.ui.views.CastingMenuView
import com.jwplayer.ui.views.ChaptersView
import com.jwplayer.ui.views.ControlsContainerView
import com.jwplayer.ui.views.LogoView
import com.bradano.details.activities.AuthorActivity
import com.bradano.details.activities.MoreDetailsActivity
import com.bradano.details.activities.PicPreviewActivity
import com.bradano.details.activities.WebStoriesActivity
import com.bradano.home.activities.CommonHtmlActivity
import com.bradano.home.activities.CommonWebActivity
import com.bradano.home.activities.NotificationListActivity
import com.bradano.home.activities.SettingsActivity
import com.bradano.models.home.Articles
import com.bradano.profile.ProfileCompletedActivity
import com.bradano.subscription.activities.PaymentSuccessActivity

// One click listener that runs the action selected by kind on the given target.
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Because kind is fixed, a given instance always takes the same branch; the clicked view v is
     * read only by kind 4 and by the last branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as CastingMenuView).H.setVisible(false)
            1 -> (target as ChaptersView).H.let {
                it.setVisible(false); it.playerController.play()
            }

            2 -> (target as ControlsContainerView).n()
            3 -> (target as LogoView).let {
                // The link URL opens through the view's context with ACTION_VIEW; if no installed
                // app handles the URI, startActivity throws ActivityNotFoundException.
                it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.I.link.url)))
            }

            4 -> (target as ChapterHolder).let { holder ->
                val item = v.tag as ChapterTag
                holder.viewModel.let {
                    // The seek happens before play, so playback resumes from the chapter's
                    // startTime rather than from where it stopped.
                    it.playerController.seek(item.startTime)
                    it.setVisible(false)
                    it.playerController.play()
                }
            }

            // A null action makes the click do nothing.
            5 -> (target as ActionHolder).action?.run()
            6 -> (target as PaymentSuccessActivity).let {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - it.startTime >= 1000) {
                    // The time is stamped before navigating, so a second tap during navigation is
                    // already throttled. For example, with startTime 5000, a tap at 5600 gives 600
                    // and is dropped, while a tap at 6000 gives exactly 1000 and passes because
                    // the test is >=.
                    it.startTime = SystemClock.elapsedRealtime()
                    it.navigateAfterPayment()
                }
            }

            7 -> (target as AuthorActivity).onBackPressed()
            8 -> (target as MoreDetailsActivity).onBackPressed()
            9 -> (target as PicPreviewActivity).onBackPressed()
            10 -> (target as WebStoriesActivity).finish()
            11 -> (target as CancelableDialog).cancel()
            12 -> (target as AuthorsAdapter).moreAuthorClick.invoke()
            13 -> (target as InputField).let { field ->
                val editText = field.editText
                // Clearing and notifying happen only when the field has an EditText; without one,
                // the click does nothing.
                if (editText != null) {
                    editText.text?.clear()
                    field.notifyCleared()
                }
            }

            14 -> (target as InputController).reset()
            15 -> (target as PasswordToggle).let {
                // A null textView returns from onClick. The selection end is read before the swap
                // so the cursor can be put back afterward.
                val start = it.textView?.selectionEnd ?: return
                // This toggles the mask: text that is masked becomes plain text (null), and
                // anything else gets the password mask.
                it.textView.transformationMethod =
                    if (it.textView != null && it.textView.transformationMethod is PasswordTransformationMethod) null
                    else PasswordTransformationMethod.getInstance()
                // selectionEnd is -1 when there is no selection, so only a non-negative position
                // is restored.
                if (start >= 0) it.textView.setSelection(start)
                it.refreshState()
            }

            16 -> (target as CommonHtmlActivity).finish()
            17 -> (target as CommonWebActivity).finish()
            18 -> (target as NotificationListActivity).onBackPressed()
            19 -> (target as SettingsActivity).finish()
            20 -> (target as MixedItemAdapter).let { adapter ->
                (adapter.listener as HomeItemClickListener?)?.onArticleClick(adapter.items as Articles)
            }

            21 -> (target as HomeAdapter).homeItemClick.onAllTopicsClick()
            22 -> {
                (target as m_2).t0()
            }

            23 -> (target as ChooseLanguageFragment).requireActivity().finish()
            24 -> (target as ProfileCompletedActivity).onBackPressed()
            // The control's own fullscreen button toggles its (private) fullscreen state.
            25 -> (target as PlayerControlView).findViewById<View>(R.id.exo_fullscreen).performClick()
            26 -> (target as b_2).f.let { menu ->
                menu.A0?.run {
                    // Nothing changes, and the menu stays open, when A0 is null or the player
                    // lacks this command.
                    if (isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                        // Removing audio overrides and re-enabling the audio track type leaves
                        // audio selection to the track selector's own choice.
                        val params = trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                            .build()
                        setTrackSelectionParameters(params)
                        // Slot 1 of menu.f.e gets the localized auto label before menu.o is
                        // dismissed.
                        menu.f.e[1] = menu.resources.getString(R.string.exo_track_selection_auto)
                        menu.o.dismiss()
                    }
                }
            }

            27 -> (target as d_2).let { holder ->
                val slot = holder.bindingAdapterPosition
                val menu = holder.x
                val anchor = menu.Q
                when (slot) {
                    0 -> menu.d(menu.g, anchor)
                    1 -> menu.d(menu.i, anchor)
                    else -> menu.o.dismiss()
                }
            }

            28 -> (target as g_2).f.let { menu ->
                menu.A0?.run {
                    if (isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                        // Clears text overrides and ignores every selection flag except forced,
                        // via the inverted SELECTION_FLAG_FORCED. Dropping the language and role
                        // preferences leaves the forced flag as the only preference left.
                        val params = trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                            .setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv())
                            .setPreferredTextLanguage(null)
                            .setPreferredTextRoleFlags(0)
                            .build()
                        setTrackSelectionParameters(params)
                        menu.o.dismiss()
                    }
                }
            }

            else -> (target as j_2).let {
                // Any kind outside 0 to 28 lands here. g() runs on every click, before the view id
                // is checked.
                it.g()
                // Only the overflow show and hide ids start q or r; clicks from other views run
                // g() alone.
                when (v.id) {
                    R.id.exo_overflow_show -> it.q.start()
                    R.id.exo_overflow_hide -> it.r.start()
                }
            }
        }
    }
}
