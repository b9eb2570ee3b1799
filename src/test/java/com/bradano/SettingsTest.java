/*
 * Robolectric tests for the settings screen: SettingsActivity hosts SettingFragment (extra "from"
 * = "top_menu") or SettingsTopicsFragment ("all_topics") in its frameLayout, and each test taps
 * rows and checks the screens started, the backend requests and the stored state. startBackend
 * resets two process-wide statics that would otherwise carry over from an earlier test, the dialog
 * tap timestamp and lifecycle's view-model factory, before starting a StubBackend and calling
 * online(). signIn writes one user both to the backend's users and to AppUtils, so the stored
 * sign-in and the backend agree. Room work goes through offMain, and rows are tapped through the
 * local tap, which first advances the clock past the rows' one-second filter.
 */
package com.bradano;

import static com.bradano.Backend.online;
import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.account.SettingFragment;
import app.account.SettingsTopicsFragment;
import app.core.PreferenceStore;
import app.database.CacheResponseArticleListEntity;
import app.databinding.ProfileBinding2;
import app.home3.ItemBindingViewHolder;
import app.util.AppUtils;
import app.util.DialogHelper;
import backend.StubBackend;
import com.bradano.home.activities.CommonWebActivity;
import com.bradano.home.activities.MainActivity;
import com.bradano.home.activities.SettingsActivity;
import com.bradano.login.activities.LoginActivity;
import com.bradano.models.masterHit.Category;
import com.bradano.models.masterHit.Language;
import com.bradano.models.profile.UserDetails;
import com.bradano.profile.EditProfileActivity;
import com.bradano.room.LocalRoomDatabase;
import com.bradano.signup.activities.SignUpActivity;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Settings: SettingsActivity with SettingFragment's rows, and SettingsTopicsFragment. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The current test's backend; lastPath reads its recorded requests.
     */
    private StubBackend server;

    @Before
    public void startBackend() {
        // SplashActivity starts Firebase when the app starts; these screens are opened directly.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        // The clock starts again with each test; the dialogs' last tap must too.
        DialogHelper.timestamp = 0L;
        // Each test has its own Application, but lifecycle's AndroidViewModelFactory keeps the first one it
        // was given in a static: the screens' view models would call the backend with an earlier test's
        // stored sign-in. A real process has one Application.
        try {
            // sInstance is a private static of lifecycle's factory, reached by reflection. Setting
            // it to null makes the next request create a factory for this test's Application. If
            // the field is missing, getDeclaredField throws and the AssertionError fails the test
            // at once instead of letting it run with another test's state.
            java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        server = Backend.start();
        online();
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    /** A signed-in user, stored the way the sign-in answer is stored (LoginResultHandler), and known to the stand-in. */
    static void signIn(StubBackend server) {
        // The user object in the backend's form; the same JSON is parsed into UserDetails below,
        // so the stored details and the backend copy match field for field.
        JsonObject user = new JsonObject();
        user.addProperty("id", "1");
        user.addProperty("mobile", "9876543210");
        user.addProperty("name", "Asha");
        user.addProperty("is_registered", "1");
        // Keyed by the id "1"; deleteAccountAsksCallsTheBackendAndLogsOut waits for this key to
        // go.
        server.getUsers().put("1", user);
        AppUtils.INSTANCE.saveJwt("jwt-1");
        AppUtils.INSTANCE.setLoggedIn(true);
        AppUtils.INSTANCE.saveUserDetails(new Gson().fromJson(user, UserDetails.class));
    }


    /** Room refuses the main thread: runs a database step on another one. */
    static <T> T offMain(Callable<T> step) throws Exception {
        // Uses a new single-thread executor on each call and waits at most ten seconds: a slower
        // step throws TimeoutException, and an exception thrown by the step comes out wrapped in
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(step).get(10, TimeUnit.SECONDS);
    }

    static Intent nextStarted() {
        // Read from the Application's shadow, so an intent started from a fragment, a dialog or a
        // finishing activity is seen as well. Returns and removes one recorded intent, or null
        // when none is left.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    static ActivityController<SettingsActivity> settings(String from) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SettingsActivity.class).putExtra("from", from);
        // setup() takes the activity to resumed, so the hosted fragment's view and binding exist.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    static SettingFragment settingFragment(SettingsActivity activity) {
        // The fragment is found by the container's id, so this cast fails if the activity was
        // opened with a "from" that shows a different fragment.
        return (SettingFragment) activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId());
    }

    /** A row tap: the rows ignore taps within a second of the last one. */
    static void tap(View row) {
        // Two seconds of clock first, so this tap is never inside the one-second window left by
        // the previous tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Backend.tap(row);
    }

    /** The first button of the dialog DialogHelper.showThreeLineDialog shows (its loader). */
    static void confirm() {
        // getLatestDialog is null when nothing opened a dialog; assertNotNull then fails here
        // instead of later, on a null view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // DialogHelper also ignores taps that come too soon after its last one, hence the same
        // two-second advance.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Backend.tap(dialog.findViewById(R.id.btnSubmitRL));
    }

    private String lastPath() {
        // The path of the most recent request, or an empty string before any request, so the
        // assertion fails with a readable value.
        return server.getRequests().isEmpty() ? "" : server.getRequests().get(server.getRequests().size() - 1).getFirst();
    }

    @Test
    public void logoutClearsTheUserAndShowsTheLoggedOutRows() throws Exception {
        signIn(server);
        SettingsActivity activity = settings("top_menu").get();
        ProfileBinding2 rows = settingFragment(activity).getBinding();
        assertEquals(View.VISIBLE, rows.badgeLayout.getVisibility());

        // When signed in, badgeLayout is the logout row; it asks first, and confirm accepts.
        tap(rows.badgeLayout);
        confirm();
        // The activity finishes once logout is done, so waiting on isFinishing orders the checks
        // after it.
        waitFor(activity::isFinishing);

        assertEquals("user/logout", lastPath());
        assertFalse(AppUtils.INSTANCE.isLoggedIn());
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // A new controller reads the logged-out state from storage, as the screen would after a
        // restart.
        ActivityController<SettingsActivity> loggedOut = settings("top_menu");
        rows = settingFragment(loggedOut.get()).getBinding();
        assertEquals(View.GONE, rows.badgeLayout.getVisibility());
        assertEquals(View.GONE, rows.cardView.getVisibility());
        // Logged out, the same row leads to sign-up. The row is hidden then (asserted above), so no finger
        // reaches it: its click is called directly.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // performClick runs the listener whatever the visibility, which a real tap on a GONE view
        // could not.
        rows.badgeLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SignUpActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Signed in there, the user comes back to this screen, and it shows the profile card again.
        signIn(server);
        // pause() and resume() run onResume again, where the fragment reads the sign-in and shows
        // the card.
        loggedOut.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, rows.cardView.getVisibility());
    }

    @Test
    public void deleteAccountAsksCallsTheBackendAndLogsOut() throws Exception {
        signIn(server);
        SettingsActivity activity = settings("top_menu").get();
        // dateText is the delete-account row.
        tap(settingFragment(activity).getBinding().dateText);
        confirm();
        // The backend drops the user's entry when the delete request arrives, so this waits for
        // the request itself.
        waitFor(() -> !server.getUsers().containsKey("1"));
        // The answer offers the profile restore sheet; closing it logs out.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.closeImg) != null);
        // The sheet's close is subject to the same tap gate as the other dialogs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.closeImg));
        waitFor(activity::isFinishing);
        assertFalse(AppUtils.INSTANCE.isLoggedIn());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rowsStartTheirScreensAndIntents() throws Exception {
        signIn(server);
        // The settings rows read the policy and terms addresses from this store under these keys,
        // spelling included.
        new PreferenceStore(6).putString("privay_policy", "https://app.portal.example/privacy");
        new PreferenceStore(6).putString("term_condition", "https://app.portal.example/terms");
        SettingsActivity activity = settings("top_menu").get();
        ProfileBinding2 rows = settingFragment(activity).getBinding();

        // rowLayout and actionLayout both open LoginActivity; the second passes forlanguage=true.
        tap(rows.rowLayout);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(rows.actionLayout);
        Intent channels = nextStarted();
        assertEquals(LoginActivity.class.getName(), channels.getComponent().getClassName());
        assertTrue(channels.getBooleanExtra("forlanguage", false));
        tap(rows.subtitleText);
        assertEquals(EditProfileActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(rows.listLayout);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the store's details page for this package.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        tap(rows.gridLayout);
        Intent chooser = nextStarted();
        // Sharing is wrapped in a chooser; the share intent itself is the chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));

        tap(rows.footerLayout);
        Intent privacy = nextStarted();
        assertEquals(CommonWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://app.portal.example/privacy", privacy.getStringExtra("url"));
        tap(rows.tipLayout);
        Intent terms = nextStarted();
        assertEquals("https://app.portal.example/terms", terms.getStringExtra("url"));
        // Building the web activity from the captured intent shows the url extra reaches the
        // WebView; the shadow records the last url loaded.
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, terms).setup().get();
        waitFor(() -> "https://app.portal.example/terms".equals(shadowOf(page.binding.webView).getLastLoadedUrl()));
    }

    @Test
    public void theNotificationSwitchKeepsItsStateAcrossARestart() throws Exception {
        ActivityController<SettingsActivity> first = settings("top_menu");
        ProfileBinding2 rows = settingFragment(first.get()).getBinding();
        // The starting state is read, not assumed, so the test holds whichever default the switch
        // has.
        boolean was = rows.switchToggle.isChecked();
        tap(rows.switchToggle);
        assertEquals(!was, rows.switchToggle.isChecked());
        // The first activity is torn down entirely, so only stored state can carry the change into
        // the second.
        first.pause().stop().destroy();

        rows = settingFragment(settings("top_menu").get()).getBinding();
        assertEquals(!was, rows.switchToggle.isChecked());
    }

    @Test
    public void clearCacheEmptiesTheCachedLists() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Seeds a cached list under the key "home" so there is something for the clear to remove.
        offMain(() -> {
            LocalRoomDatabase.getInstance(context).getNotificationDao()
                    .insertOrUpdateCachedArticleList(new CacheResponseArticleListEntity("home", "1", "[]"));
            return null;
        });
        SettingsActivity activity = settings("top_menu").get();
        tap(settingFragment(activity).getBinding().headerLayout);
        confirm();
        // Polls until the lookup returns null. Each poll runs the query off the main thread, since
        // it runs inside waitFor on the test thread.
        waitFor(() -> offMain(() -> LocalRoomDatabase.getInstance(context).getNotificationDao().getCachedArticleList("home")) == null);
    }

    /**
     * One selected language with three categories: India selected, Sports and Business not.
     */
    private static final String LANGUAGE = "{\"id\":\"1\",\"lang_name\":\"English\",\"lang_logo\":\"\",\"dark_logo\":\"\",\"logo_sizes\":\"\","
            + "\"lang_meta\":{},\"app_label\":{},\"menu\":{},\"top_header_icon\":[],"
            + "\"isSelected\":true,\"policies\":\"\",\"term_and_condition\":\"\",\"states\":[],\"category\":["
            + "{\"id\":\"1\",\"category_title\":\"India\",\"isSelected\":true},"
            + "{\"id\":\"2\",\"category_title\":\"Sports\",\"isSelected\":false},"
            + "{\"id\":\"3\",\"category_title\":\"Business\",\"isSelected\":false}]}";

    private static boolean holds(List<?> items, String id) {
        // Each item is cast to Category; a list of any other type throws ClassCastException
        // instead of returning false.
        for (Object item : items) if (((Category) item).getId().equals(id)) return true;
        return false;
    }

    @Test
    public void topicsPickedAreSavedAndShownCheckedOnReopening() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        offMain(() -> {
            LocalRoomDatabase.getInstance(context).getCacheArticleListDao()
                    .saveAll(java.util.Collections.singletonList(new Gson().fromJson(LANGUAGE, Language.class)));
            return null;
        });
        ActivityController<SettingsActivity> first = settings("all_topics");
        SettingsTopicsFragment topics = (SettingsTopicsFragment) first.get().getSupportFragmentManager()
                .findFragmentById(first.get().binding.frameLayout.getId());
        // Two because only the unselected categories, Sports and Business, are offered as more
        // topics.
        waitFor(() -> topics.getMoreToicsAdapter().getItemCount() == 2);
        RecyclerView more = topics.getBinding().listSecondary;
        // Robolectric lays out no list by itself; a 1000 by 1000 layout makes the RecyclerView
        // create its view holders, without which findViewHolderForAdapterPosition returns null.
        more.measure(0, 0);
        more.layout(0, 0, 1000, 1000);
        // Switches on the second offered topic, which the checks below expect to be Business, id
        // 3.
        tap(((ItemBindingViewHolder) more.findViewHolderForAdapterPosition(1)).binding.switchView);
        // onPause saves on an IO coroutine of the fragment's lifecycle, which a destroy at once would cancel.
        first.pause();
        // Waits until the stored language lists category 3 among its selected ones; destroy comes
        // only after that.
        waitFor(() -> offMain(() -> holds(selectedOf(LocalRoomDatabase.getInstance(context).getCacheArticleListDao().getSelectedLanguage()), "3")));
        first.stop().destroy();

        SettingsActivity again = settings("all_topics").get();
        SettingsTopicsFragment reopened = (SettingsTopicsFragment) again.getSupportFragmentManager()
                .findFragmentById(again.binding.frameLayout.getId());
        // Two selected now: India from the data and Business from the first screen.
        waitFor(() -> reopened.getAlreadySelectedAdapter().getItemCount() == 2);
        assertTrue(holds(reopened.getAlreadySelectedAdapter().getItems(), "3"));
        RecyclerView picked = reopened.getBinding().listPrimary;
        picked.measure(0, 0);
        picked.layout(0, 0, 1000, 1000);
        assertTrue(((ItemBindingViewHolder) picked.findViewHolderForAdapterPosition(1)).binding.switchView.isChecked());
    }

    private static List<Category> selectedOf(Language language) {
        java.util.ArrayList<Category> out = new java.util.ArrayList<>();
        // Keeps the categories flagged selected, in their stored order.
        for (Category c : language.getCategory()) if (c.isSelected()) out.add(c);
        return out;
    }
}
