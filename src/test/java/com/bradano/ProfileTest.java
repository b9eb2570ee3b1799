/*
 * Robolectric tests of EditProfileActivity, EmailVerifyActivity and ProfileCompletedActivity
 * against a StubBackend started before each test. signIn puts a user record into the server's
 * users map and stores the JWT, logged-in flag and user details the screens read. openProfile
 * builds the edit screen and waits until the name field is filled from the backend. Tests then
 * edit fields and tap buttons, and check the fields, the toast, the started activities, and the
 * server's stored user and recorded requests.
 */
package com.bradano;

import static com.bradano.Backend.tap;
import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.crypto.AppUtils;
import backend.StubBackend;
import com.bradano.home.activities.MainActivity;
import com.bradano.models.profile.UserDetails;
import com.bradano.profile.EditProfileActivity;
import com.bradano.profile.EmailVerifyActivity;
import com.bradano.profile.ProfileCompletedActivity;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** Profile: EditProfileActivity against the backend stand-in, e-mail verification, the completed screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Shared by the helpers and tests: signIn writes its users map, and sent and the tests read
     * its recorded requests, users and OTPs.
     */
    private StubBackend server;

    @Before
    public void startBackend() {
        // What the start leaves: SplashActivity initialises Firebase before any screen.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        server = Backend.start();
        Backend.online();
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    /** A signed-in user as sign-up leaves it: the stand-in's user, the JWT and the user details. */
    private void signIn(String email) {
        // The tests read this server-side record back, keyed by id "1":
        // theProfileShowsTheStandInsValues expects this dob to show as 01/01/1990. The same id is
        // used for the local UserDetails below.
        JsonObject user = new JsonObject();
        user.addProperty("id", "1");
        user.addProperty("mobile", "9876543210");
        user.addProperty("email", email);
        user.addProperty("name", "Asha Rao");
        user.addProperty("gender", "Female");
        user.addProperty("dob", "631195200");
        user.addProperty("is_registered", "1");
        server.getUsers().put("1", user);
        app.util.AppUtils.INSTANCE.saveJwt("jwt-1");
        app.util.AppUtils.INSTANCE.setLoggedIn(true);
        // Only the id is stored locally; the other fields are expected to come from the backend.
        app.util.AppUtils.INSTANCE.saveUserDetails(new Gson().fromJson("{\"id\":\"1\"}", UserDetails.class));
    }

    private EditProfileActivity openProfile() throws Exception {
        // The "signup" extra is 0, so the screen opens as a plain profile edit.
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent().putExtra("signup", 0)).setup().get();
        // The name field filling up shows the backend's profile has arrived.
        waitFor(() -> activity.nameEt.getText().length() > 0);
        return activity;
    }

    private boolean sent(String path) {
        // True if the server recorded any request to this path during the test.
        return server.getRequests().stream().anyMatch(r -> r.getFirst().equals(path));
    }

    @Test
    public void theProfileShowsTheStandInsValues() throws Exception {
        signIn("asha@example.com");
        EditProfileActivity activity = openProfile();
        assertEquals("Asha Rao", activity.nameEt.getText().toString());
        assertEquals("asha@example.com", activity.emailEt.getText().toString());
        assertEquals("9876543210", activity.mobileEt.getText().toString());
        assertEquals("01/01/1990", activity.dobEt.getText().toString());
        assertEquals("Female", activity.genderSpinner.getSelectedItem());
    }

    @Test
    public void editsAreSavedShownAgainAndTheCompletedScreenGoesHome() throws Exception {
        signIn("asha@example.com");
        EditProfileActivity activity = openProfile();
        activity.nameEt.setText("Asha K Rao");
        // Position 3 of the gender spinner is read back as "Other" after the reopen.
        activity.genderSpinner.setSelection(3);
        tap(activity.dobEt);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May, and the date is expected back as
        // 17/05/1992.
        picker.updateDate(1992, 4, 17);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Lets the date set by the dialog reach the field before saving.
        ShadowLooper.idleMainLooper();
        // Saving is expected to start ProfileCompletedActivity; peek waits for it without
        // consuming it, and get then takes it.
        tap(activity.requestOtpButton);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent completed = shadow.getNextStartedActivity();
        assertEquals(ProfileCompletedActivity.class.getName(), completed.getComponent().getClassName());

        // A second EditProfileActivity reloads from the backend, so these checks show the edits
        // were saved there.
        EditProfileActivity again = openProfile();
        assertEquals("Asha K Rao", again.nameEt.getText().toString());
        assertEquals("Other", again.genderSpinner.getSelectedItem());
        assertEquals("17/05/1992", again.dobEt.getText().toString());

        ProfileCompletedActivity done = Robolectric.buildActivity(ProfileCompletedActivity.class, completed).setup().get();
        // The completed screen's button is expected to go home, to MainActivity.
        tap(done.findViewById(R.id.completeProfileTv));
        Intent home = Shadows.shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void theCameraIconOffersCameraAndGalleryAndAChoiceOpensThePicker() throws Exception {
        signIn("asha@example.com");
        EditProfileActivity activity = openProfile();
        // Granting the camera permission first lets the tap open the choice sheet without a
        // permission request.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(activity.cameraImg);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(Backend.shows(sheet.getWindow().getDecorView(), "Gallery"));
        // Picking Gallery is expected to dismiss the sheet and start an activity for a result.
        tap(sheet.findViewById(R.id.btnGallery));
        assertFalse(sheet.isShowing());
        assertTrue(Shadows.shadowOf(activity).getNextStartedActivityForResult() != null);
    }

    @Test
    public void anInvalidEmailSavesNothing() throws Exception {
        // The server record starts with an empty email, so the last check can show it was not
        // overwritten.
        signIn("");
        EditProfileActivity activity = openProfile();
        // The address has no "@" and must be rejected.
        activity.emailEt.setText("asha.example.com");
        activity.genderSpinner.setSelection(2);
        tap(activity.requestOtpButton);
        // The sleep and the idle give the tap's handling time to show its toast. Nothing is
        // expected to be sent, so there is no request to wait on.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.emailEt.hasFocus());
        assertEquals(app.util.AppUtils.INSTANCE.getLabel(activity, "enter_valid_email_id"), ShadowToast.getTextOfLatestToast());
        assertFalse(sent("user/update_profile"));
        assertEquals("", server.getUsers().get("1").get("email").getAsString());
    }

    @Test
    public void verifyingTheEmailWithTheStandInsOtpMarksItVerified() throws Exception {
        signIn("");
        EditProfileActivity activity = openProfile();
        activity.emailEt.setText("asha@example.com");
        // The "get OTP" text is expected to be visible once an email is typed in.
        assertEquals(View.VISIBLE, activity.getOtpTv.getVisibility());
        tap(activity.getOtpTv);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult verify = shadow.getNextStartedActivityForResult();
        assertEquals(EmailVerifyActivity.class.getName(), verify.intent.getComponent().getClassName());

        EmailVerifyActivity emailVerify = Robolectric.buildActivity(EmailVerifyActivity.class, verify.intent).setup().get();
        // The server keeps the OTP it issued per email; its six characters go one per box in
        // editTextList.
        String otp = server.getOtps().get("asha@example.com");
        for (int i = 0; i < 6; i++) {
            emailVerify.editTextList.get(i).setText(otp.substring(i, i + 1));
        }
        // verfiyOtpRl submits the entered OTP; the screen is expected to finish with RESULT_OK.
        tap(emailVerify.binding.verfiyOtpRl);
        waitFor(emailVerify::isFinishing);
        ShadowActivity verifyShadow = Shadows.shadowOf(emailVerify);
        assertEquals(Activity.RESULT_OK, verifyShadow.getResultCode());
        // Robolectric does not route the result back by itself, so it is delivered to the profile
        // screen by hand.
        shadow.receiveResult(verify.intent, verifyShadow.getResultCode(), verifyShadow.getResultIntent());
        assertEquals(View.VISIBLE, activity.emailVerifyImg.getVisibility());
        // After verification the email field is expected to be locked, and the server to hold the
        // new address.
        assertFalse(activity.emailEt.isEnabled());
        assertEquals("asha@example.com", server.getUsers().get("1").get("email").getAsString());
    }
}
