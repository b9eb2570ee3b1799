/*
 * Shows a member's details screen for the constituency id passed in the launching intent, and
 * handles a four-option rating choice. onCreate styles and labels the views, asks the view model
 * for details, routes its loading and submit results through the observer methods to
 * CitizenDetailsCallback, and starts two lifecycle-scoped collectors. Taps go to
 * CitizenClickListener instances. selectedRating, memberDetails and viewType are shared state that
 * openFeedbackActivity forwards to CitizenFeedbackActivity. binding and ratingButtons are set only
 * in onCreate, so nothing may use them before it has run.
 */
package com.bradano.citizen_connect.activities

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import citizen.CitizenViewModel
import com.bradano.R
import com.bradano.citizen_connect.models.FeedbackData
import com.bradano.citizen_connect.models.MemberDetailsData
import app.citizen.connect.CitizenClickListener
import app.citizen.connect.CitizenDetailsCallback
import app.citizen.connect.loadCitizenDetails
import app.citizen.connect.loadCitizenFeed
import com.bradano.citizen_connect.models.SubmitFeedbacksResponse
import binder.DataBinderRegistry
import app.databinding.FullPostBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomDialog
import kotlinx.coroutines.launch
import app.task.ActivityHost
import app.util.AppUtils
import android.app.ProgressDialog

class CitizenDetailsActivity : ActivityHost() {
    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes such as rotation.
     */
    val viewModel: CitizenViewModel by viewModels()
    var constituencyId = ""
    var viewType = ""
    lateinit var binding: FullPostBinding
    var feedbackData: FeedbackData? = null
    var memberDetails: MemberDetailsData? = null
    /**
     * Stays empty until an option is chosen, then holds one of "1" to "4" as set by
     * selectRatingButton.
     */
    var selectedRating = ""
    private lateinit var ratingButtons: List<LinearLayout>
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps thumbnail.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        AppUtils.toggleDarkMode(this)
        // Assigning the lateinit binding here must come before every binding access below.
        binding = DataBinderRegistry.setContentView(this, R.layout.activity_citizen_details)
        // Not cancelable, so the user cannot dismiss it by tapping outside or pressing back while
        // it is shown.
        progressDialog = ProgressDialog(this).apply {
            setCancelable(false)
        }

