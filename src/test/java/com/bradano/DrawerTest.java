/*
 * Robolectric tests that drive MainActivity's navigation drawer, header icons, Citizen Connect
 * entry and chatbot icon against a StubBackend started fresh for each test. Setup edits the first
 * language of the master response to add three header icons, point the "About Us" menu at a top
 * tab and set a chatbot URL and title, then records it as onboarded. Each test builds the screen
 * through home(), which waits for a filled drawer and a HomeFragment. It then taps through tap(),
 * which first moves the clock past the double-tap guard. Finally it reads what was launched
 * through started() and screen().
 */
package com.bradano;

import static com.bradano.Backend.texts;
import static com.bradano.SettingsTest.signIn;
import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.account.WebViewFragment;
import app.error.OtpVerificationFragment;
import app.error.SignUpFragment;
import app.home.HomeFragment;
import app.home3.BindingViewHolder;
import backend.StubBackend;

import com.bradano.citizen_connect.activities.CitizenConnectActivity;
import com.bradano.details.activities.DetailsActivity;
import com.bradano.home.activities.BookMarkActivity;
import com.bradano.home.activities.ChatBotActivity;
import com.bradano.home.activities.MainActivity;
import com.bradano.home.activities.NotificationListActivity;
import com.bradano.home.livetv.LiveTVActivity;
import com.bradano.search.activities.SearchActivity;
import com.bradano.signup.activities.SignUpActivity;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** MainActivity's drawer and header: each menu routed by its type, the fixed rows, the header icons, Citizen Connect and the chatbot icon. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Written into the master response in setup and compared with the URL ChatBotActivity's web
     * view loads, so both ends use this one value.
     */
    private static final String CHATBOT = "https://chat.newsportal.example/bot";
    private StubBackend server;

    @Before
    public void startBackend() throws Exception {
        // SplashActivity initialises Firebase when the app starts; this screen is opened directly.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        // Kept so the tests can seed users, read issued OTPs and stop the backend in stopBackend.
        server = Backend.start();
        Backend.online();
        // What onboarding leaves: the stand-in's languages in Room, the first one chosen; this one
        // has header icons and a chatbot.
        JsonObject master = Backend.master();
        // The edits go on the language at index 0 because onboarding chooses the first language,
        // so only that one's settings reach MainActivity.
        JsonObject first = master.getAsJsonArray("language").get(0).getAsJsonObject();
        JsonArray icons = new JsonArray();
        // The order matters: the header-icon test expects search, live TV and notification at
        // adapter positions 0, 1 and 2.
        for (String type : new String[] {"search", "live_tv", "notification"}) {
            JsonObject icon = new JsonObject();
            icon.addProperty("icon_type", type);
            icon.addProperty("is_enabled", "1");
            icons.add(icon);
        }
        first.add("top_header_icon", icons);
        // "About Us" (type 5) names the Sports top tab (menu_id 2).
        for (com.google.gson.JsonElement item : first.getAsJsonObject("menu").getAsJsonArray("left_menu")) {
            if (item.getAsJsonObject().get("title").getAsString().equals("About Us")) {
                item.getAsJsonObject().addProperty("send_to_menu", "2");
            }
        }
        first.getAsJsonObject("chatbot").addProperty("chatbot_url", CHATBOT);
        first.getAsJsonObject("chatbot").addProperty("chatbot_title", "Ask us");
        // Must run after all the edits above, because it stores the master object as it stands at
        // this call.
        Backend.onboarded(master);
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    /** MainActivity with its drawer filled from the chosen language's menus. */
    private static MainActivity home() throws Exception {
        // setup() takes the activity through create, start and resume, so its fragments and
        // network calls begin before the wait below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        RecyclerView menus = activity.findViewById(R.id.nav_custom_cat_list);
        // All three conditions are needed: drawerRow scans laid-out children, so the list needs
        // rows, and the menu tests cast the current fragment to HomeFragment.
        waitFor(() -> menus.getAdapter() != null && menus.getChildCount() > 0 && shown(activity) instanceof HomeFragment);
        return activity;
    }

    /** A finger's tap, past the screen's one-second guard against double taps. */
    private static void tap(View view) {
        // Advancing the looper clock by two seconds clears the one-second guard. The assertion
        // makes a tap on a view without a listener fail loudly instead of doing nothing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(view.hasOnClickListeners());
        Backend.tap(view);
    }

    private static void closeDrawer(MainActivity activity) {
        // Passing false closes the drawer without animation, so the header icons under it can take
        // taps at once.
        activity.drawerLayout.closeDrawer(GravityCompat.START, false);
        // The next frame: the scrim over the content follows the drawer.
        activity.drawerLayout.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    /** The drawer's row showing title, with the drawer open. */
    private static View drawerRow(MainActivity activity, String title) throws Exception {
        Backend.openDrawer(activity);
        // Only rows currently laid out are searched, so a menu scrolled out of the list would not
        // be found.
        return row(activity.findViewById(R.id.nav_custom_cat_list), title);
    }

    /**
     * The first child whose collected texts include the title wins. The error lists every text in
     * the list to show what was there instead.
     */
    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title + " in " + texts(list));
    }

    private static Intent started(MainActivity activity) {
        // Each call removes the intent it returns from Robolectric's queue. It returns null once
        // nothing more was started, so each test reads it once per tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        assertNotNull("nothing started", intent);
        // Explicit intents name the class they start; implicit ones, such as the website's
        // ACTION_VIEW, have no component, so their action is returned instead.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    private static Fragment shown(MainActivity activity) {
        // The tab_viewpager container holds whichever fragment the drawer or tabs put in the home
        // slot.
        return activity.getSupportFragmentManager().findFragmentById(R.id.tab_viewpager);
    }

    @Test
    public void eachDrawerMenuOpensWhatItsTypeSays() throws Exception {
        MainActivity activity = home();

        // 2 and 3: the section's feed in the home slot.
        tap(drawerRow(activity, "Sports"));
        assertEquals("Sports", ((HomeFragment) shown(activity)).getMenus().getTitle());
        // "-1" is the selected position while the feed comes from a drawer section rather than a
        // top tab.
        assertEquals("-1", activity.getSelectedPosition());
        // 1: home, the first top tab.
        tap(drawerRow(activity, "Home"));
        assertEquals("home", ((HomeFragment) shown(activity)).getMenus().getMenu_id());
        // 4: the URL outside the app.
        tap(drawerRow(activity, "Our Website"));
        Intent web = started(activity);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.newsportal.example/", web.getDataString());
        // 5 and 6: the URL in the in-app web view.
        tap(drawerRow(activity, "Privacy Policy"));
        WebViewFragment page = (WebViewFragment) shown(activity);
        assertEquals("https://www.newsportal.example/privacy", shadowOf(page.webView).getLastLoadedUrl());
        // The in-app web view replaces the fragment and starts no activity, which separates types
        // 5 and 6 from type 4.
        assertNull(started(activity));
        // 7: live TV.
        tap(drawerRow(activity, "Live TV"));
        assertEquals(LiveTVActivity.class.getName(), screen(started(activity)));
    }

    @Test
    public void aWebMenuNamingATopTabSwitchesToThatTab() throws Exception {
        MainActivity activity = home();
        tap(drawerRow(activity, "About Us"));
        // Setup pointed "About Us" at menu_id 2, so the tab at index 2 must be selected and its
        // Sports feed shown, with no web page opened.
        assertEquals(2, activity.tabTablayout.getSelectedTabPosition());
        assertEquals("Sports", ((HomeFragment) shown(activity)).getMenus().getTitle());
        assertNull(started(activity));
    }

    @Test
    public void theFixedRowsAndHeaderIconsOpenTheirScreens() throws Exception {
        MainActivity activity = home();
        // The channel icons (left_top_menu) route like the menus: Live TV.
        RecyclerView channels = activity.findViewById(R.id.tvChennalRecyclerView);
        Backend.openDrawer(activity);
        // The first channel icon is the only one tapped; the assertion needs left_top_menu's first
        // entry to route to Live TV.
        tap(channels.getChildAt(0));
        assertEquals(LiveTVActivity.class.getName(), screen(started(activity)));
        // The row under the "channels" label opens search, as MainActivity wires it.
        Backend.openDrawer(activity);
        tap(activity.findViewById(R.id.languageLL));
        assertEquals(SearchActivity.class.getName(), screen(started(activity)));
        Backend.openDrawer(activity);
        tap(activity.findViewById(R.id.saved));
        assertEquals(BookMarkActivity.class.getName(), screen(started(activity)));
        // The drawer must be closed before the header icons under it are tapped.
        closeDrawer(activity);

        RecyclerView icons = activity.binding.appBarBinding.recyclerView;
        // Three matches the three icons added in setup; fewer would mean the header ignored some
        // of them.
        waitFor(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() == 3);
        String[] expected = {SearchActivity.class.getName(), LiveTVActivity.class.getName(), NotificationListActivity.class.getName()};
        for (int i = 0; i < 3; i++) {
            // Scrolling and then idling binds the holder; findViewHolderForAdapterPosition returns
            // null for a position not yet laid out.
            icons.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            tap(((BindingViewHolder) icons.findViewHolderForAdapterPosition(i)).getBinding().iconView);
            assertEquals(expected[i], screen(started(activity)));
        }
    }

    @Test
    public void theCloseIconClosesTheDrawer() throws Exception {
        MainActivity activity = home();
        Backend.openDrawer(activity);
        tap(activity.findViewById(R.id.closeIcon));
        // Each poll calls computeScroll to advance the drawer's settling, since otherwise
        // isDrawerOpen can stay true after the close starts.
        waitFor("the drawer to close", () -> {
            activity.drawerLayout.computeScroll();
            return !activity.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
    }

    @Test
    public void theSavedIconShowsWhetherAnArticleIsSaved() throws Exception {
        MainActivity activity = home();
        android.widget.ImageView saved = activity.findViewById(R.id.saved_image);
        // The article is saved and unsaved from DetailsActivity, and MainActivity's saved icon
        // must switch its drawable each time; getCreatedFromResId identifies which drawable
        // resource is shown.
        DetailsActivity details = DetailsTest.article("101", "Monsoon session of Parliament opens today").requireDetailsActivity();
        tap(details.binding.iconImage);
        waitFor("the active icon", () -> shadowOf(saved.getDrawable()).getCreatedFromResId() == R.drawable.bookmark_top_icon_active);
        tap(details.binding.iconImage);
        waitFor("the plain icon", () -> shadowOf(saved.getDrawable()).getCreatedFromResId() == R.drawable.save_icon);
    }

    @Test
    public void theChatbotIconOpensTheChatbotPage() throws Exception {
        MainActivity activity = home();
        View icon = activity.findViewById(R.id.fabChat);
        assertEquals(View.VISIBLE, icon.getVisibility());
        tap(icon);
        Intent chat = started(activity);
        assertEquals(ChatBotActivity.class.getName(), screen(chat));
        // Building ChatBotActivity from the intent MainActivity started checks that the URL
        // travels with it and is loaded.
        ChatBotActivity page = Robolectric.buildActivity(ChatBotActivity.class, chat).setup().get();
        waitFor(() -> CHATBOT.equals(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()));
    }

    @Test
    public void citizenConnectSendsALoggedOutUserToSignUpAndBack() throws Exception {
        // A registered user with the mobile number typed below, so the server accepts that
        // number's OTP and treats the user as signed up.
        JsonObject user = new JsonObject();
        user.addProperty("id", "1");
        user.addProperty("mobile", "9876543210");
        user.addProperty("is_registered", "1");
        server.getUsers().put("1", user);
        MainActivity activity = home();
        View citizenConnect = activity.binding.appBarBinding.header.infoLayout;
        assertEquals(View.VISIBLE, citizenConnect.getVisibility());
        tap(citizenConnect);
        Intent signUpIntent = started(activity);
        assertEquals(SignUpActivity.class.getName(), screen(signUpIntent));
        // This extra is what makes sign-up continue to Citizen Connect instead of simply closing.
        assertTrue(signUpIntent.getBooleanExtra("redirectToCitizenConnect", false));

        // Signed in there, the user goes on to Citizen Connect.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, signUpIntent).setup().get();
        SignUpFragment number = (SignUpFragment) signUp.getSupportFragmentManager().findFragmentById(signUp.binding.container.getId());
        number.getBinding().mobileEt.setText("9876543210");
        tap(number.getBinding().requestOtpButton);
        waitFor(() -> signUp.getSupportFragmentManager().findFragmentById(signUp.binding.container.getId()) instanceof OtpVerificationFragment);
        OtpVerificationFragment otp = (OtpVerificationFragment) signUp.getSupportFragmentManager().findFragmentById(signUp.binding.container.getId());
        // The server keeps each issued OTP by mobile number. One character goes into each of the
        // six boxes: a code such as "482913" puts "4" in box 0 and "3" in box 5.
        String code = server.getOtps().get("9876543210");
        for (int i = 0; i < 6; i++) {
            otp.editTextList.get(i).setText(code.substring(i, i + 1));
        }
        tap(otp.getBinding().verfiyOtpRl);
        // Verification finishes SignUpActivity; its next started activity must be Citizen Connect,
        // as the extra requested.
        waitFor(signUp::isFinishing);
        assertEquals(CitizenConnectActivity.class.getName(), screen(shadowOf(signUp).getNextStartedActivity()));
    }

    @Test
    public void citizenConnectOpensForALoggedInUser() throws Exception {
        // signIn stores a logged-in user before MainActivity starts, so the header sends the tap
        // straight to Citizen Connect.
        signIn(server);
        MainActivity activity = home();
        tap(activity.binding.appBarBinding.header.infoLayout);
        assertEquals(CitizenConnectActivity.class.getName(), screen(started(activity)));
    }

    @Test
    public void offlineTheRowsShowTheMessageAndOpenNothing() throws Exception {
        MainActivity activity = home();
        // The network goes down only after the home feed has loaded, so the drawer is filled but
        // the taps meet the offline check.
        Backend.offline();
        tap(drawerRow(activity, "Live TV"));
        Backend.openDrawer(activity);
        tap(activity.findViewById(R.id.languageLL));
        // One read covers both taps, because started intents queue up and null means neither the
        // Live TV row nor the search row launched anything.
        assertNull(started(activity));
        assertFalse(app.util.AppUtils.INSTANCE.isNetworkConnected(activity));
    }
}
