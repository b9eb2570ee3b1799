/*
 * Observes data for DetailsActivity and writes the results into that activity's fields and view
 * binding. In mode 0 it reads the first DataHome of the list. It stores that item's premium fields
 * on the activity and saves a reduced copy through AppUtils. It then picks the screen by
 * article_type, content_type and finally layout_code, and sets the header badge views. Any other
 * mode treats the value as a list of ids, stores a copy in activity.list and refreshes the
 * bookmark icon. The value must be a List or null for the casts to succeed.
 */
package app.details.listeners

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.account.WebViewFragment
import app.details.ArticleDetailsFragment
import app.details.ArticleDetailFragment as DetailsWebviewFragment
import app.details.VideoDetailFragment
import app.details.VideoDetailsFragment
import app.home.PhotoDetailFragment
import app.home.PodcastDetailsFragment
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import com.bradano.shorts.activities.VideoExoShortActivity
import java.util.ArrayList

/**
 * Mode 0 handles the detail payload and picks a screen; any other mode only replaces the bookmarked ids (list).
 */
class DetailsDataObserver(private val activity: DetailsActivity, private val mode: Int) : Observer<Any?> {
    /**
     * The mode given at construction, not the value, decides how the value is read, so one
     * observer instance must only be attached to one kind of source.
     */
    override fun onChanged(value: Any?) {
        when(mode){
            0 -> {
                // A null or empty list changes nothing; when the list has several items, only the
                // first one is used.
                val homeDataList = value as List<DataHome>?
                if (homeDataList != null && homeDataList.isNotEmpty()) {
                    // The content layout is only made visible once real data has arrived.
                    activity.binding.contentLayout.visibility = View.VISIBLE

                    // Both premium fields are stored as strings before updateBookmarkIcon runs, so
                    // that call sees this item's values rather than a previous one's.
                    activity.pendingValue = homeDataList[0].details.premium_content.toString()
                    activity.pendingText = homeDataList[0].details.content_access.toString()
                    activity.updateBookmarkIcon()
                    val data = homeDataList[0]
                    activity.updateStickyAd(true)
                    Log.d("RedirectToSubscription", "RedirectArticleBefore: ${AppUtils.getRedirectSubscribeArticle()}")

                    // Only these five fields are copied into the saved Articles; every other field
                    // keeps its default.
                    AppUtils.saveRedirectSubscribeArticle(Articles(
                        article_id = data.details.article_id,
                        article_type = data.details.article_type,
                        media_url = data.details.media_url,
                        premium_content = data.details.premium_content,
                        content_access = data.details.content_access
                    ))

                    // The before and after logs bracket the save, so the log shows which article
                    // was replaced.
                    Log.d("RedirectToSubscription", "RedirectArticleAfter: ${AppUtils.getRedirectSubscribeArticle()?.article_id}")

                    val webContent = ArticleStyles.articleCss
                    AppUtils.stripHtml(data.details.article_title.toString())
                    AppUtils.showPremiumPromptIfNeeded(activity)

                    // The checks run in order and the first match wins: type "2" is video, type
                    // "3" or "5" with content "3" is podcast, "5" with content "2" is a short, and
                    // anything else falls through to layout_code. For example, type "5" with
                    // content "1" matches none of the first three and is routed by layout_code.
                    if(data.details.article_type.equals("2")) {
                        AppUtils.dismissNotificationIfShown(activity)
                        AppUtils.notifyVideoPlaybackStarted(activity)
                        // Within video, content_type "3" selects VideoDetailFragment; every other
                        // content_type selects VideoDetailsFragment.
                        if(data.details.content_type.equals("3")){
                            activity.showFragment(VideoDetailFragment().getInstance(activity.articleId))
                        }else{
                            activity.showFragment(VideoDetailsFragment().getInstance(activity.articleId))
                        }
                        activity.trackContentDetail(data, "Video", "NA")


                    } else if(data.details.article_type.equals("3") || (data.details.article_type.equals("5") && data.details.content_type == "3")){
                        AppUtils.dismissNotificationIfShown(activity)
                        AppUtils.notifyVideoPlaybackStarted(activity)
                        activity.trackContentDetail(data, "Podcast", "NA")
                        // The podcast starts at the seekToTime extra from the launching intent, or
                        // at 0 when that extra is absent.
                        activity.showFragment(
                            PodcastDetailsFragment().getInstance(
                                activity.articleId,
                                activity.getIntent().getIntExtra("seekToTime", 0)
                            )
                        )
                    } else if ((data.details.article_type.equals("5") && data.details.content_type == "2")) {
                        // A short is not shown in this activity; it is handed to
                        // VideoExoShortActivity as a one-item list.
                        AppUtils.notifyVideoPlaybackStarted(activity)
                        AppUtils.dismissNotificationIfShown(activity)
                        activity.trackContentDetail(data, "Video", "NA")

                        val intent = Intent(activity, VideoExoShortActivity::class.java)
                        val list: MutableList<Articles> = ArrayList()
                        // The short player receives the article id in the id field, not in
                        // article_id.
                        list.add(Articles(
                            id = data.details.article_id,
                            article_title = data.details.article_title,
                            media_url = data.details.media_url
                        ))
                        val args = Bundle()
                        // putParcelableArrayList needs an ArrayList, so the MutableList is copied
                        // into one.
                        args.putParcelableArrayList("shortList", ArrayList(list))
                        intent.putExtras(args)
                        // Position 0 points at the only item in shortList.
                        intent.putExtra("position", 0)
                        activity.startActivity(intent)
                        // finish() does not end this method; the badge code below still runs
                        // against this activity.
                        activity.finish()


                    } else if(!TextUtils.isEmpty(data.layout_code)) {
                        when (data.layout_code) {

                            "detail_live_blog_header" -> {
                                // A live blog with a media_url is shown as a web page, with the
                                // loading bar hidden first. Without a URL it is loaded by
                                // articleId instead.
                                if (!TextUtils.isEmpty(data.details.media_url)) {
                                    activity.binding.loadingBar.visibility = View.GONE
                                    activity.showFragment(WebViewFragment.newInstance(data.details.media_url))
                                } else {
                                    activity.showFragment(DetailsWebviewFragment().getInstance(activity.articleId))
                                }
                                activity.trackContentDetail(data, "Live", "NA")
                            }

                            "detail_article_header", "detail_short_header" -> {
                                // Article and short headers share the same fragment and are both
                                // tracked as "Article".
                                activity.showFragment(ArticleDetailsFragment().getInstance(activity.articleId))
                                activity.trackContentDetail(data, "Article", "NA")
                            }

                            "detail_photo_gallery" -> {
                                activity.showFragment(PhotoDetailFragment().getInstance(activity.articleId))
                                activity.trackContentDetail(data, "Photo", "NA")
                            }
                        }
                    }

                    // The badge text is marked selected on every update, before its text is set.
                    activity.binding.badgeText.isSelected = true

                    //SET BADGE AND ITS VISIBILITY
                    activity.binding.badgeText.text = AppUtils.stripHtml(data.details.article_title)
                    // This runs for every mode-0 update, whichever screen was chosen above. The
                    // type checks come before the live-blog check, so a type "3" item with a
                    // live-blog layout gets the podcast visibility, not the live-blog one.
                    if(data.details.article_type.equals("0")  || (data.details.article_type.equals("5") && data.details.content_type == "1")) {
                        activity.binding.badgeImage.visibility = View.VISIBLE
                        activity.binding.closeImage.visibility = View.VISIBLE
                        activity.binding.iconImage.visibility = View.VISIBLE
                        // The progress spinner and the avatar are hidden in all four branches.
                        activity.binding.progressSpinner.visibility = View.GONE
                        activity.binding.avatarImage.visibility = View.GONE
                        activity.binding.actionImage.visibility = View.VISIBLE
                    } else if(data.details.article_type.equals("3")  || (data.details.article_type.equals("5") && data.details.content_type == "3")) {
                        activity.binding.badgeImage.visibility = View.GONE
                        activity.binding.closeImage.visibility = View.GONE
                        activity.binding.iconImage.visibility = View.VISIBLE
                        activity.binding.progressSpinner.visibility = View.GONE
                        activity.binding.avatarImage.visibility = View.GONE
                        activity.binding.actionImage.visibility = View.VISIBLE
                    } else if(data.layout_code.equals("detail_live_blog_header")) {
                        // The live-blog header hides all six views.
                        activity.binding.badgeImage.visibility = View.GONE
                        activity.binding.closeImage.visibility = View.GONE
                        activity.binding.iconImage.visibility = View.GONE
                        activity.binding.progressSpinner.visibility = View.GONE
                        activity.binding.avatarImage.visibility = View.GONE
                        activity.binding.actionImage.visibility = View.GONE
                    } else {
                        // The fallback, for example a type "2" video, hides only the badge image
                        // and keeps close, icon and action visible.
                        activity.binding.badgeImage.visibility = View.GONE
                        activity.binding.closeImage.visibility = View.VISIBLE
                        activity.binding.iconImage.visibility = View.VISIBLE
                        activity.binding.progressSpinner.visibility = View.GONE
                        activity.binding.avatarImage.visibility = View.GONE
                        activity.binding.actionImage.visibility = View.VISIBLE
                    }

                }
            }
            else -> {
                // In list mode a null value leaves activity.list as it was, while an empty list
                // still replaces it.
                val articles = value as List<String>?
                if (articles != null) {
                    // The list is copied, so later changes to the observed list do not reach
                    // activity.list until the next update.
                    activity.list = ArrayList(articles)
                    activity.updateBookmarkIcon()
                }
            }
        }

    }
}
