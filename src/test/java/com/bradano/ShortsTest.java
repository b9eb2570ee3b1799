/*
 * Robolectric tests for shorts. ShortsActivity takes a Menus object from its intent and, by
 * menu_action_element, shows the shorts as a card stack ("51") or hands them to
 * VideoExoShortActivity ("52") and finishes. Pager tests reach each page's ExoPlayer through the
 * static PlayerCache.players, looked up by page index, and each page's PlayerViewHolder through
 * ViewPager2's inner RecyclerView. openPager is the shared path: it follows the started intent
 * into a real pager activity and returns only once page 0's player has a media item, so later
 * checks do not race the loading.
 */
package com.bradano;

import static com.bradano.Backend.tap;
import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.CachedPlayer;
import app.cache.PlayerCache;
import androidx.test.core.app.ApplicationProvider;

import app.shorts.PlayerViewHolder;
import backend.StubBackend;

import com.bradano.home.activities.MainActivity;
import com.bradano.models.masterHit.Menus;
import com.bradano.shorts.activities.ShortsActivity;
import com.bradano.shorts.activities.VideoExoShortActivity;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;


/** Shorts: the menu's shorts from get_articles, the video pager with a player per page, mute, play/pause, back. */
@RunWith(RobolectricTestRunner.class)
public class ShortsTest {
    /**
     * The current test's backend; media urls are checked against its base url.
     */
    private StubBackend server;

