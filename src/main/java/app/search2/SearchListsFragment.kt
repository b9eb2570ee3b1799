/*
 * Shows search results for a query taken from the fragment arguments, as a list with a shimmer
 * view and a no-results message. onViewCreated binds the views and sets up the list, the
 * pagination scroll listener and the observers. It then sends an encrypted page-1 request through
 * the view model and logs a screen event. Item taps come back through the HomeItemClickListener
 * callbacks, which open articles, author pages or more-details screens; several of those callbacks
 * do nothing.
 */
package app.search2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callbacks.ScreenObserver
import app.citizen.connect.StateUiHandler
import app.details.PaginationScrollListener
import app.feed.FeedAdapter
import app.home3.ArticleListBinder
import app.listeners.HomeItemClickListener
import com.google.gson.Gson as JsonSerializer
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.details2.ArticleViewModel

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.bradano.R
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import com.bradano.models.home.SubCategory
import com.bradano.models.masterHit.Category
import com.bradano.models.utils.EncryptionData
import com.bradano.search.activities.SearchActivity

import java.util.HashMap

import kotlinx.coroutines.launch

class SearchListsFragment : Fragment(),HomeItemClickListener {

    /**
     * These lateinit views are assigned only in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  recyclerView : RecyclerView
    lateinit var  shimmerLayout : ShimmerFrameLayout
    lateinit var  noDataFound : TextView
    var isLoading = false
    var adapter: FeedAdapter? = null
    lateinit var paginationImg:ImageView
     val viewModel:ArticleViewModel by viewModels()
    var page: Int = 1
    var searchQuery:String = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host to be SearchActivity; any other host throws
        // ClassCastException at attach time.
        val activity = context as SearchActivity

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity()
    }
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search_lists, container,false)
    }
    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Calling toString on a null result gives the text "null", so a missing argument becomes
        // the query "null" rather than an empty string.
        searchQuery = arguments?.getString("searchQuery").toString()
        recyclerView = view.findViewById(R.id.recyclerView)
        shimmerLayout = view.findViewById(R.id.shimmerLayout)
        noDataFound = view.findViewById(R.id.noDataFound)
        paginationImg = view.findViewById(R.id.paginationImg)
        noDataFound.typeface = AppUtils.getTypefaceForLanguage(requireActivity(),"4")
        noDataFound.text =  AppUtils.getLabel(requireActivity(),"msg_no_search_result")
        recyclerView.isNestedScrollingEnabled = false
        // The list size is not fixed because it changes as result pages arrive.
        recyclerView.setHasFixedSize(false)
        val linearLayoutManager =LinearLayoutManager(requireActivity())
        recyclerView.layoutManager = linearLayoutManager
        // Glide loads the animated drawable into the pagination indicator and ties the load to the
        // activity's lifecycle.
        Glide.with(requireActivity()).load(R.drawable.pagination_gif).into(paginationImg)
        //pagination..
        recyclerView.addOnScrollListener(
            PaginationScrollListener(linearLayoutManager, this)
        )
        // The observer is scoped to viewLifecycleOwner, so it stops receiving results once this
        // view is destroyed.
        viewModel.searchResults.observe(viewLifecycleOwner, ScreenObserver(this, 17))
         // Each new view restarts the search from the first page, so the request page and the page passed
         // to fetchSearchResults both start at 1.
         page = 1
        // The page number is sent as a string in the request, while the numeric page is passed
        // separately to fetchSearchResults.
        val searchRequest = EncryptionData(
            lang_id= AppUtils.getLanguageId2(),
            search_title = searchQuery,
            page = page.toString()
        )
        // the request body is sent as encrypted JSON
        val json = JsonSerializer().toJson(searchRequest)
        val encrypted = app.crypto.AppUtils.encryptAes(json)
        // The activity is passed along with the encrypted request text and the page number.
        viewModel.fetchSearchResults(requireActivity(), encrypted, page)

        // OBSERVE UI STATE
        lifecycleScope.launch {
            // collect suspends inside lifecycleScope, so it keeps handling states until the
            // fragment's scope is cancelled.
            viewModel.uiState.collect(StateUiHandler(this@SearchListsFragment, 12))
        }

        // This map holds the screen-event parameters. The query is logged exactly as stored,
        // including the "null" text when the argument was missing.
        val data = HashMap<String, String>()
        data["content_search"] = searchQuery
        data["Screen_name"] = "Search"
        data["screen_class"] = "SearchListsFragment"

        AnalyticsEvents.trackScreenEvent(requireContext(), "content_search", data)
    }

    override fun onArticleOpen(item: Articles) {
        AppUtils.openWidgetAction(requireActivity(),item)
    }

    override fun onArticleClick(articles: Articles) {
        AppUtils.openArticle(requireActivity(),articles)
    }

    override fun onCategoryClick(category: Category, position: Int) {

    }

    override fun onSubCategoryClick(subCategory: SubCategory) {

    }

    override fun onAllTopicsClick() {

    }
    override fun onAuthorClick(item: Articles) {
        // A null author_id does nothing. An empty id or "0" shows the author_not_found snackbar,
        // and any other id opens the author page.
        item.author_id?.let {
            if (!TextUtils.isEmpty(it) && it != "0" ) {
                AppUtils.openAuthorPage(requireActivity(),it)
            }else AppUtils.showSnackbar(requireActivity(), AppUtils.getLabel(requireActivity(),"author_not_found"))
        }
    }

    override fun onTagClick(item: Articles) {


    }

    override fun onSectionClick(data: DataHome) {
        // The section's layout_code picks the target. "vertical_for_you" passes the selected
        // category ids as CSV with "foryou". "vertical_video_banner" passes the fixed id "2". Any
        // other code passes layout_id with "more".
        if(data.layout_code =="vertical_for_you"){
            AppUtils.openMoreDetails(requireActivity(),AppUtils.getSelectedCategoryIdsCsv(),data.layout_title,"foryou")
        }else if(data.layout_code =="vertical_video_banner"){
            AppUtils.openMoreDetails(requireActivity(),"2",data.layout_title,"vertical_video_banner")
        }else AppUtils.openMoreDetails(requireActivity(),data.layout_id,data.layout_title,"more")
    }

    override fun fetchTopics(binder: ArticleListBinder) {

    }
}
