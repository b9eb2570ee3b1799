/*
 * Tests for the Citizen Connect flow against StubBackend, with the device reported online.
 * Choosing a state and a constituency in CitizenConnectActivity's dialogs leads to
 * CitizenDetailsActivity for constituency "12". From a member's details, the feedback row opens
 * CitizenFeedbackActivity, whose submissions the server keeps in its feedback list and request
 * log. The cases cover a new rating with text, an empty submit that only shows a message, editing
 * feedback the server already holds, and going offline before submitting. Helpers sign in through
 * SettingsTest, open screens from the intents the app starts, and poll with waitFor.
 */
package com.bradano;

import static com.bradano.SettingsTest.nextStarted;
import static com.bradano.SettingsTest.signIn;
import static com.bradano.Backend.tap;
import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import backend.StubBackend;
import com.bradano.citizen_connect.activities.CitizenConnectActivity;
import com.bradano.citizen_connect.activities.CitizenDetailsActivity;
import com.bradano.citizen_connect.activities.CitizenFeedbackActivity;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Citizen Connect: states and constituencies, a member's details, feedback and its edit. */
@RunWith(RobolectricTestRunner.class)
public class CitizenConnectTest {
    private StubBackend server;

    @Before
    public void startBackend() {
        // SplashActivity starts Firebase when the app starts; these screens are opened directly.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        server = Backend.start();
        // Backend.online reports a network; the offline test later removes the capabilities of the
        // active network on its own.
        Backend.online();
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    /**
     * Idles the looper so the dialog fragment is committed and can be found by its tag, then taps
     * the row-th child of its list.
     */
    private static void pick(CitizenConnectActivity activity, String tag, int row) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ListView list = dialog.requireDialog().findViewById(R.id.state_list_view);
        // getChildAt counts the rows currently laid out, so 0 is the first row shown.
        tap(list.getChildAt(row));
        // A list row's click follows its pressed state's short show.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** CitizenDetailsActivity as the continue button starts it, once the member is shown. */
    private static CitizenDetailsActivity details(String constituencyId, String member) throws Exception {
        // Built by hand with the same constituency_id extra that continueTv puts, so the caller
        // waits on this exact instance.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CitizenDetailsActivity.class)
                .putExtra("constituency_id", constituencyId);
        CitizenDetailsActivity details = Robolectric.buildActivity(CitizenDetailsActivity.class, intent).setup().get();
        // relatedSubtitle shows the member's name once the details have loaded from the server.
        waitFor(() -> member.equals(details.binding.relatedSubtitle.getText().toString()));
        return details;
    }

    /** The feedback screen as the member's feedback row opens it. */
    private static CitizenFeedbackActivity feedback(CitizenDetailsActivity details) {
        // Tapping toolbarLayout starts the feedback screen; its intent is taken from the queue and
        // turned into a live activity.
        tap(details.binding.toolbarLayout);
        Intent intent = nextStarted();
        assertEquals(CitizenFeedbackActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CitizenFeedbackActivity.class, intent).setup().get();
    }

    /**
     * Joins the text of every TextView under the view, depth first and one per line; it is used to
     * find the rating message inside the form's own window.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Scans the server's request log for the submit path, so an attempt counts as sent even if no
     * feedback was stored.
     */
    private boolean sentFeedback() {
        for (kotlin.Pair<String, ?> call : server.getRequests()) if (call.getFirst().equals("citizen_connect/submit_feedback")) return true;
        return false;
    }

    @Test
    public void aStateAndConstituencyOpenTheirMembersDetails() throws Exception {
        signIn(server);
        CitizenConnectActivity activity = Robolectric.buildActivity(CitizenConnectActivity.class).setup().get();
        // Both states must arrive from the server before the state dialog can list them.
        waitFor(() -> activity.getStateList().size() == 2);

        tap(activity.binding.stateRl);
        pick(activity, "StateSelectionDialog", 0);
        assertEquals("Delhi", activity.binding.stateTv.getText().toString());
        // Picking Delhi has already loaded its two constituencies, and row 1 of the second dialog
        // is Chandni Chowk, sent on as id "12".
        assertEquals(2, activity.getConstituencyList().size());
        tap(activity.binding.constituencyRL);
        pick(activity, "ConstituencySelectionDialog", 1);
        assertEquals("Chandni Chowk", activity.binding.constituencyTv.getText().toString());

        tap(activity.binding.continueTv);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CitizenDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("constituency_id"));
        CitizenDetailsActivity details = details("12", "P. Gupta");
        assertEquals("Party B", details.binding.headerDate.getText().toString());
        assertEquals("Chandni Chowk", details.binding.likeCount.getText().toString());
    }

