/*
 * Handles the result of a home or article request and publishes the item list to
 * viewModel.homeData. It decrypts the payload, parses it as JSON, sorts the items, and then either
 * stores them under "home_data" preference keys and starts homeDataFetcher, or, on refresh, caches
 * them with cacheArticleListSaver. Any server message and auth code are then forwarded to the UI.
 * Every failure path ends with EmptyOptionalValue posted.
 */
package app.home2

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.network.UiDispatcher as ApiResponseHandler
import app.common.ItemComparator
import com.google.gson.Gson as JsonSerializer
import app.core.PreferenceStore
import app.crypto.AppUtils as CryptoUtils
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.OptionalValue
import com.bradano.models.home.HomeApi
import retrofit2.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The response is held by reference so that timing and the fallback body come from the same
 * Response the fetch stored.
 */
internal class HomeResponseHandler(
    private val response: Ref.ObjectRef<Response<String>>,
    private val viewModel: HomeViewModel,
    private val category: String,
    private val refresh: Boolean,
    private val pageName: String,
    private val context: Context,
) : (Boolean, String?, String?) -> Unit {

    override fun invoke(
        success: Boolean,
        status: String?,
        encryptedPayload: String?
    ) {
        Log.d("ResponseTime", AppUtils.formatResponseTiming(response.element))
        Log.d("callHomeApiResponse: ", response.element.body().toString())

        // A false success flag or a null payload skips parsing entirely and posts an empty result.
        if (success && encryptedPayload != null) {
            var jsonData = JSONObject()

            try {
                try {
                    // If decryption or its JSON parse throws, the plain body is parsed instead. If
                    // that also fails, the outer catch posts an empty value.
                    val key = CryptoUtils.deriveKey()
                    val iv = CryptoUtils.deriveIv()
                    val decrypted = CryptoUtils.decryptAes(encryptedPayload, key, iv)
                    jsonData = JSONObject(decrypted)
                } catch (e: Exception) {
                    // Fall back to the plain response body
                    jsonData = JSONObject(response.element.body()!! as String)
                }

                Log.d("callHomeApi: ", jsonData.toString())

                // A missing or non-boolean "status" throws here, which lands in the outer catch.
                if (jsonData.getBoolean("status")) {
                    val homeApi = JsonSerializer().fromJson(
                        jsonData.toString(),
                        HomeApi::class.java
                    )

                    // If sorting throws, the unsorted list is published instead.
                    val finalData = try {
                        homeApi.data.toMutableList()
                            .sortedWith(
                                ItemComparator(5)
                            )
                    } catch (e: Exception) {
                        homeApi.data
                    }

                    // The list is posted before any preference or cache work, so observers get the
                    // data even if storing it later fails.
                    viewModel.homeData.postValue(OptionalValue(finalData, 0))

                    if (category.equals("home")) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = PreferenceStore(6)
                        }

                        PreferenceStore.instance?.putInt(
                            finalData.size,
                            "home_data_size"
                        )

                        // Each item is stored as JSON under its index. For example, three items
                        // are written to home_data0, home_data1 and home_data2, with
                        // home_data_size set to 3.
                        finalData.forEachIndexed { index, item ->
                            if (PreferenceStore.instance == null) {
                                PreferenceStore.instance = PreferenceStore(6)
                            }

                            PreferenceStore.instance?.putString(
                                "home_data" + index,
                                JsonSerializer().toJson(item)
                            )
                        }

                        // Further work on the stored list runs on the IO dispatcher inside
                        // viewModelScope, so it is cancelled along with the ViewModel.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            homeDataFetcher(
                                viewModel,
                                finalData
                            )
                        }
                    } else {
                        // Articles outside "home" are cached only on refresh.
                        if (refresh) {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                cacheArticleListSaver(
                                    viewModel,
                                    pageName,
                                    finalData
                                )

                            }
                        }
                    }
                } else {
                    jsonData.getString("message")
                    viewModel.homeData.postValue(EmptyOptionalValue())
                }

                // This runs whether status was true or false. Absent keys are passed as empty
                // strings.
                ApiResponseHandler(
                    true,
                    (context as Activity)
                ).postToUiThread(
                    if (jsonData.has("auth_code"))
                        jsonData.getString("auth_code")
                    else "",

                    if (jsonData.has("message")) jsonData.getString("message") else ""
                )

            } catch (e: Exception) {
                AppUtils.getLabel(context, "something_went_wrong")
                viewModel.homeData.postValue(EmptyOptionalValue())
            }

        } else {
            // An unsuccessful check or a null payload both end with an empty result.
            AppUtils.getLabel(context, "no_article_found")
            viewModel.homeData.postValue(EmptyOptionalValue())
        }
    }
}
