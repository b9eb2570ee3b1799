/*
 * Runs a feedback screen where the user picks one of four ratings, writes a positive and an
 * optional negative comment, and submits them through CitizenViewModel.addFeedback. Intent extras
 * drive it: view_type picks an orange or blue theme, constituency_id is carried through to
 * submission and back navigation, and an optional feedback_data prefills the rating and texts for
 * editing. The view model's submitState LiveData reports the outcome, and on success the screen
 * opens CitizenDetailsActivity and closes itself. The binding must be assigned in onCreate before
 * showProgress or updateRatingImage can run.
 */
package com.bradano.citizen_connect.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import binder.DataBinderRegistry
import citizen.CitizenViewModel
import citizen.SubmitState
import com.bradano.R
import app.databinding.BaseHomeBinding
import kotlinx.coroutines.launch
import app.task.ActivityHost
import app.util.AppUtils
import android.app.ProgressDialog
import app.util.AppUtils.showSnackbar
import com.bradano.citizen_connect.models.FeedbackData
import com.bradano.citizen_connect.models.MemberDetailsData
import com.bradano.citizen_connect.models.SubmitFeedbacksResponse

class CitizenFeedbackActivity : ActivityHost() {

    val viewModel: CitizenViewModel by viewModels()
    lateinit var binding: BaseHomeBinding
    lateinit var loadingDialog: ProgressDialog
    /**
     * Filled in onCreate in rating order, so index 0 is rating "1" and index 3 is rating "4".
     */
    lateinit var ratingLayouts: List<LinearLayout>
    var constituencyId = ""
    /**
     * Holds the selected rating "1" to "4". An empty value means nothing is chosen yet, and
     * submission is blocked until one is picked.
     */
    var rating = ""
    var viewType = ""
    var feedbackData: FeedbackData? = null
    var memberDetails: MemberDetailsData? = null

