/*
 * Shows a list of mixed author items in a RecyclerView and chooses the holder layout purely by
 * position. getItemViewType returns the position itself, so onCreateViewHolder maps position 0 to
 * the author details holder, 1 to AuthorSectionHolder, 2 to AuthorListHolder, and every later
 * position to NestedSectionHolder. The first three holders receive this adapter to read items and
 * callbacks from. onBindViewHolder casts every holder to SectionHolder and calls its bind.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.citizen.connect.CallbackDispatcher
import app.details.ArticleClickAction
import app.details.DeferredAction
import app.livetv.TextCallback
import com.bradano.R

/**
 * Adapter to show all authors with news series and respective news
 *
 * fragment -  Context
 *
 */
class AuthorsAdapter(
    @JvmField
    val authors : List<Any>,
    @JvmField
    val fragment: FragmentActivity?,
    @JvmField
    val authorClick: TextCallback,
    val moreAuthorClick : DeferredAction,
    @JvmField
    val newsClick: ArticleClickAction,
    val socialLinkClick: CallbackDispatcher
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val activity = fragment

        return when (viewType) {
            0 -> {
                AuthorViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.author_details_item_main, parent, false))
            }
            1 -> {
                AuthorSectionHolder(
                    this,
                    LayoutInflater.from(activity).inflate(R.layout.more_author_item_child, parent, false)
                )
            }
            2 -> {
                AuthorListHolder(this, LayoutInflater.from(activity).inflate(R.layout.author_item_view_main, parent, false))
            }
            else -> {

                NestedSectionHolder(
                    LayoutInflater.from(activity).inflate(R.layout.author_news_item_view, parent, false)
                )
            }
        }
    }

    /**
     * Helper method to get authors count
     */
    override fun getItemCount(): Int {
        return authors.size
    }

    /**
     * Helper method for layout type position
     */
    override fun getItemViewType(pos: Int): Int {

        // Returning the position makes each index its own view type, so a holder is never reused
        // for another position. For example, positions 3 and 4 get types 3 and 4; both build a
        // NestedSectionHolder, but neither is recycled into the other.
        return pos
    }

    /**
     * Item based bind handler
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        (viewHolder as SectionHolder).bind(i, viewHolder)
    }
}
