/*
 * Requests articles and reports the outcome through viewModel.masterData. It posts
 * EmptyOptionalValue when the device is offline or any step throws. It posts EmptyOptionalValueAlt
 * before the request goes out. The raw response is then handed to ResponseChecker together with an
 * ArticleResponseHandler.
 */
package app.home2

import android.content.Context
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import retrofit2.Response
import kotlin.jvm.internal.Ref

suspend internal fun fetchArticle(
    context: Context,
    viewModel: HomeViewModel,
    params: HashMap<String, String>,
) {

    try {

        if (!AppUtils.isNetworkConnected(context)) {

            AppUtils.getLabel(context, "internet_off")

            viewModel.masterData.postValue(EmptyOptionalValue())
            return
        }

        // This is posted only after the connectivity check passes, so observers see
        // EmptyOptionalValueAlt only while a request is actually being made.
        viewModel.masterData.postValue(EmptyOptionalValueAlt())

        val service = ApiClientFactory.create2(
            context,
            "https://app.newsportal.example/"
        )

        // The response sits in a shared ObjectRef so that the handler reads the same holder this
        // function filled.
        val response = Ref.ObjectRef<Response<String>>()

        response.element = service.fetchArticles(params)

        ResponseChecker.check(
            response.element,
            ArticleResponseHandler(
                response,
                6,
                viewModel,
                context
            )
        )

    } catch (e: Exception) {

        AppUtils.getLabel(context, "something_went_wrong")

        viewModel.masterData.postValue(EmptyOptionalValue())
    }
}
