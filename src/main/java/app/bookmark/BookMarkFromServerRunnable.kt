/*
 * Updates BookMarkFromServerActivity in one of two modes, chosen by which constructor builds it.
 * In removal mode, message is an article ID: the matching item leaves the adapter's list and
 * loadArticle is called with that ID. In message mode, the text is shown as a snackbar.
 */
package app.bookmark

import android.text.TextUtils
import app.util.AppUtils
import com.bradano.models.home.Articles
import com.bradano.home.activities.BookMarkFromServerActivity

class BookMarkFromServerRunnable private constructor(
    private val kind: Int,
    private val activity: BookMarkFromServerActivity,
    private val message: String,
) : Runnable {
    /**
     * Argument order picks the mode: (activity, message) removes an item, and (message, activity)
     * shows a snackbar.
     */
    constructor(activity: BookMarkFromServerActivity, message: String) : this(0, activity, message)
    constructor(message: String, activity: BookMarkFromServerActivity) : this(1, activity, message)

    override fun run() {
        when (kind) {
            0 -> {
                // With exactly one item left, the list is cleared, config is prefetched and the
                // empty state is shown, instead of removing a single row.
                if ((activity.adapter.items as ArrayList<Articles>).size > 0 && (activity.adapter.items as ArrayList<Articles>).size == 1) {
                    (activity.adapter.items as ArrayList<Articles>).clear()
                    activity.adapter.notifyDataSetChanged()
                    AppUtils.prefetchConfig(activity)
                    activity.showEmptyState(true)
                    activity.viewModel.value.loadArticle(message)
                } else {
                    var index = -1
                    (activity.adapter.items as ArrayList<Articles>).forEachIndexed { i, articles -> if (index == -1 && articles.article_id.equals(message, false)) index = i }
                    if (index != -1) {
                        (activity.adapter.items as ArrayList<Articles>).removeAt(index)
                        activity.adapter.notifyItemRemoved(index)
                        activity.adapter.notifyItemRangeChanged(index, (activity.adapter.items as ArrayList<Articles>).size)
                    }
                    activity.viewModel.value.loadArticle(message)
                }
            }
            else -> {
                // An empty message shows no snackbar.
                if (!TextUtils.isEmpty(message)) {
                    AppUtils.showSnackbar(activity, message)
                }
            }
        }
    }
}