        binding.apply {
            // Each text view gets a typeface from AppUtils.getTypefaceForLanguage, keyed by a
            // style code string, so fonts follow the app's language setting.
            relatedSubtitle.typeface = AppUtils.getTypefaceForLanguage(
                this@CitizenDetailsActivity,
                "5"
            )
            likeCount.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "3")
            headerTitle.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "4")
            headerDate.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "5")
            authorName.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "4")
            authorDate.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "5")

            statusText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "4")
            tagLabel.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "5")
            relatedTitle.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "5")
            statusText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "5")
            tagText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "5")
            commentLabel.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "5")
            footerTitle.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "5")
            likeLabel.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "5")

            tagLabel.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "4")
            viewCount.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "4")
            footerSubtitle.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "4")
            commentCount.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "3")
            shareLabel.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "4")
            dateText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "5")
            searchInput.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "3")
            timeText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "5")
            commentInput.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "3")
            shareCount.typeface = AppUtils.getTypefaceForLanguage(this@CitizenDetailsActivity, "4")

            // Hints and labels are read by key through AppUtils.getLabel rather than from static
            // layout text, so they follow the selected language.
            searchInput.hint = AppUtils.getLabel(this@CitizenDetailsActivity, "write_your_feedback")
            commentInput.hint = AppUtils.getLabel(this@CitizenDetailsActivity, "write_your_feedback")
            headerTitle.text = AppUtils.getLabel(this@CitizenDetailsActivity, "party")
            authorName.text = AppUtils.getLabel(this@CitizenDetailsActivity, "age")
            statusText.text = AppUtils.getLabel(this@CitizenDetailsActivity, "rating")
            statusText.text = AppUtils.getLabel(this@CitizenDetailsActivity, "rate_your_mp")
            dateText.text = AppUtils.getLabel(this@CitizenDetailsActivity, "positive_contribution")
            timeText.text = AppUtils.getLabel(this@CitizenDetailsActivity, "share_complains_issue")
            shareCount.text = AppUtils.getLabel(this@CitizenDetailsActivity, "submit")
        }

        // getStringExtra returns null when the extra is absent, and calling toString on that null
        // gives the text "null", not an empty string.
        constituencyId = intent.getStringExtra("constituency_id").toString()
        // Observers are attached on the next statements; LiveData delivers its latest value when
        // an observer becomes active, so a result is not lost by this order.
        viewModel.getDetails(this, constituencyId)
        with(viewModel) {
            loadingState.observe(this@CitizenDetailsActivity, ::handleLoadingState)
            submitState.observe(this@CitizenDetailsActivity, ::handleSubmitState)
        }
        // Both collectors run in lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch { handleDetailsData(this@CitizenDetailsActivity) }
        lifecycleScope.launch { handleDetailsViewData(this@CitizenDetailsActivity) }

        // The order of this list is only the iteration order in selectRatingButton; each option's
        // value comes from its when branch, not from its position.
        ratingButtons = listOf(
            binding.mediaLayout,
            binding.shareLayout,
            binding.footerLayout,
            binding.likeLayout
        )

        binding.apply {
            // Each view gets its own CitizenClickListener, told apart only by the integer passed
            // with this activity; the tap behaviour lives in that class.
            authorAvatar.setOnClickListener(
                CitizenClickListener(
                    this@CitizenDetailsActivity,
                    0
                )
            )
            toolbarLayout.setOnClickListener(
                CitizenClickListener(
                    this@CitizenDetailsActivity,
                    1
                )
            )
            shareCount.setOnClickListener(
                CitizenClickListener(
                    this@CitizenDetailsActivity,
                    2
                )
            )
        }
    }

    /**
     * The extras are read by CitizenFeedbackActivity; memberDetails is still null if no details
     * have been stored in it yet.
     */
    fun openFeedbackActivity(it: FeedbackData?) {
        startActivity(
            Intent(
                this@CitizenDetailsActivity,
                CitizenFeedbackActivity::class.java
            ).putExtra("constituency_id", constituencyId)
                .putExtra("view_type", viewType)
                .putExtra("feedback_data", it)
                .putExtra("member_data", memberDetails)
        )
        // Finishing here removes this screen from the back stack, so backing out of the feedback
        // screen does not return to it.
        finish()
    }

    /** Member details from getDetails fill the screen (CitizenDetailsCallback mode 0). */
    fun handleLoadingState(details: MemberDetailsData) {
        CitizenDetailsCallback(this, 0).invoke(details)
    }

    /** A submit result (SubmitFeedbacksResponse) shows the thanks dialog or the reason (mode 1). */
    fun handleSubmitState(result: Any) {
        if (result is SubmitFeedbacksResponse) CitizenDetailsCallback(this, 1).invoke(result)
    }

    /** Collects the view model's UI state into the content layout (shimmer, main, empty view). */
    fun handleDetailsData(activity: CitizenDetailsActivity) = activity.loadCitizenDetails()

    /** Collects the view model's events into the progress dialog and toasts. */
    fun handleDetailsViewData(activity: CitizenDetailsActivity) = activity.loadCitizenFeed()

    /**
     * Lets code outside this class, such as the click listeners, trigger the superclass back
     * handling.
     */
    fun goBack() {
        super.onBackPressed()
    }

    // Highlights the chosen rating option, resets the others and stores the chosen value.
    fun selectRatingButton(selectedLayout: LinearLayout) {
        // Each option maps to a fixed value: mediaLayout "1", shareLayout "2", footerLayout "3",
        // likeLayout "4". If selectedLayout is none of the four, every option is reset but
        // selectedRating keeps its previous value.
        ratingButtons.forEach { button ->
            val drawableResId = when (button) {
                // Example: tapping shareLayout gives mediaLayout the unselected background,
                // shareLayout the fair background with selectedRating "2", and footerLayout and
                // likeLayout the unselected background.
                binding.mediaLayout -> if (button == selectedLayout) {
                    selectedRating = "1"
                    R.drawable.bg_citizen_poor_rating_select
                } else {
                    R.drawable.bg_citizen_rating_unselect
                }

                binding.shareLayout -> if (button == selectedLayout) {
                    selectedRating = "2"
                    R.drawable.bg_citizen_fair_rating_select
                } else {
                    R.drawable.bg_citizen_rating_unselect
                }

                binding.footerLayout -> if (button == selectedLayout) {
                    selectedRating = "3"
                    R.drawable.bg_citizen_good_rating_select
                } else {
                    R.drawable.bg_citizen_rating_unselect
                }

                binding.likeLayout -> if (button == selectedLayout) {
                    selectedRating = "4"
                    R.drawable.bg_citizen_excellent_rating_select
                } else {
                    R.drawable.bg_citizen_rating_unselect
                }

                else -> {
                    selectedRating = ""
                    R.drawable.bg_citizen_rating_unselect
                }
            }
            // Every option gets a background on each call, so at most one selected style stays
            // visible at a time.
            button.setBackgroundResource(drawableResId)
        }

    }

    /**
     * The sheet is dismissed before going back so it is not left attached to a finishing window,
     * which Android reports as a leaked window.
     */
    fun dismissDialogAndGoBack(bottomSheetDialog: BottomDialog) {
        bottomSheetDialog.dismiss()
        super.onBackPressed()
    }
}
