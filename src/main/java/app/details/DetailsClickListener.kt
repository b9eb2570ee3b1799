/*
 * Handles clicks on the video details screen, with one listener class serving several controls
 * chosen by kind: share, font size cycling, author links, the editor link and bookmarking. Each
 * branch reads the article from dataHome.details and acts through fragment and its
 * detailsActivity. The share, font and bookmark branches first fill a params map for
 * AnalyticsEvents.trackScreenEvent, using the first author's name as content_author or "NA" when
 * the authors list is empty, and then act.
 */
package app.details

import android.text.TextUtils
import android.view.View
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.FontSize
import com.bradano.R
import com.bradano.models.home.DataHome

/**
 * kind is fixed at construction and picks the onClick branch; 0 to 5 have their own branches and
 * every other value is handled as the bookmark action.
 */
class DetailsClickListener constructor(
    private val dataHome: DataHome,
    private val fragment: VideoDetailsFragment,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Takes the same three values with fragment first and forwards them to the primary
     * constructor, so either order builds an identical listener.
     */
    constructor(fragment: VideoDetailsFragment, dataHome: DataHome, kind: Int) :
            this(dataHome, fragment, kind)

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val home = dataHome
                val b1 = fragment
                var params = java.util.HashMap<String, String?>()
                params["content_category"] = home.details.category_name
                params["content_title"] = home.details.article_title
                params["content_type"] = "Video"
                params["share_to"] = "Social"
                params["show_name"] = home.details.category_name
                // The link is the app deep-link string followed by the article id as an artId
                // query, so article id 42 gives that string plus "?artId=42".
                params["article_link"] =
                    b1.context?.getString(R.string.app_deep_link_url).toString() + "?artId=" +
                            home.details.article_id
                if (!home.details.authors.isEmpty()) {
                    params["content_author"] = home.details.authors[0].author_name
                } else {
                    params["content_author"] = "NA"
                }
                AnalyticsEvents.trackScreenEvent(b1.requireContext(), "content_share", params)

                // Tracking is sent before sharing; the title passed on is article_title run
                // through AppUtils.stripHtml, and the id and premium flag are passed as strings.
                AppUtils.shareArticle(
                    b1.detailsActivity, AppUtils.stripHtml(
                        home.details.article_title
                    ),
                    home.details.article_id.toString(),
                    home.details.premium_content.toString(),
                    home.details.article_share_link
                )
            }
            1 -> {
                val b1 = fragment
                val home = dataHome
                // Font size only changes when a media listener is present, but the change_font
                // event below is tracked either way with the current speechMode.
                if (b1.mediaListener != null) {
                    // Cycles NORMAL to LARGE to EXTRA_LARGE and back to NORMAL; both larger sizes
                    // get the active icon and tint, and NORMAL gets the plain icon untinted.
                    when (b1.speechMode) {
                        FontSize.NORMAL -> {
                            b1.speechMode = FontSize.LARGE
                            b1.getBinding().closeImage.setImageResource(R.drawable.font_top_icon_active)
                            b1.detailsActivity.tintIcon(b1.getBinding().closeImage, true)
                        }
                        FontSize.LARGE -> {
                            b1.speechMode = FontSize.EXTRA_LARGE
                            b1.getBinding().closeImage.setImageResource(R.drawable.font_top_icon_active)
                            b1.detailsActivity.tintIcon(b1.getBinding().closeImage, true)
                        }
                        FontSize.EXTRA_LARGE -> {
                            b1.speechMode = FontSize.NORMAL
                            b1.getBinding().closeImage.setImageResource(R.drawable.font_top_icon)
                            b1.detailsActivity.tintIcon(b1.getBinding().closeImage, false)
                        }
                    }
                    // Runs after the when, so the listener receives the newly chosen size.
                    b1.mediaListener!!.setFontSize(b1.speechMode)
                }

                val params = java.util.HashMap<String, String>()
                params["content_category"] = home.details.category_name
                params["content_title"] = home.details.article_title
                params["content_type"] = "Video"
                params["show_name"] = home.details.category_name
                if (!home.details.authors.isEmpty()) {
                    params["content_author"] = home.details.authors[0].author_name
                } else {
                    params["content_author"] = "NA"
                }
                params["font_size"] = b1.speechMode.toString()
                // A null or empty posted_on gives an empty value; otherwise posted_on must hold a
                // whole number, since it is parsed with toLong before formatting.
                params["published_on"] =
                    if (!TextUtils.isEmpty(home.details.posted_on)) AppUtils.formatTimestamp(
                        home.details.posted_on!!.toLong()
                    ) else ""
                AnalyticsEvents.trackScreenEvent(b1.detailsActivity, "change_font", params)


            }
            2 -> {
                val home = dataHome
                val b1 = fragment
                // Kinds 2, 3 and 4 all open the first listed author and do nothing when there are
                // no authors.
                if (home.details.authors != null && !home.details.authors.isEmpty()) {
                    val authorId = home.details.authors[0].author_id
                    b1.detailsActivity.openAuthor(authorId)
                }
            }
            3 -> {
                val home = dataHome
                val b1 = fragment
                if (!home.details.authors.isEmpty()) {
                    val authorId = home.details.authors[0].author_id
                    b1.detailsActivity.openAuthor(authorId)
                }
            }
            4 -> {
                val home = dataHome
                val b1 = fragment
                if (!home.details.authors.isEmpty()) {
                    val authorId = home.details.authors[0].author_id
                    b1.detailsActivity.openAuthor(authorId)
                }
            }
            5 -> {
                val b1 = fragment
                // A null editor id is passed on as an empty string rather than skipping the call.
                val authorId = dataHome.details.edited_by.author_id ?: ""
                b1.detailsActivity.openAuthor(authorId)
            }
            else -> {
                val home = dataHome
                val b1 = fragment
                val params = java.util.HashMap<String, String?>()
                params["content_category"] = home.details.category_name
                params["content_title"] = home.details.article_title
                params["content_type"] = "Video"
                params["show_name"] = home.details.category_name
                if (!home.details.authors.isEmpty()) {
                    params["content_author"] = home.details.authors[0].author_name
                } else {
                    params["content_author"] = "NA"
                }

                params["bookmark_time"] = AppUtils.getCurrentTime()
                params["bookmark_date"] = AppUtils.getCurrentDate()
                // The event name comes from bookmarked as it stands before loadArticles is called:
                // bookmark when false, delete_bookmark when true.
                if (!b1.detailsActivity.bookmarked) {
                    AnalyticsEvents.trackScreenEvent(b1.detailsActivity, "bookmark", params)
                } else AnalyticsEvents.trackScreenEvent(b1.detailsActivity, "delete_bookmark", params)
                b1.detailsActivity.loadArticles()
            }
        }
    }
}
