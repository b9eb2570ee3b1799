/*
 * Robolectric tests of the first-run flow. LoginActivity steps through languages, states and a
 * category step, then SignUpActivity, whose skip leads to MainActivity. The helpers chain in
 * order: languages builds LoginActivity and waits for the language list, pick taps a row,
 * pickLanguage also waits for the state list, and confirmAndSkipSignUp finishes the category step
 * and sign-up and returns a set-up MainActivity. homeIn then checks the language of the home
 * request recorded by StubBackend. Each test starts with the backend online; the tests read
 * results back from PreferenceStore(6) and the Room selected language.
 */
package com.bradano;

import static com.bradano.Backend.tap;
import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.core.PreferenceStore;
import app.databinding.ItemCardBinding2;
import app.databinding.ItemCardBinding3;
import app.error.SignUpFragment;
import app.holder.BindingHolder;
import app.login.location.ChooseLanguageFragment;
import app.login.location.ChooseStateFragment;
import app.login.location.DialogButtonListener;
import backend.StubBackend;
import com.bradano.home.activities.MainActivity;
import com.bradano.login.activities.LoginActivity;
import com.bradano.login.activities.SplashActivity;
import com.bradano.models.masterHit.Language;
import com.bradano.models.masterHit.State;
import com.bradano.models.user.User;
import com.bradano.room.LocalRoomDatabase;
import com.bradano.signup.activities.SignUpActivity;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Executors;

