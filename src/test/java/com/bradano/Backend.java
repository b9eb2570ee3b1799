package com.bradano;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import backend.StubBackend;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** What the tests share: the backend stand-in the app is pointed at (api.base.url), and waiting for a screen's state. */
final class Backend {

    private Backend() {
    }

    static StubBackend start() {
        StubBackend server = new StubBackend(app.crypto.AppUtils::deriveKey, app.crypto.AppUtils::deriveIv,
                new File("stubs/backend/data")).start(0);
        System.setProperty("api.base.url", server.getBaseUrl());
        return server;
    }

    static void stop(StubBackend server) {
        System.clearProperty("api.base.url");
        server.stop();
    }

    /** Network answers come on other threads: runs the main looper in real time until done holds. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.call()) return;
            Thread.sleep(50);
        }
        assertTrue("timed out", done.call());
    }

    /** As above, laying the activity out at a phone's size each round; says whether the condition came. */
    static boolean waitFor(Activity activity, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (activity != null) {
                View root = activity.getWindow().getDecorView();
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
            }
            if (condition.call()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }
}
