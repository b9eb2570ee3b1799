/*
 * Search screen that shows stored recent searches and trending searches as chips, then hosts a
 * results fragment once a query is entered. onCreate binds the layout, calls performSearch with an
 * empty query to draw the idle state, and applies localized typefaces and labels. It also wires
 * the views to SearchClickListener, with a distinct integer per view, and to SearchQueryListener.
 * performSearch is where every path meets. It saves a new query to the recent list, reloads both
 * chip lists from AppUtils, and then either replaces the results fragment or shows the idle lists
 * or the empty message. Spoken queries arrive in onActivityResult and take the same route.
 */
package com.bradano.search.activities

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import app.databinding.ArticleScreenBinding
import app.home.click.SearchResultsAdapter
import app.search.SearchClickListener
import app.search.SearchQueryListener
import app.search2.SearchListsFragment
import app.task.ActivityHost
import app.util.AppUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.bradano.R

class SearchActivity : ActivityHost() {
    /**
     * Both lists are replaced on every performSearch call, so they only reflect the latest reload.
     */
    var recentSearches: ArrayList<String> = ArrayList()
    var trendingSearches: List<String> = ArrayList()
    var searchQuery = ""
    val speechRequestCode = 1
    lateinit var binding: ArticleScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be assigned before performSearch runs, because that method reads and
        // changes its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)

        // An empty query with fromClearAll false saves nothing and draws the idle screen, with
        // recent and trending chips or the no-data message.
        performSearch("", "", false)

        // The toolbar layout takes the system-bar insets as padding so its content is not drawn
        // under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val searchTypeface = AppUtils.getTypefaceForLanguage(this@SearchActivity, "4")
        binding.commentTitle.typeface = searchTypeface

        val trendingTypeface = AppUtils.getTypefaceForLanguage(this@SearchActivity, "4")
        binding.upNextTitle.typeface = trendingTypeface

        val clearBtnTypeface = AppUtils.getTypefaceForLanguage(this@SearchActivity, "3")
        binding.detailTitle.typeface = clearBtnTypeface

        val noResultFoundTypeface = AppUtils.getTypefaceForLanguage(this@SearchActivity, "4")
        binding.messageText.typeface = noResultFoundTypeface

        val searchHint = AppUtils.getLabel(this@SearchActivity, "search_here")
        binding.searchArticle.queryHint = searchHint

        val recentSearch = AppUtils.getLabel(this@SearchActivity, "recent_searches")
        binding.commentTitle.text = recentSearch

        val trendingSearch = AppUtils.getLabel(this@SearchActivity, "trending_search")
        binding.upNextTitle.text = trendingSearch

        val clearAll = AppUtils.getLabel(this@SearchActivity, "clear_all")
        binding.detailTitle.text = clearAll

        val noResultFound = AppUtils.getLabel(this@SearchActivity, "no_data_found")
        binding.messageText.text = noResultFound

