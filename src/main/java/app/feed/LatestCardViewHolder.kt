/*
 * Binds a card that shows a DataHome section's layout_title and the HTML-stripped title of the
 * section's first article, and hides the card when the section has no articles. The owner's item
 * at the position is cast to DataHome and its context to DetailsActivity. A tap goes to
 * ClickHandler with code 11, the owner and the section.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.home.click.ClickHandler
import app.util.AppUtils
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.DataHome

/**
 * Card view showing the section title and the title of its first article
 *
 * view - pass an instance of article card item
 */
class LatestCardViewHolder(private val owner: FeedAdapter, view: View) : SectionBaseHolder(view) {
    private val titleView : TextView = view.findViewById(R.id.storyTitle)
    private val descriptionView : TextView = view.findViewById(R.id.storyDescription)
    private val card: CardView = view.findViewById(R.id.cardView)

    override fun bind(i: Int, sectionBaseHolder: SectionBaseHolder?) {
        val data : DataHome = (owner.items as List<*>)[i] as DataHome
        if (!data.list.isEmpty()) {
            card.visibility = View.VISIBLE
            val title = data.layout_title
            titleView.text = title
            val activity = owner.context as DetailsActivity
            titleView.typeface = AppUtils.getTypefaceForLanguage(
                activity,
                "4"
            )
            val description = AppUtils.stripHtml(data.list[0].article_title)
            descriptionView.text = description
            descriptionView.typeface = AppUtils.getTypefaceForLanguage(
                activity,
                "4"
            )
            // The listener is replaced on each bind, so a recycled card always opens the section
            // it currently shows.
            card.setOnClickListener(
                ClickHandler(
                    11,
                    owner,
                    data
                )
            )
        } else {
            card.visibility = View.GONE
        }
    }
}
