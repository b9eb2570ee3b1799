/*
 * Handles taps on a podcast details screen's share and bookmark controls, choosing what to do from
 * the action id given at construction. Id 0 logs a content_share event and then shares the audio
 * the fragment's player is currently on. Any other id logs a bookmark or delete_bookmark event and
 * then asks the activity to reload its articles. Both paths build their analytics map from the
 * fragment's details, while the share itself uses the player's current audio item.
 */
package app.home

import android.text.TextUtils
import android.view.View
import app.util.AnalyticsEvents
import app.util.AppUtils
import com.bradano.R
import com.bradano.details.podcast.view.*

class MediaActionListener(
    private val fragment: PodcastDetailsFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {

            0->{
                // Sharing needs a non-empty playlist, a current audio item and a non-empty article
                // id on that item; otherwise the tap does nothing and no event is logged.
                if (fragment.getPlayer().myPlaylist != null && fragment.getPlayer().myPlaylist!!.isNotEmpty() &&
                    fragment.getPlayer().currentAudio!=null) {
                    val item = fragment.getPlayer().currentAudio
                    if (!TextUtils.isEmpty(item?.article_id)) {
                        val media = HashMap<String, String>()
                        // String templates turn a null details object or field into the text null,
                        // so with no details loaded content_title is logged as null rather than
                        // left out.
                        media["content_category"] = "${fragment.details?.category_name}"
                        media["content_title"] = "${fragment.details?.article_title}"
                        media["content_type"] = "Podcast"
                        media["share_to"] = "Social"
                        media["show_name"] = "${fragment.details?.category_name}"
                        media["article_link"] = fragment.context?.getString(R.string.share_url)+"?artId="+fragment.details?.article_id
                        // Only the first author is reported; a null or empty author list logs NA.
                        if (fragment.details?.authors!=null&&!fragment.details?.authors!!.isEmpty()) {
                            media["content_author"] = "${fragment.details?.authors?.get(0)?.author_name}"
                        } else {
                            media["content_author"] = "NA"
                        }

                        AnalyticsEvents.trackScreenEvent(fragment.requireContext(), "content_share", media)

                        AppUtils.shareArticle(
                            fragment.getActivityOrThrow(), AppUtils.stripHtml(fragment.getPlayer().currentAudio?.article_title),
                            "${fragment.getPlayer().currentAudio?.article_id}", "${fragment.getPlayer().currentAudio?.premium_content}",fragment.getPlayer().currentAudio?.article_share_link)
                    }
                }
            }
            else -> {
                val media = HashMap<String, String>()
                media["content_category"] = "${fragment.details?.category_name}"
                media["content_title"] = "${fragment.details?.article_title}"
                media["content_type"] = "Podcast"
                media["show_name"] = "${fragment.details?.category_name}"
                if (fragment.details?.authors!=null&&!fragment.details?.authors!!.isEmpty()) {
                    media["content_author"] = "${fragment.details?.authors?.get(0)?.author_name}"
                } else {
                    media["content_author"] = "NA"
                }

                media["bookmark_time"] = AppUtils.getCurrentTime()
                media["bookmark_date"] = AppUtils.getCurrentDate()
                // The bookmarked flag is read before loadArticles runs, so a tap while not
                // bookmarked logs bookmark and a tap while bookmarked logs delete_bookmark.
                if (!fragment.getActivityOrThrow().bookmarked) {
                    AnalyticsEvents.trackScreenEvent(fragment.getActivityOrThrow(), "bookmark", media)
                } else {
                    AnalyticsEvents.trackScreenEvent(fragment.getActivityOrThrow(), "delete_bookmark", media)
                }
                fragment.getActivityOrThrow().loadArticles()
            }

        }
    }

}
