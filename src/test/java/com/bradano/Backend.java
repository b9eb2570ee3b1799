package com.bradano;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.core.PreferenceStore;
import backend.StubBackend;

import com.bradano.models.masterHit.DataMaster;
import com.bradano.models.masterHit.Language;
import com.bradano.room.LocalRoomDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** What the tests share: the backend stand-in the app is pointed at (api.base.url), a network, what onboarding leaves, and waiting for and reading a screen. */
final class Backend {

    private Backend() {
    }

    static StubBackend start() {
        // Material's SnackbarManager outlives Robolectric's reset, which drops a shown snackbar's timeout: the last
        // test's snackbar would stay current and a new one would wait behind it, held weakly, until a GC drops it.
        try {
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        StubBackend server = new StubBackend(app.crypto.AppUtils::deriveKey, app.crypto.AppUtils::deriveIv,
                new File("stubs/backend/data")).start(0);
        System.setProperty("api.base.url", server.getBaseUrl());
        return server;
    }

    static void stop(StubBackend server) {
        System.clearProperty("api.base.url");
        server.stop();
    }

    /** A Wi-Fi network, as AppUtils.isNetworkConnected wants one. */
    static void online() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** No network: the active one has no transport. */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    }

    /** The stand-in's master hit data (stubs/backend/data/master.json). */
    static JsonObject master() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data/master.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** What onboarding leaves: the master data's languages in Room, the first one chosen. */
    static void onboarded(JsonObject master) throws InterruptedException {
        DataMaster data = new Gson().fromJson(master, DataMaster.class);
        for (Language language : data.getLanguage()) {
            language.setSelected(language.getId().equals("1"));
        }
        Thread t = new Thread(() -> LocalRoomDatabase.getDatabase(ApplicationProvider.getApplicationContext())
                .getCacheArticleListDao().saveAll(data.getLanguage()));
        t.start();
        t.join();
        new PreferenceStore(6).putBoolean("is_preference_selected", true);
        app.util.AppUtils.INSTANCE.saveLanguage("1", null);
    }

    /** Network answers come on other threads: runs the main looper in real time until done holds. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        waitFor("the state", done);
    }

    /** As above; a time-out names what was awaited. */
    static void waitFor(String what, Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.call()) return;
            Thread.sleep(50);
        }
        assertTrue("timed out waiting for " + what, done.call());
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

    /**
     * A finger's tap at the centre of view, through its window laid out at a phone's size (1080 x 1920): down and
     * up go to whatever the window puts there, so a control that is covered, hidden or without size gets no click.
     */
    static void tap(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The home screen's drawer open, as a user gets it: a slide under way ends first (Robolectric draws no frames, and
     * the slide moves on each frame's computeScroll), then a closed drawer is opened by a tap on the header's icon.
     */
    static void openDrawer(com.bradano.home.activities.MainActivity activity) throws Exception {
        androidx.drawerlayout.widget.DrawerLayout drawer = activity.drawerLayout;
        View panel = activity.findViewById(com.bradano.R.id.nav_drawer);
        waitFor("the drawer to settle", () -> {
            int left = panel.getLeft();
            drawer.computeScroll();
            return panel.getLeft() == left;
        });
        // The frame that the slide's last move asks for: the scrim over the content follows the drawer.
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
        if (!drawer.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            tap(activity.findViewById(com.bradano.R.id.drawer_control));
            waitFor("the drawer to open", () -> {
                drawer.computeScroll();
                return drawer.isDrawerOpen(androidx.core.view.GravityCompat.START);
            });
        }
    }

    /** The texts of the visible text views under view, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    /** Whether a text view under view holds exactly text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
