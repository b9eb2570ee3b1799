/*
 * Each pass of the loop builds the activity named by the current intent and prints its views. It
 * then alternates one second of looper time with 100 ms of real sleep until that activity starts
 * another one. The system property start.screens caps the number of screens (default 3), and
 * start.wait sets how many real seconds each screen is watched (default 10, giving 100 passes and
 * 100 looper seconds). The run stops early when a screen starts nothing or sends an intent with no
 * component.
 */
package com.bradano;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): starts the backend stand-in, points the app at it (api.base.url),
 * launches the manifest's launcher activity in Robolectric, lets
 * the main looper run, and prints each screen the app reaches with the texts it shows. Not a test:
 * surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend is given the app's own key and IV derivation along with its data folder. Its
        // address is read back with getBaseUrl() rather than fixed in advance.
        backend.StubBackend server = new backend.StubBackend(app.crypto.AppUtils::deriveKey,
                app.crypto.AppUtils::deriveIv, new java.io.File("stubs/backend/data")).start(0);
        // Must be set before the first activity is built, so that the app already sees this
        // address on its first screen.
        System.setProperty("api.base.url", server.getBaseUrl());
        Context context = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // Takes the first launcher match. A manifest without one makes get(0) throw.
        String name = launchers.get(0).activityInfo.name;
        // Naming the class makes the intent explicit, so the loop can read getComponent() from it.
        Intent intent = new Intent(main).setClassName(context, name);
        for (int screen = 0; screen < Integer.getInteger("start.screens", 3) && intent != null; screen++) {
            // Loads the started screen's class by name; asSubclass throws ClassCastException if it
            // is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            // Runs the work that setup posted before the views are printed.
            ShadowLooper.idleMainLooper();
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            // The looper's clock and the real one both run: background work (Branch, the backend)
            // answers on real threads.
            intent = null;
            // With start.wait at 10, this allows 100 passes: 100 seconds on the looper's clock and
            // about 10 seconds of real time.
            for (long waited = 0; waited < Long.getLong("start.wait", 10) * 10 && intent == null; waited++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
                Thread.sleep(100);
            }
            System.out.println(intent == null ? "(stays)" : "-> " + (intent.getComponent() == null
                    ? intent.getAction() + " (outside the app)" : intent.getComponent().getClassName()));
            // An intent without a component cannot be built as one of the app's activities, so the
            // walk ends here.
            if (intent != null && intent.getComponent() == null) {
                break;
            }
        }
    }

    /**
     * Walks the views depth-first. The visibility check comes before the recursion, so a hidden
     * group hides its whole subtree, and the indent never grows, so the output stays flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view.getId() > 0x7f000000 && !(view instanceof ViewGroup)) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + " "
                    + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
