/*
 * Turns taps on an article's detail toolbar into actions, one listener per button, with the branch
 * chosen by the integer action given at construction. onClick reads the article's details and the
 * owning ArticleDetailsFragment, then does one of four things through the host DetailsActivity:
 * cycles the text size and updates the adapter, opens an author page, shares the article, or
 * toggles a bookmark. Most branches also send an analytics event built from the same category,
 * title and first-author fields, with "NA" when the article lists no authors.
 */
package app.details

import android.text.TextUtils
import android.view.View
import android.view.View.OnClickListener
import com.bradano.R
import com.bradano.models.home.DataHome
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.FontSize
import java.util.HashMap

/**
 * The fragment, article and action are fixed for the listener's life, so each button and article
 * needs its own instance.
 */
class ArticleActionListener(fragment: ArticleDetailsFragment, articleData: DataHome, action: Int) :
    OnClickListener {
    private val fragment: ArticleDetailsFragment
    private val articleData: DataHome
    private val action: Int

    init {
        this.fragment = fragment
        this.articleData = articleData
        this.action = action
    }

    /**
     * Takes the same arguments as the primary constructor with the first two swapped, and only
     * reorders them.
     */
    constructor(articleData: DataHome, fragment: ArticleDetailsFragment, action: Int) :
        this(fragment, articleData, action)

    override fun onClick(v: View) {
        when (action) {
            // Each tap moves one step through NORMAL, LARGE, EXTRA_LARGE and back to NORMAL. The
            // close image shows the active, tinted icon for the two larger sizes and the plain,
            // untinted icon for NORMAL.
            ACTION_FONT -> {
                // With no adapter yet, the size is left unchanged, but the change_font event below
                // is still sent with the current size.
                if (fragment.detailsNewsAdapter != null) {
                    when (fragment.speechMode) {
                        FontSize.NORMAL -> {
                            fragment.speechMode = FontSize.LARGE
                            fragment.detailsBinding().closeImage.setImageResource(R.drawable.font_top_icon_active)
                            fragment.requireDetailsActivity().tintIcon(fragment.detailsBinding().closeImage, true)
                        }
                        FontSize.LARGE -> {
                            fragment.speechMode = FontSize.EXTRA_LARGE
                            fragment.detailsBinding().closeImage.setImageResource(R.drawable.font_top_icon_active)
                            fragment.requireDetailsActivity().tintIcon(fragment.detailsBinding().closeImage, true)
                        }
                        FontSize.EXTRA_LARGE -> {
                            fragment.speechMode = FontSize.NORMAL
                            fragment.detailsBinding().closeImage.setImageResource(R.drawable.font_top_icon)
                            fragment.requireDetailsActivity().tintIcon(fragment.detailsBinding().closeImage, false)
                        }
                    }
                    // Passes the new size to the adapter, which applies it to the article text.
                    fragment.detailsNewsAdapter?.setFontSize(fragment.speechMode)
                }
                val bundle: HashMap<String, Any?> = HashMap()
                bundle["content_category"] = articleData.details.category_name
                bundle["content_title"] = articleData.details.article_title
                bundle["content_type"] = "Article"
                bundle["show_name"] = articleData.details.category_name
                // posted_on is parsed as a number and formatted; an empty value gives an empty
                // string instead.
                bundle["published_on"] = if (!TextUtils.isEmpty(articleData.details.posted_on)) AppUtils.formatTimestamp(articleData.details.posted_on.toLong()) else ""
                if (articleData.details.authors.isNotEmpty()) {
                    bundle["content_author"] = articleData.details.authors[0].author_name
                } else {
                    bundle["content_author"] = "NA"
                }
                bundle["font_size"] = fragment.speechMode.toString()
                AnalyticsEvents.trackScreenEvent(fragment.requireDetailsActivity(), "change_font", bundle)
            }
            // Author, editor and audio taps all open the first listed author, and do nothing when
            // the list is empty.
            ACTION_AUTHOR ->
                if (articleData.details.authors.isNotEmpty()) {
                    val authorId: String = articleData.details.authors[0].author_id
                    fragment.requireDetailsActivity().openAuthor(authorId)
                }
            ACTION_EDITOR -> if (articleData.details.authors.isNotEmpty()) {
                val authorId: String = articleData.details.authors[0].author_id
                fragment.requireDetailsActivity().openAuthor(authorId)
            }
            ACTION_AUDIO -> if (articleData.details.authors.isNotEmpty()) {
                val authorId: String = articleData.details.authors[0].author_id
                fragment.requireDetailsActivity().openAuthor(authorId)
            }
            // Unlike the three author actions above, this opens the article's edited_by author and
            // does not check whether the authors list is empty.
            ACTION_PHOTO -> {
                val author_id: String = articleData.details.edited_by.author_id
                fragment.requireDetailsActivity().openAuthor(author_id)
            }
            ACTION_SHARE -> {
                val analytics: HashMap<String, Any?> = HashMap()
                analytics["content_category"] = articleData.details.category_name
                analytics["content_title"] = articleData.details.article_title
                analytics["show_name"] = articleData.details.category_name
                analytics["content_type"] = "Article"
                analytics["share_to"] = "Social"
                // The link is the app's deep link string resource followed by an artId query, so
                // article 42 gives the resource plus "?artId=42".
                analytics["article_link"] = fragment.context?.getString(R.string.app_deep_link_url) + "?artId=" + articleData.details.article_id
                if (articleData.details.authors.isNotEmpty()) {
                    analytics["content_author"] = articleData.details.authors[0].author_name

                } else {
                    analytics["content_author"] = "NA"
                }
                AnalyticsEvents.trackScreenEvent(fragment.requireContext(), "content_share", analytics)

                // The event is sent before the share call; the title has its HTML stripped, and
                // the id and premium flag are passed as strings.
                AppUtils.shareArticle(fragment.requireDetailsActivity(), AppUtils.stripHtml(articleData.details.article_title), articleData.details.article_id.toString(), articleData.details.premium_content.toString(), articleData.details.article_share_link)
            }
            else -> {
                // Any action value outside the six constants lands here and is handled as a
                // bookmark tap.
                val map: HashMap<String, Any?> = HashMap()
                map["content_category"] = articleData.details.category_name
                map["content_title"] = articleData.details.article_title
                map["content_type"] = "Article"
                map["show_name"] = articleData.details.category_name
                if (articleData.details.authors.isNotEmpty()) {
                    map["content_author"] = articleData.details.authors[0].author_name
                } else {
                    map["content_author"] = "NA"
                }
                map["bookmark_time"] = AppUtils.getCurrentTime()
                map["bookmark_date"] = AppUtils.getCurrentDate()
                // The event name follows the state before the toggle: not yet bookmarked gives
                // "bookmark" and already bookmarked gives "delete_bookmark". loadArticles on the
                // activity is called afterwards in both cases.
                if (!fragment.requireDetailsActivity().bookmarked) {
                    AnalyticsEvents.trackScreenEvent(fragment.requireDetailsActivity(), "bookmark", map)
                } else {
                    AnalyticsEvents.trackScreenEvent(fragment.requireDetailsActivity(), "delete_bookmark", map)
                }
                fragment.requireDetailsActivity().loadArticles()
            }
        }
    }

    /**
     * Values passed as action. The values 0 to 5 select the branches above, and any other value,
     * such as 6, falls to the bookmark branch.
     */
    companion object {
        const val ACTION_FONT = 0
        const val ACTION_AUTHOR = 1
        const val ACTION_EDITOR = 2
        const val ACTION_AUDIO = 3
        const val ACTION_PHOTO = 4
        const val ACTION_SHARE = 5
    }
}