/** Onboarding: LoginActivity's language, state and category steps hand on to home. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Set in startBackend; homeRequests and homeIn read the requests it recorded.
     */
    private StubBackend server;

    @Before
    public void startBackend() {
        // The splash, which opens LoginActivity on a first run, starts Firebase.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        server = Backend.start();
        Backend.online();
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    /** The next activity started (the permission request, which names no activity, is passed over). */
    private static Intent nextStarted(Activity activity) throws Exception {
        // A one-element array lets the lambda keep the intent it last took. Each
        // getNextStartedActivity call removes one intent from the shadow's queue, so intents with
        // no component are discarded as the wait repeats.
        Intent[] next = new Intent[1];
        waitFor("the next activity", () -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    /**
     * The fragment now in frameLayout is the current onboarding step; the waits below test its
     * type to tell which step is showing.
     */
    private static Fragment top(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId());
    }

    /**
     * Under Robolectric the list may never have been laid out. A fixed 1000 by 4000 layout makes
     * it create view holders for the visible positions; without it,
     * findViewHolderForAdapterPosition can return null.
     */
    private static BindingHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return (BindingHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static LoginActivity languages(Intent intent) throws Exception {
        // The wait below needs all three conditions together: two languages from the backend, and
        // the loading shimmer gone, so the rows are ready to tap.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        waitFor("the languages, the loading shimmer gone", () -> top(login) instanceof ChooseLanguageFragment
                && ((ChooseLanguageFragment) top(login)).genericAdapter.getItemCount() == 2
                && ((ChooseLanguageFragment) top(login)).binding.titleBinding.shimmerLayout.getVisibility() == android.view.View.GONE);
        return login;
    }

    private static void pick(LoginActivity login, int position) {
        // Each language row is an ItemCardBinding2, and the tap goes to its container view.
        ChooseLanguageFragment languages = (ChooseLanguageFragment) top(login);
        tap(((ItemCardBinding2) row(languages.binding.list, position).binding).container);
    }

    /** LoginActivity as the splash opens it on a first run, with the language at position picked. */
    private static LoginActivity pickLanguage(int position) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The "fromSplash" extra makes LoginActivity start as on a first run.
        LoginActivity login = languages(new Intent(context, LoginActivity.class).putExtra("fromSplash", true));
        pick(login, position);
        // Picking a language moves to the state step, which is expected to list three states.
        waitFor("the states", () -> top(login) instanceof ChooseStateFragment
                && ((ChooseStateFragment) top(login)).genericAdapter.getItemCount() == 3);
        return login;
    }

    /** Next on the category step, then the skip of the sign-up that a guest's first start ends in. */
    private static ActivityController<MainActivity> confirmAndSkipSignUp(LoginActivity login) throws Exception {
        // The category step is the fragment that is a DialogButtonListener; its countView acts as
        // Next.
        waitFor("the category step", () -> top(login) instanceof DialogButtonListener);
        tap(((DialogButtonListener) top(login)).binding.countView);
        Intent next = nextStarted(login);
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        // The "isSplash" extra marks this sign-up as part of a first start.
        assertTrue(next.getBooleanExtra("isSplash", false));
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, next).setup().get();
        // The skip button lives on the SignUpFragment inside SignUpActivity's container.
        tap(((SignUpFragment) signUp.getSupportFragmentManager().findFragmentById(signUp.binding.container.getId()))
                .getBinding().skipButton);
        Intent home = nextStarted(signUp);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, home).setup();
    }

    private Language selectedLanguage() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Room refuses queries on the main thread unless the database allows them, so the DAO call
        // runs on its own thread and this method blocks on the result.
        return Executors.newSingleThreadExecutor().submit(() ->
                LocalRoomDatabase.getInstance(context).getCacheArticleListDao().getSelectedLanguage()).get();
    }

    private int homeRequests() {
        // Counts the home-data requests recorded so far. A caller passes this count to homeIn so
        // requests from an earlier MainActivity are ignored.
        int n = 0;
        for (Pair<String, JsonElement> r : server.getRequests()) {
            if (r.getFirst().equals("data_model/articles/get_home_data")) {
                n++;
            }
        }
        return n;
    }

    /**
     * Once MainActivity has loaded the chosen language (MainActivityCallback 1 sets the user's
     * language), home, as onResume loads it again, asks for that language_id (EncryptionData.languageId).
     */
    private void homeIn(String languageId, ActivityController<MainActivity> home, int after) throws Exception {
        // Waits until the app's stored language id matches before forcing the reload, so the
        // reloaded request carries the new language.
        waitFor("the language " + languageId, () -> languageId.equals(app.util.AppUtils.INSTANCE.getLanguageId2()));
        // The pause and resume run onResume again, which sends a fresh home request.
        home.pause().resume();
        waitFor("a home request in language " + languageId, () -> {
            // n++ compares before it increments, and only home-data requests reach it. With after
            // 0 every home request qualifies. With after 3, the first three home requests are
            // skipped and only a later one's languageId is checked.
            int n = 0;
            for (Pair<String, JsonElement> r : server.getRequests()) {
                if (r.getFirst().equals("data_model/articles/get_home_data") && n++ >= after
                        && languageId.equals(r.getSecond().getAsJsonObject().get("languageId").getAsString())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aFirstStartPicksLanguageAndStateAndReachesHomeAndASecondStartGoesStraightHome() throws Exception {
        // Position 1 is the second language, whose id is expected to be "2" below.
        LoginActivity login = pickLanguage(1);
        ChooseStateFragment states = (ChooseStateFragment) top(login);
        // Before sign-up, the stored user is a guest with id "0".
        User guest = new Gson().fromJson(new PreferenceStore(6).getString("user_logged_in"), User.class);
        assertEquals("0", guest.getId());
        // Reaching the state step has already asked for the notification permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                Shadows.shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        // Selects the second state, then actionView confirms the state step.
        tap(((ItemCardBinding3) row(states.binding.listView, 1).binding).containerLayout);
        tap(states.binding.actionView);
        ActivityController<MainActivity> home = confirmAndSkipSignUp(login);

        PreferenceStore store = new PreferenceStore(6);
        assertTrue(store.getBoolean("is_preference_selected"));
        assertEquals("2", store.getString("language_id"));
        Language stored = selectedLanguage();
        assertEquals("2", stored.getId());
        // The stored language keeps which state was picked: index 1 must be the selected one.
        assertTrue(stored.getStates().get(1).isSelected());
        homeIn("2", home, 0);

        // A second start: Branch starts afresh (as in StartTest; it keeps the first activity it saw).
        home.pause().stop().destroy();
        // Branch keeps the first activity it saw, so its private static shutDown is called by
        // reflection, and getAutoInstance then builds it again for the new splash.
        java.lang.reflect.Method shutDown = io.branch.referral.Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
        io.branch.referral.Branch.getAutoInstance(ApplicationProvider.getApplicationContext());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        // With the preference already saved, the splash is expected to open MainActivity directly.
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void theDrawersLanguageRowOpensTheLanguagesAndAnotherPickReloadsHome() throws Exception {
        LoginActivity first = pickLanguage(1);
        // No state is picked: actionView confirms the state step straight away.
        tap(((ChooseStateFragment) top(first)).binding.actionView);
        MainActivity home = confirmAndSkipSignUp(first).get();
        // The drawer's settingLL row is expected to reopen LoginActivity with the "forlanguage"
        // extra.
        Backend.openDrawer(home);
        tap(home.findViewById(R.id.settingLL));
        Intent forLanguage = nextStarted(home);
        assertTrue(forLanguage.getBooleanExtra("forlanguage", false));
        LoginActivity login = languages(forLanguage);
        // Position 0 is the language with id "1". In this mode a pick is expected to start
        // MainActivity directly, not the state step.
        pick(login, 0);
        Intent reload = nextStarted(login);
        assertEquals(MainActivity.class.getName(), reload.getComponent().getClassName());
        assertEquals("1", new PreferenceStore(6).getString("language_id"));
        assertEquals("1", selectedLanguage().getId());
        // Counts the home requests made before the reload so homeIn looks only at newer ones.
        int before = homeRequests();
        homeIn("1", Robolectric.buildActivity(MainActivity.class, reload).setup(), before);
    }

    @Test
    public void offlineTheLanguageStepSaysSoInsteadOfLoading() throws Exception {
        // Switched before LoginActivity is built, so its first language load already sees no
        // network.
        Backend.offline();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(ApplicationProvider.getApplicationContext(),
                LoginActivity.class).putExtra("fromSplash", true)).setup().get();
        waitFor("the internet-off label", () -> top(login) instanceof ChooseLanguageFragment
                && ((ChooseLanguageFragment) top(login)).binding.titleBinding.titleView.getVisibility() == android.view.View.VISIBLE);
        app.databinding.ShimmerContentBinding state = ((ChooseLanguageFragment) top(login)).binding.titleBinding;
        // The title must show the app's own "internet_off" label, read through the same label
        // lookup the app uses.
        assertEquals(app.util.AppUtils.INSTANCE.getLabel(login, "internet_off"), state.titleView.getText().toString());
        assertEquals(android.view.View.GONE, state.shimmerLayout.getVisibility());
    }

    @Test
    public void skipOnTheStateStepDropsTheStatesAndReachesHome() throws Exception {
        // State 0 is selected first, so the check below proves that footerView's skip clears a
        // choice already made.
        LoginActivity login = pickLanguage(0);
        ChooseStateFragment states = (ChooseStateFragment) top(login);
        tap(((ItemCardBinding3) row(states.binding.listView, 0).binding).containerLayout);
        tap(states.binding.footerView);
        confirmAndSkipSignUp(login);
        for (State state : selectedLanguage().getStates()) {
            assertFalse(state.isSelected());
        }
    }
}
