/*
 * Settings screen that shows topic categories in two lists, already selected and more topics, and
 * keeps the selected language. setupViews starts in a shimmer loading state and gives both
 * RecyclerViews a HomeWidgetAdapter, with the two adapters sharing one ActionHandler(0). It also
 * sets localized headers, then reads the selected language from Room on the IO dispatcher and
 * passes it to a CallbackDispatcher(11) on the main thread. onPause writes selectedLanguage back
 * to Room on IO and then invokes a DeferredAction(7).
 */
package app.account

import com.bradano.R
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.HomeWidgetAdapter
import app.base.BaseFragment
import app.details.DeferredAction as FragmentCallback
import app.citizen.connect.CallbackDispatcher
import app.databinding.ListHeaderBinding
import app.util.AppUtils
import com.bradano.home.activities.SettingsActivity
import com.bradano.models.masterHit.Category
import com.bradano.models.masterHit.Language
import com.bradano.room.LocalRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsTopicsFragment : BaseFragment<ListHeaderBinding>(R.layout.fragment_all_topics) {

    private lateinit var activity: SettingsActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a SettingsActivity. setupViews
        // relies on this reference to set the title bar text.
        activity = context as SettingsActivity
    }

    private val selectedItems = ArrayList<Category>()

    private val moreTopicsItems = ArrayList<Category>()

    lateinit var alreadySelectedAdapter: HomeWidgetAdapter

    lateinit var moreToicsAdapter: HomeWidgetAdapter

    lateinit var selectedLanguage: Language

    override fun onPause() {
        super.onPause()
        // The save is skipped while selectedLanguage has not been set yet.
        if (!::selectedLanguage.isInitialized) return
        val onSaved = FragmentCallback(this, 7)
        // The DAO insert runs off the main thread. onSaved is invoked on that same IO coroutine
        // right after the insert, not on Main.
        lifecycleScope.launch(Dispatchers.IO) {
                    LocalRoomDatabase.helper.getDatabase(requireContext()).getCacheArticleListDao().insertLanguage(
                            selectedLanguage
                    )
                    onSaved.invoke()
                }
    }

    override fun setupViews() {
        binding.listHandler.shimmerFrame.setViewVisible(true)
        binding.container.setViewVisible(false)
        activity.binding.titleText.text = AppUtils.getLabel(requireActivity(), "topics")
        val actionHandler = ActionHandler(0)
        binding.listPrimary.layoutManager = LinearLayoutManager(requireContext())
        binding.listSecondary.layoutManager = LinearLayoutManager(requireContext())

        moreToicsAdapter = HomeWidgetAdapter(moreTopicsItems, actionHandler)

        alreadySelectedAdapter = HomeWidgetAdapter(selectedItems, actionHandler)

        binding.listPrimary.adapter = alreadySelectedAdapter

        binding.listSecondary.adapter = moreToicsAdapter

        binding.titleText.typeface = AppUtils.getTypefaceForLanguage(
                requireActivity(),
                "4"
        )

        binding.titleText.text = AppUtils.getLabel(
                requireContext(),
                "already_selected"
        )

        binding.subtitleText.typeface = AppUtils.getTypefaceForLanguage(
                requireActivity(),
                "4"
        )

        binding.subtitleText.text = AppUtils.getLabel(
                requireContext(),
                "more_topics"
        )

        val callback = CallbackDispatcher(this, 11)

        lifecycleScope.launch(Dispatchers.IO) {
            val deferred =
                    LocalRoomDatabase.helper.getDatabase(requireContext()).getCacheArticleListDao()
                            .getSelectedLanguage()
            // The query result is handed over on Main so the callback can touch views. Because the
            // work runs in lifecycleScope, it is cancelled if the fragment's lifecycle is
            // destroyed first.
            withContext(Dispatchers.Main) {
                callback.invoke(deferred)
            }
        }
    }

    companion object {
        /**
         * Defined in the companion so code in this class can call it on any View. Through
         * isVisible, true maps to VISIBLE and false maps to GONE.
         */
        fun View.setViewVisible(visible: Boolean) {
            isVisible = visible
        }
    }
}
