/*
 * Handles taps on a video details screen, where the action code fixed at construction picks the
 * behaviour: codes 0 to 2 open the first listed author, 3 opens the editor, 4 logs a bookmark
 * event and then calls loadArticles, 5 logs a share event and opens sharing, and any other code
 * cycles the font size. Each analytics branch builds a string map of the item's category, title,
 * "Video" type and first author (or "NA") and sends it through AnalyticsEvents.trackScreenEvent.
 * State is read from and written to the VideoDetailFragment and its detailsActivity; code 5 calls
 * requireContext, which throws if the fragment is detached.
 */
package app.details

import android.text.TextUtils
import android.view.View
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.FontSize
import com.bradano.R
import com.bradano.models.home.Author
import com.bradano.models.home.DataHome

class DetailsClickListener2(val data: DataHome, val fragment: VideoDetailFragment,val action: Int) : View.OnClickListener {

    /**
     * Same as the primary constructor with the first two arguments swapped, so callers can pass
     * the fragment first.
     */
    constructor(fragment: VideoDetailFragment, data: DataHome, action: Int) : this(data, fragment, action)

    override fun onClick(v: View?) {

        when(action){
            0->{
                val item = data

                // Only the first entry of authors is opened, cast to Author; a null or empty list
                // leaves the tap with no effect.
                if (item.details.authors != null && !item.details.authors.isEmpty()) {
                    fragment.detailsActivity.openAuthor((item.details.authors.get(0) as Author).author_id)

                }
            }
            1 -> {
                if (!data.details.authors.isEmpty()) {
                    fragment.detailsActivity.openAuthor((data.details.authors.get(0) as Author).author_id)
                }

            }
            2->{
                if (!data.details.authors.isEmpty()) {
                    fragment.detailsActivity.openAuthor((data.details.authors.get(0) as Author).author_id)
                }
            }
            3->{
                // Opens the editor's author id, passing an empty string when that id is null.
                fragment.detailsActivity.openAuthor(data.details.edited_by.author_id?:"")

            }
            4->{
                val item = data
                // The category name fills both content_category and show_name, and content_author
                // falls back to "NA" when authors is empty.
                val eventProperties = HashMap<String, String>()
                eventProperties["content_category"] = item.details.category_name
                eventProperties["content_title"] = item.details.article_title
                eventProperties["content_type"] = "Video"
                eventProperties["show_name"] = item.details.category_name
                if (!item.details.authors.isEmpty()) {
                    eventProperties["content_author"] = (item.details.authors.get(0) as Author).author_name
                } else
                    eventProperties["content_author"] = "NA"
                eventProperties["bookmark_time"] = AppUtils.getCurrentTime()
                eventProperties["bookmark_date"] = AppUtils.getCurrentDate()
                // The bookmarked flag is read before loadArticles is called, so the event is
                // "bookmark" when the flag is false and "delete_bookmark" when it is true.
                if (!fragment.detailsActivity.bookmarked) {


                    AnalyticsEvents.trackScreenEvent(fragment.detailsActivity, "bookmark", eventProperties)
                } else


                    AnalyticsEvents.trackScreenEvent(fragment.detailsActivity, "delete_bookmark", eventProperties)
                fragment.detailsActivity.loadArticles()
            }
            5->{
                val item = data
                val eventProperties = HashMap<String, String>()
                eventProperties["content_category"] = item.details.category_name
                eventProperties["content_title"] = item.details.article_title
                eventProperties["content_type"] = "Video"
                eventProperties["share_to"] = "Social"
                eventProperties["show_name"] = item.details.category_name
                // The link is the app_deep_link_url string plus "?artId=" and the article id, so
                // id 42 gives "<url>?artId=42"; with no context, Kotlin concatenation of the null
                // string yields "null?artId=42".
                eventProperties["article_link"] = fragment.context?.getString(R.string.app_deep_link_url) +"?artId=" + item.details.article_id
                if (!item.details.authors.isEmpty())
                    eventProperties["content_author"] = (item.details.authors.get(0) as Author).author_name
                else
                    eventProperties["content_author"] = "NA"

                AnalyticsEvents.trackScreenEvent(fragment.requireContext(),"content_share", eventProperties)
                // The title is stripped of HTML before sharing, while the id and premium flag are
                // passed as strings along with the share link.
                AppUtils.shareArticle(fragment.detailsActivity, AppUtils.stripHtml(item.details.article_title),
                    item.details.article_id.toString(), item.details.premium_content.toString(), item.details.article_share_link)
            }
            else -> {

                // The size cycles NORMAL to LARGE to EXTRA_LARGE and back to NORMAL only while an
                // adapter exists; the top icon takes the active image and tint for any size above
                // NORMAL.
                if (fragment.detailsAdapter != null) {
                    when (fragment.fontSize) {
                        FontSize.NORMAL -> {
                            fragment.fontSize = FontSize.LARGE
                            fragment.binding.closeImage.setImageResource(R.drawable.font_top_icon_active)
                            fragment.detailsActivity.tintIcon(fragment.binding.closeImage, true)
                        }

                        FontSize.LARGE -> {
                            fragment.fontSize = FontSize.EXTRA_LARGE
                            fragment.binding.closeImage.setImageResource(R.drawable.font_top_icon_active)
                            fragment.detailsActivity.tintIcon(fragment.binding.closeImage, true)
                        }

                        FontSize.EXTRA_LARGE -> {
                            fragment.fontSize = FontSize.NORMAL
                            fragment.binding.closeImage.setImageResource(R.drawable.font_top_icon)
                            fragment.detailsActivity.tintIcon(fragment.binding.closeImage, false)
                        }
                    }
                    fragment.detailsAdapter?.setFontSize(fragment.fontSize)
                }
                // The change_font event is sent even without an adapter, in which case it reports
                // the unchanged size.
                val item = data
                val eventProperties = HashMap<String, String>()
                eventProperties["content_category"] = item.details.category_name
                eventProperties["content_title"] = item.details.article_title
                eventProperties["content_type"] = "Video"
                eventProperties["show_name"] = item.details.category_name
                if (!item.details.authors.isEmpty())
                    eventProperties["content_author"] = (item.details.authors.get(0) as Author).author_name
                else
                    eventProperties["content_author"] = "NA"
                eventProperties["font_size"] = fragment.fontSize.toString()
                // posted_on is parsed as a Long timestamp for published_on; an empty value gives
                // an empty string, while non-numeric text throws NumberFormatException.
                eventProperties["published_on"] = if (!TextUtils.isEmpty(item.details.posted_on)) AppUtils.formatTimestamp(item.details.posted_on.toLong()) else ""
                AnalyticsEvents.trackScreenEvent(fragment.detailsActivity, "change_font", eventProperties)



            }

        }

    }
}
