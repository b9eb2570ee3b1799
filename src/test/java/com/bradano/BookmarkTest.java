/*
 * Tests for the two bookmark screens. BookMarkFromServerActivity lists the ids the StubBackend
 * holds under key "0"; its tests delete one row or clear all through the confirming AlertDialog,
 * then check both the list and the server's set. BookMarkActivity lists bookmarks saved on the
 * device, which are made by tapping the bookmark icon on a DetailsActivity opened through
 * DetailsTest. Shared helpers tap, poll and climb the view tree. Each test clears
 * LocalRoomDatabase.INSTANCE so the device database is opened again in that test's application.
 */
package com.bradano;

import static com.bradano.Backend.tap;
import static com.bradano.Backend.texts;
import static com.bradano.Backend.waitFor;
import static com.bradano.DetailsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.test.core.app.ApplicationProvider;

import app.crypto.AppUtils;
import backend.StubBackend;
import com.google.firebase.FirebaseApp;
import com.bradano.details.activities.DetailsActivity;
import com.bradano.home.activities.BookMarkActivity;
import com.bradano.home.activities.BookMarkFromServerActivity;
import com.bradano.room.LocalRoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.LinkedHashSet;

/** Bookmarks: the server list and the list saved on the device, with their actions. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    /**
     * The titles the server's articles "101" and "201" show; rows are found by these texts, and
     * SECOND opens id "201".
     */
    private static final String FIRST = "Monsoon session of Parliament opens today";
    private static final String SECOND = "Cricket team wins the series decider";
    private StubBackend server;

    @Before
    public void startBackend() {
        // SplashActivity initialises Firebase when the app starts; this screen is opened directly.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        server = Backend.start();
        // Dropping the cached instance makes the app open its database again instead of reusing
        // one built in an earlier test.
        LocalRoomDatabase.INSTANCE = null;
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    private BookMarkFromServerActivity serverList() throws Exception {
        // Seeds user key "0" with ids in insertion order before the activity loads; the wait then
        // holds until both titles are bound into rows.
        server.getBookmarks().put("0", new LinkedHashSet<>(Arrays.asList("101", "201")));
        BookMarkFromServerActivity activity = Robolectric.setupActivity(BookMarkFromServerActivity.class);
        waitFor(() -> texts(activity.binding.recyclerView).contains(FIRST)
                && texts(activity.binding.recyclerView).contains(SECOND));
        return activity;
    }

    /**
     * Taps one button of the most recently shown dialog, for example BUTTON_POSITIVE to confirm or
     * BUTTON_NEGATIVE to cancel.
     */
    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's window lays out and attaches on the next frame.
        ShadowLooper.idleMainLooper();
        tap(dialog.getButton(button));
    }

    /**
     * Climbs from a matched text view to its first ancestor that has a click listener, which is
     * the part of the row that reacts to a tap.
     */
    static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    @Test
    public void theServerListShowsBothAndDeletesOne() throws Exception {
        BookMarkFromServerActivity activity = serverList();
        View row = clickable(withText(activity.binding.recyclerView, FIRST));
        // The more icon is found through the clickable part's parent, beside it rather than inside
        // it; tapping the icon opens the delete confirmation.
        tap(((View) row.getParent()).findViewById(R.id.moreImage));
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> !texts(activity.binding.recyclerView).contains(FIRST));
        assertTrue(texts(activity.binding.recyclerView).contains(SECOND));
        // After confirming, the server's set for key "0" holds only "201", so the delete reached
        // the server and not just the list.
        assertEquals(new LinkedHashSet<>(Arrays.asList("201")), server.getBookmarks().get("0"));
    }

    @Test
    public void clearAllAsksFirst() throws Exception {
        BookMarkFromServerActivity activity = serverList();
        tap(activity.binding.clearALL);
        // Cancelling must leave both server ids and the visible list untouched; only the second,
        // confirmed clear empties the set and shows emptyLL.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, server.getBookmarks().get("0").size());
        assertEquals(View.VISIBLE, activity.binding.containerLayout.getVisibility());
        tap(activity.binding.clearALL);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> activity.binding.emptyLL.getVisibility() == View.VISIBLE);
        assertTrue(server.getBookmarks().get("0").isEmpty());
    }

    @Test
    public void aServerRowOpensItsArticle() throws Exception {
        BookMarkFromServerActivity activity = serverList();
        app.util.AppUtils.cacheTimestamp = -10_000L;
        tap(clickable(withText(activity.binding.recyclerView, SECOND)));
        // The row tap starts DetailsActivity at once, and the intent carries the row's id as
        // articleId, "201" for SECOND.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("articleId"));
    }

    /** Bookmarks two articles on their details screens, as the reader does. */
    private static void bookmarkOnDevice(String id, String title) throws Exception {
        // Opens the article as DetailsTest does, taps the bookmark icon, and waits until
        // DetailsTest.bookmarkedIds lists the id, so the device store holds it before any list
        // screen reads it.
        DetailsActivity details = DetailsTest.article(id, title).requireDetailsActivity();
        tap(details.binding.iconImage);
        waitFor(() -> DetailsTest.bookmarkedIds().contains(id));
    }

    @Test
    public void theSavedListShowsTheDevicesBookmarksAndOpensOne() throws Exception {
        bookmarkOnDevice("101", FIRST);
        bookmarkOnDevice("201", SECOND);
        // Both bookmarks are saved before the activity is created, so its first load must show two
        // rows.
        BookMarkActivity activity = Robolectric.setupActivity(BookMarkActivity.class);
        // Waits on both the adapter count and a rendered title, because the count can reach 2
        // before the rows are bound to views.
        waitFor(() -> activity.bookmarkAdapter.getItemCount() == 2
                && texts(activity.binding.bookmarkRecyclerview).contains(FIRST));
        assertTrue(texts(activity.binding.bookmarkRecyclerview).contains(SECOND));

        app.util.AppUtils.cacheTimestamp = -10_000L;
        tap(clickable(withText(activity.binding.bookmarkRecyclerview, SECOND)));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("articleId"));
    }

    @Test
    public void theSavedListDeletesOne() throws Exception {
        bookmarkOnDevice("101", FIRST);
        bookmarkOnDevice("201", SECOND);
        BookMarkActivity activity = Robolectric.setupActivity(BookMarkActivity.class);
        waitFor(() -> texts(activity.binding.bookmarkRecyclerview).contains(FIRST));
        View row = withText(activity.binding.bookmarkRecyclerview, FIRST);
        while (row.getParent() != activity.binding.bookmarkRecyclerview) row = (View) row.getParent();
        tap(row.findViewById(R.id.deleteArticle));
        answer(DialogInterface.BUTTON_POSITIVE);
        // Waits on the device store first and then on the list, and the store must end as exactly
        // ["201"].
        waitFor(() -> DetailsTest.bookmarkedIds().equals(Arrays.asList("201")));
        waitFor(() -> !texts(activity.binding.bookmarkRecyclerview).contains(FIRST));
        assertTrue(texts(activity.binding.bookmarkRecyclerview).contains(SECOND));
    }
}
