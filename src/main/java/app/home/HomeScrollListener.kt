/*
 * Handles the home screen's pull-to-refresh and its nested scrolling. A refresh ends at once when
 * the device is offline or when the no-data view is showing; in the no-data case the menus reload
 * directly. Otherwise detectChanges runs on the IO dispatcher and reports to a type-0
 * HomeStateHandler. Scrolling to the end of the content builds a page request from the selected
 * menu, sub-category and currentPage, turns it into a string map and launches fetchArticle. Page
 * requests go out only while paginationLoaded is true and forYouLoaded is false, and HomeObserver
 * sets both flags.
 */
package app.home

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import com.bradano.models.utils.EncryptionData
import app.util.AppUtils
import app.coroutines2.CoroutineBuilders
import com.google.gson.Gson as JsonSerializer
import org.json.JSONObject
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as ScrollStateListener
import androidx.core.widget.NestedScrollView.OnScrollChangeListener as ScrollChangedListener
import app.home2.fetchArticle
import app.home2.detectChanges
import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

class HomeScrollListener(
    val fragment: HomeFragment,
) : ScrollStateListener, ScrollChangedListener {
    // A pull on the home list runs the change check (master hit and home data versions); its
    // HomeState reloads what changed. This is the app's part of SwipeRefreshLayout's refresh end.
    override fun onRefresh() {
        // Each early branch has to clear isRefreshing, because SwipeRefreshLayout keeps its
        // spinner running until that happens.
        if (!AppUtils.isNetworkConnected(fragment.requireContext())) {
            fragment.swipeToRefresh.isRefreshing = false
            Snackbar.make(fragment.activity.findViewById<View>(android.R.id.content), AppUtils.getLabel(fragment.requireActivity(), "internet_off"), Snackbar.LENGTH_LONG).show()
        } else if (fragment.noDataFound.visibility == View.VISIBLE) {
            fragment.swipeToRefresh.isRefreshing = false
            fragment.refreshMenus(fragment.menus)
        } else {
            // featured is true only when both the menu type and menu_action_element are the string
            // "1".
            val featured = fragment.menus.type == "1" && fragment.menus.menu_action_element == "1"
            // The context is read here, on the calling thread, before the work moves to
            // Dispatchers.IO.
            val context = fragment.requireContext()
            fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                detectChanges(context, fragment.viewModel, featured, HomeStateHandler(fragment, 0))
            }
        }
    }

    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        if (!fragment.paginationLoaded || fragment.forYouLoaded) return
        // Only the first child is measured. With child.bottom at 3000 and a view height of 1000, a
        // request fires once scrollY reaches 2000, and again on every later scroll event at that
        // position.
        val child = view.getChildAt(0)
        // Requests the next page once the end of the content is reached
        if (child.bottom <= fragment.nestedScrollView.height + scrollY) {
            val menuId = fragment.menus.menu_id.toString()
            fragment.menus.menu_action_element
            val metaData: EncryptionData =
                if (fragment.subCategorySelected) {
                    val selectedSub = fragment.selectedSubCategory

                    if (selectedSub != null) {
                        // The "All" sub-category is matched by its title and sends no category_id.
                        val isAllCategory = selectedSub.category_title == "All"

                        if (isAllCategory) {
                            EncryptionData(
                                menu_id = fragment.menus.menu_id,
                                language_id = AppUtils.getLanguageId2(),
                                state_id = AppUtils.joinSelectedStateIds(),
                                disable_autoplay = "0",
                                page_no = fragment.currentPage.toString(),
                            )
                        } else {
                            // The chosen sub-category is stored so that requests outside the
                            // sub-category path reuse it as category_id.
                            fragment.selectedCategoryId = selectedSub.id

                            EncryptionData(
                                menu_id = fragment.menus.menu_id,
                                language_id = AppUtils.getLanguageId2(),
                                state_id = AppUtils.joinSelectedStateIds(),
                                disable_autoplay = "0",
                                category_id = selectedSub.id,
                                page_no = fragment.currentPage.toString(),
                            )
                        }
                    } else {
                        // When the sub-category flag is set but nothing is selected, a default
                        // EncryptionData is sent.
                        EncryptionData()
                    }
                } else {
                    EncryptionData(
                        menu_id = menuId,
                        language_id = AppUtils.getLanguageId2(),
                        state_id = AppUtils.joinSelectedStateIds(),
                        disable_autoplay = "0",
                        category_id = fragment.selectedCategoryId,
                        page_no = fragment.currentPage.toString(),
                    )
                }
            // Gson omits null fields by default, so unset fields never reach the payload map.
            val jsonString = JsonSerializer().toJson(metaData)
            val jsonObject = JSONObject(jsonString)
            var payload: HashMap<String, String> = HashMap<String, String>()
            if (jsonObject !== JSONObject.NULL) {
                payload = AppUtils.jsonObjectToMap(jsonObject)
            }
            val viewModel = fragment.viewModel
            val context = fragment.requireContext()
            // This runs on the view model's own dispatcher. The two flags checked at the top are
            // the only gate on launching it.
            CoroutineBuilders.launch(
                viewModel.viewModelScope,
                viewModel.dispatcher(),
            ) { fetchArticle(context, viewModel, payload) }

        }
    }
}
