/*
 * Watches a list's scroll and acts when the end is in view and no load is running: it marks the
 * owning fragment as loading, shows its paginationImg and requests the page number the fragment
 * holds. The two constructors fix the kind and the fragment type, and every later cast follows
 * that kind. Kind 0 sends a plain map to HomeViewModel.loadData, while kind 1 encrypts the JSON
 * and calls fetchSearchResults. The listener never clears isLoading or advances the page number
 * itself.
 */
package app.details

import com.google.gson.Gson
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search2.SearchListsFragment
import app.crypto.AppUtils as PayloadEncryptor
import app.util.AppUtils
import com.bradano.models.utils.EncryptionData
import java.util.HashMap
import org.json.JSONObject

/**
 * Requests the next page once the list is scrolled to its end.
 * Kind 0 belongs to [ArticleListFragment], kind 1 to [SearchListsFragment].
 */
class PaginationScrollListener : RecyclerView.OnScrollListener {
    val kind: Int
    val fragment: Fragment
    /**
     * Holds either manager, since GridLayoutManager extends LinearLayoutManager.
     */
    var layoutManager: LinearLayoutManager

    constructor(layoutManager: GridLayoutManager, fragment: ArticleListFragment) : super() {
        kind = 0
        this.fragment = fragment
        this.layoutManager = layoutManager
    }

    constructor(layoutManager: LinearLayoutManager, fragment: SearchListsFragment) : super() {
        kind = 1
        this.fragment = fragment
        this.layoutManager = layoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = layoutManager
        val childCount = manager.childCount
        val itemCount = manager.itemCount
        val firstVisible = manager.findFirstVisibleItemPosition()
        // Read from the fragment each time, so the listener and the fragment share one flag.
        val loading = when (kind) {
            0 -> (fragment as ArticleListFragment).isLoading
            else -> (fragment as SearchListsFragment).isLoading
        }
        if (!loading) {
            // With 6 children, first visible position 14 and 20 items, 6 + 14 >= 20 triggers a
            // load. A firstVisible of -1, meaning no visible item, is rejected. A dy of 0, as in
            // RecyclerView's call after a layout, still passes, so a first page that fits on
            // screen also requests the next one.
            if (childCount + firstVisible >= itemCount && firstVisible >= 0 && dy >= 0) {
                when (kind) {
                    0 -> {
                        val articleListFragment = fragment as ArticleListFragment
                        articleListFragment.isLoading = true
                        articleListFragment.paginationImg.visibility = View.VISIBLE
                        Log.e("pagination", articleListFragment.currentPage.toString())
                        val appData = EncryptionData(
                            lang_id = AppUtils.getLanguageId2(),
                            page = articleListFragment.currentPage.toString()
                        )
                        val json = Gson().toJson(appData)!!
                        val jsonObject = JSONObject(json)
                        val payload = if (jsonObject != JSONObject.NULL) AppUtils.jsonObjectToMap(jsonObject) else HashMap()
                        // Passes the same page number inside the payload and again as a separate
                        // argument.
                        articleListFragment.viewModel.loadData(articleListFragment.requireActivity(), payload, articleListFragment.currentPage)
                    }
                    else -> {
                        val searchListsFragment = fragment as SearchListsFragment
                        searchListsFragment.isLoading = true
                        searchListsFragment.paginationImg.visibility = View.VISIBLE
                        Log.e("pagination", searchListsFragment.page.toString())
                        val languageId = AppUtils.getLanguageId2()
                        val searchQuery = searchListsFragment.searchQuery
                        val page = searchListsFragment.page.toString()
                        val appData = EncryptionData(
                            lang_id = languageId,
                            page = page,
                            search_title = searchQuery
                        )
                        val json = Gson().toJson(appData)!!
                        // Unlike kind 0, the search request sends the JSON encrypted with
                        // encryptAes rather than as a map, and it carries the search text.
                        val encryptedContent = PayloadEncryptor.encryptAes(json)
                        searchListsFragment.viewModel.fetchSearchResults(searchListsFragment.requireActivity(), encryptedContent, searchListsFragment.page)
                    }
                }
            }
        }
    }
}