    @Before
    public void startBackend() {
        server = Backend.start();
        // What the start leaves: SplashActivity initialises Firebase before any screen.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    /** The shorts menu as MainActivity hands it on. */
    private static Intent shortsMenu(String kind) {
        // Menu id "7" is the one with shorts; aMenuWithoutShortsShowsTheNoDataText passes "999"
        // for a menu without any.
        return shortsMenu(kind, "7");
    }

    private static Intent shortsMenu(String kind, String menuId) {
        Menus menu = new Menus();
        menu.setMenu_id(menuId);
        menu.setTitle("Shorts");
        menu.setMenu_action_element(kind);
        // The menu is the only extra, under the key "menu".
        return new Intent().putExtra("menu", menu);
    }

    private static ExoPlayer playerAt(int page) {
        // A page without a cached player gives null instead of an exception, so waitFor can poll
        // until one appears.
        CachedPlayer cached = (CachedPlayer) PlayerCache.players.get(page);
        return cached == null ? null : cached.player;
    }

    private static String uriOf(ExoPlayer player) {
        // Needs a current media item; callers wait for one first, or this throws
        // NullPointerException.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** ShortsActivity with the video kind hands the list to the pager; the pager opens on the first short. */
    private VideoExoShortActivity openPager() throws Exception {
        ShortsActivity shorts = Robolectric.buildActivity(ShortsActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtras(shortsMenu("52"))).setup().get();
        // peek leaves the intent in place while polling; get below then takes it.
        waitFor(() -> Shadows.shadowOf(shorts).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(shorts).getNextStartedActivity();
        assertEquals(VideoExoShortActivity.class.getName(), next.getComponent().getClassName());
        // Kind "52" finishes the list screen once it hands the shorts on, so back does not return
        // to it.
        assertTrue(shorts.isFinishing());
        VideoExoShortActivity pager = Robolectric.buildActivity(VideoExoShortActivity.class, next).setup().get();
        waitFor(() -> playerAt(0) != null && playerAt(0).getCurrentMediaItem() != null);
        return pager;
    }

    private static PlayerViewHolder page(VideoExoShortActivity pager, int position) {
        // ViewPager2's only child is its internal RecyclerView; pages not laid out have no holder
        // and give null.
        RecyclerView inner = (RecyclerView) pager.viewPager2.getChildAt(0);
        return (PlayerViewHolder) inner.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theShortsShowInTheStack() throws Exception {
        ShortsActivity shorts = Robolectric.buildActivity(ShortsActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtras(shortsMenu("51"))).setup().get();
        waitFor(() -> shorts.recycleView.getAdapter() != null && shorts.recycleView.getAdapter().getItemCount() == 3);
        // The counter reads "1" of "/3" for the first of the three shorts.
        assertEquals("/3", shorts.allTv.getText().toString());
        assertEquals("1", shorts.countTv.getText().toString());
        assertEquals("701", shorts.getShortList().get(0).getArticle_id());
        waitFor(() -> shorts.shimmerLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, shorts.recycleView.getVisibility());
    }

    @Test
    public void swipingTheStackMovesTheCounter() throws Exception {
        ShortsActivity shorts = Robolectric.buildActivity(ShortsActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtras(shortsMenu("51"))).setup().get();
        RecyclerView stack = shorts.recycleView;
        waitFor(() -> stack.getAdapter() != null && stack.getChildCount() > 0);
        // A screen one card high (Robolectric lays out no list by itself); a swipe moves one card up.
        int card = stack.getChildAt(0).getHeight();
        // Sizes the stack to exactly one card. For example, with 800-pixel cards the stack becomes
        // 800 high, and scrollBy(0, 800) brings the second card to the top, so the counter reads
        // "2".
        stack.measure(View.MeasureSpec.makeMeasureSpec(stack.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(card, View.MeasureSpec.EXACTLY));
        stack.layout(0, 0, stack.getWidth(), card);
        stack.scrollBy(0, card);
        assertEquals("2", shorts.countTv.getText().toString());
    }

    @Test
    public void aMenuWithoutShortsShowsTheNoDataText() throws Exception {
        ShortsActivity shorts = Robolectric.buildActivity(ShortsActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtras(shortsMenu("51", "999"))).setup().get();
        // No shorts: the message shows, and the shimmer and the list are both hidden.
        waitFor(() -> shorts.noDataFound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shorts.shimmerLayout.getVisibility());
        assertEquals(View.GONE, shorts.recycleView.getVisibility());
    }

    @Test
    public void thePagerPlaysTheFirstShort() throws Exception {
        VideoExoShortActivity pager = openPager();
        assertEquals(3, pager.shortList.size());
        // The media url is built from the backend's base url and the article id, 701 for the first
        // short.
        assertEquals(server.getBaseUrl() + "media/shorts/701.wav", uriOf(playerAt(0)));
        assertTrue(playerAt(0).getPlayWhenReady());
        assertEquals("Sixty seconds: today's top story", page(pager, 0).titleText.getText().toString());
    }

    @Test
    public void swipingPlaysTheNextAndPausesThePrevious() throws Exception {
        VideoExoShortActivity pager = openPager();
        ExoPlayer first = playerAt(0);
        // false switches pages without smooth scrolling, so the page change is reported at once.
        pager.viewPager2.setCurrentItem(1, false);
        // Waits for all four: page 1 has a player, it has media and is set to play, and the first
        // player is set to pause.
        waitFor(() -> playerAt(1) != null && playerAt(1).getCurrentMediaItem() != null
                && playerAt(1).getPlayWhenReady() && !first.getPlayWhenReady());
        assertEquals(server.getBaseUrl() + "media/shorts/702.wav", uriOf(playerAt(1)));
        assertEquals(1, pager.getPosition());
    }

    @Test
    public void muteAndPlayPauseChangeThePlayer() throws Exception {
        VideoExoShortActivity pager = openPager();
        ExoPlayer player = playerAt(0);
        PlayerViewHolder holder = page(pager, 0);
        tap(holder.muteIcon);
        // Muting sets volume 0, and unmuting sets it back to 1.
        assertEquals(0f, player.getVolume(), 0f);
        tap(holder.muteIcon);
        assertEquals(1f, player.getVolume(), 0f);

        // The silent clip loops many times a second here; a tap that lands as it starts over finds it not playing
        // and plays it, so the pause is tried on a playing clip until a tap lands while it plays.
        for (int i = 0; i < 10 && player.getPlayWhenReady(); i++) {
            // At most ten tries; each waits until the clip is actually playing before tapping to
            // pause.
            waitFor(player::isPlaying);
            tap(holder.container);
        }
        // Set not to play when ready means paused, and the play icon then shows.
        assertFalse(player.getPlayWhenReady());
        assertEquals(View.VISIBLE, holder.playIcon.getVisibility());
        // A tap on a paused clip plays it and hides the icon.
        tap(holder.container);
        assertTrue(player.getPlayWhenReady());
        assertEquals(View.GONE, holder.playIcon.getVisibility());
    }

    @Test
    public void backReturnsHome() throws Exception {
        VideoExoShortActivity pager = openPager();
        // The close icon goes home instead of back to the list screen, which had already finished.
        tap(pager.closeImg);
        Intent next = Shadows.shadowOf(pager).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The pager marks the return with the boolean extra "from" set to true.
        assertTrue(next.getBooleanExtra("from", false));
        assertTrue(pager.isFinishing());
    }
}
