/*
 * Handles clicks on CitizenFeedbackActivity. Mode 0 goes back; any other mode validates the rating
 * and both comments, then submits through the view model.
 */
package app.citizen.connect

import android.view.View
import android.widget.Toast
import app.util.AppUtils
import com.bradano.citizen_connect.activities.CitizenFeedbackActivity
import com.bradano.citizen_connect.models.CitizenFormFeedback

internal class FeedbackClickListener(
    private val activity: CitizenFeedbackActivity,
    private val mode: Int
) : View.OnClickListener {
    public override fun onClick(v: View?) {

        when (mode) {
            0 -> activity.onBackPressed()

            // validate rating and both comments, then submit
            else -> {
                // Every check runs even after one fails, so the rating toast and both length hints
                // can appear together. The flag only decides whether anything is submitted.
                var flag=true
                if (activity.rating.length == 0) {
                    Toast.makeText(
                        activity,
                        AppUtils.getLabel(activity, "please_provide_rating"),
                        Toast.LENGTH_SHORT
                    ).show()
                    flag=false
                }
                // A comment is optional, so empty text passes. Text of 1 to 99 characters shows
                // tertiaryText and blocks the submit; for example, 40 characters fails and 100
                // passes.
                if (activity.binding.inputEdit.text.toString().length>0){
                    if (activity.binding.inputEdit.text.length < 100){
                        activity.binding.tertiaryText.visibility= View.VISIBLE
                        flag=false
                    }

                }


                // Applies the same length rule to the second comment, whose hint is titleText.
                if (activity.binding.searchEdit.text.toString().length>0){
                    if (activity.binding.searchEdit.text.length<100){
                        activity.binding.titleText.visibility= View.VISIBLE
                        flag=false
                    }
                }

                if (flag){
                    // A missing feedbackData id is sent as an empty string; the language id comes
                    // from AppUtils.getLanguageId2.
                    val obj = CitizenFormFeedback(
                        activity.feedbackData?.id ?: "",
                        activity.binding.inputEdit.text.toString(),
                        activity.binding.searchEdit.text.toString(),
                        activity.constituencyId,
                      activity.rating,
                        AppUtils.getLanguageId2()
                    )
                    activity.viewModel.submitFeedback(obj)
                }


            }

        }

    }
}
