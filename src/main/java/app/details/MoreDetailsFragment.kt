/*
 * Shows a paged list of home sections for one source picked by the moreType and articleId
 * arguments, hosted by either MainActivity or MoreDetailsActivity. onViewCreated builds the
 * request fields for page 1 and fetches them through the activity-scoped HomeViewModel, and a
 * scroll listener fetches later pages once the bottom is reached. The homeData observer appends
 * each page to the adapter and decides from its last section whether more pages exist, with
 * refreshing, paginationDone and pageNumber shared between the scroll listener, the observer and
 * onLastItemAdded. List clicks become navigation that swaps fragments inside MainActivity or opens
 * a separate screen elsewhere.
 */
package app.details

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment
import app.home2.HomeViewModel
import app.home3.ArticleListBinder
import app.home3.HomeAdapter
import app.listeners.HomeItemClickListener
import app.listeners.LayoutClickListener
import com.google.gson.Gson as JsonSerializer
import app.task.ActivityHost
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import app.util.OptionalValue
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.app.AppCompatActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.bradano.R
import com.bradano.details.activities.MoreDetailsActivity
import com.bradano.home.activities.MainActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import com.bradano.models.home.SubCategory
import com.bradano.models.masterHit.Category
import com.bradano.models.utils.EncryptionData
import org.json.JSONObject

/**
 * Serves as both listener types for its own list, since onViewCreated passes the fragment itself
 * to HomeAdapter.
 */
class MoreDetailsFragment : Fragment(), HomeItemClickListener, LayoutClickListener {
    lateinit var adapter: HomeAdapter
    /**
     * Set in onAttach and read through getHostActivity.
     */
    private lateinit var hostActivity: AppCompatActivity
    lateinit var detailRecyclerView: RecyclerView
    private lateinit var nestedScrollView: NestedScrollView
    lateinit var shimmerFrameLayout: ShimmerFrameLayout
    lateinit var noDataFound: TextView

    /**
     * Scoped to the host activity, so homeData can already hold a value from an earlier screen
     * when this fragment starts observing.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * True while a next-page request is in flight; set by the scroll listener and cleared when a
     * page or an error arrives.
     */
    var refreshing: Boolean = false
    /**
     * True only while another page may be requested; the scroll listener needs it to start a load.
     */
    var paginationDone = false
    lateinit var paginationImg: ImageView
    /**
     * Page to send on the next scroll load. The first fetch sends "1" itself, and onLastItemAdded
     * raises this to 2 before any scroll load.
     */
    private var pageNumber = 1
    private var articleId : String =""
    private var moreType : String =""

    var moreTag :String = ""

