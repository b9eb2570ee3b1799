/*
 * Robolectric tests that drive SearchActivity through its search view and check what
 * SearchListsFragment shows in R.id.searchContainer, the recent-search list held by
 * app.util.AppUtils, and the trending chips reached from the home screen. Each test starts its own
 * StubBackend in startBackend and stops it in stopBackend. The static helpers are shared by the
 * tests and by other test classes. open returns a fully set-up activity, and search submits a term
 * and idles the main looper so the fragment commit has run before the fragment is looked up.
 * Results load asynchronously, so every check on list contents first waits through
 * Backend.waitFor.
 */
package com.bradano;

import static com.bradano.Backend.tap;
import static com.bradano.Backend.texts;
import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import app.crypto.AppUtils;
import app.home.HomeFragment;
import app.search2.SearchListsFragment;
import backend.StubBackend;
import com.google.firebase.FirebaseApp;
import com.bradano.details.activities.DetailsActivity;
import com.bradano.home.activities.MainActivity;
import com.bradano.search.activities.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Search: SearchActivity, opened as MainActivity.openSearch opens it, finds articles and keeps recent searches. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The current test's backend; anEmptyTermSearchesNothing reads the requests it recorded.
     */
    private StubBackend server;

    @Before
    public void startBackend() {
        // What the start leaves: SplashActivity initialises Firebase before any screen.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    static SearchActivity open() {
        // An explicit intent with no extras, so the screen starts with no trending topics handed
        // over, unlike the one MainActivity starts.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class);
        // setup() runs create, start, resume and makes the activity visible, so the binding and
        // its search view exist by the time the caller gets it.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }


    /**
     * Depth-first search for the first view that has a click listener, trying the argument itself
     * first and then its children in index order. Returns null when nothing in the tree has one.
     * Item layouts may keep their listener on an inner view, so tapping a row's root could do
     * nothing.
     */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the term in the search field and submits it. */
    static SearchListsFragment search(SearchActivity activity, String term) {
        // Passing true submits the query as the keyboard's search key would, which starts the
        // search and updates the recent list.
        activity.getBinding().searchArticle.setQuery(term, true);
        // Runs the queued main-thread work, including the fragment transaction; without it
        // findFragmentById would still return the previous fragment or null.
        ShadowLooper.idleMainLooper();
        return (SearchListsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.searchContainer);
    }

    static String recentChips(SearchActivity activity) {
        // The recent chips as one text; the recent-list test expects one newline-ended line per
        // chip, newest first.
        return texts(activity.getBinding().commentRecycler);
    }

    @Test
    public void aTermShowsTheMatchingArticlesAndAResultOpensDetails() throws Exception {
        SearchActivity activity = open();
        SearchListsFragment results = search(activity, "metro");
        // Both conditions are needed: the adapter is set before the results arrive, and children
        // exist only once rows are bound.
        waitFor(() -> results.recyclerView.getAdapter() != null && results.recyclerView.getChildCount() > 0);
        String shown = texts(results.recyclerView);
        assertTrue(shown, shown.contains("New metro line opens for commuters"));
        // Shows the list is filtered by the term and not the whole feed.
        assertTrue(shown, !shown.contains("Monsoon"));

        // A fresh process: no earlier open in the last second (openArticleDetails ignores fast clicks).
        app.util.AppUtils.cacheTimestamp = 0L;
        // Advancing two seconds moves the clock well past the one-second window counted from
        // cacheTimestamp, so the tap below is not dropped as a fast click.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The first result's clickable view; the assertions below expect it to start
        // DetailsActivity for article 102.
        tap(clickable(results.recyclerView.getChildAt(0)));
        // Robolectric records started intents instead of launching them; this returns and removes
        // one, or null if none was started.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("articleId"));
    }

    @Test
    public void aTermNothingMatchesShowsTheNoResultMessage() throws Exception {
        SearchActivity activity = open();
        SearchListsFragment results = search(activity, "zebra");
        waitFor(() -> results.noDataFound.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.msg_no_search_result), results.noDataFound.getText().toString());
        assertEquals(View.GONE, results.recyclerView.getVisibility());
    }

    @Test
    public void theRecentListKeepsTheLastFourTermsNewestFirstAndClearAllEmptiesIt() throws Exception {
        SearchActivity activity = open();
        // Worked trace of the expected list: after metro, budget and cricket it is cricket,
        // budget, metro. "Metro" repeats metro apart from case and leaves the list as it was.
        // podcast then gives podcast, cricket, budget, metro, and winter pushes out metro, the
        // oldest, leaving four.
        for (String term : Arrays.asList("metro", "budget", "cricket", "Metro", "podcast", "winter")) {
            search(activity, term);
        }
        assertEquals(Arrays.asList("winter", "podcast", "cricket", "budget"), app.util.AppUtils.INSTANCE.getRecentSearches());
        // Each search's results take the place of the last ones.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.searchContainer)).getChildCount());

        // A second activity shows that the list lives outside the first instance and is read when
        // a screen starts.
        SearchActivity again = open();
        ShadowLooper.idleMainLooper();
        assertEquals("winter\npodcast\ncricket\nbudget\n", recentChips(again));

        // detailTitle is the clear-all control on this screen.
        tap(again.getBinding().detailTitle);
        assertTrue(app.util.AppUtils.INSTANCE.getRecentSearches().isEmpty());
        assertEquals(View.GONE, again.getBinding().commentList.getVisibility());
    }

    @Test
    public void anEmptyTermSearchesNothing() throws Exception {
        SearchActivity activity = open();
        // The magnifier icon submits whatever is in the field, here nothing.
        tap(activity.findViewById(androidx.appcompat.R.id.search_mag_icon));
        // One second of clock lets any delayed search work run before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // No results fragment means no search was started for the empty term.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.searchContainer));
        assertTrue(app.util.AppUtils.INSTANCE.getRecentSearches().isEmpty());
        // With no recent and no trending searches the screen shows its no-data message.
        assertEquals(View.VISIBLE, activity.getBinding().messageText.getVisibility());
        // Each request is a pair whose first element is its path. Other startup requests may
        // appear, but none may be a search.
        for (kotlin.Pair<String, ?> request : server.getRequests()) {
            assertTrue(request.getFirst(), !request.getFirst().contains("search"));
        }
    }

    @Test
    public void fromHomeTheTrendingTopicsShowAsChipsAndATapSearchesOne() throws Exception {
        // Puts the app past onboarding with Backend's master data, so HomeTest.startHome opens on
        // the feed.
        Backend.onboarded(Backend.master());
        MainActivity main = HomeTest.startHome();
        HomeFragment home = (HomeFragment) HomeTest.current(main);
        // The trending row stores its topics as it binds; the feed is scrolled down to it.
        for (int y = 0; y < home.nestedScrollView.getChildAt(0).getHeight() && !Backend.shows(home.getView(), "#Budget");
                y += home.nestedScrollView.getHeight() / 2) {
            // Scrolls in half-screen steps until a "#Budget" chip is shown or the content height
            // is passed. For example, a 1000-pixel-high scroll view tries y = 0, 500, 1000 and so
            // on.
            home.nestedScrollView.scrollTo(0, y);
            // The always-true condition just lets pending main-thread work bind the rows that came
            // into view.
            Backend.waitFor(main, () -> true);
        }
        assertTrue(Backend.shows(home.getView(), "#Monsoon"));

        // The home toolbar's search icon starts SearchActivity. The recorded intent is built into
        // a real activity so the trending topics MainActivity put in it reach the screen.
        tap(main.findViewById(R.id.searchIV));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        // With topics passed in, the up-next section holds them as chips, one line each.
        assertEquals(View.VISIBLE, activity.getBinding().upNextLayout.getVisibility());
        assertEquals("Budget\nMonsoon\n", texts(activity.getBinding().upNextRecyclerView));

        // The first chip, Budget, is tapped; that starts a search for it.
        tap(clickable(activity.getBinding().upNextRecyclerView.getChildAt(0)));
        ShadowLooper.idleMainLooper();
        // Looked up directly, because the chip tap started the search instead of the search
        // helper.
        SearchListsFragment results = (SearchListsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.searchContainer);
        waitFor(() -> results.recyclerView.getAdapter() != null && results.recyclerView.getChildCount() > 0);
        assertTrue(texts(results.recyclerView), texts(results.recyclerView).contains("Budget highlights in pictures"));
    }
}
