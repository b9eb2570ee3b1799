/*
 * Builds the request parameters for a tapped menu and starts loading it. A menu whose type and
 * action element are both "1" gets its map from EncryptionData, built from the menu, language,
 * selected states and selected categories. That map then takes one of three routes: a direct fetch
 * when fromHome is set, a version comparison on IO when the activity's fromSource is set, or
 * otherwise a context-bound CategoryCallback after setting fromSource. Any other menu resets
 * selectedCategoryId, picks a selected sub category and passes a keyed map to ResultCallback kind
 * 2, ending the call early. Exceptions in either phase are printed and end the call.
 */
package app.home

import android.content.Context
import android.util.Log
import app.details2.ResultCallback
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.models.masterHit.Menus
import com.bradano.models.utils.EncryptionData
import com.google.gson.Gson as JsonSerializer
import org.json.JSONObject
import androidx.lifecycle.viewModelScope
import app.home2.homeDataVersionComparer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


class CategoryMenuLoader(
    private val menu: Menus,
    private val fromHome: Boolean,
    private val fragment: HomeFragment
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        val finalHashMap: HashMap<String, String>
        try {
            ArticleStyles.isDebug = false

            // Both strings must be "1". For example, type "1" with action element "2" goes to the
            // else branch.
            if (menu.type == "1" && menu.menu_action_element == "1") {
                // Type 1, Action 1
                val model = EncryptionData(
                    menuId = menu.menu_id,
                    languageId = AppUtils.getLanguageId2(),
                    stateId = AppUtils.joinSelectedStateIds(),
                    categoryId = AppUtils.getSelectedCategoryIdsCsv()
                )

                val gson = JsonSerializer().toJson(model)
                Log.d("CATSTATEIDTAG", "callAPI: $gson")
                val jsonObject = JSONObject(gson)
                // finalHashMap is only assigned here. Because the else branch always returns, it
                // is definitely set before the routing below.
                finalHashMap = if (jsonObject !== JSONObject.NULL) AppUtils.jsonObjectToMap(jsonObject) else HashMap()
            } else {
                // Type 1, Action != 1 (or other types)
                fragment.selectedCategoryId = ""
                // menuId stays empty only when sub categories exist and none is selected. The
                // model then carries an empty menuId.
                var menuId = ""

                val subCategories = menu.sub_category
                if (!subCategories.isNullOrEmpty()) {
                    // When several sub categories are selected, the last one not titled "All" sets
                    // selectedCategoryId. menuId is the menu's id in every selected case.
                    for (topSubCategory in subCategories) {
                        if (topSubCategory.isSelected) {
                            // "All" keeps the whole menu; any other selection also narrows it to that sub category
                            if (topSubCategory.category_title == "All") {
                                menuId = menu.menu_id.toString()
                                menu.menu_action_element
                            } else {
                                menuId = menu.menu_id.toString()
                                menu.menu_action_element
                                fragment.selectedCategoryId = topSubCategory.id
                            }
                        }
                    }
                } else {
                    menuId = menu.menu_id.toString()
                    menu.menu_action_element
                }

                // Unlike the first branch, categoryId is fixed at "0" and action at "1". The
                // chosen sub category travels as subCategoryId instead.
                val model = EncryptionData(
                    menuId = menuId,
                    languageId = AppUtils.getLanguageId2(),
                    stateId = AppUtils.joinSelectedStateIds(),
                    categoryId = "0",
                    subCategoryId = fragment.selectedCategoryId,
                    action = "1"
                )

                // Example: menu_id 5 and action element "2" give "5:2" with no sub category. With
                // sub category "9" selected, the key becomes "5:2:9".
                val menuKey = if (fragment.selectedCategoryId.length == 0) {
                    "${menu.menu_id}:${menu.menu_action_element}"
                } else {
                    "${menu.menu_id}:${menu.menu_action_element}:${fragment.selectedCategoryId}"
                }

                val gson = JsonSerializer().toJson(model)
                val jsonObject = JSONObject(gson)
                val objectToMap: HashMap<String, String> =
                    if (jsonObject !== JSONObject.NULL) AppUtils.jsonObjectToMap(jsonObject) else HashMap()
                ArticleStyles.articleCss
                // The key reaches ResultCallback wrapped in an ObjectRef as its second argument.
                // The callback is invoked with whatever runWithContext passes to the block.
                fragment.runWithContext {
                    ResultCallback(
                        2,
                        Ref.ObjectRef<String>().apply { element = menuKey },
                        fragment,
                        objectToMap
                    )(it)
                }
                // Returning here skips the fetch routing below, which serves only the type 1 /
                // action 1 path.
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            if (fromHome) {
                fragment.viewModel.launchFetch(context, false, finalHashMap, "home", "")
            } else if (fragment.activity.fromSource) {
                val viewModel = fragment.viewModel
                // The comparison runs on IO in the view model's scope. Its callback is
                // CategoryCallback screen 0, which fetches only when it is handed false.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    homeDataVersionComparer(
                        viewModel,
                        CategoryCallback(
                            fragment,
                            finalHashMap,
                            0
                        )
                    )
                }
            } else {
                // fromSource is set before the callback runs, so a later call goes through the
                // version comparison route instead.
                fragment.activity.fromSource = true
                fragment.runWithContext(
                    CategoryCallback(
                        fragment,
                        finalHashMap,
                        1
                    )
                )
            }
        } catch (e: Exception) {
            // Failures in the fetch routing are printed and swallowed.
            e.printStackTrace()
        }
    }
}
