package app.home2

import android.content.Context
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.callbacks.ArticleResponseHandler
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import hc.Q_2
import kotlin.jvm.internal.Ref

suspend internal fun fetchArticle(
    context: Context,
    viewModel: HomeViewModel,
    params: HashMap<String, String>,
) {

    try {

        if (!AppUtils.isNetworkConnected(context)) {

            AppUtils.getLabel(context, "internet_off")

            viewModel.articleState.i(EmptyOptionalValue())
            return
        }

        viewModel.articleState.i(EmptyOptionalValueAlt())

        val service = ApiClientFactory.create2(
            context,
            "https://app.newsportal.example/"
        )

        val response = Ref.ObjectRef<Q_2>()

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

        viewModel.articleState.i(EmptyOptionalValue())
    }
}
