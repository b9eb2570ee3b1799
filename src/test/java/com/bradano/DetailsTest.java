/*
 * Opens DetailsActivity the way a feed click does and checks, under Robolectric against a stub
 * backend, which fragment each article id is routed to and what that fragment then does: showing
 * title, body and further sections, bookmarking, sharing, reading aloud, locking premium content,
 * and handing short videos, YouTube videos and podcasts on to their players. open builds the
 * activity, shown reads the fragment in detailsContainer, and openIn waits until that fragment has
 * the expected type with the title among its texts, reporting the whole screen's text on timeout.
 * withText and find walk the view tree depth first. Before each test Firebase is initialised, the
 * backend is started and the Room singleton is cleared.
 */
package com.bradano;

import static com.bradano.Backend.tap;
import static com.bradano.Backend.texts;
import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.crypto.AppUtils;
import app.details.ArticleDetailFragment;
import app.details.ArticleDetailsFragment;
import app.details.VideoDetailFragment;
import app.details.VideoDetailsFragment;
import app.home.PodcastDetailsFragment;
import app.home.PhotoDetailFragment;
import backend.StubBackend;
import com.google.firebase.FirebaseApp;
import com.bradano.details.activities.DetailsActivity;
import com.bradano.details.service.PodcastPlayerService;
import com.bradano.models.home.Articles;
import com.bradano.models.profile.UserDetails;
import com.bradano.room.LocalRoomDatabase;
import com.bradano.shorts.activities.VideoExoShortActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

