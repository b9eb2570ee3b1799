/*
 * Robolectric tests that start a StubBackend before each test, stop it after, and drive the app's
 * own network layer and screens against it. One test builds an ApiService for a host other than
 * the server's own URL and checks that the splash reply decrypts into JSON carrying a version. The
 * other test seeds a signed-in user on both the server and the device, and sets the server's auth
 * code to "101010". It then launches MainActivity and expects the login to be cleared and
 * SignUpActivity to be started with isSplash set.
 */
package com.bradano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import android.content.Intent;

import app.crypto.AppUtils;
import app.network.ApiClientFactory;
import app.network.ApiService;
import backend.StubBackend;

import com.bradano.home.activities.MainActivity;
import com.bradano.models.profile.UserDetails;
import com.bradano.models.user.User;
import com.bradano.signup.activities.SignUpActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/** ApiService with the api.base.url setting: the app's calls reach the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * A fresh server is made for each test; Backend.start and Backend.stop own its lifetime, so no
     * state carries from one test to the next.
     */
    private StubBackend server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    @Test
    public void aPlaceholderHostIsAnsweredInTheAppsEnvelope() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The base URL passed here is not the server's address, yet the test expects a successful
        // reply from the server running in this test.
        ApiService api = ApiClientFactory.INSTANCE.create2(context, "https://app.portal.example/");
        // Seen from Java, the suspend fetchSplash takes a Continuation as its last argument;
        // runBlocking supplies it and blocks the test thread until the Response arrives.
        Response<String> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.fetchSplash(continuation));
        assertTrue(response.isSuccessful());
        // The body is AES ciphertext; decrypting it with the key and IV that AppUtils derives
        // gives the JSON whose data object holds version.
        JsonObject answer = JsonParser.parseString(
                AppUtils.decryptAes(response.body(), AppUtils.deriveKey(), AppUtils.deriveIv())).getAsJsonObject();
        assertEquals("1.0.0", answer.getAsJsonObject("data").get("version").getAsString());
    }

    @Test
    public void authCode101010LogsTheUserOutAndOpensSignUp() throws Exception {
        // Seeds the same user "5" on the server and, with details and a JWT, on the device, so the
        // final isLoggedIn check tests a logout rather than a session that never existed.
        server.getUsers().put("5", JsonParser.parseString("{\"id\":\"5\",\"mobile\":\"9000000005\"}").getAsJsonObject());
        app.util.AppUtils.INSTANCE.saveUser(new Gson().fromJson("{\"id\":\"5\"}", User.class));
        app.util.AppUtils.INSTANCE.saveUserDetails(new Gson().fromJson("{\"id\":\"5\"}", UserDetails.class));
        app.util.AppUtils.INSTANCE.saveJwt("jwt-5");
        // From here the server answers with auth code "101010", the code this test expects to end
        // the session.
        server.setAuthCode("101010");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent signUp = null;
        // Polls for up to 300 rounds. Each round advances the main looper by one second of virtual
        // time, drains every started intent, and sleeps 100 ms of real time so network threads can
        // reply. If SignUpActivity never starts, signUp stays null and getBooleanExtra throws,
        // which fails the test.
        for (int i = 0; i < 300 && signUp == null; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next;
            // Other activities may start before sign-up, so the queue is drained on each round and
            // only the SignUpActivity intent is kept.
            while ((next = Shadows.shadowOf(main).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && SignUpActivity.class.getName().equals(next.getComponent().getClassName())) {
                    signUp = next;
                }
            }
            if (signUp == null) {
                Thread.sleep(100);
            }
        }
        assertTrue(signUp.getBooleanExtra("isSplash", false));
        assertFalse(app.util.AppUtils.INSTANCE.isLoggedIn());
    }
}
