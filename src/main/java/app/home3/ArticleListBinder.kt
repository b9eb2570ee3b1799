/*
 * Fills the topics strip of a home section once a list of articles arrives through ValueCallback;
 * HomeSectionViewHolder2.bind passes an instance to fetchTopics. A non-empty list shows
 * headerLayout and hands at most five entries to a TopicsAdapter laid out by a
 * FlexboxLayoutManager, while an empty list hides the header.
 */
package app.home3

import android.view.View
import app.callbacks.ClickDispatcher
import app.home.adapter.HomeAdapter as TopicsAdapter
import app.callback.ValueCallback
import com.google.android.flexbox.FlexboxLayoutManager
import com.bradano.models.home.Articles

class ArticleListBinder(
    val section: HomeSectionViewHolder2,
    val owner: HomeAdapter,
    private val position: Int,
) : ValueCallback {
    override fun invoke(o: Any?) {
        // The cast does not check element types, and a null or non-List argument throws here.
        val list = o as List<Articles>
        with(section) {
            val b = owner
            if (list.size > 0) {
                headerLayout.visibility = View.VISIBLE
                val layoutManager = FlexboxLayoutManager(b.context)
                layoutManager.flexDirection = 0
                sliderRecycler.layoutManager = layoutManager
                // Caps the strip at five entries, so a list of eight shows entries 0 to 4.
                val d = if (list.size > 5) {
                    list.subList(0, 5)
                } else {
                    list
                }
                val adapter = TopicsAdapter(d, b.homeItemClick, position)
                sliderRecycler.adapter = adapter
            } else {
                headerLayout.visibility = View.GONE
            }
            // Set in both branches, so the topics title stays clickable even when the strip is
            // hidden.
            topicsTitleView.setOnClickListener(ClickDispatcher(b, 21))
        }
    }
}
