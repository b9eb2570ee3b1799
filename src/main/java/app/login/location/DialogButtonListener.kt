/*
 * Shows the shared HomeViewModel2's categories in a three-column grid. The header's three views
 * act as Back, Skip and Next, each labelled with a looked-up text in typeface "4". Skip and Next
 * both end in openHome, which hands switchLanguage a DeferredAction for the next step; Skip first
 * clears every category's selection.
 */
package app.login.location

import android.content.Context
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.details.DeferredAction
import app.databinding.ContentMainBindingBase
import app.home.adapter.HomeAdapter
import app.home5.HomeViewModel2
import app.util.AppUtils
import com.bradano.R
import com.bradano.login.activities.LoginActivity

/**
 * Last onboarding step after ChooseStateFragment: the chosen language's categories. Next or Skip
 * saves the language choice and hands on (MainActivity, or sign-up first on a guest's first start); Back returns to the states.
 */
class DialogButtonListener : BaseFragment<ContentMainBindingBase>(R.layout.fragment_choose_category) {
    /**
     * activityViewModels scopes this to the host activity, so categories loaded by the other
     * onboarding fragments show up here.
     */
    val viewModel: HomeViewModel2 by activityViewModels()
    lateinit var activity: LoginActivity
    lateinit var genericAdapter: HomeAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Precondition: the host must be a LoginActivity, or this cast throws.
        activity = context as LoginActivity
    }

    override fun setupViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.headerLayout, com.google.firebase.messaging.i(18))
        genericAdapter = HomeAdapter(R.layout.item_category, DismissListener(2))
        binding.titleView.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.badgeView.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.countView.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.titleView.text = AppUtils.getLabel(requireActivity(), "back_btn_title")
        binding.badgeView.text = AppUtils.getLabel(requireActivity(), "skip_btn_title")
        binding.countView.text = AppUtils.getLabel(requireActivity(), "next_btn_title")
        binding.recyclerView.adapter = genericAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.titleView.setOnClickListener { activity.supportFragmentManager.popBackStack() }
        binding.badgeView.setOnClickListener {
            // When no list has loaded, the reset is skipped and home still opens.
            viewModel.categoriesLiveData.value?.forEach { it.isSelected = false }
            openHome()
        }
        binding.countView.setOnClickListener { openHome() }
    }

    override fun observeLiveData() {
        // A null value leaves the grid as it was.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            if (categories != null) genericAdapter.replaceItems(categories)
        }
    }

    private fun openHome() {
        viewModel.switchLanguage(DeferredAction(this, 8))
    }
}
