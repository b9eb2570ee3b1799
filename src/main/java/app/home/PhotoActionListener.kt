/*
 * Handles taps on a photo article's detail controls, and the action id picked at construction
 * selects one of five behaviours. Ids 0 and 1 open the profile of the first author or of the
 * editor through the details activity. Id 2 logs a bookmark event and reloads articles, id 3 logs
 * a share event and opens the share flow, and any other id cycles the fragment's font size. Every
 * analytics map is built from the same DataHome details and reports the first author, or NA, as
 * content_author.
 */
package app.home

import android.text.TextUtils
import android.view.View
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.FontSize
import com.bradano.R
import com.bradano.models.home.Author
import com.bradano.models.home.DataHome

class PhotoActionListener(
    private val fragment: PhotoDetailFragment,
    private val dataHome: DataHome,
    private val actionId: Int

) : View.OnClickListener {

    /**
     * Takes the data and fragment arguments in the other order and builds an identical listener.
     */
    constructor(dataHome: DataHome,  fragment: PhotoDetailFragment, actionId: Int) : this(fragment, dataHome,actionId)

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // Nothing happens when the article has no authors, since the author list is only read
                // for index 0 of a non-empty list.
                if (dataHome.details.authors.isNotEmpty()) {
                    val author = dataHome.details.authors[0]
                    fragment.detailsActivity.openAuthor(author.author_id)
                }
            }
            1 -> {
                fragment.detailsActivity.openAuthor(dataHome.details.edited_by.author_id)
            }
            2 -> {
                val media = HashMap<String, String?>()
                media["content_category"] = dataHome.details.category_name
                media["content_title"] = dataHome.details.article_title
                media["content_type"] = "Photo"
                media["show_name"] = dataHome.details.category_name
                if (dataHome.details.authors.isNotEmpty()) {
                    media["content_author"] = dataHome.details.authors[0].author_name
                } else {
                    media["content_author"] = "NA"
                }

                media["bookmark_time"] = AppUtils.getCurrentTime()
                media["bookmark_date"] = AppUtils.getCurrentDate()
                // The bookmarked flag is read before loadArticles runs, so the event name matches
                // the state at the moment of the tap.
                if (!fragment.detailsActivity.bookmarked) {
                    AnalyticsEvents.trackScreenEvent(fragment.detailsActivity, "bookmark", media)
                } else {
                    AnalyticsEvents.trackScreenEvent(fragment.detailsActivity, "delete_bookmark", media)
                }
                fragment.detailsActivity.loadArticles()
            }
            3->{
                val media = HashMap<String, String?>()
                media["content_category"] = dataHome.details.category_name
                media["content_title"] = dataHome.details.article_title
                media["content_type"] = "Photo"
                media["share_to"] = "Social"
                media["show_name"] = dataHome.details.category_name
                // The logged link is the deep-link resource plus ?artId= and the article id, while
                // the share call below passes the article's own share link.
                media["article_link"] = fragment.context?.getString(R.string.app_deep_link_url)+"?artId="+dataHome.details.article_id
                if (dataHome.details.authors.isNotEmpty()) {
                    media["content_author"] = dataHome.details.authors[0].author_name
                } else {
                    media["content_author"] = "NA"
                }
                AnalyticsEvents.trackScreenEvent(fragment.requireContext(), "content_share", media)
                // premium_content is converted with toString, so the share helper receives it as
                // text.
                AppUtils.shareArticle(fragment.detailsActivity, AppUtils.stripHtml(dataHome.details.article_title),
                    dataHome.details.article_id, dataHome.details.premium_content.toString(), dataHome.details.article_share_link)
            }
            else -> {
                // Font size is cycled and pushed to the adapter only when the adapter exists, but
                // the change_font event below is logged either way, carrying the unchanged size
                // when there is no adapter.
                if(fragment.detailsNewsAdapter!=null) {
                    // Cycles NORMAL to LARGE to EXTRA_LARGE and back to NORMAL. The close icon
                    // shows fullscreenexit, tinted on, for the two larger sizes, and fullscreen,
                    // untinted, for NORMAL. For example, a tap at LARGE stores EXTRA_LARGE and
                    // keeps fullscreenexit, and the adapter then gets EXTRA_LARGE.
                    when (fragment.fontSize) {
                        FontSize.NORMAL -> {
                            fragment.fontSize=FontSize.LARGE
                            fragment.detailsBinding.closeImage.setImageResource(R.drawable.fullscreenexit)
                            fragment.detailsActivity.tintIcon(fragment.detailsBinding.closeImage, true)
                        }
                        FontSize.LARGE -> {
                            fragment.fontSize=FontSize.EXTRA_LARGE
                            fragment.detailsBinding.closeImage.setImageResource(R.drawable.fullscreenexit)
                            fragment.detailsActivity.tintIcon(fragment.detailsBinding.closeImage, true)
                        }
                        FontSize.EXTRA_LARGE -> {
                            fragment.fontSize= FontSize.NORMAL
                            fragment.detailsBinding.closeImage.setImageResource(R.drawable.fullscreen)
                            fragment.detailsActivity.tintIcon(fragment.detailsBinding.closeImage, false)
                        }
                    }
                    fragment.detailsNewsAdapter?.setFontSize(fragment.fontSize!!)
                }
                val media = HashMap<String, String?>()
                media["content_category"] = dataHome.details.category_name
                media["content_title"] = dataHome.details.article_title
                media["content_type"] = "Photo"
                media["show_name"] = dataHome.details.category_name
                if (dataHome.details.authors.isNotEmpty()) {
                    media["content_author"] = dataHome.details.authors[0].author_name
                } else {
                    media["content_author"] = "NA"
                }
                // Read after the cycle, so this records the new size, not the one the tap started
                // from.
                media["font_size"] = fragment.fontSize.toString()
                // A non-empty posted_on must hold a numeric string, since toLong throws otherwise;
                // an empty value logs an empty published_on.
                media["published_on"] = if (!TextUtils.isEmpty(dataHome.details.posted_on)) AppUtils.formatTimestamp(
                    dataHome.details.posted_on.toLong()
                ) else ""
                AnalyticsEvents.trackScreenEvent(fragment.detailsActivity, "change_font", media)
            }
        }
    }

}
