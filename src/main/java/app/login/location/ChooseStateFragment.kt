/*
 * Shows the state picker that follows language choice, as a three-column grid bound to the
 * activity-scoped HomeViewModel2. StateObserver reacts to the language and state lists.
 * StateClickListener handles the back, skip and next buttons, and skip and next both end in
 * navigateToFragment. The initialized flag is shared with StateObserver and decides when an empty
 * state list sends the user straight on.
 */
package app.login.location

import app.databinding.BaseListBinding
import app.util.AppUtils
import app.home.adapter.HomeAdapter
import app.home5.HomeViewModel2
import app.base.BaseFragment
import com.bradano.R
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bradano.login.activities.LoginActivity
import app.navigation.FragmentNavigator
import androidx.core.view.ViewCompat as WindowInsetsHelper

@Suppress("NAME_SHADOWING")
class ChooseStateFragment : BaseFragment<BaseListBinding>(R.layout.fragment_choose_state) {
    val viewModel: HomeViewModel2 by activityViewModels()
    lateinit var activity: LoginActivity
    lateinit var genericAdapter: HomeAdapter
    /**
     * False until the first empty states list arrives, or set early by observeLiveData when coming
     * from the splash screen.
     */
    var initialized = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a LoginActivity.
        activity = context as LoginActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViews() {
        WindowInsetsHelper.setOnApplyWindowInsetsListener(binding.container, com.google.firebase.messaging.i(17))
        // States are drawn with item_state, and item events go to DismissListener code 1.
        genericAdapter = HomeAdapter(R.layout.item_state, DismissListener(1))
        binding.footerView.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.subtitleView.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.descriptionView.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.titleView.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.actionView.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.subtitleView.text = AppUtils.getLabel(requireActivity(), "state_title")
        binding.descriptionView.text = AppUtils.getLabel(requireActivity(), "state_rule")
        binding.footerView.text = AppUtils.getLabel(requireActivity(), "skip_btn_title")
        binding.titleView.text = AppUtils.getLabel(requireActivity(), "back_btn_title")
        binding.actionView.text = AppUtils.getLabel(requireActivity(), "next_btn_title")
        binding.listView.adapter = genericAdapter
        binding.listView.layoutManager = GridLayoutManager(requireContext(), 3)
        // Click codes 0, 1 and 2 mean back, skip and next in StateClickListener.
        binding.titleView.setOnClickListener(StateClickListener(this, 0))
        binding.footerView.setOnClickListener(StateClickListener(this, 1))
        binding.actionView.setOnClickListener(StateClickListener(this, 2))
    }

    override fun observeLiveData() {
        // Set before the observers are attached. That way, coming from splash, the first empty
        // states list already navigates with next false. Otherwise the first empty list only sets
        // the flag, and a second one navigates.
        if (activity.fromSplash) initialized = true
        viewModel.languagesLiveData.observe(viewLifecycleOwner, StateObserver(this, 0))
        viewModel.statesLiveData.observe(viewLifecycleOwner, StateObserver(this, 1))
    }

    /**
     * Adds DialogButtonListener into the parent container of this fragment's view. The next flag
     * is passed through as the final addFragment argument.
     */
    fun navigateToFragment(next: Boolean)
    {
        FragmentNavigator.addFragment(activity,
            DialogButtonListener(),
            (requireView().parent as ViewGroup).id, next
        )
    }
}
