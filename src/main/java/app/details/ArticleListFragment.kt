/*
 * Shows authors in a two-column grid, requesting page 1 when the view is created and later pages
 * through PaginationScrollListener. Requests and results go through the activity-scoped
 * HomeViewModel: loadData starts a load, ScreenObserver kind 4 observes authorList, and
 * StateUiHandler kind 5 collects uiState. isLoading, currentPage and paginationImg are public
 * because the scroll listener reads them, and it sets isLoading and the image's visibility before
 * each further request.
 */
package app.details

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MixedItemAdapter
import app.callbacks.ScreenObserver
import app.citizen.connect.StateUiHandler
import app.livetv.TextCallback
import app.details2.HomeViewModel
import app.util.AnalyticsEvents
import app.util.AppUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.bradano.R
import com.bradano.details.activities.AuthorActivity
import com.bradano.models.utils.EncryptionData
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashMap

class ArticleListFragment : Fragment(), TextCallback {
    var adapter: MixedItemAdapter? = null

    lateinit var recyclerView: RecyclerView
    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var noDataFound: TextView
    lateinit var paginationImg: ImageView
    /**
     * Guards against overlapping page requests: the scroll listener sets it to true and skips
     * loading while it stays true.
     */
    var isLoading: Boolean = false
    var currentPage = 1
    // Set once a later page comes back without authors (ScreenObserver kind 4)
    var isLastPage = false

    val viewModel: HomeViewModel by activityViewModels()


    // TextCallback Implementation
    override fun onTextReceived(str: String) {
        // An id such as "12" opens that author's AuthorDetailsFragment in AuthorActivity, tagged
        // with the id. An empty string or "0" instead shows the "author_not_found" label for
        // Snackbar.LENGTH_LONG, whose value is 0.
        if (!TextUtils.isEmpty(str) && str != "0") {
            (activity as AuthorActivity).showFragment(AuthorDetailsFragment.newInstance(str), str)
        } else {
            Snackbar.make(requireActivity().findViewById(android.R.id.content),
                    AppUtils.getLabel(requireActivity(), "author_not_found"), 0).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails early when the fragment is not attached to an activity
        requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_author, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recyclerView)
        shimmerLayout = view.findViewById(R.id.shimmerLayout)
        noDataFound = view.findViewById(R.id.noDataFound)
        paginationImg = view.findViewById(R.id.paginationImg)

        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(false)

        val layoutManager = GridLayoutManager(context, 2)
        recyclerView.layoutManager = layoutManager


        noDataFound.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        noDataFound.text = AppUtils.getLabel(requireActivity(), "no_article_found")

        // Loads the launcher icon into the image that the scroll listener shows while a further
        // page is loading.
        com.bumptech.glide.Glide.with(this).asDrawable().load(R.drawable.ic_launcher).into(paginationImg)

        // The listener gets this same grid manager, so its child and item counts match what the
        // grid shows.
        recyclerView.addOnScrollListener(PaginationScrollListener(layoutManager, this))

        // Observe LiveData
        viewModel.authorList.observe(viewLifecycleOwner, ScreenObserver(this, 4))

        // Reset on every view creation, so a recreated view starts again from the first page.
        currentPage = 1
        val appData = EncryptionData(
                lang_id = AppUtils.getLanguageId2(),
                page = currentPage.toString()
        )
        // The request body is EncryptionData turned into JSON by Gson, parsed back and flattened
        // to a map. If the parse yields JSONObject.NULL, an empty map is sent.
        val json = Gson().toJson(appData)!!
        val jsonObject = JSONObject(json)
        val payload = if (jsonObject != JSONObject.NULL) AppUtils.jsonObjectToMap(jsonObject) else HashMap()
        viewModel.loadData(requireActivity(), payload, currentPage)

        // Observe StateFlow
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycleScope, so collection ends when the view is destroyed.
            viewModel.uiState.collect(StateUiHandler(this@ArticleListFragment, 5))
        }

        // Analytics Tracking
        val data = hashMapOf(
            "Screen_name" to "Author List",
            "screen_class" to "AuthorListFragment"
            )
        AnalyticsEvents.trackScreenEvent(requireContext(), "page_open", data)
    }

}
