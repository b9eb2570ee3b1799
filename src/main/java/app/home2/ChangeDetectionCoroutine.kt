/*
 * Decides whether home content has changed and reports one state to HomeStateHandler on the main
 * thread. It first confirms connectivity, then asks the repository to confirm reachability. It
 * then compares the master-hit response, and either the home data or the article list, against the
 * versions stored by AppUtils' change detector. Both results go to dispatchConnectionStatus. Being
 * offline, being unreachable, or hitting any exception all yield NoChange.
 */
package app.home2

import android.content.Context
import android.util.Log
import app.home.HomeStateHandler
import states.NoArticles as NoChange
import app.util.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend internal fun detectChanges(
    context: Context,
    viewModel: HomeViewModel,
    refresh: Boolean,
    stateHandler: HomeStateHandler,
) {
    val repository = viewModel.repository

    // A BooleanRef starts false, so the reachability check reads as unreachable unless the
    // callback sets it to true.
    val isReachable = Ref.BooleanRef()

    if (!AppUtils.isNetworkConnected(context)) {
        withContext(Dispatchers.Main) {
            stateHandler.invoke(NoChange)
        }
        return
    }

    try {

        repository.checkConnection(context, BooleanSetter(isReachable, 0))

        // This reads the flag right after checkConnection returns, so only a value written before
        // then counts.
        if (!isReachable.element) {
            withContext(Dispatchers.Main) {
                stateHandler.invoke(NoChange)
            }
            return
        }

        val holder = Ref.BooleanRef()
        val masterChanged = Ref.BooleanRef()

        val masterHitResponse = repository.api.fetchData(
            "https://app.newsportal.example/data_model/master_hit/content"
        )

        val changeDetector = AppUtils.getChangeDetectorData()
        val masterVersion = changeDetector?.masterHitApiDetectedVersion

        // A true result means the stored version differs, as the article-list branch treats it. A
        // master change later outranks every other result.
        masterChanged.element = repository.compare(masterHitResponse, masterVersion)

        // A refresh compares the home data. Any other call compares the article list and can clear
        // the article cache.
        if (refresh) {

            val homeDataResponse = repository.api.fetchData(
                "https://app.newsportal.example/data_model/articles/get_home_data"
            )

            val detector = AppUtils.getChangeDetectorData()
            val homeVersion = detector?.homeDataDetectorVersion

            holder.element =
                repository.compare(homeDataResponse, homeVersion)

        } else {

            val articleListResponse = repository.fetchArticleList()

            val detector = AppUtils.getChangeDetectorData()
            val articleVersion = detector?.articleListDetectorVersion

            holder.element =
                repository.compare(articleListResponse, articleVersion)

            // The article list changed, so the cached copy is stale
            if (holder.element) {
                repository.articleCacheDao.clearAll()
            }
        }

        Log.d(
            "changedetectorresponse",
            "  => ${holder.element} called"
        )

        // The master flag is passed first because dispatchConnectionStatus gives the first ref
        // priority. If both flags are true, only MasterDataChanged is emitted.
        withContext(Dispatchers.Main) {
            dispatchConnectionStatus(
                masterChanged,
                stateHandler,
                holder
            )
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            stateHandler.invoke(NoChange)
        }
    }
}