    companion object {
        /**
         * Stores both values as arguments for onViewCreated, which reads them with toString, so a
         * null value comes back as the text "null".
         */
        @JvmStatic
        fun newInstance(articleId: String?,moreType:String?) =
            MoreDetailsFragment().apply {
                val args = Bundle()
                args.putString("articleId", articleId)
                args.putString("moreType", moreType)
                arguments = args
            }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host other than MainActivity must be a MoreDetailsActivity, or the cast throws
        // ClassCastException.
        hostActivity = when (context) {
            is MainActivity -> {
                context
            }
            else -> {
                context as MoreDetailsActivity
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_more_details, container, false)
    }

    override fun onResume() {
        // Depends on onViewCreated having set shimmerFrameLayout; the list is made visible again
        // on resume unless the loading shimmer is still showing.
        if (shimmerFrameLayout.visibility != View.VISIBLE) {
            detailRecyclerView.visibility = View.VISIBLE
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        articleId = arguments?.getString("articleId").toString()
        moreType = arguments?.getString("moreType").toString()

        detailRecyclerView = view.findViewById(R.id.detailRecyclerView)
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout)
        noDataFound = view.findViewById(R.id.noDataFound)
        nestedScrollView = view.findViewById(R.id.nestedScrollView)
        paginationImg = view.findViewById(R.id.paginationImg)

        detailRecyclerView.setHasFixedSize(false)
        val homeManager = LinearLayoutManager(context)
        detailRecyclerView.layoutManager = homeManager

        // The adapter starts empty; the homeData observer fills and clears adapter.items in place.
        val homeList = ArrayList<DataHome>()
        adapter = HomeAdapter(homeList,requireActivity(), this)
        detailRecyclerView.adapter = adapter
        noDataFound.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        noDataFound.text =
            AppUtils.getLabel(requireActivity(), "no_article_found")

        val paramsScreen = java.util.HashMap<String, String>()
        paramsScreen["Screen_name"] = "More Details"
        paramsScreen["screen_class"] = "MoreDetailsFragment"
        AnalyticsEvents.trackScreenEvent(requireContext(), "page_open", paramsScreen)

        // Loads the next page once the list is scrolled to the bottom
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            if (v != null) {

                // A load starts only when none is running, the view cannot scroll further down,
                // and the last page allowed another.
                if (!refreshing && !v.canScrollVertically(1) && paginationDone) {
                    refreshing = true
                    // Cleared straight away so later scroll events at the bottom do nothing until
                    // onLastItemAdded sets it again.
                    paginationDone = false
                    paginationImg.visibility = View.VISIBLE

                    var encryptionData : EncryptionData? = null
                    // Each branch must match its first-page counterpart below, with only page
                    // differing. Here moreType is compared ignoring case.
                    if (moreType.equals("tags",true)){
                        encryptionData = EncryptionData(
                            tags = articleId,
                            page = "$pageNumber",
                            lang_id = AppUtils.getLanguageId2(),
                            state_id = AppUtils.joinSelectedStateIds()
                        )
                    }else if (moreType.equals("foryou",true)){
                        encryptionData = EncryptionData(
                            article_id = articleId,
                            page = "$pageNumber",
                            lang_id = AppUtils.getLanguageId2(),
                            state_id = AppUtils.joinSelectedStateIds()
                        )
                    }else if (moreType.equals("subcat",true)){
                        encryptionData = EncryptionData(
                            sub_category_id = articleId,
                            page = "$pageNumber",
                            lang_id = AppUtils.getLanguageId2(),
                            state_id = AppUtils.joinSelectedStateIds()
                        )
                    }else if (moreType.equals("vertical_video_banner",true)){
                        encryptionData = EncryptionData(
                            more_item = articleId,
                            page = "$pageNumber",
                            lang_id = AppUtils.getLanguageId2(),
                            state_id = AppUtils.joinSelectedStateIds()
                        )
                    }else if (moreType.equals("bottom",true)){
                        // The "bottom" type sends articleId as author_id, along with a fixed article_id "0"
                        // and an empty sub_category_id.
                        encryptionData = EncryptionData(
                            author_id = articleId,
                            page = "$pageNumber",
                            lang_id = AppUtils.getLanguageId2(),
                            state_id = AppUtils.joinSelectedStateIds(),
                            article_id = "0",
                            sub_category_id = "",
                        )
                    }else{

                        encryptionData = EncryptionData(
                            page = "$pageNumber",
                            lang_id = AppUtils.getLanguageId2(),
                            state_id = AppUtils.joinSelectedStateIds(),
                            layout_id = articleId
                        )
                    }

                    val encryptedJson = JsonSerializer().toJson(encryptionData)
                    val jObject = JSONObject(encryptedJson)

                    // The request map is made by serializing encryptionData with Gson, parsing
                    // that into a JSONObject and converting it through AppUtils.jsonObjectToMap.
                    val mapData: HashMap<String, Any?> =
                        if (jObject !== JSONObject.NULL) HashMap(AppUtils.jsonObjectToMap(
                            jObject
                        )) else hashMapOf()
                    // The result arrives through viewModel.homeData and is handled by the observer
                    // below.
                    viewModel.launchFetch(requireActivity(), false,  mapData,"other","")

                }
            }
        })

