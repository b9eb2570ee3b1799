/*
 * Shows the language picker at the start of login, as a three-column grid filled from the
 * activity-scoped HomeViewModel2. The base class drives the order: views are set up, then language
 * live data and UI state are observed, then languages are loaded. After a choice,
 * saveLanguageAndProceed logs analytics and either switches language through the view model or
 * moves on to ChooseStateFragment. The moment comes from the view model's initialized flag.
 */
package app.login.location

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.callbacks.ClickDispatcher
import app.callbacks.ScreenObserver
import app.databinding.ItemShimmerBaseBinding
import app.details.DeferredAction
import app.home.adapter.HomeAdapter
import app.home5.HomeViewModel2
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.base.BaseFragment
import com.bradano.R
import com.bradano.login.activities.LoginActivity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.navigation.FragmentNavigator
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.core.view.ViewCompat as WindowInsetsHelper
import java.util.HashMap

@Suppress("NAME_SHADOWING")
class ChooseLanguageFragment : BaseFragment<ItemShimmerBaseBinding>(R.layout.fragment_choose_language) {
    /**
     * Scoped to the activity, so ChooseStateFragment reads and changes this same instance.
     */
    val viewModel: HomeViewModel2 by activityViewModels()
    lateinit var activity: LoginActivity
    lateinit var genericAdapter: HomeAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host is not a LoginActivity, so the fragment only
        // works inside that activity.
        activity = context as LoginActivity
    }

    override fun setupViews() {
        WindowInsetsHelper.setOnApplyWindowInsetsListener(binding.container, com.google.firebase.messaging.i(16))
        binding.title.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.subtitle.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.title.text = AppUtils.getLabel(requireActivity(), "lang_title")
        binding.subtitle.text = AppUtils.getLabel(requireActivity(), "lang_rule")
        // The title and subtitle get their typeface and text here, but they start out hidden.
        binding.title.visibility = View.GONE
        binding.subtitle.visibility = View.GONE
        // The icon shows only when the login flow was not opened from the splash screen. Its
        // clicks go to ClickDispatcher with code 23.
        if (!activity.fromSplash)
            binding.icon.apply {
                visibility = View.VISIBLE
                setOnClickListener(ClickDispatcher(this@ChooseLanguageFragment, 23))
            }
        else binding.icon.visibility = View.GONE
        genericAdapter = HomeAdapter(R.layout.item_language, DialogButtonHandler(this))
        val languageList = arrayListOf<Any>()
        binding.list.adapter = genericAdapter
        binding.list.layoutManager = GridLayoutManager(requireContext(), 3)
    }

    override fun observeLiveData() {
        // The languages observer uses code 16. The UI-state collector runs in the view lifecycle
        // scope, so it is cancelled when the view is destroyed.
        viewModel.languagesLiveData.observe(viewLifecycleOwner, ScreenObserver(this, 16))
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collect(app.citizen.connect.StateUiHandler(this@ChooseLanguageFragment, 11)) }
    }

    override fun loadData() {
        // Uses the fragment's lifecycle scope, not the view's, so the load can outlive a view that
        // is recreated.
        lifecycleScope.launch { viewModel.loadLanguages() }
    }

    /**
     * The analytics calls run on every invocation, before the branch. The language name is sent
     * both as an analytics user property and as a Crashlytics key.
     */
    fun saveLanguageAndProceed() {
        try {
            val logParams = HashMap<String, String>()
            logParams["Screen_name"] = "Choose Language"
            logParams["screen_class"] = "ChooseLanguageFragment"
            AnalyticsEvents.trackScreenEvent(requireContext(), "page_open", logParams)
            AnalyticsEvents.trackScreenEvent(requireContext(), "choose_language", HashMap<String, String>())
            Firebase.analytics.setUserProperty("language", AppUtils.getLanguageName())
            FirebaseCrashlytics.getInstance().setCustomKey("language", AppUtils.getLanguageName())
            // Once the view model is initialized, the language is switched in place through
            // DeferredAction code 9, and this is skipped if the activity is already finishing.
            // Otherwise the flow goes on to state selection.
            if (viewModel.initialized) {
                if (!activity.isFinishing)
                    viewModel.switchLanguage(DeferredAction(this, 9))
            } else
                FragmentNavigator.addFragment(activity,
                    ChooseStateFragment(),
                    (requireView().parent as ViewGroup).id, true
                )
        } catch (e: Exception) {
            // Any exception, including one from requireView or requireContext, is recorded and
            // swallowed, so the user stays on this screen.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
