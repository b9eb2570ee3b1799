/*
 * Runs one of eleven actions against a target object, with kind choosing the branch in invoke,
 * wherever a no-argument function is expected. Each branch first casts target to the type it
 * needs, so kind and target must match; a mismatch throws ClassCastException. Branches that only
 * cause side effects return Unit, while kinds 3, 4, 6 and the fallback return an object: a podcast
 * player, a NotificationManagerCompat or an article DAO. The work ranges from showing an author's
 * article list and enqueueing or rescheduling WorkManager work to saving topic choices and
 * finishing onboarding.
 */
package app.details

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Build
import app.crypto.AppUtils as EncryptionUtils
import androidx.work.impl.background.systemjob.SystemJobScheduler
import com.google.gson.Gson as JsonConverter
import app.login.location.ChooseLanguageFragment
import app.login.location.DialogButtonListener as LoginFragment
import app.podcast.PodcastPlayerManager
import app.podcast2.PodcastNotificationManager
import app.account.SettingsTopicsFragment
import app.core.PreferenceStore
import androidx.work.impl.utils.EnqueueRunnable
import app.util.AnalyticsEvents
import app.util.AppUtils
import androidx.work.impl.WorkContinuationImpl as ContinuationChain
import androidx.work.impl.WorkManagerImpl as WorkRuntime
import androidx.work.impl.Schedulers as WorkScheduling
import com.bradano.details.activities.AuthorActivity
import com.bradano.details.podcast.view.PodcastPlayerView
import com.bradano.home.activities.BookMarkFromServerActivity
import com.bradano.home.activities.MainActivity
import com.bradano.home.activities.NotificationListActivity
import com.bradano.models.user.User
import com.bradano.models.utils.EncryptionData
import com.bradano.notification.MyFcmMessageListenerService
import com.bradano.room.LocalRoomDatabase
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

