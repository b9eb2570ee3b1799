/*
 * Fetches home data or a category's articles and reports the outcome through viewModel.homeData.
 * When offline or on any exception, it posts EmptyOptionalValue. Otherwise it posts
 * EmptyOptionalValueAlt and issues the request, choosing the endpoint by category. It hands the
 * response to ResponseChecker with a HomeResponseHandler, which parses the result and, for "home",
 * stores it.
 */
package app.home2

import android.content.Context
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.core.PreferenceStore
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import retrofit2.Response
import kotlin.jvm.internal.Ref

suspend internal fun fetchHome(
    context: Context,
    category: String,
    viewModel: HomeViewModel,
    params: HashMap<String, String>,
    refresh: Boolean,
    pageName: String,
) {
    try {
        if (!AppUtils.isNetworkConnected(context)) {

            AppUtils.getLabel(context, "internet_off")

            viewModel.homeData.postValue(EmptyOptionalValue())
            return
        }

        // The "home_data_size" preference is reset to 0 before the request. It stays 0 unless
        // HomeResponseHandler later writes the real item count, for example after a fetch that
        // fails.
        if (category.equals("home")) {
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            PreferenceStore.instance?.putInt(
                0,
                "home_data_size"
            )
        }

        viewModel.homeData.postValue(EmptyOptionalValueAlt())

        val service = ApiClientFactory.create2(
            context,
            "https://app.newsportal.example/"
        )

        val response = Ref.ObjectRef<Response<String>>()

        // Only the exact category "home" uses fetchHome. Every other category, including an empty
        // one, goes to fetchArticles.
        response.element = if (category == "home") {
            service.fetchHome(params)
        } else {
            service.fetchArticles(params)
        }

        ResponseChecker.check(
            response.element,
            HomeResponseHandler(
                response,
                viewModel,
                category,
                refresh,
                pageName,
                context
            )
        )

    } catch (e: Exception) {

        AppUtils.getLabel(context, "something_went_wrong")

        viewModel.homeData.postValue(EmptyOptionalValue())
    }
}
