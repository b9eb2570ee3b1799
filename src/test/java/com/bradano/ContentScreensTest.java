/*
 * Tests that open content screens with the intent extras their callers in the app put, against
 * StubBackend. open() builds an activity and runs its full setup, and texts() gathers the visible
 * text under its content view. Tests poll until server data appears in that text. They cover the
 * author page and its More authors grid, and a tag's list that fetches page 2 on scroll. They also
 * cover the profile picture preview loading an image from the server, web story and web page URLs,
 * the premium popup on the fourth web page opened from an article, and HTML rendering.
 */
package com.bradano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.crypto.AppUtils;
import app.details.ArticleListFragment;
import backend.StubBackend;
import com.google.firebase.FirebaseApp;
import com.bradano.details.activities.AuthorActivity;
import com.bradano.details.activities.MoreDetailsActivity;
import com.bradano.details.activities.PicPreviewActivity;
import com.bradano.models.profile.UserDetails;
import com.bradano.home.activities.SettingsActivity;
import com.bradano.details.activities.WebStoriesActivity;
import com.bradano.home.activities.CommonHtmlActivity;
import com.bradano.home.activities.CommonWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/** Content screens, each opened with the extras its caller in the app puts: author, tag list, picture, web story, web and HTML pages. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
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

    /**
     * putExtras copies the given intent's extras onto one aimed at kind; setup then runs the
     * activity through create, start, resume and visible.
     */
    static <T extends Activity> T open(Class<T> kind, Intent extras) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), kind).putExtras(extras);
        return Robolectric.buildActivity(kind, intent).setup().get();
    }

    static String texts(Activity activity) {
        return Backend.texts(activity.findViewById(android.R.id.content));
    }

    /** AppUtils.openAuthorPage: an author name in a list. */
    @Test
    public void anAuthorShowsTheirNameAndArticles() throws Exception {
        AuthorActivity activity = open(AuthorActivity.class, new Intent().putExtra("authorId", "1"));
        // Polls up to 100 rounds of 100 ms virtual time plus a 50 ms real sleep; on failure the
        // message adds the request log to show what was fetched.
        for (int i = 0; i < 100 && !texts(activity).contains("Asha Rao"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(texts(activity) + server.getRequests(), texts(activity).contains("Asha Rao"));
        assertTrue(texts(activity), texts(activity).contains("Senior Editor"));
        // The author's articles follow the header and the other authors.
        RecyclerView page = activity.findViewById(R.id.recyclerView);
        // The RecyclerView only holds views for laid-out rows, so scrolling to the last item
        // brings the articles into the tree where texts can read them.
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        String shown = texts(activity);
        assertTrue(shown, shown.contains("Monsoon session of Parliament opens today"));
        assertTrue(shown, !shown.contains("New metro line"));
        assertEquals(activity.getString(R.string.author), activity.title.getText().toString());
    }

    /** The author page's "More authors" arrow: the authors' list (ArticleListFragment), both authors. */
    @Test
    public void moreAuthorsListsTheAuthors() throws Exception {
        AuthorActivity activity = open(AuthorActivity.class, new Intent().putExtra("authorId", "1"));
        Backend.waitFor(() -> texts(activity).contains("More authors"));
        View arrow = null;
        RecyclerView page = activity.findViewById(R.id.recyclerView);
        // Takes arrowImage from the row whose text holds the label; if no such row is laid out,
        // arrow stays null and the tap fails.
        for (int i = 0; i < page.getChildCount() && arrow == null; i++) {
            if (Backend.texts(page.getChildAt(i)).contains("More authors")) arrow = page.getChildAt(i).findViewById(R.id.arrowImage);
        }
        Backend.tap(arrow);
        // Also waits for "More authors" to vanish, which shows that the list fragment has replaced
        // the author page.
        Backend.waitFor(() -> texts(activity).contains("Vikram Sen") && texts(activity).contains("Asha Rao")
                && !texts(activity).contains("More authors"));
        // Two columns: the wide gap at the screen's edges, the narrow ones meeting in the middle.
        RecyclerView grid = null;
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (shown instanceof ArticleListFragment) grid = ((ArticleListFragment) shown).recyclerView;
        }
        // Decoration widths come from the layout manager, which adds each child's item decoration
        // offsets, so they show the column gaps in pixels.
        RecyclerView.LayoutManager columns = grid.getLayoutManager();
        assertEquals(24, columns.getLeftDecorationWidth(grid.getChildAt(0)));
        assertEquals(12, columns.getRightDecorationWidth(grid.getChildAt(0)));
        assertEquals(24, columns.getRightDecorationWidth(grid.getChildAt(1)));
    }

    /** AppUtils.openMoreDetails from a tag click: articleId and title are the tag, moreType "tags". */
    @Test
    public void aTagShowsItsPagedListAndTheNextPageOnScroll() throws Exception {
        MoreDetailsActivity activity = open(MoreDetailsActivity.class,
                new Intent().putExtra("articleId", "India").putExtra("title", "India").putExtra("moreType", "tags"));
        Backend.waitFor(() -> texts(activity).contains("Ground report from the flood-hit districts"));
        assertEquals("India", activity.binding.mTitle.getText().toString());
        assertTrue(texts(activity), !texts(activity).contains("Morning news bulletin"));

        // Scrolled to the bottom (a list that fits the screen reports the scroll without moving).
        NestedScrollView scroll = activity.findViewById(R.id.nestedScrollView);
        // scrollTo past the end is clamped to the largest possible scroll.
        scroll.scrollTo(0, 100000);
        // onScrollChanged is protected on View; calling it by reflection with a vertical change of
        // 1 fires the scroll listener even when the content cannot move.
        Method scrolled = View.class.getDeclaredMethod("onScrollChanged", int.class, int.class, int.class, int.class);
        scrolled.setAccessible(true);
        scrolled.invoke(scroll, 0, 1, 0, 0);
        Backend.waitFor(() -> texts(activity).contains("Morning news bulletin"));
        assertTrue(texts(activity), texts(activity).contains("Monsoon session of Parliament opens today"));
        // Exactly one request for page 2: reaching the bottom loads the next page once, with no
        // duplicate request.
        assertEquals(1, server.getRequests().stream()
                .filter(r -> r.getSecond().toString().contains("\"page\":\"2\"")).count());
    }

    /** The settings screen's profile picture (AppUtils.openProfilePicPreview) opens the preview showing that picture. */
    @Test
    public void aProfilePictureShowsInThePreview() throws Exception {
        Backend.online();
        SettingsTest.signIn(server);
        UserDetails user = app.util.AppUtils.INSTANCE.getUserDetails();
        // The picture URL points at the server's media path, so the preview has to fetch it over
        // the network.
        user.setProfile_picture(server.getBaseUrl() + "media/picture.bmp");
        app.util.AppUtils.INSTANCE.saveUserDetails(user);
        SettingsActivity settings = SettingsTest.settings("top_menu").get();
        SettingsTest.tap(SettingsTest.settingFragment(settings).getBinding().avatarImage);
        Intent preview = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), preview.getComponent().getClassName());

        PicPreviewActivity activity = Robolectric.buildActivity(PicPreviewActivity.class, preview).setup().get();
        ImageView picture = activity.findViewById(R.id.image);
        // The picture the stand-in serves, decoded (the placeholder is a resource).
        Backend.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && Shadows.shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromResId() <= 0);
        // The request log shows that the server was asked for the picture path.
        assertTrue(server.getRequests().stream().anyMatch(r -> r.getFirst().equals("media/picture.bmp")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.close).getVisibility());
    }

    /** AppUtils.openArticle for a web story (article_type 4): its media_url under "url". */
    @Test
    public void aWebStoryLoadsItsUrl() throws Exception {
        WebStoriesActivity activity = open(WebStoriesActivity.class,
                new Intent().putExtra("url", "https://stories.newsportal.example/501"));
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        assertEquals("https://stories.newsportal.example/501", Shadows.shadowOf(activity.binding.mWebView).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.web_story), activity.binding.mTitle.getText().toString());
    }

    /** AppUtils.openWebPage: url, title and the premium popup flag. */
    @Test
    public void aWebPageLoadsItsUrlUnderItsTitle() throws Exception {
        CommonWebActivity activity = open(CommonWebActivity.class, new Intent()
                .putExtra("url", "https://app.portal.example/privacy").putExtra("title", "Privacy Policy")
                .putExtra("isOpenSubscribePopup", false));
        assertEquals("https://app.portal.example/privacy", Shadows.shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals("Privacy Policy", activity.binding.subtitleView.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.webView.getVisibility());
    }

    /** AppUtils.openWebPage from an article (isOpenSubscribePopup true): a logged-out reader gets the premium popup on the fourth page. */
    @Test
    public void theFourthWebPageFromAnArticleShowsThePremiumPopup() throws Exception {
        Intent extras = new Intent().putExtra("url", "https://video.newsportal.example/s/701.mp4")
                .putExtra("title", "").putExtra("isOpenSubscribePopup", true);
        // Each open builds a new activity, so the count of pages opened must be kept outside the
        // activity; no dialog appears until the fourth open.
        for (int i = 0; i < 3; i++) open(CommonWebActivity.class, extras);
        assertNull(ShadowDialog.getLatestDialog());
        open(CommonWebActivity.class, extras);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Subscribe to read without ads", ((TextView) popup.findViewById(R.id.msgDialog)).getText().toString());
    }

    /** CommonHtmlActivity: the HTML under "url" is rendered in its web view. */
    @Test
    public void htmlIsRendered() throws Exception {
        CommonHtmlActivity activity = open(CommonHtmlActivity.class, new Intent().putExtra("url", "<p>Hello reader</p>"));
        WebView web = activity.findViewById(R.id.webView);
        // The HTML load can come after setup, so the test waits until loadDataWithBaseURL has been
        // recorded before reading its data.
        Backend.waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>Hello reader</p>"));
    }
}
