package app.home.click

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.adapters.HomeWidgetAdapter
import app.adapters.MixedItemAdapter
import app.callback.ValueCallback
import app.feed.FeedAdapter
import app.home.adapter.ArticleAdapter
import app.home.adapter.HomeArticlesAdapter
import app.home.adapter.HomeMultiAdapter
import app.listeners.HomeItemClickListener
import app.details.ArticleClickAction as NewsClickListener
import app.livetv.ArticleListener
import app.livetv.TextCallback as AuthorClickListener
import app.navigation.MenuClickListener
import app.subscription.SubscriptionPlanAdapter
import app.util.AppUtils
import com.bradano.citizen_connect.models.MemberDetailsData
import com.bradano.models.authors.AuthorDetailList
import com.bradano.models.authors.AuthorListData
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import com.bradano.models.home.SubCategory
import com.bradano.models.masterHit.Menus
import com.google.android.material.snackbar.Snackbar

/**
 * Shared click listener: kind picks the action and fixes the types of target and item, so a
 * mismatched pair throws ClassCastException on the first click.
 */
class ClickHandler(val kind: Int, val target: Any?, val item: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The thanks dialogs: the close image dismisses the dialog and leaves the screen.
            2, 5 -> {
                (target as Dialog).dismiss()
                (item as Activity).finish()
            }

            // The member's credit line opens its source link.
            3 -> AppUtils.openUrl(target as Activity, (item as MemberDetailsData).source_link!!)

            // A feedback row goes to the adapter's callback, the data first and the adapter second.
            6 -> ((item as MixedItemAdapter).listener as ValueCallback).invoke(target)

            7 -> (target as SubscriptionPlanAdapter).subscriptionClick.invoke(item)

            // An author's article row opens that article (id, type, url, premium flag).
            8 -> {
                val article = item as AuthorDetailList
                ((target as FeedAdapter).clickListener as NewsClickListener).invoke(
                    article.article_id.orEmpty(), article.article_type.orEmpty(), article.url.orEmpty(), article.premium_content.orEmpty()
                )
            }

            // An author row opens that author's details.
            9 -> ((target as MixedItemAdapter).listener as AuthorClickListener).onTextReceived((item as AuthorListData).author_id.orEmpty())

            10 -> ((target as MixedItemAdapter).listener as ValueCallback).invoke(item)

            // The card opens the first article of the section.
            11 -> ((target as FeedAdapter).clickListener as ArticleListener?)
                ?.onArticleClicked((item as DataHome).list[0])

            // In this mode the adapter keeps the click callback in context.
            12 -> ((target as MixedItemAdapter).context as ArticleListener).onArticleClicked(item as Articles)

            13 -> ((target as MixedItemAdapter).listener as AuthorClickListener).onTextReceived((item as AuthorDetailList).author_id.orEmpty())

            14 -> ((target as FeedAdapter).clickListener as ArticleListener?)?.onArticleClicked(item as Articles)

            // The snackbar's action: runs the wrapped listener, then dismisses the snackbar.
            15 -> {
                (item as View.OnClickListener).onClick(v)
                (target as Snackbar).dismiss()
            }

            17 -> AppUtils.openArticle((target as HomeMultiAdapter).context as Activity, item as Articles)

            // The menu adapter keeps the MenuClickListener in context.
            18 -> ((target as FeedAdapter).context as MenuClickListener).onMenuItemClick(item as Menus, null)

            19, 22, 25, 26 -> (target as HomeArticlesAdapter).homeItemClick.onArticleClick(item as Articles)

            // Tags in mode 1 and widgets in mode 2 keep the listener in context.
            20 -> ((target as HomeWidgetAdapter).context as HomeItemClickListener).onTagClick(item as Articles)

            21 -> ((target as HomeWidgetAdapter).context as HomeItemClickListener).onArticleOpen(item as Articles)

            23 -> ((target as MixedItemAdapter).listener as HomeItemClickListener).onSubCategoryClick(item as SubCategory)

            24, 27, 28, 29 -> (target as ArticleAdapter).clickListener.onArticleClick(item as Articles)
        }
    }
}
