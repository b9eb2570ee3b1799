package com.bradano;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.core.PreferenceStore;
import app.login.location.ChooseLanguageFragment;
import backend.StubBackend;
import com.bradano.login.activities.LoginActivity;
import com.bradano.models.user.User;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

/** Onboarding: LoginActivity as the splash opens it on a first run. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private StubBackend server;

    @Before
    public void startBackend() {
        // The splash, which opens LoginActivity on a first run, starts Firebase.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        server = new StubBackend(app.crypto.AppUtils::deriveKey, app.crypto.AppUtils::deriveIv,
                new File("stubs/backend/data")).start(0);
        System.setProperty("api.base.url", server.getBaseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    private static Fragment top(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId());
    }

    @Test
    public void aFirstStartShowsTheLanguagesStoresAGuestAndAsksForNotifications() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context, LoginActivity.class).putExtra("fromSplash", true)).setup().get();
        DeepLinkTest.waitUntil("the stand-in's languages", () -> top(login) instanceof ChooseLanguageFragment
                && ((ChooseLanguageFragment) top(login)).genericAdapter.getItemCount() == 2);
        User guest = new Gson().fromJson(new PreferenceStore(6).getString("user_logged_in"), User.class);
        assertEquals("0", guest.getId());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                Shadows.shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
    }
}
