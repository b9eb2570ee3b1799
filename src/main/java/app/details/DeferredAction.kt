package app.details

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Build
import app.crypto.EncryptionUtils
import app.jobs.JobUtils
import app.jobs.NamespacedJobs
import app.json.JsonConverter
import app.login.location.ChooseLanguageFragment
import app.login.LoginFragment
import app.podcast.PodcastPlayerManager
import app.notifications.NotificationHelper
import app.podcast2.PodcastNotificationManager
import app.account.SettingsTopicsFragment
import app.core.PreferenceStore
import app.store.TriggerLimitChecker
import app.util.AnalyticsUtils
import app.util.AppUtils
import app.work.ContinuationChain
import app.work.WorkRuntime
import app.work.WorkScheduling
import app.workutils.ContinuationProcessor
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
        val databaseProvider = LocalRoomDatabase

        // Each kind casts target to a fixed type, and a mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val authorDetailsFragment = target as AuthorDetailsFragment
                var fragment: ArticleListFragment = ArticleListFragment()
                val details = authorDetailsFragment.activity as AuthorActivity
                // The fragment is added under the tag "autorList" on an AuthorActivity host.
                details.loadFragment(fragment, "autorList")
                return Unit
            }
            1 -> {
                val workContinuation = target as ContinuationChain
                val unprocessedWork = HashSet<String>()
                unprocessedWork.addAll(workContinuation.ids)
                // A cycle exists when any of this continuation's own ids is also one of its
                // prerequisites. With ids {a, b}, prerequisites {c} pass, but {a} throws.
                val prerequisiteIds: Set<String> = ContinuationChain.prerequisitesFor(workContinuation)
                val iterator: Iterator<String> = unprocessedWork.iterator()
                var hasCycles = false
                while (true) {
                    if (!iterator.hasNext()) {
                        // Reached only when no id matched.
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
                val operation = workContinuation.runtime
                val workManagerImpl = operation.database
                val executor = operation.configuration


                // Trigger checking and enqueueing share one transaction. If either throws,
                // endTransaction runs without setTransactionSuccessful and nothing is committed.
                workManagerImpl.beginTransaction()
                var needsScheduling: Boolean
                try {
                    // Enqueue everything
                    TriggerLimitChecker.check(workManagerImpl, executor, workContinuation)
                    needsScheduling = ContinuationProcessor.process(workContinuation)
                    workManagerImpl.setTransactionSuccessful()
                } finally {
                    workManagerImpl.endTransaction()
                }

                // Scheduling happens after the transaction ends, so schedulers only see committed
                // rows.
                if (needsScheduling) {
                    // Only schedule if something's enqueued in the database.
                    WorkScheduling.schedule(executor, operation.database, operation.schedulers)
                }

                return Unit
            }
            2 -> {
                val workerWrapper = target as WorkRuntime
                val context = workerWrapper.context
                // On API 34 and above, namespaced jobs are cancelled first, then the pending jobs
                // listed by JobUtils.
                if (Build.VERSION.SDK_INT >= 34) {
                    NamespacedJobs.forWorkManager(context).cancelAll()
                }

                val jobScheduler =
                    context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val jobs = JobUtils.pendingJobs(context, jobScheduler)
                // A null or empty job list skips cancellation.
                if (jobs != null && !jobs.isEmpty()) {
                    val i = jobs.iterator()
                    while (i.hasNext()) {
                        JobUtils.cancelJob(jobScheduler, i.next().id)
                    }
                }
                val workManager = workerWrapper.database
                val workSpecDao = workManager.workSpecDao()
                val roomDatabase = workSpecDao.database
                // Throws if called from inside a suspending Room transaction.
                roomDatabase.assertNotSuspendingTransaction()
                val updateStatement = workSpecDao.updateStatement
                // The statement is shared through acquire and release, so release sits in the
                // outer finally and runs even if the update or transaction fails.
                val statement = updateStatement.acquire()
                try {
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        roomDatabase.endTransaction()
                    }
                } finally {
                    updateStatement.release(statement)
                }
                // Rescheduling runs only after the update has committed.
                WorkScheduling.schedule(
                    workerWrapper.configuration,
                    workManager,
                    workerWrapper.schedulers
                )

                return Unit
            }
            3 -> {

                val podcastPlayerView = target as PodcastPlayerView
                // Throws NullPointerException if the manager yields null.
                return PodcastPlayerManager.obtain(podcastPlayerView.getContext()).get()!!

            }
            4 -> {
                var podcastNotificationManager = target as PodcastNotificationManager
                // A new NotificationHelper is built on every call.
                return NotificationHelper(podcastNotificationManager.context)
            }

            5 -> {
                val bookMarkFromServerActivity = target as BookMarkFromServerActivity
                val params = HashMap<String, Any>()
                params["Screen_name"] = "BookmarkActivity"
                // The analytics event is logged before the delete request, whether or not the
                // request succeeds.
                AnalyticsUtils.logFirebaseEvent(
                    bookMarkFromServerActivity,
                    "delete_all_bookmark",
                    params
                )
                // Every EncryptionData field but one is null. A null encryption result throws
                // NullPointerException.
                bookMarkFromServerActivity.requestBookmarkDelete(
                    EncryptionUtils.encrypt(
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
                // Kind 6 and the fallback kind both return the notification DAO, each from its own
                // target's context.
                return databaseProvider.getDatabase(notificationListActivity).notificationDao()

            }

            7 -> {
                val settingsTopicsFragment = target as SettingsTopicsFragment
                val user: User = AppUtils.getUser()
                val selectedCat = user.selectedCategoryIds
                // If the user has no category list, both the clear and the adds are skipped, but
                // the user is still saved.
                selectedCat?.clear()
                // Only categories marked selected are stored, replacing the previous selection.
                for (cat in settingsTopicsFragment.selectedLanguage.category.filter { it.isSelected } ) {
                    user.selectedCategoryIds?.add(cat.id)
                }
                AppUtils.saveUser(user)
                return Unit
            }
            8 -> {
                val loginFragment = target as LoginFragment
                // Local data, selected items, session and config are reset before the preference
                // flag is written, so the flag survives the clear.
                AppUtils.clearLocalData()
                AppUtils.saveSelectedItems(ArrayList<String>())
                AppUtils.initUserSession(loginFragment.loginActivity)
                AppUtils.initAppConfig(loginFragment.loginActivity)
                // Creates the preference store singleton if it is missing, so the flag write is
                // never skipped.
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(6)
                }
                (PreferenceStore.instance)?.putBoolean(
                    "is_preference_selected",
                    true
                )

                // Every branch finishes the login activity. Only the middle branch avoids opening
                // MainActivity directly.
                if (AppUtils.shouldOpenHome()) {
                    val intent = Intent(loginFragment.loginActivity, MainActivity::class.java)
                    intent.putExtra("from",loginFragment.loginActivity.from)
                    loginFragment.startActivity(intent)
                    loginFragment.loginActivity.finish()
                } else if (loginFragment.loginActivity.from) {
                    AppUtils.openNextScreen(
                        loginFragment.loginActivity,
                        true,
                        false,
                        false
                    )
                    loginFragment.loginActivity.finish()
                } else {
                    val intent = Intent(loginFragment.loginActivity, MainActivity::class.java)
                    intent.putExtra("from",loginFragment.loginActivity.from)
                    loginFragment.startActivity(intent)
                    loginFragment.loginActivity.finish()
                }
                return Unit
            }
            9 -> {
                val chooseLanguageFragment = target as ChooseLanguageFragment
                AppUtils.clearLocalData()
                AppUtils.saveSelectedItems(ArrayList<String>())

                AppUtils.initUserSession(chooseLanguageFragment.requireLoginActivity())
                AppUtils.initAppConfig(chooseLanguageFragment.requireLoginActivity())
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(6)
                }
                (PreferenceStore.instance)?.putBoolean(
                    "is_preference_selected",
                    true
                )
                val intent = Intent(chooseLanguageFragment.requireLoginActivity(), MainActivity::class.java)

                // Unlike kind 8, this path always passes from = true and always opens
                // MainActivity.
                intent.putExtra("from",true)
                chooseLanguageFragment.startActivity(intent)
                chooseLanguageFragment.requireLoginActivity().finish()

                return Unit
            }
            else -> {
                // Every kind outside 0–9 expects the messaging service here.
                val myFcmMessageListenerService = target as MyFcmMessageListenerService
                return databaseProvider.getDatabase(myFcmMessageListenerService).notificationDao()
            }
        }
    }
}