        // LiveData hands its current value to a new observer at once; capturing that value first
        // lets the observer skip the first delivery when it is the same object, so results left
        // from another screen are not shown here.
        val staleHomeData = viewModel.homeData.value
        var skipStale = staleHomeData != null
        viewModel.homeData.observe(viewLifecycleOwner) {
            if (skipStale) {
                skipStale = false
                if (it === staleHomeData) return@observe
            }
            when (it) {

                is OptionalValue -> {

                    shimmerFrameLayout.visibility = View.GONE
                    detailRecyclerView.visibility = View.VISIBLE
                    refreshing = false

                    // Unchecked cast: the value is taken as a list of DataHome sections.
                    val homeResponse = it.value as List<DataHome>?
                    // Only a page with a list changes the list. Without one the list and
                    // pagination state stay as they are.
                    if (homeResponse != null) {


                        // The last section's allow_pagination "1" enables the next page. Any other
                        // value hides the spinner and leaves paginationDone false, which ends paging.
                        if (homeResponse.lastOrNull()?.allow_pagination == "1") {
                            // Example: page 1 ends with allow_pagination "1", so pageNumber
                            // becomes 2 and the next bottom scroll asks for page 2.
                            onLastItemAdded()
                        } else paginationImg.visibility = View.GONE

                        if (homeResponse.isNotEmpty()) {
                            // Pages are appended and never replace earlier ones, so the list grows
                            // with each scroll load.
                            adapter.items.addAll(homeResponse)
                            adapter.notifyDataSetChanged()
                        }

                    }
                }

                is EmptyOptionalValue -> {
                    shimmerFrameLayout.visibility = View.GONE
                    // A failed next-page load turns paginationDone back on without changing
                    // pageNumber, so the next bottom scroll asks for the same page again.
                    if (refreshing) {
                        refreshing = false
                        paginationDone = true
                        paginationImg.visibility = View.GONE
                    }

                    // Only a failure while offline (no host to reach) empties the list. Other
                    // errors keep the items already shown.
                    if (!AppUtils.isNetworkConnected(requireActivity())) {
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                    }

                }
                else -> {}
            }
        }

        // Only changes shimmer and list visibility; list content comes from homeData alone.
        viewModel.masterData.observe(viewLifecycleOwner) {
            when (it) {
                is EmptyOptionalValue -> {
                    shimmerFrameLayout.visibility = View.GONE
                }
                is EmptyOptionalValueAlt -> {
                    // The shimmer comes back in this state only while another page may be loaded.
                    if (paginationDone) {
                        shimmerFrameLayout.visibility = View.VISIBLE
                    }
                }
                is OptionalValue -> {
                    detailRecyclerView.visibility = View.VISIBLE
                    shimmerFrameLayout.visibility = View.GONE
                }
                else -> {}
            }
        }

        // First-page request with page "1"; any moreType not listed, including "more" from
        // onSectionClick, sends articleId as layout_id.
        val encryptionData : EncryptionData= if (moreType == "tags"){
            EncryptionData(
                tags = articleId,
                page = "1",
                lang_id = AppUtils.getLanguageId2(),
                state_id = AppUtils.joinSelectedStateIds()
            )
        }else if (moreType == "foryou"){
            EncryptionData(
                article_id = articleId,
                page = "1",
                lang_id = AppUtils.getLanguageId2(),
                state_id = AppUtils.joinSelectedStateIds()
            )
        }else if (moreType == "subcat"){
            EncryptionData(
                sub_category_id = articleId,
                page = "1",
                lang_id = AppUtils.getLanguageId2(),
                state_id = AppUtils.joinSelectedStateIds()
            )
        }else if (moreType == "vertical_video_banner"){
            EncryptionData(
                more_item = articleId,
                page = "1",
                lang_id = AppUtils.getLanguageId2(),
                state_id = AppUtils.joinSelectedStateIds()
            )
        }else if (moreType == "bottom"){
            EncryptionData(
                author_id = articleId,
                page = "1",
                lang_id = AppUtils.getLanguageId2(),
                state_id = AppUtils.joinSelectedStateIds(),
                article_id = "0",
                sub_category_id = "",
            )
        }else{

            EncryptionData(
                page = "1",
                lang_id = AppUtils.getLanguageId2(),
                state_id = AppUtils.joinSelectedStateIds(),
                layout_id = articleId
            )
        }

        val encryptedJson = JsonSerializer().toJson(encryptionData);
        val jObject = JSONObject(encryptedJson);

        val mapData: HashMap<String, Any?> =
            if (jObject !== JSONObject.NULL) HashMap(AppUtils.jsonObjectToMap(jObject)) else hashMapOf()

