package app.error

import com.google.gson.Gson
import app.coroutines2.CoroutineBuilders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import android.app.PendingIntent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.lifecycleScope
import app.core.PreferenceStore
import app.details2.ResultCallback
import app.exceptions.PlayerServiceUnavailableException
import app.details2.ResultCallback as HomeDataReadyCallback
import app.home.HomeFragment
import app.home.LanguageSaver
import app.home.adapter.HomeMultiAdapter
import app.bookmark.NotificationListCallback as NotificationItemClickListener
import app.playback.PlayerServiceBinder
import app.podcast.PodcastPlayerManager
import app.util.AppUtils
import app.util.LabelItem
import app.util.OptionalValue
import app.home2.homeDataListReader
import app.home2.HomeViewModel as HomeDataViewModel
import com.bradano.details.service.PodcastPlayerService
import com.bradano.home.activities.NotificationListActivity
import com.bradano.models.home.DataHome
import com.google.gson.reflect.TypeToken
import com.bradano.models.home.Articles
import com.bradano.models.masterHit.Category
import com.bradano.models.masterHit.Language
import com.bradano.models.utils.NotificationData

// Callback shared by several call sites; [kind] selects which behaviour runs.
class ResultHandler(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : (Any?) -> Any {

    /**
     * Picks one behaviour from kind and casts p1, target and extra to the types that branch
     * expects, so a caller passing the wrong types for its kind gets a ClassCastException. Every
     * branch returns Unit.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val intent = p1 as PendingIntent
            // Kind 0: p1 is a PendingIntent whose IntentSender is started through target's
            // launcher.
            val launcher = target as ActivityResultLauncher<IntentSenderRequest>
            val fragment = extra as SignUpFragment
            try {
                val sender = intent.intentSender
                launcher.launch(IntentSenderRequest.Builder(sender).setFillInIntent(null).setFlags(0, 0).build())
            } catch (e: Exception) {
                // A launch failure is only logged under the fragment's tag and is not rethrown.
                Log.e(fragment.tag, "Launching the PendingIntent failed")
            }
            Unit
        }
        // Kind 1: the service is assigned before playArticle runs, so playback goes through the
        // service just delivered.
        1 -> {
            (target as PodcastPlayerManager).playerService = p1 as PodcastPlayerService
            (target as PodcastPlayerManager).playArticle(extra as Articles)
            Unit
        }
        // Kind 2: the optional callback in extra receives the service even when it is null,
        // because also runs before the elvis check. A null service then throws, and playerService
        // is left unassigned.
        2 -> {
            (target as PodcastPlayerManager).playerService =
                ((p1 as PlayerServiceBinder?)?.service).also {
                    (extra as ((PodcastPlayerService?) -> Any?)?)?.invoke(it)
                } ?: throw PlayerServiceUnavailableException
            Unit
        }
        3 -> {
            // Kind 3: p1 is the loaded notification list.
            val data = p1 as List<NotificationData>
            val activity = target as NotificationListActivity
            val callback = extra as NotificationItemClickListener
            // An empty list leaves the recycler and the empty-state layout as they were.
            if (data.isNotEmpty()) {
                val list = ArrayList(data)
                // A copy is made so that a synthetic entry labelled "All" can sit at index 0 ahead
                // of the real notifications without changing the caller's list.
                list.add(0, NotificationData(0, "","","","","","0","All","",0))
                activity.secondaryRecycler.adapter = HomeMultiAdapter(list, activity, callback)
                activity.secondaryRecycler.isNestedScrollingEnabled = false
                activity.secondaryRecycler.setHasFixedSize(true)
                activity.secondaryRecycler.visibility = View.VISIBLE
                activity.relativeLayoutEmpty.visibility = View.GONE
            }
            Unit
        }
        4 -> {
            // Kind 4: the chosen category is flagged on the passed object and also on any entry
            // with the same id inside the language's category list. The language is then handed to
            // LanguageSaver on the IO dispatcher within the fragment's lifecycle scope.
            val articles = p1 as Language
            val selectedCategory = target as Category
            val homeFragment = extra as HomeFragment
            selectedCategory.isSelected = true
            articles.category?.find { it.id == selectedCategory.id }?.isSelected = true
            CoroutineBuilders.launch(homeFragment.lifecycleScope, Dispatchers.IO, 0, LanguageSaver(homeFragment, articles, null), 2)
            Unit
        }
        5 -> {
            // Kind 5: a true p1 reports false at once and skips the stored-data check.
            p1 as Boolean
            target as HomeDataReadyCallback
            extra as HomeDataViewModel
            if (p1) {
                target.invoke(false)
            } else {
                // The preference store is created on first use.
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(6)
                }
                val storedStateCount = PreferenceStore.instance
                    ?.getInt("home_data_size") ?: 0
                // A missing key reads as 0. For example, a stored count of 3 gives a job that
                // reads 3 entries, followed by a true callback, while 0 gives a false callback.
                if (storedStateCount > 0) {
                    if (storedStateCount >= 2) {
                        // The flow is cold, so homeDataListReader only runs when the view model
                        // collects job, and then on IO.
                        extra.job = flow<DataHome?> { homeDataListReader(storedStateCount, this) }.flowOn(Dispatchers.IO)
                    } else {
                        extra.job = flow<DataHome?> { homeDataListReader(storedStateCount, this) }.flowOn(Dispatchers.IO)
                    }
                    target.invoke(true)
                } else {
                    target.invoke(false)
                }
            }
            Unit
        }
        else -> {
            // Every other kind: p1 is a JSON string or null.
            p1 as String?
            target as HomeDataViewModel
            extra as ResultCallback
            if (p1 != null) {
                target.homeData.postValue(
                    OptionalValue(
                        Gson().fromJson<List<DataHome>>(p1, object : TypeToken<List<DataHome>>() {}.type),
                        2
                    )
                )
                extra.invoke(true)
            } else {
                // On null, a localized error label is sent and the callback in extra is not
                // invoked.
                target.send(
                    LabelItem(
                        AppUtils.getLabel(
                            target.context, "something_went_wrong"
                        )
                    )
                )
            }
            Unit
        }
    }
}
