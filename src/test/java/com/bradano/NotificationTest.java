/*
 * Robolectric tests of the push service, the stored notification list and two WorkManager workers,
 * each run against a StubBackend started before the test and stopped after it. A test first saves
 * a user's language with chooseLanguage, then listAfter hands built RemoteMessages straight to the
 * service. listAfter waits until the shadow NotificationManager holds the expected number of new
 * notifications and NotificationListActivity has bound that many rows. The worker tests go through
 * runWorker, which drives a request to completion on WorkManager's test set-up and then reads back
 * the stored user, preferences or the Language table.
 */
package com.bradano;

import static com.bradano.Backend.shows;
import static com.bradano.Backend.tap;
import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.core.PreferenceStore;
import app.crypto.AppUtils;
import backend.StubBackend;

import com.bradano.details.activities.DetailsActivity;
import com.bradano.home.activities.NotificationListActivity;
import com.bradano.login.workers.ChangeDetectorWorker;
import com.bradano.login.workers.SplashDownloader;
import com.bradano.models.masterHit.Language;
import com.bradano.room.LocalRoomDatabase;
import com.bradano.models.user.User;
import com.bradano.notification.MyFcmMessageListenerService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** Notifications: the push service, the stored list and the background workers. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {


    /**
     * Saves a new User that carries only the language id. The tests below rely on this value: with
     * "1" saved, a push carrying language_id "2" is expected to be neither posted nor listed.
     */
    private static void chooseLanguage(String languageId) {
        User user = new User();
        user.setLanguageId(languageId);
        app.util.AppUtils.INSTANCE.saveUser(user);
    }

    /** An article push from CleverTap, as Firebase hands it to the service. */
    private static RemoteMessage push(String articleId, String languageId, String title, String category) {
        // The push id is derived from the article id, so each article gets a distinct one ("101"
        // gives "push_101"). The title goes into "nt", "nm" and "article_title" alike, so the
        // posted notification and the listed row can both be matched on the same text.
        return new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("wzrk_pn", "true")
                .addData("wzrk_id", "push_" + articleId)
                .addData("nt", title)
                .addData("nm", title)
                .addData("article_id", articleId)
                .addData("language_id", languageId)
                .addData("article_title", title)
                .addData("category_name", category)
                .addData("article_type", "0")
                .addData("premium_content", "0")
                .build();
    }

    /**
     * Robolectric's shadow NotificationManager keeps every notification posted in the test, so
     * this count only grows; listAfter compares it against a snapshot taken before its pushes.
     */
    private static int posted() {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getAllNotifications().size();
    }

    /**
     * Set in startBackend and handed back to Backend.stop in stopBackend; the tests here never
     * read it.
     */
    private StubBackend server;

    @Before
    public void startBackend() {
        // What the start leaves: SplashActivity initialises Firebase before any screen.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        // The Firebase initialisation above comes first because the push service is set up later
        // in the same test.
        server = Backend.start();
        // The Room database is a process-wide singleton: each test starts from empty tables.
        LocalRoomDatabase.getInstance(ApplicationProvider.getApplicationContext()).clearAllTables();
    }

    @After
    public void stopBackend() {
        // Stops the server started in startBackend, so each test gets its own backend.
        Backend.stop(server);
    }

    /** The pushes handed to the service, then the stored list as NotificationListActivity shows it with [rows] rows. */
    private static NotificationListActivity listAfter(int rows, RemoteMessage... pushes) throws Exception {
        // The service is created by Robolectric and its onMessageReceived is called directly,
        // bypassing Firebase delivery. rows is both the number of notifications expected and the
        // number of list rows expected. With two pushes and rows 1, the wait only succeeds if one
        // push is dropped. Every caller passes rows of at least 1, which keeps rows - 1 a valid
        // position.
        MyFcmMessageListenerService service = Robolectric.setupService(MyFcmMessageListenerService.class);
        int before = posted();
        for (RemoteMessage push : pushes) {
            service.onMessageReceived(push);
        }
        // The cast to Activity picks the waitFor overload that takes an activity; null is passed
        // because no screen exists yet.
        assertTrue(waitFor((android.app.Activity) null, () -> posted() == before + rows));
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class, new Intent()).setup().get();
        RecyclerView shown = list.notificationRecycler;
        // Waiting for the last row's view holder, not just the adapter count, means the rows are
        // bound, so shows() can find their text.
        assertTrue(waitFor(list, () -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == rows
                && shown.findViewHolderForAdapterPosition(rows - 1) != null));
        return list;
    }

    @Test
    public void aPushInTheUsersLanguageIsPostedAndListed() throws Exception {
        chooseLanguage("1");
        // Only one notification exists at this point, so get(0) below is the push just handled.
        NotificationListActivity list = listAfter(1, push("101", "1", "Monsoon session of Parliament opens today", "India"));
        assertEquals("Monsoon session of Parliament opens today",
                Shadows.shadowOf(Shadows.shadowOf((NotificationManager) list.getSystemService(Context.NOTIFICATION_SERVICE))
                        .getAllNotifications().get(0)).getContentTitle().toString());
        assertTrue(shows(list.notificationRecycler, "Monsoon session of Parliament opens today"));
    }

    @Test
    public void aPushInAnotherLanguageIsNeitherPostedNorListed() throws Exception {
        chooseLanguage("1");
        // Two pushes but one expected row: the language "2" push must be filtered out for
        // listAfter's wait to pass.
        NotificationListActivity list = listAfter(1,
                push("201", "2", "Cricket team wins the series decider", "Sports"),
                push("101", "1", "Monsoon session of Parliament opens today", "India"));
        assertFalse(shows(list.notificationRecycler, "Cricket team wins the series decider"));
        assertTrue(shows(list.notificationRecycler, "Monsoon session of Parliament opens today"));
    }

    @Test
    public void theCategoryFilterNarrowsTheList() throws Exception {
        chooseLanguage("1");
        NotificationListActivity list = listAfter(2,
                push("101", "1", "Monsoon session of Parliament opens today", "India"),
                push("201", "1", "Cricket team wins the series decider", "Sports"));
        // secondaryRecycler holds the category chips; two are expected here, one for each distinct
        // category pushed ("India" and "Sports").
        RecyclerView categories = list.secondaryRecycler;
        assertTrue(waitFor(list, () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2));
        // The second chip's holder must exist before the loop below reads both positions.
        assertTrue(waitFor(list, () -> categories.findViewHolderForAdapterPosition(1) != null));
        // The chip order is not assumed: the loop keeps the row whose text shows "Sports". If none
        // matches, sports stays null and the tap below has nothing to hit.
        View sports = null;
        for (int i = 0; i < 2; i++) {
            View row = categories.findViewHolderForAdapterPosition(i).itemView;
            if (shows(row, "Sports")) {
                sports = row;
            }
        }
        tap(sports);
        RecyclerView rows = list.notificationRecycler;
        // After the tap, the list must shrink to the single Sports row before the text checks run.
        assertTrue(waitFor(list, () -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null));
        assertTrue(shows(rows, "Cricket team wins the series decider"));
        assertFalse(shows(rows, "Monsoon session of Parliament opens today"));
    }

    @Test
    public void aTapOpensTheArticle() throws Exception {
        chooseLanguage("1");
        NotificationListActivity list = listAfter(1, push("101", "1", "Monsoon session of Parliament opens today", "India"));
        // The app ignores an open within a second of the last one (AppUtils.openArticleDetails): the tap comes later.
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        tap(list.notificationRecycler.findViewHolderForAdapterPosition(0).itemView);
        ShadowLooper.idleMainLooper();
        // The tap's handling leads to DetailsActivity, and the pushed article id is expected to
        // travel in its "articleId" extra.
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("articleId"));
    }

    /** The request enqueued on WorkManager's test set-up, its constraints met by the test driver, run to its end. */
    private static void runWorker(OneTimeWorkRequest request) throws Exception {
        // The request is enqueued and its enqueue result is awaited for up to 10 seconds. Only
        // then are its constraints marked as met, so the driver can address it by id. This lets a
        // request that needs a connected network run without one.
        Context context = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueue(request).getResult().get(10, TimeUnit.SECONDS);
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(request.getId());
        // The wait ends on any finished state (succeeded, failed or cancelled), so the assertion
        // below turns a failed or cancelled worker into a clear test failure instead of a timeout.
        assertTrue(waitFor((android.app.Activity) null, () -> workManager.getWorkInfoById(request.getId()).get().getState().isFinished()));
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.getId()).get().getState());
    }

    @Test
    public void theSplashWorkerStoresTheSplashAndTheMinimumVersion() throws Exception {
        // As HomeCallback schedules it: once a network is there.
        runWorker(new OneTimeWorkRequest.Builder(SplashDownloader.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build());
        // The minimum version and splash URL checked here are the values the worker is expected to
        // have taken from the backend's reply and saved on the user.
        User user = app.util.AppUtils.INSTANCE.getUser();
        assertEquals("1.0.0", user.getMinVersion());
        assertEquals("https://media.newsportal.example/images/splash.jpg", user.getEnabledSplash().getSplash_url());
    }

    @Test
    public void theChangeDetectorUpdatesTheLanguageAndTheFlag() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // A minimal selected Language with id "1" and empty lists, stored so the worker has a row
        // to update.
        Language stored = new Gson().fromJson("{\"id\":\"1\",\"lang_name\":\"English\",\"lang_logo\":\"\",\"dark_logo\":\"\","
                + "\"logo_sizes\":\"\",\"category\":[],\"states\":[],\"lang_meta\":{},\"app_label\":{},\"ads\":{},\"chatbot\":{},\"menu\":{},\"top_header_icon\":[],\"isSelected\":true,\"policies\":\"\",\"term_and_condition\":\"\"}", Language.class);
        LocalRoomDatabase.getInstance(context).getCacheArticleListDao().saveAll(Collections.singletonList(stored));
        runWorker(new OneTimeWorkRequest.Builder(ChangeDetectorWorker.class).build());
        // The worker is expected to set this preference flag, so the test waits for it before
        // reading the table.
        assertTrue(waitFor((android.app.Activity) null, () -> new PreferenceStore(6).getBoolean("is_updated_from_home")));
        // Read as stored: the data set's languages carry no app_label, which the DAO's reader requires.
        Cursor row = LocalRoomDatabase.getInstance(context).getOpenHelper().getReadableDatabase()
                .query("SELECT top_header_icon FROM Language WHERE id = ?", new Object[]{"1"});
        assertTrue(row.moveToFirst());
        // The stored string doubles as the failure message, so a failing run shows what the column
        // actually held.
        assertTrue(row.getString(0), row.getString(0).contains("icon_type"));
        row.close();
    }
}