    fun showProgress(show: Boolean) {
        // The submit label's visibility follows the loading flag: true shows it, false hides it.
        binding.subtitleText.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        // After the default back handling, this opens the details screen for the same
        // constituency, so back always lands there rather than on whatever screen opened this one.
        super.onBackPressed()
        startActivity(
            Intent(this, CitizenDetailsActivity::class.java).apply {
                putExtra("constituency_id", constituencyId)
            }
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the window's contents out of screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        AppUtils.toggleDarkMode(this)

        viewType = intent.getStringExtra("view_type") ?: "1"

        // This reads viewType, so when the extra is absent this takes the first branch, matching
        // the default of "1".
        if (viewType == "1") {
            AppUtils.setTransparentStatusBar(this, R.drawable.linear_gradient_orange)
        } else {
            AppUtils.setTransparentStatusBar(this, R.drawable.linear_gradient_blue)
        }

        // Every later binding access, including showProgress and updateRatingImage, needs this
        // assignment to have run first.
        binding = DataBinderRegistry.bindContentView(this, R.layout.activity_citizen_feedback)
        loadingDialog = ProgressDialog(this).apply {
            setCancelable(false)
        }

        binding.apply {
            chipText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "5")
            captionText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "5")
            hintText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "5")
            labelText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "5")
            secondaryText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "4")
            badgeText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "4")
            detailText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "4")
            tertiaryText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "3")
            titleText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "3")
            valueText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "4")
            moreText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "5")
            inputEdit.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "3")
            summaryText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "5")
            searchEdit.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "3")
            subtitleText.typeface = AppUtils.getTypefaceForLanguage(this@CitizenFeedbackActivity, "4")

            tertiaryText.text = AppUtils.getLabel(this@CitizenFeedbackActivity, "minimum_character_required")
            titleText.text = AppUtils.getLabel(this@CitizenFeedbackActivity, "minimum_character_required")
            inputEdit.hint = AppUtils.getLabel(this@CitizenFeedbackActivity, "write_your_feedback")
            searchEdit.hint = AppUtils.getLabel(this@CitizenFeedbackActivity, "write_your_feedback")
            moreText.text = AppUtils.getLabel(this@CitizenFeedbackActivity, "positive_contribution")
            summaryText.text = AppUtils.getLabel(this@CitizenFeedbackActivity, "share_complains_issue")
            subtitleText.text = AppUtils.getLabel(this@CitizenFeedbackActivity, "submit")
        }

        if (viewType == "1") {

            binding.rootLayout.setBackgroundResource(R.drawable.linear_gradient_orange)
            binding.subtitleText.setBackgroundResource(R.drawable.citizen_connect_continue_gradient)
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.linear_gradient_blue)
            binding.subtitleText.setBackgroundResource(R.drawable.citizen_connect_continue_blue)
        }

        // The view model is initialised in a coroutine, so onCreate carries on without waiting for
        // it to finish.
        lifecycleScope.launch {
            viewModel.initialize(this@CitizenFeedbackActivity)
        }

        // If the extra is absent, calling toString on the null result stores the text "null".
        constituencyId = intent.getStringExtra("constituency_id").toString()
        feedbackData = intent.getSerializableExtra("feedback_data") as FeedbackData?
        memberDetails = intent.getSerializableExtra("member_data") as MemberDetailsData?

        feedbackData?.let {
            // A feedback_data extra must carry a non-null rating, or the !! throws here.
            rating = it.rating!!
            updateRatingImage(rating)
            when (rating) {
                "1" -> binding.chipLayout.setBackgroundResource(R.drawable.bg_citizen_poor_rating_select)
                "2" -> binding.footerLayout.setBackgroundResource(R.drawable.bg_citizen_fair_rating_select)
                "3" -> binding.actionLayout.setBackgroundResource(R.drawable.bg_citizen_fair_rating_select)
                "4" -> binding.headerLayout.setBackgroundResource(R.drawable.bg_citizen_excellent_rating_select)
            }

            // Only an id equal to the empty string skips the prefill. A null id still fills both
            // fields and relabels the button "update".
            if (feedbackData?.id != "") {
                binding.inputEdit.setText(feedbackData?.positive_feedback)
                binding.searchEdit.setText(feedbackData?.negative_feedback)
                binding.subtitleText.text = AppUtils.getLabel(this, "update")
            }
        }

        // Each state posted to submitState is handled here on the main thread while the activity
        // is at least started.
        viewModel.submitState.observe(
            this,
            Observer { state ->
                when (state) {
                    is SubmitState.Idle -> {}
                    is SubmitState.Loading -> showProgress(state.isLoading)
                    is SubmitState.Success -> {

                        startActivity(
                            Intent(this, CitizenDetailsActivity::class.java).apply {
                                putExtra("constituency_id", constituencyId)
                            }
                        )
                        finish()
                    }
                    is SubmitState.Error -> showSnackbar(this, state.message)
                    is SubmitFeedbacksResponse -> viewModel.submitState.value = if (state.status) SubmitState.Success else SubmitState.Error(state.message)
                }
            }
        )

        binding.inputEdit.doAfterTextChanged {
            // The minimum-characters hint shows only for lengths 1 to 5. An empty field or 6 or
            // more characters hides it, so "abc" shows it and "" does not.
            binding.tertiaryText.visibility = if (it.toString().length in 1..5) View.VISIBLE else View.GONE
        }

        binding.searchEdit.doAfterTextChanged {
            // This applies the same 1 to 5 length rule to the second field and its own hint.
            binding.titleText.visibility = if (it.toString().length in 1..5) View.VISIBLE else View.GONE
        }

        // Layouts ordered by rating value "1" to "4"
        binding.apply {
                    ratingLayouts = listOf(
                chipLayout,
                footerLayout,
                actionLayout,
                headerLayout
            )
        }

        for (layout in ratingLayouts) {
            layout.setOnClickListener {
                // The rating is read from the tapped layout's contentDescription, so each layout's
                // description in the XML must be the rating value itself.
                rating = layout.contentDescription.toString()
                binding.apply {
                    // All four layouts are reset first, so only the tapped one keeps the selected
                    // background.
                    chipLayout.setBackgroundResource(R.drawable.bg_citizen_rating_unselect)
                    footerLayout.setBackgroundResource(R.drawable.bg_citizen_rating_unselect)
                    actionLayout.setBackgroundResource(R.drawable.bg_citizen_rating_unselect)
                    headerLayout.setBackgroundResource(R.drawable.bg_citizen_rating_unselect)
                }
                layout.setBackgroundResource(R.drawable.bg_citizen_fair_rating_select)
                updateRatingImage(rating)
            }
        }

        // This closes the screen without opening the details screen, unlike onBackPressed.
        binding.imageView.setOnClickListener { finish() }

        binding.subtitleText.setOnClickListener {

            // Checks run in order: rating first, then the positive text. Only an empty positive
            // text is rejected here, so the 1 to 5 length hint does not block sending, and the
            // negative text may be empty.
            if (rating == "") {
                showSnackbar(this, "Please select rating")
            } else if (binding.inputEdit.text.toString() == "") {
                showSnackbar(this, AppUtils.getLabel(this, "minimum_character_required"))
            } else {
                viewModel.addFeedback(
                    this,
                    constituencyId,
                    rating,
                    binding.inputEdit.text.toString(),
                    binding.searchEdit.text.toString(),
                    id = feedbackData?.id.toString()
                )
            }
        }
    }

    fun updateRatingImage(rating: String) {
        // Maps ratings "1" to "4" to their icons. Any other value, including the empty default,
        // shows the no-rating icon.
        when (rating) {
            "1" -> binding.iconImage.setImageResource(R.drawable.ic_poor_rating)
            "2" -> binding.iconImage.setImageResource(R.drawable.ic_good_rating)
            "3" -> binding.iconImage.setImageResource(R.drawable.ic_fair_rating)
            "4" -> binding.iconImage.setImageResource(R.drawable.ic_excellent_rating)
            else -> binding.iconImage.setImageResource(R.drawable.ic_no_rating_yet)
        }
    }
}
