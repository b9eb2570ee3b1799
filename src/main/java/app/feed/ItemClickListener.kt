/*
 * Handles a click on a row from one of several adapters, using kind to decide how owner is cast
 * and what happens to the row at position. Kind 0 plays a playlist entry in a podcast fragment.
 * Kinds 1 and 2 forward a menu item to MainActivity with different source labels, and kind 3 sends
 * a category to the home listener. Any other kind acts on a media3 UI adapter. position is
 * captured at construction and is not looked up again at click time.
 */
package app.feed

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradano.home.activities.MainActivity
import com.bradano.models.masterHit.Category
import app.home.adapter.HomeAdapter
import app.home.adapter.MenuAdapter
import app.listeners.HomeItemClickListener
import app.home.PodcastDetailsFragment
import com.bradano.details.podcast.view.*
import app.util.AppUtils
import com.google.android.material.snackbar.Snackbar

class ItemClickListener(
    val owner: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = owner as FeedAdapter
                val fragment = adapter.clickListener as PodcastDetailsFragment?
                if (fragment != null) {
                    // The access check for the clicked entry runs before the network check, so it
                    // happens even offline.
                    val playList = fragment.getPlayer().myPlaylist
                    val item = playList[position]
                    fragment.handleContentAccess(item)
                    if (AppUtils.isNetworkConnected(fragment.getActivityOrThrow())) {
                        try {
                            val playList = fragment.getPlayer().myPlaylist
                            // Playback switches only when a current audio with an article id
                            // exists and that id differs from the clicked entry's; clicking the
                            // playing entry does nothing more.
                            if (!playList.isNullOrEmpty() && fragment.getPlayer().currentAudio != null && !TextUtils.isEmpty(fragment.getPlayer().currentAudio?.article_id)) {
                                if (!(fragment.getPlayer().currentAudio?.article_id).equals(fragment.getPlayer().myPlaylist[position].article_id, false)) {
                                    // Scrolls by minus the current offsets, which returns to the
                                    // top left: with scrollX 0 and scrollY 400 it scrolls by (0,
                                    // -400).
                                    fragment.scrollView!!.smoothScrollBy(0 - fragment.scrollView!!.scrollX, 0 - fragment.scrollView!!.scrollY)
                                    fragment.getPlayer().playAudio(fragment.getPlayer().myPlaylist[position])
                                    fragment.getActivityOrThrow().binding.badgeText.text = fragment.getPlayer().myPlaylist[position].article_title
                                    fragment.audioController!!.moveArticle(fragment.getPlayer().myPlaylist[position], false)
                                    fragment.trackMediaEvent("play_started", "")
                                }
                            }
                        } catch (e: Exception) {
                            // A failure while switching is printed and swallowed, and the
                            // remaining steps are skipped.
                            e.printStackTrace()
                        }
                    } else {
                        val binding = fragment.getActivityOrThrow().binding
                        val message = AppUtils.getLabel(fragment.getActivityOrThrow(), "something_went_wrong")
                        // Duration 0 is Snackbar's long length.
                        Snackbar.make(binding.root, message, 0).show()
                    }
                }
            }
            // Kinds 1 and 2 differ only in the source label passed to onMenuItemClick.
            1 -> {
                val adapter = owner as MenuAdapter
                val item = adapter.menus!![position]
                (adapter.clickListener as MainActivity).onMenuItemClick(item, "left_top_menu")
            }
            2 -> {
                val adapter = owner as MenuAdapter
                val item = adapter.menus!![position]
                (adapter.clickListener as MainActivity).onMenuItemClick(item, "left_menu")
            }
            3 -> {
                val adapter = owner as HomeAdapter
                // A null listener makes the click a no-op.
                val listener = adapter.arrayList as HomeItemClickListener?
                if (listener != null) {
                    val item = (adapter.listItems as List<*>)[position] as Category
                    listener.onCategoryClick(item, adapter.layoutid)
                }
            }
            else -> {
                val adapter = owner as androidx.media3.ui.c_2
                val lastIndex = adapter.f
                val controlView = adapter.g
                // Acts on the entry at position only when position differs from the adapter's
                // stored value; the dismiss below runs either way.
                if (position != lastIndex) {
                    val name = adapter.e[position]
                    androidx.media3.ui.i.a(controlView, name)
                }
                controlView.o.dismiss()
            }
        }
    }
}
