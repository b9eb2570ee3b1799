package com.bradano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.core.PreferenceStore;
import com.bradano.home.activities.MainActivity;
import com.bradano.login.activities.DeepLinkActivity;
import com.bradano.login.activities.LoginActivity;
import com.bradano.login.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: the Application class and SplashActivity run and hand on to the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private backend.StubBackend server;

    @Before
    public void startBackend() throws Exception {
        // The splash asks the backend when the device is online (an earlier test may leave it so).
        server = Backend.start();
        // Branch keeps the first Application it was given and watches that one's activities: the splash's
        // session would wait for an activity it never sees. A real process has one Application.
        java.lang.reflect.Method shutDown = io.branch.referral.Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
        io.branch.referral.Branch.getAutoInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    private static Intent nextAfterSplash(Intent intent) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Branch answers its session from a background thread (its servers are not reachable).
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            next = Shadows.shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
            }
        }
        return next;
    }

    @Test
    public void aFirstRunGoesToOnboarding() throws Exception {
        Intent next = nextAfterSplash(new Intent());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromSplash", false));
    }

    @Test
    public void theSplashRequestsAPushToken() throws Exception {
        Backend.online();
        nextAfterSplash(new Intent());
        // The request reached Firebase Messaging (its component is in the manifest) and ends in the library's
        // own failure: this host has no Play services.
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                .anyMatch(log -> log.msg.startsWith("Google Play services missing")));
    }

    @Test
    public void chosenPreferencesGoHome() throws Exception {
        new PreferenceStore(6).putBoolean("is_preference_selected", true);
        Intent next = nextAfterSplash(new Intent());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLinkGoesToDeepLink() throws Exception {
        Intent next = nextAfterSplash(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.portal.example/article?artId=101&langId=1")));
        assertEquals(DeepLinkActivity.class.getName(), next.getComponent().getClassName());
    }
}
