package com.bradano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.crypto.AppUtils;
import app.network.ApiClientFactory;
import app.network.ApiService;
import backend.StubBackend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import retrofit2.Response;

/** ApiService with the api.base.url setting: the app's calls reach the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private StubBackend server;

    @Before
    public void startBackend() {
        server = new StubBackend(AppUtils::deriveKey, AppUtils::deriveIv, new File("stubs/backend/data")).start(0);
        System.setProperty("api.base.url", server.getBaseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    @Test
    public void aPlaceholderHostIsAnsweredInTheAppsEnvelope() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ApiService api = ApiClientFactory.INSTANCE.create2(context, "https://app.portal.example/");
        Response<String> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.fetchSplash(continuation));
        assertTrue(response.isSuccessful());
        JsonObject answer = JsonParser.parseString(
                AppUtils.decryptAes(response.body(), AppUtils.deriveKey(), AppUtils.deriveIv())).getAsJsonObject();
        assertEquals("1.0.0", answer.getAsJsonObject("data").get("version").getAsString());
    }
}
