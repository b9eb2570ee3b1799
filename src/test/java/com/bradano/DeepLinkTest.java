/*
 * Drives the app's link handling under Robolectric against a stub backend that is started before
 * and stopped after each test. Most tests seed preferences for an English-speaking user, build the
 * intent that SplashActivity or an outside view would deliver, run the routing activity through
 * its lifecycle and check the intent it starts next. fromSplash builds the input, next builds the
 * activity and passes it to nextStarted, which waits for the started intent, and assertArticle
 * checks a details intent. inMumbai and IndianGeocoder together give the subscription route a
 * device location.
 */
package com.bradano;

import static com.bradano.Backend.tap;
import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import app.core.PreferenceStore;
import app.util.AppUtils;
import backend.StubBackend;
import com.bradano.details.activities.DetailsActivity;
import com.bradano.home.livetv.LiveTVActivity;
import com.bradano.login.activities.BranchDeferredLinkActivity;
import com.bradano.login.activities.DeepLinkActivity;
import com.bradano.login.activities.SplashActivity;
import com.bradano.subscription.activities.SubscriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Links: SplashActivity hands them to DeepLinkActivity; BranchDeferredLinkActivity reads its own. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * Set in startBackend before each test and handed back to Backend.stop after it; the
     * subscription test also passes it to SettingsTest.signIn.
     */
    private StubBackend server;
    /**
     * Used for the package-manager lookup and for the explicit intents to
     * BranchDeferredLinkActivity.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void startBackend() {
        // The returned stub is kept so that stopBackend stops this same instance.
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    /**
     * Returns the first intent the activity starts, waiting through Backend.waitFor under the name
     * given for it.
     */
    static Intent nextStarted(Activity activity) throws Exception {
        // A one-element array lets the lambda hand the intent out, since a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue, so it is kept at the
        // moment the check succeeds; a second call would return the following intent or null.
        waitFor("the next activity", () -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A user who went through onboarding in English. */
    static void englishUser() {
        // Stores a user whose languageId is 1: links with langId 1 match it, while langId 2 in
        // aLinkInAnotherLanguageAsksAndSwitches does not and brings up the language dialog.
        PreferenceStore store = new PreferenceStore(6);
        store.putString("user", "{\"id\":\"0\",\"languageId\":\"1\"}");
        store.putBoolean("is_preference_selected", true);
    }

    /** The intent SplashActivity hands a link on with. */
    static Intent fromSplash(String langId, String artId, String open) {
        // Empty strings stand for absent link parameters, as in openLiveTvGoesToLiveTv, which
        // passes empty ids with open set to livetv.
        return new Intent(ApplicationProvider.getApplicationContext(), DeepLinkActivity.class).putExtra("langId", langId).putExtra("artId", artId)
                .putExtra("prmc", "").putExtra("open", open).putExtra("from_page", "splash");
    }

    /** Android's geocoder as it answers on a phone in India (Robolectric's own finds no address). */
    @Implements(Geocoder.class)
    public static class IndianGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setLocality("Mumbai");
            address.setCountryCode("IN");
            return Collections.singletonList(address);
        }
    }

    /** A phone in Mumbai with location on, the app allowed to read it, and its last tap long past. */
    static void inMumbai() {
        // The coordinates only matter to a real geocoder, since IndianGeocoder answers IN for any
        // point.
        Application app = ApplicationProvider.getApplicationContext();
        // Both fine and coarse access are granted, so a check for either permission passes.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is switched on, and the fix below is simulated through that
        // same provider.
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(19.076);
        fix.setLongitude(72.8777);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(manager).simulateLocation(fix);
        // AppUtils drops a tap within a second of the last one (SystemClock, which restarts with each test).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        // Clearing the last-tap time as well puts the first tap at least five seconds after it:
        // with the clock at 5000 ms or more and the stored time at 0, the gap is well over the
        // one-second window.
        AppUtils.cacheTimestamp = 0L;
    }

    /**
     * setup runs create, start, resume and visible before nextStarted waits for the first intent
     * the activity starts.
     */
    private static Intent next(Class<? extends Activity> type, Intent intent) throws Exception {
        return nextStarted(Robolectric.buildActivity(type, intent).setup().get());
    }

    /**
     * The default 0 for deepLink makes a missing extra fail the last assertion.
     */
    private static void assertArticle(Intent details, String articleId, String langId) {
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(articleId, details.getStringExtra("articleId"));
        assertEquals(langId, details.getStringExtra("langId"));
        assertEquals(1, details.getIntExtra("deepLink", 0));
    }

    @Test
    public void anArticleLinkOpensTheArticle() throws Exception {
        englishUser();
        Uri link = Uri.parse("https://news.example/?langId=1&artId=101");
        // Resolving a browsable VIEW intent shows that the manifest routes such links to
        // SplashActivity; the test then builds the intent SplashActivity would pass on instead of
        // running it.
        ResolveInfo info = context.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE), 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        // open is empty, so the route rests on artId 101 and langId 1 alone, which match the
        // stored user.
        Intent deepLink = fromSplash(link.getQueryParameter("langId"), link.getQueryParameter("artId"), "");
        assertArticle(next(DeepLinkActivity.class, deepLink), "101", "1");
    }

    @Test
    public void aLinkInAnotherLanguageAsksAndSwitches() throws Exception {
        englishUser();
        // langId 2 differs from the user's languageId 1, so the activity shows a dialog instead of
        // starting the details screen at once.
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, fromSplash("2", "101", ""))
                .setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.btnSubmitRL));
        assertArticle(nextStarted(activity), "101", "2");
        // Confirming in the dialog also stores the new language.
        assertEquals("2", AppUtils.INSTANCE.getLanguageIdOrNone());
    }

    @Test
    public void openLiveTvGoesToLiveTv() throws Exception {
        englishUser();
        Intent liveTv = next(DeepLinkActivity.class, fromSplash("", "", "livetv"));
        assertEquals(LiveTVActivity.class.getName(), liveTv.getComponent().getClassName());
        assertEquals("deeplink", liveTv.getStringExtra("from_page"));
        // Back goes home and leaves the linked screen.
        LiveTVActivity screen = Robolectric.buildActivity(LiveTVActivity.class, liveTv).setup().get();
        screen.onBackPressed();
        assertEquals("com.bradano.home.activities.MainActivity", Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEncryptedBranchLinkOpensTheArticle() throws Exception {
        // No englishUser here: BranchDeferredLinkActivity reads its own link, whose whole query is
        // encrypted with the app's AES helper and must come back as article 102 in language 1.
        String query = app.crypto.AppUtils.encryptAes("artId=102&langId=1");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/article?" + query))
                .setClass(context, BranchDeferredLinkActivity.class);
        assertArticle(next(BranchDeferredLinkActivity.class, view), "102", "1");
    }

    @Test
    public void aPlainBranchLinkOpensTheArticle() throws Exception {
        // The same route with the query left in plain text.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/article?artId=103&langId=1"))
                .setClass(context, BranchDeferredLinkActivity.class);
        assertArticle(next(BranchDeferredLinkActivity.class, view), "103", "1");
    }

    @Test
    @Config(shadows = IndianGeocoder.class)
    public void openSubscriptionLocatesTheUserAndOpensThePlans() throws Exception {
        // Sign-in, the subscription switch, online mode and the location are all in place before
        // the activity is built.
        englishUser();
        SettingsTest.signIn(server);
        new PreferenceStore(6).putString("enable_subscription", "1");
        Backend.online();
        inMumbai();
        Intent plans = next(DeepLinkActivity.class, fromSplash("", "", "subscription"));
        assertEquals(SubscriptionActivity.class.getName(), plans.getComponent().getClassName());
        assertTrue(plans.getBooleanExtra("redirectToSubscription", false));
        // The country code from IndianGeocoder is stored under location_cc.
        assertEquals("IN", new PreferenceStore(6).getString("location_cc"));
    }
}
