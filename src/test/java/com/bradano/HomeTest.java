/*
 * Robolectric tests of MainActivity showing HomeFragment, run against a StubBackend onboarded with
 * the unchanged master response. They cover the feed, its paging, refresh, chips, taps, dark mode,
 * the response cache and the forced update. Recursive helpers walk view trees: texts and
 * collectOnScreen gather visible text, findText finds a TextView by exact text, click climbs to a
 * clickable parent, and holderOf climbs to a list row's holder. startHome and waitOn wrap waitFor
 * so that a time-out reports the screen's texts and the requests made. forgetActivities runs
 * before and after each test, and night mode is reset after, so no test inherits another's
 * activities or theme.
 */
package com.bradano;

import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import app.core.PreferenceStore;
import app.crypto.AppUtils;
import app.home.HomeFragment;
import backend.StubBackend;

import com.bradano.details.activities.DetailsActivity;
import com.bradano.home.activities.MainActivity;
import com.bradano.models.user.User;
import com.bradano.room.LocalRoomDatabase;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** MainActivity with HomeFragment: the feed, its paging, refresh and chips, the menus, dark mode, the cache, the forced update. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StubBackend server;

    @Before
    public void startBackend() throws Exception {
        // A real process has no activities of earlier tests: AppCompat recreates every live one whose night
        // mode the dark-mode switch changes, and an earlier test's screen cannot be taken down here.
        forgetActivities();
        // SplashActivity initialises Firebase when the app starts; this screen is opened directly.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        // The backend starts before onboarding is recorded.
        server = Backend.start();
        Backend.onboarded(Backend.master());
    }

    @After
    public void stopBackend() throws Exception {
        // The next test starts in the default night mode, as a new process would.
        forgetActivities();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        Backend.stop(server);
    }

    private static void forgetActivities() throws ReflectiveOperationException {
        // The private static set of live delegates is reached by reflection; if AppCompat renames
        // the field, setup fails with NoSuchFieldException.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }


    private static void collectTexts(View view, List<String> out) {
        // An INVISIBLE or GONE view hides its whole subtree, so no text below it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Subclasses such as Button and EditText count as TextView and are collected too.
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    /**
     * Unlike texts, this also finds hidden views. The search is depth-first and returns the first
     * exact match, or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps (as a finger would) the view showing text, or the nearest parent that takes clicks. */
    private static void click(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text + " in " + texts(root), view);
        // Climbs until a view has a click listener or the parent is no longer a View, which is the
        // window root; in that last case the root itself is tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Backend.tap(view);
    }

    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.tab_viewpager);
    }

    private static boolean shows(MainActivity activity, String text) {
        Fragment f = current(activity);
        // Both null checks matter while polling, since the fragment and its view may not exist
        // yet.
        return f != null && f.getView() != null && texts(f.getView()).contains(text);
    }

    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
    }

    static MainActivity startHome() throws Exception {
        MainActivity activity = start().get();
        try {
            // On time-out, the error is rebuilt to add the current fragment, its section count
            // when it is a HomeFragment with a list, and every text in the window.
            waitFor("the home feed", () -> shows(activity, "Monsoon session of Parliament opens today"));
        } catch (AssertionError e) {
            Fragment f = current(activity);
            throw new AssertionError(e.getMessage() + ": " + f + " "
                    + (f instanceof HomeFragment && ((HomeFragment) f).mainRecyclerView != null
                    ? ((HomeFragment) f).mainRecyclerView.getAdapter().getItemCount() + " sections " : "")
                    + texts(activity.getWindow().getDecorView()));
        }
        return activity;
    }

    /** The holder of the list row that shows view. */
    private static RecyclerView.ViewHolder holderOf(View view) {
        // Stops at the view whose parent is a RecyclerView, so inside nested lists it returns the
        // innermost row's holder; null when the view is not in a list.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view == null ? null : ((RecyclerView) view.getParent()).getChildViewHolder(view);
    }

    @Test
    public void theFeedShowsEachKindOfArticleInItsHolder() throws Exception {
        MainActivity activity = startHome();
        View root = current(activity).getView();
        // Each pair is an article title and the simple class name of the holder expected to show
        // it.
        String[][] expected = {
                {"Monsoon session of Parliament opens today", "NumberedArticleHolder"},
                {"Election results live updates", "HomeWidgetViewHolder"},
                {"Cricket team wins the series decider", "ArticleViewHolder2"},
                {"Football league: match day photos", "ArticleViewHolder5"},
                {"Explained: what the new rules mean", "ArticleViewHolder4"},
                {"Daily news podcast", "MainArticleViewHolder"},
                {"Ten places to visit this winter", "PortraitArticleViewHolder"},
                {"Sixty seconds: sports wrap", "ListArticleViewHolder"},
        };
        StringBuilder shown = new StringBuilder();
        // A map of every visible text to its holder, used only as the failure message. Duplicate
        // texts all report the holder of their first match.
        for (String text : texts(root)) {
            RecyclerView.ViewHolder h = holderOf(findText(root, text));
            shown.append(text).append(" -> ").append(h == null ? null : h.getClass().getSimpleName()).append("; ");
        }
        for (String[] e : expected) {
            View view = findText(root, e[0]);
            assertNotNull(e[0] + " not shown: " + shown, view);
            assertEquals(shown.toString(), e[1], holderOf(view).getClass().getSimpleName());
        }
        // The language's ad units come with it: its sticky unit shows the banner under the feed.
        assertEquals(View.VISIBLE, activity.findViewById(com.bradano.R.id.adsLayout).getVisibility());
    }

    /** The texts of the visible text views that show within the window. */
    private static void collectOnScreen(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getGlobalVisibleRect is false for a view clipped out of the window, so only texts inside
        // the scroll viewport are collected.
        if (view instanceof TextView && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectOnScreen(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void scrollingTheFeedShowsEveryKindOfSection() throws Exception {
        // The stand-in sends a section of each layout code; a row whose layout lacks a view its holder looks up
        // throws out of the looper as the feed builds or binds it.
        MainActivity activity = startHome();
        HomeFragment home = (HomeFragment) current(activity);
        List<String> wanted = new ArrayList<>(java.util.Arrays.asList(
                "Budget day: what changes for you", "Income tax slabs stay as they are", "Sports desk", "Picture stories",
                "More from sports", "For you", "Photo tabs", "#Weather", "In focus", "Galleries", "Watch",
                "Full scorecard", "Photo stories", "More photos", "India news"));
        Backend.waitFor(activity, () -> true);
        // The content height is read once. Each step moves half a viewport, so windows overlap:
        // with an 800 px viewport, y runs 0, 400, 800 and so on until the end or until every title
        // is seen.
        int end = home.nestedScrollView.getChildAt(0).getHeight();
        for (int y = 0; y < end && !wanted.isEmpty(); y += home.nestedScrollView.getHeight() / 2) {
            home.nestedScrollView.scrollTo(0, y);
            Backend.waitFor(activity, () -> true);
            List<String> shown = new ArrayList<>();
            collectOnScreen(home.getView(), shown);
            // Titles are removed as they appear; whatever remains was never on screen.
            wanted.removeAll(shown);
        }
        assertTrue("not shown in " + end + " px of feed: " + wanted, wanted.isEmpty());
    }

    private boolean requested(String path, String field, String value) {
        // Each logged request holds the path first and the body second. A match needs the body to
        // contain "field":"value" with the value quoted as a JSON string. A null field matches any
        // request to the path.
        return server.getRequests().stream().anyMatch(r -> r.getFirst().equals(path)
                && (field == null || r.getSecond().toString().contains("\"" + field + "\":\"" + value + "\"")));
    }

    /** waitFor on the activity's current screen; a time-out names what it shows and what was asked. */
    private void waitOn(MainActivity activity, String what, BooleanSupplier condition) throws Exception {
        try {
            // The method reference adapts the BooleanSupplier to the condition type waitFor
            // accepts.
            waitFor(what, condition::getAsBoolean);
        } catch (AssertionError e) {
            Fragment f = current(activity);
            throw new AssertionError(e.getMessage() + ": " + f + " " + (f instanceof HomeFragment ? ((HomeFragment) f).menus.getMenu_id() : "")
                    + " " + texts(activity.getWindow().getDecorView()) + " asked " + server.getRequests());
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h160dp")
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        MainActivity activity = startHome();
        // Tab index 2 holds the Sports list used below.
        activity.tabTablayout.getTabAt(2).select();
        waitOn(activity, "the Sports list", () -> shows(activity, "Cricket team wins the series decider"));
        assertFalse(shows(activity, "Sixty seconds: sports wrap"));
        HomeFragment sports = (HomeFragment) current(activity);
        ShadowLooper.idleMainLooper();
        // Scrolling by the full content height reaches the bottom, since scrollTo clamps to the
        // maximum offset; the assertion guards against a list too short to scroll.
        sports.nestedScrollView.scrollTo(0, sports.nestedScrollView.getChildAt(0).getHeight());
        assertTrue("the list does not scroll: " + sports.nestedScrollView.getHeight() + " of "
                + sports.nestedScrollView.getChildAt(0).getHeight(), sports.nestedScrollView.getScrollY() > 0);
        waitOn(activity, "the second page", () -> shows(activity, "Sixty seconds: sports wrap"));
        // The next page must have been requested with page_no "2", and the first page's item must
        // still be shown, so pages are appended.
        assertTrue(requested("data_model/articles/get_articles", "page_no", "2"));
        assertTrue(shows(activity, "Cricket team wins the series decider"));
    }

    @Test
    public void pullingToRefreshChecksForChangesAndReloads() throws Exception {
        MainActivity activity = startHome();
        HomeFragment home = (HomeFragment) current(activity);
        // Clearing the log lets requested() see only what the refresh asks for.
        server.getRequests().clear();
        // The end of the pull gesture: SwipeRefreshLayout shows its spinner and calls its listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        home.swipeToRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeToRefresh)).onRefresh();
        waitOn(activity, "the reload", () -> requested("data_model/articles/get_home_data", "menuId", "home")
                && !((HomeFragment) current(activity)).swipeToRefresh.isRefreshing()
                && shows(activity, "Monsoon session of Parliament opens today"));
        // The change check asked for the master hit and the home data versions.
        assertTrue(requested("data_model/master_hit/content", null, null));
        // A get_home_data request without "menu_id" is the version check, told apart from the
        // reload, which sends "menuId".
        assertTrue(server.getRequests().stream().anyMatch(r -> r.getFirst().equals("data_model/articles/get_home_data")
                && !r.getSecond().toString().contains("menu_id")));
    }

    @Test
    public void aSubCategoryChipLoadsItsList() throws Exception {
        MainActivity activity = startHome();
        // Tab index 1 shows the India list, whose chips include Politics.
        activity.tabTablayout.getTabAt(1).select();
        waitOn(activity, "the India list", () -> shows(activity, "New metro line opens for commuters") && shows(activity, "Politics"));
        click(current(activity).getView(), "Politics");
        // The India article must disappear, so the chip replaces the list instead of adding to it.
        waitOn(activity, "the Politics list", () -> shows(activity, "Election results live updates")
                && !shows(activity, "New metro line opens for commuters"));
        // The request must carry the chip's sub-category id.
        assertTrue(requested("data_model/articles/get_articles", "sub_category_id", "11"));
    }

    @Test
    public void tappingAnArticleOpensItsDetails() throws Exception {
        MainActivity activity = startHome();
        // Taps within a second of the last one (or of the clock's start) are dropped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        app.util.AppUtils.cacheTimestamp = -10_000L;
        click(current(activity).getView(), "Monsoon session of Parliament opens today");
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        // The first feed article carries id "101", which DetailsActivity receives as its articleId
        // extra.
        assertEquals("101", next.getStringExtra("articleId"));
    }

    private static String storedHomeVersion() {
        try {
            // Room disallows queries on the main thread by default, so SettingsTest.offMain runs
            // the lookup elsewhere. A checked failure is wrapped so the method can be used inside
            // waitFor's lambda.
            return SettingsTest.offMain(() -> LocalRoomDatabase.getDatabase(ApplicationProvider.getApplicationContext())
                    .getCacheResponseDao().getStoredVersion("https://app.portal.example/data_model/articles/get_home_data"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void aSecondStartShowsTheCachedFeedBeforeTheNetworkAnswers() throws Exception {
        // The change detector's versions (as the app receives them): the home data stays at version 5.
        new PreferenceStore(6).putString("change_detector", "{\"tv_003\":\"5\"}");
        startHome();
        // The first start must have written the home response to the cache before the second start
        // can read it.
        waitFor("the stored feed", () -> storedHomeVersion() != null);
        int asked = (int) server.getRequests().stream().filter(r -> r.getFirst().equals("data_model/articles/get_home_data")).count();
        // Any network answer now arrives only after five seconds, so a feed shown sooner must come
        // from the cache.
        server.setDelayMs(5000);
        long start = System.currentTimeMillis();
        MainActivity again = start().get();
        // At most 20 rounds of 100 ms looper time plus a 50 ms sleep, stopping as soon as the feed
        // appears.
        for (int i = 0; i < 20 && !shows(again, "Monsoon session of Parliament opens today"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(texts(again.getWindow().getDecorView()).toString(), shows(again, "Monsoon session of Parliament opens today"));
        assertTrue(System.currentTimeMillis() - start < 5000);
        // Unchanged home data is not asked for again.
        assertEquals(asked, server.getRequests().stream().filter(r -> r.getFirst().equals("data_model/articles/get_home_data")).count());
        server.setDelayMs(0);
    }

    @Test
    public void theDarkModeSwitchIsKept() throws Exception {
        // The screen is started without waiting for the feed, since only the switch is needed.
        MainActivity activity = start().get();
        ShadowLooper.idleMainLooper();
        SwitchCompat toggle = activity.findViewById(R.id.toggle);
        assertFalse(toggle.isChecked());
        Backend.openDrawer(activity);
        // The switch is tapped directly with Backend.tap, not click(), because its view is already
        // known.
        Backend.tap(toggle);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The choice is stored as darkStatus 1 in the default shared preferences, and the next
        // start reads it.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("darkStatus", 0));
        MainActivity again = start().get();
        // A new activity must start with the switch on and night mode still set, so the choice
        // outlasts the screen.
        assertTrue(((SwitchCompat) again.findViewById(R.id.toggle)).isChecked());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aMinimumVersionAboveTheAppsForcesTheUpdate() throws Exception {
        // The saved user gets a raised minimum version before MainActivity starts, so the startup
        // check reads it.
        User user = app.util.AppUtils.INSTANCE.getUser();
        user.setMinVersion("60");
        app.util.AppUtils.INSTANCE.saveUser(user);
        MainActivity activity = start().get();
        ShadowLooper.idleMainLooper();
        // The forced-update dialog must be showing with its message, checked through the text in
        // its window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("A new version of the app is available."));
    }
}
