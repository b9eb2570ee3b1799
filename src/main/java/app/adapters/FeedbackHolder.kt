/*
 * Holds the views of one feedback row, each looked up once by id when the holder is built, so
 * binding code can set the date, both feedback texts, the divider and the edit icon without
 * further lookups.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R

/** A citizen feedback row of MixedItemAdapter (mode 0): date, positive and negative feedback, edit icon. */
class FeedbackHolder(val adapter: MixedItemAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * A missing id makes the non-null property throw NullPointerException when the holder is
     * constructed.
     */
    val dateView: TextView = view.findViewById(R.id.dateTv)
    val titleView: TextView = view.findViewById(R.id.feedbackProvidedTv)
    val positiveView: TextView = view.findViewById(R.id.contributionQusTv)
    val positiveText: TextView = view.findViewById(R.id.contributionValueTv)
    val negativeHeader: TextView = view.findViewById(R.id.complainIssueQusTv)
    val negativeView: TextView = view.findViewById(R.id.complainIssueValueTv)
    val divider: View = view.findViewById(R.id.viewLine)
    val editIcon: ImageView = view.findViewById(R.id.editImg)
}
