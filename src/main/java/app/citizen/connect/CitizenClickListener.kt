/*
 * Handles clicks on the citizen details screen, with the mode fixed at construction choosing the
 * action: 0 goes back, 1 opens feedback with the activity's stored feedback data, and any other
 * value submits the form.
 */
package app.citizen.connect

import android.view.View
import androidx.lifecycle.viewModelScope
import citizen.SubmitFeedbackCoroutine
import com.bradano.citizen_connect.activities.CitizenDetailsActivity
import com.bradano.citizen_connect.models.CitizenFormFeedback
import app.coroutines2.CoroutineBuilders
import app.util.AppUtils

class CitizenClickListener (val activity: CitizenDetailsActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (this.mode == 0) {
            this.activity.goBack()
        } else if (this.mode == 1) {
            this.activity.openFeedbackActivity(this.activity.feedbackData)
        } else {
            // Both inputs are read at click time, along with the activity's constituency id and
            // selected rating, and the submission then runs in the view model's scope.
            var searchTxt = this.activity.binding.searchInput.text.toString()
            val commentTxt = this.activity.binding.commentInput.text.toString()
            val formData = CitizenFormFeedback(
                "",
                searchTxt,
                commentTxt,
                this.activity.constituencyId,
                this.activity.selectedRating,
                AppUtils.getLanguageId2()
            )
            val viewModel = this.activity.viewModel
            val lifeCycleScope = viewModel.viewModelScope
            CoroutineBuilders.launch(lifeCycleScope, viewModel.launchContext()) {
                SubmitFeedbackCoroutine(viewModel, formData).run()
            }
        }
    }

}