    @Test
    public void aRatingWithFeedbackIsStoredAndTheDetailsReopen() throws Exception {
        signIn(server);
        CitizenFeedbackActivity form = feedback(details("11", "R. Sharma"));
        // footerLayout sets the rating, which the server receives as "2"; inputEdit becomes
        // positive_feedback, and subtitleText submits the form.
        tap(form.binding.footerLayout);
        form.binding.inputEdit.setText("The new roads are a real help");
        tap(form.binding.subtitleText);

        waitFor(() -> server.getFeedback().size() == 1);
        JsonObject sent = server.getFeedback().get(0);
        assertEquals("11", sent.get("member_id").getAsString());
        assertEquals("2", sent.get("rating").getAsString());
        assertEquals("The new roads are a real help", sent.get("positive_feedback").getAsString());
        // Once the feedback is stored, the form finishes and starts CitizenDetailsActivity again
        // for constituency "11".
        waitFor(form::isFinishing);
        Intent back = nextStarted();
        assertEquals(CitizenDetailsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("11", back.getStringExtra("constituency_id"));
    }

    @Test
    public void submittingWithoutRatingOrTextShowsTheMessageAndSendsNothing() throws Exception {
        signIn(server);
        CitizenFeedbackActivity form = feedback(details("11", "R. Sharma"));
        tap(form.binding.subtitleText);
        waitFor(() -> texts(form.getWindow().getDecorView()).contains("Please select rating"));

        // A second submit, after tapping headerLayout and still with no text, must also send
        // nothing.
        tap(form.binding.headerLayout);
        tap(form.binding.subtitleText);
        // Advances virtual time, gives any network thread real time, then idles again to deliver
        // callbacks before checking that nothing reached the server.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(!sentFeedback() && server.getFeedback().isEmpty());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void editingAFeedbackChangesWhatTheBackendHolds() throws Exception {
        signIn(server);
        // The server already holds feedback "1" for member "11", so the form opens filled with its
        // positive text.
        JsonObject held = new JsonObject();
        held.addProperty("id", "1");
        held.addProperty("member_id", "11");
        held.addProperty("rating", "3");
        held.addProperty("positive_feedback", "Clean streets");
        held.addProperty("negative_feedback", "");
        server.getFeedback().add(held);

        CitizenFeedbackActivity form = feedback(details("11", "R. Sharma"));
        assertEquals("Clean streets", form.binding.inputEdit.getText().toString());
        form.binding.inputEdit.setText("Clean streets and parks");
        tap(form.binding.subtitleText);

        // The edit replaces the held entry: the list stays at one item and its rating "3" is kept.
        waitFor(() -> "Clean streets and parks".equals(server.getFeedback().get(0).get("positive_feedback").getAsString()));
        assertEquals(1, server.getFeedback().size());
        assertEquals("3", server.getFeedback().get(0).get("rating").getAsString());
    }

    @Test
    public void offlineTheFeedbackScreenSaysSoAndSendsNothing() throws Exception {
        signIn(server);
        CitizenFeedbackActivity form = feedback(details("11", "R. Sharma"));
        ConnectivityManager cm = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty NetworkCapabilities on the active network make the app see no connection while the
        // form stays open.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        tap(form.binding.footerLayout);
        form.binding.inputEdit.setText("The new roads are a real help");
        tap(form.binding.subtitleText);

        // The expected text is the app's own "internet_off" label, compared with the latest toast.
        String offline = app.util.AppUtils.INSTANCE.getLabel(form, "internet_off");
        waitFor(() -> offline.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!sentFeedback() && !form.isFinishing());
    }
}
