/*
 * Shows a home tab for one menu. It reads the menu and its type from the arguments, builds the
 * feed list and a sub-category strip, and handles clicks on articles, authors, tags, sections and
 * categories. View model data from masterData and homeData reaches the views through HomeObserver
 * instances. Loads are started by refreshMenus and loadSubCategory. Paging state (currentPage,
 * paginationLoaded) and the selected sub-category live in public fields, which the listener and
 * callback objects built with this fragment can read. The host must be a MainActivity, because
 * onAttach casts to it and openListing drives its tabs, bottom menu and fragment container.
 */
package app.home

import app.util.EmptyOptionalValueAlt
import app.util.AppUtils
import app.util.AnalyticsEvents
import app.util.ArticleStyles

import app.details2.ResultCallback

import app.bookmark.mainActivityLaunchCoroutine
import app.bookmark.MainActivityRunnable

import app.home2.articleListVersionComparer
import app.home2.HomeViewModel

import app.home3.ArticleListBinder
import app.home3.HomeAdapter
import app.home3.CategoryAdapter

import app.error.ErrorHandler
import app.error.ResultHandler

import app.listeners.HomeItemClickListener
import app.listeners.LayoutClickListener

import app.details.MoreDetailsFragment

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.bradano.R
import com.bradano.home.activities.MainActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import com.bradano.models.home.SubCategory
import com.bradano.models.masterHit.Category
import com.bradano.models.masterHit.Menus
import com.bradano.models.masterHit.TopSubCategory
import com.bradano.models.utils.EncryptionData

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class HomeFragment : Fragment(), HomeItemClickListener, LayoutClickListener {

    /**
     * Passed as the coroutine context when onViewCreated launches collectState.
     */
    private val coroutineScope = ErrorHandler(this)
    val viewModel: HomeViewModel by viewModels()
    lateinit var mainRecyclerView: RecyclerView
    lateinit var paginationImg: ImageView
    lateinit var homeAdapter: HomeAdapter
    /**
     * Set in onAttach by casting the host context, so attaching to any other activity throws
     * ClassCastException there.
     */
    lateinit var activity: com.bradano.home.activities.MainActivity
    lateinit var topRecyclerView: RecyclerView
    /**
     * Starts as "other" and is replaced in onViewCreated from the "type" argument. It is then
     * passed to analytics and to the fragments that openListing creates.
     */
    private var menuType: String = "other"
    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var nestedScrollView: NestedScrollView
    lateinit var noDataFound: TextView
    lateinit var topImageCatRecyclerView: RecyclerView
    lateinit var swipeToRefresh: SwipeRefreshLayout
    var paginationLoaded: Boolean = false
    var subCategorySelected: Boolean = false
    var forYouLoaded: Boolean = false
    /**
     * Written by onCategoryClick, together with forYouScrollOffset, just before the menus are
     * reloaded.
     */
    var forYouScrollPosition: Int = 0
    var forYouScrollOffset: Int = 0
    /**
     * SystemClock.elapsedRealtime value of the last accepted article click, used to drop repeat
     * clicks within one second.
     */
    var lastArticleClickTime: Long = 0L
    var cachingKeyPrefix: String = ""
    lateinit var menus: Menus
    /**
     * Next page to request. It starts at 2, loadSubCategory resets it to 2, and onLastItemAdded
     * raises it by one.
     */
    var currentPage: Int = 2
    /**
     * 0 when the sub-categories use the text strip topRecyclerView, 1 when they use the image
     * strip topImageCatRecyclerView.
     */
    var topLayoutType: Int = 0
    var selectedSubCategory: TopSubCategory? = null
    var selectedCategoryId: String = ""

    /**
     * Runs the CategoryMenuLoader only while the fragment is added and has a context, so a call
     * made after detach does nothing.
     */
    fun refreshMenus(menus: Menus, isRefresh: Boolean = false) {
        runWithContext(CategoryMenuLoader(menus, isRefresh, this))
    }

    companion object {
        /**
         * Stores the menu as a Serializable under "menu" and the type under "type". onViewCreated
         * reads both keys back, so fragments must be created through this factory.
         */
        fun newInstance(menu: Menus, menuType: String?): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putSerializable("menu", menu)
            args.putString("type", menuType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Saves the click position and that child's y offset, adds the category id to the stored
     * user's selected categories, and launches a ResultHandler with code 4 on the activity's
     * lifecycle scope. It then reloads the menus with isRefresh true.
     */
    override fun onCategoryClick(category: Category, position: Int) {
        try {
            forYouScrollPosition = position
            val childAt: View? = mainRecyclerView.getChildAt(position)
            if (childAt != null) {
                forYouScrollOffset =
                    childAt.y.toInt()
                Log.d("forYouScrollPosition", forYouScrollOffset.toString())
            }
        } catch (e: Exception) {
            Log.e("forYouScrollPosition", "Exception occurred: ${e.message}")
        }
        val user = AppUtils.getUser()
        // When selectedCategoryIds is null the id is not added, but the user is still saved.
        user.selectedCategoryIds?.add(category.id)
        AppUtils.saveUser(user)
        val mainActivity = activity
        mainActivity.lifecycleScope.launch(
            block = { mainActivity.mainActivityLaunchCoroutine(
                ResultHandler(
                    4,
                    category,
                    this@HomeFragment
                )
            ) }
        )
        refreshMenus(menus, true)
    }

    /**
     * Called when a page's last item arrives. It hides the pagination image, marks the page loaded
     * and moves to the next page, e.g. from 2 to 3.
     */
    override fun onLastItemAdded() {
        paginationImg.visibility = View.GONE
        paginationLoaded = true
        currentPage++
        Log.d("HomeFragment", "paginationContentLoaded: true")
    }

    override fun onArticleClick(articles: Articles) {
        // Ignores a click that comes under 1000 ms after the last accepted one. For example,
        // clicks at 5000 ms and 5600 ms open one article, and a third click at 6100 ms opens
        // another.
        if (SystemClock.elapsedRealtime() - lastArticleClickTime < 1000) return
        lastArticleClickTime = SystemClock.elapsedRealtime()
        val hostActivity = requireActivity()
        AppUtils.openArticle(hostActivity, articles)
    }

    override fun onArticleOpen(articles: Articles) {
        val hostActivity = requireActivity()
        // The title goes through stripHtml before sharing, and the id and premium flag are sent as
        // strings.
        AppUtils.shareArticle(hostActivity, AppUtils.stripHtml(articles.article_title), articles.article_id.toString(), articles.premium_content.toString(), articles.article_share_link)
    }

    override fun onAllTopicsClick() {
        context?.let { AppUtils.openSettings(it, "all_topics") }
    }

    override fun onTagClick(articles: Articles) {
        // The tag serves as both the listing id and its title.
        openListing(articles.tag, articles.tag, "tags", "")
    }

    override fun onAuthorClick(articles: Articles) {
        // A null author id does nothing. An empty id or "0" shows an "author_not_found" Snackbar
        // instead of opening the author page.
        if (articles.author_id != null) {
            articles.author_id?.let {
                if (!TextUtils.isEmpty(it) && it != "0") {
                    AppUtils.openAuthorPage(requireActivity(), it)
                } else {
                    Snackbar.make(activity.findViewById<View>(android.R.id.content), AppUtils.getLabel(this.requireActivity(), "author_not_found"), 0).show()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as com.bradano.home.activities.MainActivity
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The returned activity is discarded. The call only throws IllegalStateException when the
        // fragment is not attached.
        requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, viewGroup, false)
    }

    override fun onResume() {
        // When ArticleStyles.isDebug is true, the menu is reloaded with isRefresh true on every
        // resume.
        if (ArticleStyles.isDebug) {
            refreshMenus(menus, true)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The "menu" argument must be present, because a missing value makes this cast throw.
        menus = arguments?.getSerializable("menu") as Menus
        menuType = arguments?.getString("type", "other") ?: "other"
        val map: HashMap<String, String> = HashMap()
        map["Screen_name"] = menus.title.toString()
        map["screen_class"] = "HomeFragment"
        AnalyticsEvents.trackScreenEvent(
            requireContext(),
            "page_open",
            map,
            menuType = menuType
        )
        val articleCss = ArticleStyles.articleCss
        mainRecyclerView = view.findViewById(R.id.mainRecyclerView)
        topRecyclerView = view.findViewById(R.id.topRecyclerView)
        topImageCatRecyclerView = view.findViewById(R.id.topImageCatRecyclerView)
        // Orientation 0 is horizontal and the layout is not reversed.
        topImageCatRecyclerView.layoutManager = LinearLayoutManager(context, 0, false)
        swipeToRefresh = view.findViewById(R.id.swipeToRefresh)
        val swipeRefreshLayout: ProgressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        shimmerLayout = view.findViewById(R.id.shimmerLayout)
        nestedScrollView = view.findViewById(R.id.nestedScrollView)
        noDataFound = view.findViewById(R.id.noDataFound)
        paginationImg = view.findViewById(R.id.paginationImg)
        // The list scrolls inside nestedScrollView, whose scroll changes go to a
        // HomeScrollListener, so the list's own nested scrolling is turned off.
        mainRecyclerView.isNestedScrollingEnabled = false
        mainRecyclerView.setHasFixedSize(false)
        noDataFound.typeface =
            AppUtils.getTypefaceForLanguage(requireActivity(), "4".toString())
        noDataFound.text = AppUtils.getLabel(
            requireActivity(),
            "no_article_found"
        )
        // Separate HomeScrollListener instances handle pull-to-refresh here and nested scroll
        // changes below.
        swipeToRefresh.setOnRefreshListener(
            HomeScrollListener(
                this
            )
        )
        // The adapter starts with an empty list that later loads fill.
        val homeItems = ArrayList<DataHome>()
        homeAdapter =
            HomeAdapter(
                homeItems,
                requireActivity(),
                this
            )

        mainRecyclerView.adapter = homeAdapter


        nestedScrollView.setOnScrollChangeListener(
            HomeScrollListener(this)
        )

        // State collection starts only for menus of type "1" whose menu_action_element is also
        // "1". It runs in a new Main-dispatcher scope with coroutineScope as its context.
        if (menus.type == "1" && menus.menu_action_element == "1") {
            CoroutineScope(Dispatchers.Main).launch(
                coroutineScope,
                block = { collectState() }

            )
        }

        // Both LiveData streams use HomeObserver, told apart by code 0 for masterData and code 1
        // for homeData. Because they observe with viewLifecycleOwner, they stop when the view is
        // destroyed.
        viewModel.masterData.observe(
            viewLifecycleOwner,
            HomeObserver(this, 0)
        )
        viewModel.homeData.observe(
            viewLifecycleOwner,
            HomeObserver(this, 1)
        )

        if (menus.sub_category?.isNotEmpty() == true) {
            val subCategories =
                menus.sub_category!!.toMutableList()
            // When the first sub-category is not "All", an entry is inserted at index 0: id
            // "0007", title "All", selected, with the first entry's view type. The list is written
            // back to menus, so a later pass finds "All" first and adds no second copy. For
            // example, [Sports, News] becomes [All, Sports, News].
            if (subCategories[0].category_title != "All") {
                val app_view_type = menus.sub_category!![0].app_view_type
                subCategories.add(
                    0,
                    TopSubCategory(
                        "0007",
                        "All",
                        app_view_type,
                        "",
                        "",
                        true
                    )
                )
                menus.sub_category = subCategories
            }

            // The first entry's view type picks the strip: "0" uses topRecyclerView with adapter
            // mode 1, and any other value uses the image strip with mode 0. The loop scrolls to
            // each selected entry in turn, so the last selected one decides the final position.
            if (subCategories[0].app_view_type == "0") {
                topLayoutType = 0
                topRecyclerView.adapter =
                    CategoryAdapter(
                        subCategories,
                        requireActivity(),
                        this,
                        1
                    )
                for (i1 in 0 until subCategories.size) {
                    if (subCategories[i1].isSelected) {
                        topRecyclerView.scrollToPosition(i1)
                    }
                }
            } else {
                topLayoutType = 1
                topImageCatRecyclerView.adapter =
                    CategoryAdapter(
                        subCategories,
                        requireActivity(),
                        this,
                        0
                    )
                for (i1 in 0 until subCategories.size) {
                    if (subCategories[i1].isSelected) {
                        topImageCatRecyclerView.scrollToPosition(i1)
                    }
                }
            }
        } else {
            // With no sub-categories, both strips are hidden.
            topRecyclerView.visibility = View.GONE
            topImageCatRecyclerView.visibility = View.GONE
        }
        // Initial load, with isRefresh left false.
        refreshMenus(menus)
    }

    override fun onSubCategoryClick(category: SubCategory) {
        openListing(
            category.id,
            category.category_title,
            "subcat",
            ""
        )
    }

    fun runWithContext(block: (Context) -> Unit) {
        if (isAdded && context != null) {
            block.invoke(requireContext())
        }
    }

    /**
     * Starts a new load for one sub-category. It resets paging to page 2, marks the category
     * selected, builds request parameters and a cache key, and posts an empty homeData value. It
     * then runs articleListVersionComparer on the view model's scope with the IO dispatcher.
     */
    fun loadSubCategory(category: TopSubCategory) {
        currentPage = 2
        subCategorySelected = true
        selectedSubCategory = category
        category.isSelected = true
        var data = EncryptionData()
        val cachingKey: String
        // "All" sends no category id and keys the cache by menu only, e.g. "12:3". Any other
        // category also records selectedCategoryId and appends its id, e.g. "12:3:45".
        if (category.category_title == "All") {
            val articleCss = ArticleStyles.articleCss
            data = EncryptionData(
                menus.menu_id,
                AppUtils.getLanguageId2(),
                AppUtils.getLanguageIdOrNone(),
                "0",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "1"
            )
            cachingKey = menus.menu_id + ":" + menus.menu_action_element
        } else {
            val articleCss = ArticleStyles.articleCss
            selectedCategoryId = category.id
            data = EncryptionData(
                menus.menu_id,
                AppUtils.getLanguageId2(),
                AppUtils.getLanguageIdOrNone(),
                "0",
                null,
                null,
                null,
                category.id,
                null,
                null,
                null,
                "1"
            )
            cachingKey = menus.menu_id + ":" + menus.menu_action_element + ":" + category.id
        }
        // Gson leaves out null fields by default, so the unset EncryptionData fields are missing
        // from the JSON and from the map built from it.
        val encrypted = Gson().toJson(data)
        val jsonObject = JSONObject(encrypted)
        val hashMap: HashMap<String, Any> = HashMap<String, Any>()
        val params = if (jsonObject != JSONObject.NULL)
            AppUtils.jsonObjectToMap(jsonObject)
        else
            hashMap
        val homeViewModel =
            viewModel
        // Two ResultCallbacks are chained. The code 3 one holds the category, this fragment and
        // the params. The code 4 one wraps it with the cache key and view model and is handed to
        // articleListVersionComparer.
        val callback = ResultCallback(
            3,
            category,
            this,
            params
        )
        homeViewModel.homeData.postValue(EmptyOptionalValueAlt())
        val handler =
            ResultCallback(
                4,
                cachingKey,
                callback,
                homeViewModel
            )
        homeViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = { articleListVersionComparer(
                homeViewModel,
                cachingKey,
                handler
            ) }
        )
    }

    override fun onSectionClick(data: DataHome) {
        // For-you sections open a listing keyed by the user's id, and all other sections use their
        // layout id.
        if (data.layout_code == "vertical_for_you") {
            openListing(
                AppUtils.getUser().id, data.layout_title,
                "foryou", data.send_to_menu
            )
        } else {
            openListing(
                data.layout_id, data.layout_title, "more",
                data.send_to_menu
            )
        }
    }

    /**
     * Loads the language list on the fragment's lifecycle scope.
     */
    override fun fetchTopics(item: ArticleListBinder) {
        lifecycleScope.launch(
            block = { loadLanguageList(item) }
        )

    }

    /**
     * Logs a view_all_click event with the title as click_name when there is one. It then either
     * switches to another top menu tab or replaces the container with a MoreDetailsFragment.
     */
    fun openListing(layoutId: String?, layoutTitle: String?, type: String, send_to_menu: String?) {
        val map: HashMap<String, String> =
            hashMapOf(
                "screen_class" to "HomeFragment",
                "Screen_name" to "HomeFragment"
            )
        if (layoutTitle != null) {
            map["click_name"] = layoutTitle
        }
        AnalyticsEvents.trackScreenEvent(
            requireContext(),
            "view_all_click",
            map
        )

        // If send_to_menu is set and not "0", the top menu whose id matches it, ignoring case,
        // gets its tab selected and is shown in a new HomeFragment. With no match or no top menus,
        // nothing opens and the method returns.
        if (!TextUtils.isEmpty(send_to_menu) && send_to_menu != "0") {
            val top_menu = activity.menuData.top_menu
            if (top_menu?.isNotEmpty() == true) {
                activity.menuData.top_menu!!.forEachIndexed { i1, menus ->
                    if (menus.menu_id.equals(send_to_menu, ignoreCase = true)) {
                        activity.tabTablayout.getTabAt(i1)?.select()
                        activity.showFragment(
                            HomeFragment
                                .newInstance(
                                    menus,
                                    menuType
                                )
                        )
                        return
                    }
                }
                return
            }
            return
        }
        // Clears the bottom menu and top tab selection state before the listing is shown.
        activity.bottomMenuAdapter.selectedPosition = -1
        activity.bottomRecyclerView.post(MainActivityRunnable(activity, 0))
        activity.tabTablayout.setSelectedTabIndicatorColor(
            resources.getColor(R.color.colorPrimary)
        )
        activity.topTabActive = false
        activity.selectedPosition = "-1"
        val fragment =
            MoreDetailsFragment.newInstance(
                layoutId,
                type
            )
        layoutId!!
        try {
            // Skipped while the activity is finishing. Popping with a null name and
            // POP_BACK_STACK_INCLUSIVE empties the whole back stack before the container is
            // replaced. Any exception is only printed.
            if (!activity.isFinishing) {
                val supportFragmentManager = activity.supportFragmentManager
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                val supportFragmentManager2: FragmentManager =
                    activity.supportFragmentManager
                val transaction = supportFragmentManager2.beginTransaction()
                transaction.replace(R.id.container, fragment)
                transaction.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
