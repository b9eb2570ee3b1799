/*
 * A single click handler whose action is chosen by kind. Kind 0 opens the first author and kind 1
 * opens the editor. Kind 2 logs a "content_share" analytics event and then starts sharing, and any
 * other value cycles the fragment's font size and logs "change_font". Article data comes from the
 * DataHome, while the activity, binding and adapter are reached through the fragment, which must
 * still be attached when the click arrives.
 */
package app.details

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.FontSize
import com.bradano.R
import com.bradano.models.home.Author
import com.bradano.models.home.DataHome
import java.util.HashMap

class DetailsClickListener3(val fragment: ArticleDetailFragment, val home: DataHome, val kind: Int) : View.OnClickListener {

    /**
     * Swaps the first two parameters so callers can pass DataHome first, and both orders build the
     * same listener.
     */
    constructor(home: DataHome, fragment: ArticleDetailFragment, kind: Int) : this(fragment, home, kind)

    override fun onClick(view: View) {
        when(kind){
            0->{
                // Guards against a null or empty list, but the first entry must itself be non-null
                // or the !! throws.
                if (home.details.authors != null && !home.details.authors.isEmpty()) {
                    val author_id: String=(home.details.authors[0] as Author?)!!.author_id
                    fragment.getDetailsActivity().openAuthor(
                        author_id
                    )
                }
            }
            1->{
                // A null author_id becomes "", so openAuthor is still called, and edited_by itself
                // is dereferenced without a check.
                val authorId: String = home.details.edited_by.author_id ?: ""
                fragment.getDetailsActivity().openAuthor(authorId)
            }
            2->{
                val shareMap: HashMap<String, String> =
                    HashMap<String, String>()
                // category_name fills both content_category and show_name.
                shareMap["content_category"] = home.details.category_name
                shareMap["content_title"] = home.details.article_title
                shareMap["content_type"] = "Live Article"
                shareMap["share_to"] = "Social"
                shareMap["show_name"] = home.details.category_name
                // Without an attached context the link starts with "null"
                val getString: String? = fragment.context?.getString(R.string.app_deep_link_url)
                val u =
                    "$getString?artId="
                // With a link base B and article_id 42, article_link becomes "B?artId=42".
                val subString: String = u + home.details.article_id
                shareMap["article_link"] = subString
                // Unlike kind 0, this does not check authors for null; it uses the first author's
                // name, or "NA" when the list is empty.
                if (!home.details.authors.isEmpty()) {
                    shareMap["content_author"] =
                        (home.details.authors[0] as Author).author_name
                } else {
                    shareMap["content_author"] = "NA"
                }
                val requireContext: Context = fragment.requireContext()
                // The event is logged before AppUtils.shareArticle is called, so it is recorded
                // whatever sharing then does.
                AnalyticsEvents.trackScreenEvent(requireContext, "content_share", shareMap)
                AppUtils.shareArticle(
                    fragment.getDetailsActivity(),
                    AppUtils.stripHtml(home.details.article_title),
                    home.details.article_id.toString() + "",
                    home.details.premium_content.toString() + "",
                    home.details.article_share_link
                )
            }
            else->{
                // Without an adapter the size stays as it is, but the change_font event is still
                // logged with the current size.
                if (fragment.detailsNewsAdapter != null) {
                    // Starting from NORMAL, the first tap gives LARGE, the second EXTRA_LARGE
                    // (both with the active, tinted icon), and the third returns to NORMAL with
                    // the plain, untinted icon.
                    when (fragment.fontSize) {
                        FontSize.NORMAL -> {
                            fragment.fontSize = FontSize.LARGE
                            fragment.getBinding().closeImage.setImageResource(R.drawable.font_top_icon_active)
                            fragment.getDetailsActivity()
                                .tintIcon(fragment.getBinding().closeImage, true)
                        }
                        FontSize.LARGE -> {
                            fragment.fontSize = FontSize.EXTRA_LARGE
                            fragment.getBinding().closeImage.setImageResource(R.drawable.font_top_icon_active)
                            fragment.getDetailsActivity()
                                .tintIcon(fragment.getBinding().closeImage, true)
                        }
                        FontSize.EXTRA_LARGE -> {
                            fragment.fontSize = FontSize.NORMAL
                            fragment.getBinding().closeImage.setImageResource(R.drawable.font_top_icon)
                            fragment.getDetailsActivity()
                                .tintIcon(fragment.getBinding().closeImage, false)
                        }
                    }
                    fragment.detailsNewsAdapter!!.setFontSize(fragment.fontSize)
                }
                val fontSizeMap: HashMap<String, String> =
                    HashMap<String, String>()
                fontSizeMap["content_category"] = home.details.category_name
                fontSizeMap["content_title"] = home.details.article_title
                fontSizeMap["content_type"] = "Live Article"
                fontSizeMap["show_name"] = home.details.category_name
                if (!home.details.authors.isEmpty()) {
                    fontSizeMap["content_author"] =
                        (home.details.authors[0] as Author).author_name
                } else {
                    fontSizeMap["content_author"] = "NA"
                }
                // Records the enum's toString after the change, so the logged size is the new one.
                fontSizeMap["font_size"] = fragment.fontSize.toString()
                var timestamp: String = ""
                // posted_on is parsed with toLong, so a non-numeric value throws
                // NumberFormatException, and an empty or null value leaves published_on as "".
                if (!TextUtils.isEmpty(home.details.posted_on)) {
                    timestamp = AppUtils.formatTimestamp(
                        home.details.posted_on.toLong()
                    )
                }
                fontSizeMap["published_on"] = timestamp
                AnalyticsEvents.trackScreenEvent(
                    fragment.getDetailsActivity(),
                    "change_font",
                    fontSizeMap
                )
            }
        }

    }

}