        // Fetched once per view creation; the stale-value check above keeps a value already in
        // homeData from being taken as this reply.
        viewModel.launchFetch(requireActivity(),false,  mapData,"other","")

    }

    override fun onCategoryClick(category: Category, position: Int) {

    }

    /**
     * Hides the spinner, allows the next bottom scroll to load and advances the page, e.g. from 2
     * to 3 after page 2 reports allow_pagination "1".
     */
    override fun onLastItemAdded() {
        paginationImg.visibility = View.GONE
        paginationDone = true
        pageNumber += 1
    }

    override fun onArticleClick(articles: Articles) {
        AppUtils.openArticle(requireActivity(),articles)
    }

    override fun onArticleOpen(articles: Articles) {
        AppUtils.openWidgetAction(requireActivity(),articles)
    }

    override fun onAuthorClick(articles: Articles) {
        val authorId = articles.author_id

        // A null author id does nothing; an empty id or "0" shows the author_not_found label with
        // duration 0, which is Snackbar's long length; any other id opens the author page.
        if (authorId!=null) {
            if (TextUtils.isEmpty(authorId) || authorId == "0") {
                Snackbar.make(
                    requireActivity().findViewById(android.R.id.content),
                    AppUtils.getLabel(
                        requireActivity(),
                        "author_not_found"
                    ),
                    0
                )
                    .show()
            } else {
                AppUtils.openAuthorPage(requireActivity(),authorId)
            }
        }

    }

    override fun onSubCategoryClick(subCategory: SubCategory) {
        // Opens the sub-category by id with its title under the subcat type, which sends the id as
        // sub_category_id.
        navigateToDetails(subCategory.id,subCategory.category_title,"subcat","")
    }
    override fun fetchTopics(item: ArticleListBinder) {
    }
    override fun onAllTopicsClick() {

    }

    override fun onSectionClick(data: DataHome) {

        // The vertical_for_you section opens the "foryou" list for the selected category ids;
        // every other section opens its layout_id under the "more" type.
        if (data.layout_code.equals("vertical_for_you")){
            navigateToDetails(AppUtils.getSelectedCategoryIdsCsv(),data.layout_title,"foryou",data.send_to_menu)
        }else{
            navigateToDetails(data.layout_id,data.layout_title,"more",data.send_to_menu)
        }
    }

    override fun onTagClick(articles: Articles) {
        navigateToDetails(articles.tag,articles.tag,"tags","")
    }

    public fun navigateToDetails(
        sendTo: String?,
        activityTitle: String?,
        moreType: String?,
        sendToMenu: String?
    ) {
        // Inside MainActivity the next list is shown within the activity; any other host gets a
        // separate screen through AppUtils.openMoreDetails, which also gets the title.
        if (context is MainActivity) {
            // An empty, null or "0" sendToMenu means no top menu target: the bottom menu selection
            // is cleared to -1, the tab indicator turns white, topTabActive and selectedPosition
            // are reset, and a new MoreDetailsFragment is shown.
            if (TextUtils.isEmpty(sendToMenu) || sendToMenu == "0") {

                val activity = getHostActivity() as MainActivity
                activity.bottomMenuAdapter.selectedPosition = -1
                // The adapter refresh is posted to the bottom list's queue rather than run at
                // once.
                activity.bottomRecyclerView.post {
                    activity.bottomMenuAdapter.notifyDataSetChanged()
                }

                activity.tabTablayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                activity.topTabActive = false
                activity.selectedPosition = "-1"

                activity.showFragment(
                    newInstance(
                        sendTo,
                        moreType
                    )
                )
            } else {

                val menuArr = (getHostActivity() as MainActivity).menuData.top_menu
                if (menuArr != null && menuArr.isNotEmpty()) {
                    // index counts every top_menu entry so it matches the tab position; each entry
                    // whose menu_id equals sendToMenu ignoring case selects its tab and shows a
                    // HomeFragment, and no match changes nothing.
                    var index = 0
                    for (menus in (getHostActivity() as MainActivity).menuData.top_menu) {
                        if (menus.menu_id.equals(sendToMenu, true)) {
                            (getHostActivity() as MainActivity).tabTablayout.getTabAt(index)?.select()
                            (getHostActivity() as MainActivity).showFragment(
                                HomeFragment.newInstance(
                                    menus,
                                    "top_menu"
                                )
                            )
                        }
                        index++
                    }
                }
            }
        } else {
            AppUtils.openMoreDetails(getHostActivity(), sendTo, activityTitle,moreType)
        }
    }

    /**
     * Usable only after onAttach, since hostActivity is lateinit and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    public fun getHostActivity(): AppCompatActivity {
        return hostActivity
    }
}
