/*
 * Fills the citizen details screen from loaded data and handles feedback results, acting as a
 * value callback whose mode picks the branch. Mode 0 takes member details and applies one of two
 * visual sets by view type. It then fills the text and image views, stores the first feedback
 * entry on the activity and builds the feedback and manifesto lists. Mode 1 takes a submit
 * response and shows either a thanks dialog or a toast. Any other mode treats the value as a
 * picked feedback item; the feedback list adapter is given a callback of this class with mode 2
 * for that purpose.
 */
package app.citizen.connect

import app.adapters.HomeWidgetAdapter
import app.adapters.MixedItemAdapter
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.callback.ValueCallback
import app.home.click.ClickHandler
import com.bradano.R
import com.bradano.citizen_connect.activities.CitizenDetailsActivity
import com.bradano.citizen_connect.models.FeedbackData
import com.bradano.citizen_connect.models.MemberDetailsData
import com.bradano.citizen_connect.models.SubmitFeedbacksResponse
import androidx.core.content.ContextCompat as ColorResolver
import android.app.Dialog as AppDialog
import app.util.AppUtils

class CitizenDetailsCallback(
    val activity: CitizenDetailsActivity,
    val mode: Int
) : ValueCallback {

    /**
     * Always returns Unit whatever the mode; all work is done through side effects on the
     * activity's views and fields.
     */
    override fun invoke(value: Any?): Any {
        val result = Unit
        // 0: member details loaded, 1: feedback submitted, otherwise: a feedback item was picked
        when (this.mode) {
            0 -> {
                // The value must be member details; a null value throws here before any view is
                // touched.
                val data = (value as MemberDetailsData?)!!
                this.activity.viewType = data.view_type
                // Only the string "1" selects the first set of backgrounds, stroke colour and
                // close-button tint; any other view type, null included, gets the second set.
                // Within each set, one resource is shared by the content, root and header, and
                // another by the tag, author, action and video sections.
                if (this.activity.viewType == "1") {
                    this.activity.binding.contentLayout.setBackgroundResource(2131231356)
                    this.activity.binding.rootLayout.setBackgroundResource(2131231356)
                    this.activity.binding.headerLayout.setBackgroundResource(2131231356)
                    this.activity.binding.tagLayout.setBackgroundResource(2131230919)
                    this.activity.binding.authorLayout.setBackgroundResource(2131230919)
                    this.activity.binding.actionLayout.setBackgroundResource(2131230919)
                    this.activity.binding.videoLayout.setBackgroundResource(2131230919)
                    this.activity.binding.headerImage.setStrokeColorResource(2131099760)
                    this.activity.binding.bottomLayout.setBackgroundResource(2131230909)
                    this.activity.binding.shareCount.setBackgroundResource(2131230968)
                    this.activity.binding.toolbarLayout.setBackgroundResource(2131230968)
                    var context = this.activity
                    var colorRes = 2131100628
                    // With MULTIPLY the resolved colour is multiplied into the icon's pixels, so
                    // transparent parts of the icon stay transparent.
                    val color = ColorResolver.getColor(context, colorRes)
                    var mode = PorterDuff.Mode.MULTIPLY
                    this.activity.binding.closeButton.setColorFilter(color, mode)
                } else {
                    this.activity.binding.contentLayout.setBackgroundResource(2131231355)
                    this.activity.binding.rootLayout.setBackgroundResource(2131231355)
                    this.activity.binding.headerLayout.setBackgroundResource(2131231355)
                    this.activity.binding.tagLayout.setBackgroundResource(2131230869)
                    this.activity.binding.authorLayout.setBackgroundResource(2131230869)
                    this.activity.binding.actionLayout.setBackgroundResource(2131230869)
                    this.activity.binding.videoLayout.setBackgroundResource(2131230869)
                    this.activity.binding.headerImage.setStrokeColorResource(2131099696)
                    this.activity.binding.bottomLayout.setBackgroundResource(2131230910)
                    this.activity.binding.shareCount.setBackgroundResource(2131230967)
                    this.activity.binding.toolbarLayout.setBackgroundResource(2131230967)
                    var context = this.activity
                    var colorRes = 2131099937
                    val color2 = ColorResolver.getColor(context, colorRes)
                    var mode2 = PorterDuff.Mode.MULTIPLY
                    this.activity.binding.closeButton.setColorFilter(color2, mode2)
                }
                // The status bar reuses the content background chosen above, decided again from
                // data.view_type, which holds the same value just copied into activity.viewType.
                if (data.view_type == "1") {
                    AppUtils.setTransparentStatusBar(this.activity, 2131231356)
                } else {
                    AppUtils.setTransparentStatusBar(this.activity, 2131231355)
                }
                this.activity.memberDetails = data
                // The member's name, constituency, party and age go into views whose binding names
                // describe other content, so match by the data field when editing.
                this.activity.binding.relatedSubtitle.text = data.member_name
                this.activity.binding.likeCount.text = data.constituency
                this.activity.binding.headerDate.text = data.party_name
                this.activity.binding.authorDate.text = data.age
                // A missing or empty average shows the localized no-rating label at 12sp instead;
                // otherwise the rating string is shown as given.
                if (data.average_rating == null || data.average_rating.length == 0) {
                    var label = AppUtils.getLabel(this.activity, "no_rating_yet")
                    this.activity.binding.tagLabel.text = label
                    this.activity.binding.tagLabel.textSize = 12.0f
                } else {
                    this.activity.binding.tagLabel.text = data.average_rating
                }
                var image = this.activity.binding.headerImage
                AppUtils.loadImage(image, data.member_image, "profile", false)
                // Visibility 0 is View.VISIBLE and 8 is View.GONE; the toolbar layout appears only
                // when provide_feedback is exactly "1".
                if (data.provide_feedback == "1") {
                    this.activity.binding.toolbarLayout.visibility = 0
                } else {
                    this.activity.binding.toolbarLayout.visibility = 8
                }
                if (data.credit_source != null) {
                    this.activity.binding.commentCount.visibility = 0
                    val spannable = SpannableString(data.credit_source)

                    // Both spans cover the whole credit text, flag 33 being
                    // SPAN_EXCLUSIVE_EXCLUSIVE, and StyleSpan(2) applies the italic style.
                    var underline = UnderlineSpan()
                    var length = data.credit_source.length
                    spannable.setSpan(underline, 0, length, 33)
                    var italic = StyleSpan(2)
                    var length2 = data.credit_source.length
                    spannable.setSpan(italic, 0, length2, 33)
                    this.activity.binding.commentCount.text = spannable
                    // The credit line gets a click handler only when a source link exists; without
                    // one it stays as plain styled text.
                    if (data.source_link != null) {
                        var clickListener = ClickHandler(3, this.activity, data)
                        this.activity.binding.commentCount.setOnClickListener(clickListener)
                    }
                } else {
                    this.activity.binding.commentCount.visibility = 8
                }
                // A null feedback list hides the list, rating icon and search layout; a non-null
                // but empty list leaves their visibility unchanged.
                if (data.feedback != null) {
                    if (data.feedback.isNotEmpty()) {
                        // Only the first entry is stored on the activity and drives the rating
                        // icon. A non-editable entry has its id set to empty before being stored,
                        // and that stored object is what the mode 1 click in the click listener
                        // opens.
                        val feedbackData = data.feedback[0] as FeedbackData
                        if (feedbackData.is_editable == "1") {
                            this.activity.feedbackData = feedbackData
                        } else {
                            feedbackData.id = ""
                            this.activity.feedbackData = feedbackData
                        }
                        val rating = (data.feedback[0] as FeedbackData).rating
                        this.activity.binding.backButton.visibility = 0
                        this.activity.binding.searchLayout.visibility = 0
                        // Ratings "1" to "4" each pick an icon and pre-select the matching rating
                        // button; for example, "3" selects the footer layout. Any other value sets
                        // a fallback icon and selects no button.
                        if (rating == "1") {
                            this.activity.binding.backButton.setImageResource(2131231250)
                            var viewButton = this.activity.binding.mediaLayout
                            this.activity.selectRatingButton(viewButton)
                        } else if (rating == "2") {
                            this.activity.binding.backButton.setImageResource(2131231183)
                            var viewButton2 = this.activity.binding.shareLayout
                            this.activity.selectRatingButton(viewButton2)
                        } else if (rating == "3") {
                            this.activity.binding.backButton.setImageResource(2131231192)
                            var viewButton3 = this.activity.binding.footerLayout
                            this.activity.selectRatingButton(viewButton3)
                        } else if (rating == "4") {
                            this.activity.binding.backButton.setImageResource(2131231181)
                            var viewButton4 = this.activity.binding.likeLayout
                            this.activity.selectRatingButton(viewButton4)
                        } else {
                            this.activity.binding.backButton.setImageResource(2131231240)
                        }
                        this.activity.binding.commentList.visibility = 0
                        // Nested scrolling is turned off, and the size is not treated as fixed, so
                        // changes in row count re-measure the list.
                        this.activity.binding.commentList.setHasFixedSize(false)
                        this.activity.binding.commentList.isNestedScrollingEnabled = false
                        var iterable = data.feedback as Iterable<*>
                        var destination = ArrayList<FeedbackData>()
                        var iterator = iterable.iterator()
                        while (iterator.hasNext()) {
                            val element = iterator.next()
                            val item = element as FeedbackData
                            // Entries with neither positive nor negative text are dropped, so
                            // three entries where one has both empty give two rows. The first
                            // entry still sets the rating icon even if it is dropped here.
                            if (item.positive_feedback.isNotEmpty() || item.negative_feedback.isNotEmpty()) {
                                destination.add(item)
                            }
                        }
                        // Row taps come back through a new callback in mode 2, which lands in the
                        // else branch at the end of this method.
                        val adapter = MixedItemAdapter(destination, this.activity, CitizenDetailsCallback(this.activity, 2))
                        this.activity.binding.commentList.adapter = adapter
                    }
                } else {
                    this.activity.binding.commentList.visibility = 8
                    this.activity.binding.backButton.visibility = 8
                    this.activity.binding.searchLayout.visibility = 8
                }
                // With manifesto details, the title joins the party name and the localized
                // manifesto label with a space, and the list and image are filled. Without them,
                // the title, video and bottom sections are hidden.
                if (data.manifesto_details != null) {
                    var title = data.party_name + " " + AppUtils.getLabel(this.activity, "manifesto")
                    this.activity.binding.relatedTitle.text = title
                    val manifestoAdapter = HomeWidgetAdapter(this.activity, data.manifesto_details.manifesto_list)
                    this.activity.binding.relatedList.adapter = manifestoAdapter
                    var image2 = this.activity.binding.thumbnailImage
                    AppUtils.loadImage(image2, data.manifesto_details.manifesto_image, "portrait", false)
                } else {
                    this.activity.binding.relatedTitle.visibility = 8
                    this.activity.binding.videoLayout.visibility = 8
                    this.activity.binding.bottomLayout.visibility = 8
                }
            }
            1 -> {
                // The cast expects a response of this type; any other value throws here.
                val submitFeedbacksResponse = value as SubmitFeedbacksResponse
                // A true status shows the thanks dialog; otherwise error code "0" shows the
                // already-given message and every other code shows the limit message.
                if (submitFeedbacksResponse.status) {
                    var dialogLayout = this.activity.layoutInflater.inflate(2131624019, null)
                    val dialog = AppDialog(this.activity)
                    // Outside touches do not close the dialog; the close button gets a handler
                    // that receives the dialog.
                    dialog.setCanceledOnTouchOutside(false)
                    // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before
                    // setContentView. The transparent ColorDrawable(0) replaces the default window
                    // background so only the inflated layout is drawn.
                    dialog.requestWindowFeature(1)

                    val window = dialog.window
                    val d = ColorDrawable(0)

                    window?.setBackgroundDrawable(d)
                    dialog.setContentView(dialogLayout)
                    var imageButton = dialogLayout.findViewById<ImageView>(R.id.closeButton)
                    var textView = dialogLayout.findViewById<TextView>(R.id.thanksNoteTv)
                    // The thanks text uses the typeface AppUtils returns for the fixed language id
                    // "4".
                    val typeface = AppUtils.getTypefaceForLanguage(this.activity, "4")
                    var str = AppUtils.getLabel(this.activity, "citizen_connect_thanks_note")
                    textView.setTypeface(typeface)
                    textView.text = str
                    var clickListener = ClickHandler(2, dialog, this.activity)
                    imageButton.setOnClickListener(clickListener)
                    dialog.show()
                } else if (submitFeedbacksResponse.error_code == "0") {
                    var label2 = AppUtils.getLabel(this.activity, "feedback_already_given")
                    Toast.makeText(this.activity, label2, Toast.LENGTH_SHORT).show()
                } else {
                    val label3 = AppUtils.getLabel(this.activity, "feedback_limit_exceed")
                    Toast.makeText(this.activity, label3, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Any mode other than 0 or 1 expects a feedback item, as sent by the mode 2
                // adapter callback, and opens the feedback screen for it.
                val feedbackData = value as FeedbackData
                this.activity.openFeedbackActivity(feedbackData)
            }
        }
        return result
    }
}