// Runs one of several deferred actions against target, chosen by kind.
class DeferredAction(val target: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Used by kind 6 and the fallback, which both open the Room database with their own
        // context.
        val databaseProvider = LocalRoomDatabase

        when (kind) {
            0 -> {
                // Shows a fresh ArticleListFragment under the tag autorList; the fragment's
                // activity must be an AuthorActivity.
                val authorDetailsFragment = target as AuthorDetailsFragment
                var fragment: ArticleListFragment = ArticleListFragment()
                val details = authorDetailsFragment.activity as AuthorActivity
                details.showFragment(fragment, "autorList")
                return Unit
            }
            1 -> {
                val workContinuation = target as ContinuationChain
                // The cycle check runs before any database work. The continuation's own ids are
                // compared with the ids of all its prerequisites, and any overlap means the chain
                // would depend on itself. Example: ids {A, B} with prerequisites {C, A} match on
                // A, so the loop stops with hasCycles true and nothing is enqueued.
                val unprocessedWork = HashSet<String>()
                unprocessedWork.addAll(workContinuation.ids)
                val prerequisiteIds: Set<String> = ContinuationChain.prerequisitesFor(workContinuation)
                val iterator: Iterator<String> = unprocessedWork.iterator()
                var hasCycles = false
                while (true) {
                    if (!iterator.hasNext()) {
                        unprocessedWork.removeAll(workContinuation.ids)
                        break
                    }
                    if (prerequisiteIds.contains(iterator.next())) {
                        hasCycles = true
                        break
                    }
                }
                if (hasCycles) {
                    throw java.lang.IllegalStateException("WorkContinuation has cycles ($workContinuation)")
                }
                // Going by the code, operation is the continuation's WorkManagerImpl,
                // workManagerImpl is its database and executor is its configuration.
                val operation = workContinuation.workManagerImpl
                val workManagerImpl = operation.workDatabase
                val executor = operation.configuration


                // setTransactionSuccessful is reached only if addToDatabase returns normally.
                // endTransaction in finally then commits the work, or rolls it back if an
                // exception was thrown, so a failed enqueue leaves no partial rows and propagates
                // before any scheduling.
                workManagerImpl.beginTransaction()
                var needsScheduling: Boolean
                try {
                    // Enqueue everything (addToDatabase checks the content-URI trigger limits
                    // first)
                    needsScheduling = EnqueueRunnable(workContinuation).addToDatabase()
                    workManagerImpl.setTransactionSuccessful()
                } finally {
                    workManagerImpl.endTransaction()
                }

                if (needsScheduling) {
                    // Only schedule if something's enqueued in the database.
                    WorkScheduling.schedule(executor, operation.workDatabase, operation.schedulers)
                }

                return Unit
            }
            2 -> {
                // In this branch target is the WorkManagerImpl itself.
                val workerWrapper = target as WorkRuntime
                val context = workerWrapper.applicationContext
                // The app's pending JobScheduler jobs are cancelled, then every scheduled work spec
                // is reset, so the schedulers below take them up again.
                SystemJobScheduler.cancelAll(context)
                val workManager = workerWrapper.workDatabase
                val workSpecDao = workManager.workSpecDao()
                workSpecDao.resetScheduledState()
                WorkScheduling.schedule(
                    workerWrapper.configuration,
                    workManager,
                    workerWrapper.schedulers
                )

                return Unit
            }
            3 -> {

                val podcastPlayerView = target as PodcastPlayerView
                // The !! turns a null player from the manager into a NullPointerException instead
                // of a null return.
                return PodcastPlayerManager.obtain(podcastPlayerView.getContext()).get()!!

            }
            4 -> {
                var podcastNotificationManager = target as PodcastNotificationManager
                // A NotificationManagerCompat bound to the manager's context is built on each
                // call.
                return androidx.core.app.NotificationManagerCompat.from(podcastNotificationManager.context)
            }

            5 -> {
                val bookMarkFromServerActivity = target as BookMarkFromServerActivity
                val params = HashMap<String, Any>()
                params["Screen_name"] = "BookmarkActivity"
                // The analytics event is sent before the reload, so it is already logged if
                // loading throws.
                AnalyticsEvents.trackScreenEvent(
                    bookMarkFromServerActivity,
                    "delete_all_bookmark",
                    params
                )
                // The request body is an EncryptionData whose fields are all null except one set
                // to the string 4. It is turned into JSON with Gson and then AES-encrypted, and
                // the !! throws if toJson gives null.
                bookMarkFromServerActivity.loadBookmarksFromServer(
                    EncryptionUtils.encryptAes(
                        JsonConverter().toJson(
                            EncryptionData(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "4",
                                null,
                                null
                            )
                        )!!
                    ), 0, "", true
                )

                return Unit
            }
            6 -> {
                val notificationListActivity = target as NotificationListActivity
                // Returns the article DAO of the Room database opened with this activity as
                // context.
                return databaseProvider.getDatabase(notificationListActivity).getArticleDao()

            }

            7 -> {
                val settingsTopicsFragment = target as SettingsTopicsFragment
                // The saved user's selected category ids are rebuilt from scratch. Example:
                // categories 3 and 7 marked selected and 5 not give [3, 7], in the fragment's
                // order. If selectedCategoryIds is null, the clear and the adds are skipped and
                // the user is saved with ids unchanged.
                val user: User = AppUtils.getUser()
                val selectedCat = user.selectedCategoryIds
                selectedCat?.clear()
                for (cat in settingsTopicsFragment.selectedLanguage.category.filter { it.isSelected } ) {
                    user.selectedCategoryIds?.add(cat.id)
                }
                AppUtils.saveUser(user)
                return Unit
            }
            8 -> {
                val loginFragment = target as LoginFragment
                // This onboarding finish is shared with kind 9. Trending searches are emptied,
                // home data and config are prefetched, and is_preference_selected is stored as
                // true, with the PreferenceStore singleton created first if none exists yet.
                AppUtils.clearTrendingSearches()
                AppUtils.saveTrendingSearches(ArrayList())
                AppUtils.prefetchHomeData(loginFragment.activity)
                AppUtils.prefetchConfig(loginFragment.activity)
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(6)
                }
                (PreferenceStore.instance)?.putBoolean(
                    "is_preference_selected",
                    true
                )

                // A logged-in user goes to MainActivity. A logged-out user who came from the
                // splash screen is sent to login and sign-up, and anyone else also goes to
                // MainActivity. Each branch finishes the host activity, and the from extra carries
                // fromSplash.
                if (AppUtils.isLoggedIn()) {
                    val intent = Intent(loginFragment.activity, MainActivity::class.java)
                    intent.putExtra("from",loginFragment.activity.fromSplash)
                    loginFragment.startActivity(intent)
                    loginFragment.activity.finish()
                } else if (loginFragment.activity.fromSplash) {
                    AppUtils.checkLoginAndSignUp(
                        loginFragment.activity,
                        true,
                        false,
                        false
                    )
                    loginFragment.activity.finish()
                } else {
                    val intent = Intent(loginFragment.activity, MainActivity::class.java)
                    intent.putExtra("from",loginFragment.activity.fromSplash)
                    loginFragment.startActivity(intent)
                    loginFragment.activity.finish()
                }
                return Unit
            }
            9 -> {
                // Same setup as kind 8 but with no login check: MainActivity is always started
                // with from set to true.
                val chooseLanguageFragment = target as ChooseLanguageFragment
                AppUtils.clearTrendingSearches()
                AppUtils.saveTrendingSearches(ArrayList())

                AppUtils.prefetchHomeData(chooseLanguageFragment.activity)
                AppUtils.prefetchConfig(chooseLanguageFragment.activity)
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(6)
                }
                (PreferenceStore.instance)?.putBoolean(
                    "is_preference_selected",
                    true
                )
                val intent = Intent(chooseLanguageFragment.activity, MainActivity::class.java)

                intent.putExtra("from",true)
                chooseLanguageFragment.startActivity(intent)
                chooseLanguageFragment.activity.finish()

                return Unit
            }
            else -> {
                // Any kind above 9 or below 0 lands here, returning the article DAO for the
                // messaging service's context.
                val myFcmMessageListenerService = target as MyFcmMessageListenerService
                return databaseProvider.getDatabase(myFcmMessageListenerService).getArticleDao()
            }
        }
    }
}