/** Article details: DetailsActivity, opened as the feed opens it, shows each content type in its fragment. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * Set before each test; the paid-user test calls setPaid on it before opening the article.
     */
    private StubBackend server;

    @Before
    public void startBackend() {
        // SplashActivity initialises Firebase when the app starts; this screen is opened directly.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        server = Backend.start();
        // Clearing the Room singleton keeps a database from an earlier test's application from
        // being reused here; bookmarkedIds reads through getDatabase.
        LocalRoomDatabase.INSTANCE = null;
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    /** The intent AppUtils.openArticleDetails builds for a feed click. */
    static DetailsActivity open(String articleId) {
        // Every id gets the same extras, so which fragment appears depends on what the backend
        // returns for the id, not on the intent.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DetailsActivity.class)
                .putExtra("articleId", articleId).putExtra("premiumContent", "0")
                .putExtra("contentAccess", "1").putExtra("isRedirect", false);
        // setup brings the activity to resumed and visible, but the fragment may arrive later, so
        // callers wait for it.
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }


    static Fragment shown(DetailsActivity activity) {
        // Null until the activity has put a fragment in the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.detailsContainer);
    }

    /**
     * Depth-first search for the first TextView whose text contains the string; a view that is not
     * VISIBLE ends the search for its whole subtree, so text in a hidden section is never found,
     * and null means no match.
     */
    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the fragment the article's type routes to, showing the article's title. */
    static <T extends Fragment> T openIn(String articleId, Class<T> type, String title) throws Exception {
        DetailsActivity activity = open(articleId);
        try {
            // shown is read again on each check because the container's fragment can change while
            // loading; getView must be non-null before requireView is safe to call.
            waitFor(() -> type.isInstance(shown(activity)) && shown(activity).getView() != null
                    && texts(shown(activity).requireView()).contains(title));
        } catch (AssertionError e) {
            // The fragment in the container and the text of the whole window go into the message,
            // with the timeout kept as the cause.
            throw new AssertionError(shown(activity) + " shows:\n" + texts(activity.getWindow().getDecorView()), e);
        }
        return type.cast(shown(activity));
    }

    /**
     * Article-type ids route to ArticleDetailsFragment; the title confirms it is this article.
     */
    static ArticleDetailsFragment article(String articleId, String title) throws Exception {
        return openIn(articleId, ArticleDetailsFragment.class, title);
    }

    @Test
    public void anArticleOpensWithItsTitleAndAuthor() throws Exception {
        ArticleDetailsFragment fragment = article("101", "Monsoon session of Parliament opens today");
        assertTrue(texts(fragment.requireView()).contains("Asha Rao"));
    }

    @Test
    public void aPhotoGalleryOpensInThePhotoFragment() throws Exception {
        openIn("103", PhotoDetailFragment.class, "Budget highlights in pictures");
    }

    @Test
    public void aShortVideoHandsOnToTheShortsPlayer() throws Exception {
        DetailsActivity activity = open("703");
        // peek leaves the intent in the queue, so the getNextStartedActivity on the next line can
        // still take it.
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoExoShortActivity.class.getName(), next.getComponent().getClassName());
        // The first item in shortList must carry the 703 video's media URL, and the details screen
        // finishes once it has handed on.
        Articles first = (Articles) next.getParcelableArrayListExtra("shortList").get(0);
        assertEquals("https://video.newsportal.example/s/703.mp4", first.getMedia_url());
        assertTrue(activity.isFinishing());
    }

    /**
     * Reads bookmarked ids straight from the LocalArticle table through Room's open helper;
     * try-with-resources closes the cursor even when a read fails.
     */
    static List<String> bookmarkedIds() {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = LocalRoomDatabase.Companion.getDatabase(ApplicationProvider.getApplicationContext())
                .getOpenHelper().getReadableDatabase()
                .query("SELECT articleID FROM LocalArticle WHERE isBookMarked = 1")) {
            while (cursor.moveToNext()) ids.add(cursor.getString(0));
        }
        return ids;
    }

    @Test
    public void shareOffersTheArticlesLink() throws Exception {
        ArticleDetailsFragment fragment = article("101", "Monsoon session of Parliament opens today");
        // A last-tap time of -10000 puts the tap at least ten seconds after it whatever the clock
        // reads, so the one-second tap filter lets it through.
        app.util.AppUtils.cacheTimestamp = -10_000L;
        tap(fragment.requireDetailsActivity().binding.actionImage);
        // The share tap starts a chooser wrapping an ACTION_SEND whose text must hold the
        // article's web address and an artId=101 parameter.
        Intent chooser = Shadows.shadowOf(fragment.requireDetailsActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://www.newsportal.example/a/101") && text.contains("artId=101"));
    }

    @Test
    public void premiumContentIsLockedForAnUnpaidUser() throws Exception {
        // Subscriptions are switched on before opening; for a user who has not paid, article 105
        // shows its buttonLayout.
        app.util.AppUtils.INSTANCE.saveEnableSubscription("1");
        ArticleDetailsFragment fragment = article("105", "Ground report from the flood-hit districts");
        assertEquals(View.VISIBLE, fragment.requireDetailsActivity().binding.buttonLayout.getVisibility());
    }

    @Test
    public void premiumContentIsOpenToAPaidUser() throws Exception {
        app.util.AppUtils.INSTANCE.saveEnableSubscription("1");
        // The paid state is set both on the server and in the stored user details (is_purchased 1)
        // before opening, and the buttonLayout is then gone.
        server.setPaid(true);
        app.util.AppUtils.INSTANCE.saveUserDetails(new Gson().fromJson(
                "{\"id\":\"1\",\"is_purchased\":\"1\"}", UserDetails.class));
        ArticleDetailsFragment fragment = article("105", "Ground report from the flood-hit districts");
        assertEquals(View.GONE, fragment.requireDetailsActivity().binding.buttonLayout.getVisibility());
    }

    @Test
    public void anArticleShowsItsBody() throws Exception {
        ArticleDetailsFragment fragment = article("101", "Monsoon session of Parliament opens today");
        // The body arrives after the title, so this is a second wait; a positive height shows the
        // list was laid out and not only filled.
        waitFor(() -> texts(fragment.binding.recyclerView).contains("The full report of this story"));
        assertTrue(fragment.binding.recyclerView.getHeight() > 0);
    }

    @Test
    public void bookmarkStoresTheArticleAndLightsTheIcon() throws Exception {
        DetailsActivity activity = article("101", "Monsoon session of Parliament opens today").requireDetailsActivity();
        tap(activity.binding.iconImage);
        // Waits for both the stored row and the activity's bookmarked flag, since they can be set
        // at different times; the icon must then come from the active bookmark drawable.
        waitFor(() -> bookmarkedIds().contains("101") && activity.getBookmarked());
        assertEquals(R.drawable.bookmark_top_icon_active,
                Shadows.shadowOf(activity.binding.iconImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void textToSpeechIsHandedTheBody() throws Exception {
        ArticleDetailsFragment fragment = article("101", "Monsoon session of Parliament opens today");
        ShadowTextToSpeech tts = Shadows.shadowOf(fragment.textListen.getTts());
        // The engine reports that it is ready, as Android's speech service does once bound.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Tapping the badge image starts reading aloud on the now-initialised engine.
        tap(fragment.requireDetailsActivity().binding.badgeImage);
        // Each block is handed on when the one before it is done.
        waitFor(() -> tts.getSpokenTextList().contains("The full report of this story, as the newsroom filed it."));
        // The title is spoken as well, with a full stop added.
        assertTrue(tts.getSpokenTextList().toString(), tts.getSpokenTextList().contains("Monsoon session of Parliament opens today."));
    }

    /** The body's blocks of view_type 3 (a picture) and 2 (embedded markup), in their own holders. */
    @Test
    public void aPictureAndAnEmbedInTheBodyShow() throws Exception {
        ArticleDetailsFragment fragment = article("102", "New metro line opens for commuters");
        waitFor(() -> {
            // The embed block loads its markup into a WebView with id description through
            // loadDataWithBaseURL; the wait ends when that data holds the embed's text.
            android.webkit.WebView embed = find(fragment.binding.recyclerView, android.webkit.WebView.class, R.id.description);
            return embed != null && Shadows.shadowOf(embed).getLastLoadDataWithBaseURL() != null
                    && Shadows.shadowOf(embed).getLastLoadDataWithBaseURL().data.contains("The new metro map");
        });
        waitFor(() -> {
            android.widget.ImageView picture = find(fragment.binding.recyclerView, android.widget.ImageView.class, R.id.imageView);
            // The picture must hold a bitmap not created from a resource id, that is, one not
            // taken from the app's own drawables.
            return picture != null && picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    && Shadows.shadowOf(((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromResId() <= 0;
        });
    }

    /** The first view under root of the given type and id. */
    private static <T extends View> T find(View root, Class<T> type, int id) {
        // Unlike withText, visibility is ignored; an id of View.NO_ID matches the first view of
        // the type that has no id.
        if (type.isInstance(root) && root.getId() == id) return type.cast(root);
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, id);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aRelatedArticleOpensItsOwnDetails() throws Exception {
        ArticleDetailsFragment fragment = article("101", "Monsoon session of Parliament opens today");
        // The related article must be in the list before it can be tapped.
        waitFor(() -> withText(fragment.binding.recyclerView, "New metro line opens for commuters") != null);
        // Same negative last-tap time as in shareOffersTheArticlesLink, so the tap is not filtered
        // out.
        app.util.AppUtils.cacheTimestamp = -10_000L;
        tap(BookmarkTest.clickable(withText(fragment.binding.recyclerView, "New metro line opens for commuters")));
        Intent next = Shadows.shadowOf(fragment.requireDetailsActivity()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("articleId"));
        // Back on this article, speech has a live engine; the fragment's end releases it.
        TextToSpeech engine = fragment.textListen.getTts();
        assertFalse(Shadows.shadowOf(engine).isShutdown());
        // commitNow runs the removal and the fragment's teardown at once, so the engine is already
        // shut down on the next line.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertTrue(Shadows.shadowOf(engine).isShutdown());
    }

    @Test
    public void aVideoOpensInThePlayerFragment() throws Exception {
        // Video ids route to VideoDetailsFragment; the title confirms the article.
        VideoDetailsFragment fragment = openIn("202", VideoDetailsFragment.class, "Highlights: the final over");
        // The fragment's end releases its speech engine.
        TextToSpeech engine = fragment.textListen.getTts();
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertTrue(Shadows.shadowOf(engine).isShutdown());
    }

    @Test
    public void aYouTubeVideoOpensInTheYouTubeFragmentWithItsPageAndVideo() throws Exception {
        // The title carries a trailing newline in the fragment's text, while the badge text holds
        // it without one.
        VideoDetailFragment fragment = openIn("302", VideoDetailFragment.class, "Morning news bulletin\n");
        assertEquals("Morning news bulletin", fragment.getDetailsActivity().binding.badgeText.getText().toString());
        waitFor(() -> texts(fragment.requireView()).contains("Vikram Sen\n")
                && texts(fragment.requireView()).contains("Morning news bulletin.\n"));
        // Android tells the player's network watch that the network is up; the player then loads its page,
        // which calls its bridge once YouTube's script has loaded and the player is ready.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) fragment.requireContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        for (android.net.ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(cm).getNetworkCallbacks()) callback.onAvailable(cm.getActiveNetwork());
        // Runs the work the callbacks posted to the main looper, so the player's page exists
        // before its WebView is looked up.
        ShadowLooper.idleMainLooper();
        // The player's WebView has no id, so it is matched by type with View.NO_ID.
        android.webkit.WebView page = find(fragment.requireView().findViewById(R.id.youtube_player_view), android.webkit.WebView.class, View.NO_ID);
        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge bridge =
                (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge) Shadows.shadowOf(page).getJavascriptInterface("YouTubePlayerBridge");
        // The bridge is called in the order the page script uses, API ready and then player ready;
        // only then does the player load the video, seen as a loaded URL holding the id in quotes.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        waitFor("the video id", () -> String.valueOf(Shadows.shadowOf(page).getLastLoadedUrl()).contains("'Nb302Bullet'"));
        // The fragment's end releases its speech engine.
        TextToSpeech engine = fragment.textListen.getTts();
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertTrue(Shadows.shadowOf(engine).isShutdown());
    }

    @Test
    public void aPodcastOpensInThePodcastFragmentAndPlays() throws Exception {
        // Android binds the manifest's player service; Robolectric binds what the test names.
        PodcastPlayerService service = Robolectric.buildService(PodcastPlayerService.class).create().get();
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).setComponentNameAndServiceForBindService(
                new ComponentName(ApplicationProvider.getApplicationContext(), PodcastPlayerService.class), service.onBind(null));
        openIn("401", PodcastDetailsFragment.class, "Daily news podcast");
        // The service's current article shows the fragment handed article 401 to it; stopPlayer
        // ends playback before the next test.
        assertEquals("401", service.getCurrentArticle().getArticle_id());
        service.stopPlayer();
    }

    @Test
    public void aLiveBlogOpensWithItsTitle() throws Exception {
        openIn("104", ArticleDetailFragment.class, "Election results live updates");
    }

    /**
     * The page's further sections as the server sends them (a more-stories list, trending topics, an article list
     * and an ad row) and the body's ad blocks (view_type 4 and 5): each row is built with the views its holder looks
     * up, the page scrolls to each row's title or first article, and the ad rows hold their empty frames.
     */
    @Test
    public void theFurtherSectionsAndTheBodysAdBlocksShow() throws Exception {
        // Put online before the article opens.
        Backend.online();
        ArticleDetailsFragment fragment = article("101", "Monsoon session of Parliament opens today");
        androidx.recyclerview.widget.RecyclerView list = fragment.binding.recyclerView;
        for (String text : new String[] {"More stories", "Cricket team wins the series decider", "Trending topics",
                "#Parliament", "Explained: what the new rules mean"}) {
            // For each text the wait either finds it visible on screen or asks the list to bring
            // its view into view, with immediate true so there is no animation, and checks again.
            assertTrue(text + " on screen", Backend.waitFor(fragment.requireActivity(), () -> {
                View shown = withText(list, text);
                if (shown == null) return false;
                if (shown.getGlobalVisibleRect(new android.graphics.Rect())) return true;
                shown.requestRectangleOnScreen(new android.graphics.Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
                return false;
            }));
        }
        // The body's own list is nested inside the outer list under id descriptionRecyclerView.
        androidx.recyclerview.widget.RecyclerView body = find(list, androidx.recyclerview.widget.RecyclerView.class, R.id.descriptionRecyclerView);
        // The outer list's last row is the ad row; its topItem must be visible.
        View adRow = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        assertEquals(View.VISIBLE, find(adRow, android.widget.RelativeLayout.class, R.id.topItem).getVisibility());
        // Body positions 2 and 3 are the two ad blocks; each must show its mainRL and hold an
        // adView frame.
        for (int block = 2; block < 4; block++) {
            View ad = body.findViewHolderForAdapterPosition(block).itemView;
            assertEquals(View.VISIBLE, find(ad, android.widget.RelativeLayout.class, R.id.mainRL).getVisibility());
            assertTrue(find(ad, android.widget.FrameLayout.class, R.id.adView) != null);
        }
    }
}