        // The magnifier icon is looked up inside the SearchView by the AppCompat view id, because
        // the SearchView does not expose that icon directly.
        binding.searchArticle.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon).setOnClickListener(SearchClickListener(
            this, 0))

        val queryListener = SearchQueryListener(this)
        binding.searchArticle.setOnQueryTextListener(queryListener)


        binding.ivBack.setOnClickListener(SearchClickListener(this, 1))

        binding.detailTitle.setOnClickListener(SearchClickListener(this, 2))

        binding.searchIcon.setOnClickListener(SearchClickListener(this, 3))
    }


    companion object {
        const val defaultIndex = 0
    }

    /**
     * searchContent is the query to run. previousQuery is only checked for being non-empty, which
     * decides whether searchContent is written into the search box. fromClearAll stops the query
     * from being saved.
     */
    fun performSearch(searchContent: String, previousQuery: String, fromClearAll: Boolean) {
        AppUtils.hideKeyboard(this@SearchActivity)
        binding.messageText.visibility = View.GONE

        try {
            // The list is read from storage again on every call, so changes from other screens are
            // picked up.
            recentSearches = AppUtils.getRecentSearches()

            // a query is stored only once, compared without case
            if (!TextUtils.isEmpty(searchContent) && recentSearches.none { query -> query.equals(searchContent, true) }) {
                // Example: if the stored list is a, b, c, d and the new query is e, inserting at
                // the front gives five entries. Dropping the last leaves e, a, b, c, which is then
                // saved.
                if (!fromClearAll) {
                    recentSearches.add(0, searchContent.trim().toString())
                    if (recentSearches.isNotEmpty() && recentSearches.size > 4)
                        recentSearches.removeAt(recentSearches.size - 1)
                    AppUtils.saveRecentSearch(recentSearches)
                }
            }

            if (recentSearches.isNotEmpty()) {
                binding.commentList.visibility = View.VISIBLE
                // The clear-all label is shown together with the recent chips.
                binding.detailTitle.visibility = View.VISIBLE

                val chipLayoutManagerRecent = FlexboxLayoutManager(this).apply { flexDirection = FlexDirection.ROW }

                binding.commentRecycler.apply {
                    layoutManager = chipLayoutManagerRecent
                    adapter = SearchResultsAdapter(this@SearchActivity, recentSearches, 0)
                    setHasFixedSize(true)
                }
            } else {
                binding.commentList.visibility = View.GONE

            }

        } catch (_: Exception) {
            binding.commentList.visibility = View.GONE
        }

        binding.messageText.visibility = View.GONE

        try {
            // The unchecked cast sits inside the try block, so a result of the wrong shape hides
            // the trending section instead of crashing the screen.
            trendingSearches = AppUtils.getTrendingSearch() as List<String>

            if (trendingSearches.isNotEmpty()) {
                binding.upNextLayout.visibility = View.VISIBLE

                val chipLayoutManagerTrending = FlexboxLayoutManager(this).apply { flexDirection = FlexDirection.ROW }

                binding.upNextRecyclerView.apply {
                    layoutManager = chipLayoutManagerTrending
                    adapter = SearchResultsAdapter(this@SearchActivity, trendingSearches, 1)
                    setHasFixedSize(true)
                }
            } else {
                binding.upNextLayout.visibility = View.GONE
            }
        } catch (_: Exception) {
            binding.upNextLayout.visibility = View.GONE
        }

        if (previousQuery.isNotEmpty()) {
            binding.searchArticle.setQuery(searchContent, false)
        }

        searchQuery = searchContent
        // A non-empty query hides the idle lists and shows the overlay that holds searchContainer.
        if (searchQuery.isNotEmpty()) {
            binding.messageText.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
            binding.overLayLayout.visibility = View.VISIBLE
            val fragment = SearchListsFragment()

            val bundle = Bundle().apply {
                // The fragment reads the query from its arguments under the key "searchQuery".
                putString("searchQuery", searchQuery)
            }
            fragment.arguments = bundle
            try {

                // The fragment replaces the last search's and is kept off the back stack, so Back
                // leaves the activity instead of popping it.
                supportFragmentManager.commit {
                    replace(R.id.searchContainer, fragment, null)
                    disallowAddToBackStack()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The search box is cleared without submitting, so the query listener does not fire a
            // search.
            binding.searchArticle.setQuery("", false)

            // The divider separates the two sections, so it appears only when both have items.
            if (recentSearches.isNotEmpty() && trendingSearches.isNotEmpty()) {
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.divider.visibility = View.GONE
            }

            // The no-data message appears only when both lists are empty. The results overlay is
            // always hidden in the idle state.
            if (recentSearches.isEmpty() && trendingSearches.isEmpty()) {
                binding.messageText.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.overLayLayout.visibility = View.GONE
            } else {
                binding.messageText.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                binding.overLayLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Handles the result of the speech request, which is tagged with speechRequestCode. The first
     * recognized phrase becomes the query.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == speechRequestCode && resultCode == RESULT_OK && data != null) {
            val spokenText = (data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) as ArrayList<String>).get(0)
            // The text is set without submitting, and previousQuery is passed as empty, so
            // performSearch does not write it into the box a second time.
            binding.searchArticle.setQuery(spokenText, false)
            performSearch(spokenText, "", false)
        }
    }
}
