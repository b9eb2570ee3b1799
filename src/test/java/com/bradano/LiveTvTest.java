/*
 * Robolectric tests of LiveTVActivity against a StubBackend: the channel row loaded from
 * get_live_tv, playback of the chosen stream, the YouTube channel path, related articles,
 * fullscreen and reopening from the cache. open() builds the activity and waits for all three
 * channels, optionally returning its controller through a one-element array for lifecycle and
 * configuration calls. tapChannel and the related-article test force layout with layOut, because
 * lists are not laid out here by themselves. Setup resets the shared tap timestamp so the
 * one-second guard starts from zero in each test.
 */
package com.bradano;

import static com.bradano.Backend.tap;
import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.PreferenceStore;
import androidx.test.core.app.ApplicationProvider;

import app.crypto.AppUtils;
import backend.StubBackend;
import app.home3.WidgetViewHolder;
import cache.CacheResponseDao;

import com.bradano.details.activities.DetailsActivity;

import com.bradano.home.livetv.LiveTVActivity;
import com.bradano.room.LocalRoomDatabase;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Live TV: the channel row from get_live_tv, the chosen channel in the player, fullscreen, related articles, the cache. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    private StubBackend server;

    @Before
    public void startBackend() {
        server = Backend.start();
        // What the start leaves: SplashActivity initialises Firebase before any screen.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        // Taps within a second of the last one are ignored; an earlier test's last tap is on another clock.
        app.util.AppUtils.cacheTimestamp = 0L;
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    private static int count(RecyclerView list) {
        // Returns 0 while the adapter is unset, so waitFor can poll before the list is wired up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String playing(LiveTVActivity activity) {
        // Needs a player holding a media item; the YouTube path releases the player, so this is
        // not called there.
        return activity.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private LiveTVActivity open(ActivityController<LiveTVActivity>[] out) throws Exception {
        ActivityController<LiveTVActivity> controller = Robolectric.buildActivity(LiveTVActivity.class).setup();
        // Java has no out-parameters, so the caller passes a one-element array to receive the
        // controller.
        if (out != null) out[0] = controller;
        LiveTVActivity activity = controller.get();
        waitFor(() -> count(activity.tvChennalRecyclerView) == 3);
        return activity;
    }

    private static void tapChannel(LiveTVActivity activity, int position) throws Exception {
        RecyclerView row = activity.tvChennalRecyclerView;
        row.scrollToPosition(position);
        // The list is laid out on every poll, because without layout no holder exists for the
        // position.
        waitFor(() -> layOut(row).findViewHolderForAdapterPosition(position) != null);
        // Advancing the clock by one second gets the tap past the guard against repeated taps.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(row.findViewHolderForAdapterPosition(position).itemView);
        ShadowLooper.idleMainLooper();
    }

    /** Lays a list out as the screen would (Robolectric lays out no list here by itself). */
    private static <T extends View> T layOut(T list) {
        // measure(0, 0) passes UNSPECIFIED specs. The layout then gives a 1000 x 4000 box, large
        // enough for the rows the tests read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first and including the root itself; returns the first view of the type, or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theChannelsShowAndTheFirstPlays() throws Exception {
        LiveTVActivity activity = open(null);
        assertEquals("News 24x7", activity.labelText.getText().toString());
        // The first channel's stream URL is built on the server's base URL, and it must be set to
        // play once ready.
        assertEquals(server.getBaseUrl() + "media/live/ch1.m3u8", playing(activity));
        assertTrue(activity.getPlayer().getPlayWhenReady());
        assertTrue(server.getRequests().stream().anyMatch(r -> r.getFirst().equals("data_model/master_hit/get_live_tv")));
    }

    @Test
    public void aChosenChannelPlaysItsStream() throws Exception {
        LiveTVActivity activity = open(null);
        tapChannel(activity, 1);
        assertEquals("Business Now", activity.labelText.getText().toString());
        assertEquals(server.getBaseUrl() + "media/live/ch2.m3u8", playing(activity));
    }

    @Test
    public void aYouTubeChannelGoesToTheYouTubePlayer() throws Exception {
        LiveTVActivity activity = open(null);
        // Android reports the network to the YouTube player, whose page then reports ready through
        // its JavaScript bridge (Robolectric does neither by itself).
        ConnectivityManager net = activity.getSystemService(ConnectivityManager.class);
        // Every registered network callback is told the active network is available, which the
        // YouTube player waits for.
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(net).getNetworkCallbacks()) {
            callback.onAvailable(net.getActiveNetwork());
        }
        ShadowLooper.idleMainLooper();
        WebView page = find(activity.youtubePlayerView, WebView.class);
        ((YouTubePlayerBridge) Shadows.shadowOf(page).getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        ShadowLooper.idleMainLooper();
        tapChannel(activity, 2);
        assertEquals("News on YouTube", activity.labelText.getText().toString());
        assertEquals(View.VISIBLE, activity.rootViewYT.getVisibility());
        // Choosing the YouTube channel swaps the views and releases the stream player, so
        // getPlayer() returns null.
        assertEquals(View.GONE, activity.rootView.getVisibility());
        assertNull(activity.getPlayer());
        ShadowLooper.idleMainLooper();
        String call = Shadows.shadowOf(page).getLastLoadedUrl();
        // The video reaches the page as a javascript: loadVideo call that names the channel's
        // video id.
        assertTrue(call, call.startsWith("javascript:loadVideo(") && call.contains("'yt903abcDEF'"));
    }

    @Test
    public void aRelatedArticleOpensDetails() throws Exception {
        LiveTVActivity activity = open(null);
        RecyclerView sections = activity.articlesRecyclerView;
        waitFor(() -> layOut(sections).findViewHolderForAdapterPosition(1) != null);
        // The section at adapter position 1 is a WidgetViewHolder with its own inner list; the
        // first row of that list is tapped.
        RecyclerView rows = ((WidgetViewHolder) sections.findViewHolderForAdapterPosition(1)).getItemRecyclerView();
        waitFor(() -> layOut(rows).findViewHolderForAdapterPosition(0) != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("articleId"));
    }

    @Test
    public void fullscreenTurnsTheScreenAndBackReturns() throws Exception {
        ActivityController<LiveTVActivity>[] controller = new ActivityController[1];
        LiveTVActivity activity = open(controller);
        tap(activity.mFullScreenButton);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Robolectric does not rotate on its own: the qualifiers change and configurationChange
        // deliver what the requested landscape orientation would cause.
        RuntimeEnvironment.setQualifiers("+land");
        controller[0].configurationChange();
        assertEquals(View.GONE, activity.appToolbar.getVisibility());

        // Back in fullscreen returns to portrait and restores the toolbar instead of finishing the
        // activity, as the last assertion checks.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller[0].configurationChange();
        assertEquals(View.VISIBLE, activity.appToolbar.getVisibility());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aSecondOpenShowsTheCachedChannels() throws Exception {
        // Seeds the change detector's live TV version so the second open finds the data unchanged.
        new PreferenceStore(6).putString("change_detector", "{\"tv_006\":\"3\"}");
        ActivityController<LiveTVActivity>[] first = new ActivityController[1];
        open(first);
        CacheResponseDao cache = LocalRoomDatabase.getDatabase(first[0].get()).getCacheResponseDao();
        waitFor(() -> cache.getStoredVersion("https://app.mediahub.example/data_model/master_hit/get_live_tv") != null);
        // The first activity is destroyed and the server stopped, so the second open can only use
        // the stored response.
        first[0].pause().stop().destroy();
        server.stop();

        // open() still waits for three channels, so the cached response must contain all of them,
        // and the first channel must start playing from it.
        LiveTVActivity again = open(null);
        assertEquals("News 24x7", again.labelText.getText().toString());
        assertNotNull(again.getPlayer());
    }
}
