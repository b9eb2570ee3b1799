/*
 * Drives sign-up through SignUpActivity in Robolectric against a StubBackend that is started
 * before each test and stopped after it. openSignUp reaches the screen the way the app does.
 * requestOtp types MOBILE and waits until the OTP fragment has replaced the sign-up fragment in
 * the activity's container. typeOtp fills the six boxes and taps verify. Each test then checks
 * what the backend recorded, which fragment is shown, and the login state held by
 * app.util.AppUtils. Codes are read from server.getOtps(), which is keyed by mobile number, so no
 * test has to guess the OTP the backend sent.
 */
package com.bradano;

import static com.bradano.Backend.tap;
import static com.bradano.Backend.waitFor;
import static com.bradano.Backend.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.core.PreferenceStore;
import app.crypto.AppUtils;
import app.error.OtpVerificationFragment;
import app.error.RegistrationSuccessFragment;
import app.error.SignUpFragment;
import backend.StubBackend;
import com.bradano.home.activities.MainActivity;
import com.bradano.profile.EditProfileActivity;
import com.bradano.signup.activities.SignUpActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Sign-up: mobile number, OTP from the backend stand-in, success screen. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Ten digits, which pass the form's checks. It is also the key under which the backend stores
     * the OTP it sends, so tests read the code back with getOtps().get(MOBILE).
     */
    private static final String MOBILE = "9876543210";
    private StubBackend server;

    @Before
    public void startBackend() {
        // What the start leaves: SplashActivity initialises Firebase before any screen.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        server = Backend.start();
        online();
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    /** SignUpActivity as the app opens it: AppUtils.checkLoginAndSignUp from a screen. */
    private SignUpActivity openSignUp() {
        // A device up for longer than SignUpActivity.proceed's one-second tap guard.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A bare activity serves only as the caller whose started intent is captured.
        // checkLoginAndSignUp starts sign-up from it while nobody is logged in, and
        // theRightOtpLogsInAndShowsTheSuccessScreen relies on it starting nothing once somebody
        // is.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        app.util.AppUtils.INSTANCE.checkLoginAndSignUp(from, false, false, false);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
    }

    private Fragment shown(SignUpActivity activity) {
        // Looks up the fragment by the container's id, so it returns whichever screen the activity
        // has put there last, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(activity.binding.container.getId());
    }

    private OtpVerificationFragment requestOtp(SignUpActivity activity) throws Exception {
        SignUpFragment signUp = (SignUpFragment) shown(activity);
        signUp.getBinding().mobileEt.setText(MOBILE);
        tap(signUp.getBinding().requestOtpButton);
        // The OTP fragment only replaces the sign-up fragment after the backend has answered, so
        // this polls instead of asserting at once.
        waitFor(() -> shown(activity) instanceof OtpVerificationFragment);
        return (OtpVerificationFragment) shown(activity);
    }

    private static int fieldColour(SignUpFragment signUp) {
        // Reads the fill colour of the field's shape background, which the validation test
        // compares with the error colour and with white. Any background other than a
        // GradientDrawable would throw here.
        return ((GradientDrawable) signUp.getBinding().mobileRL.getBackground()).getColor().getDefaultColor();
    }

    private void typeOtp(OtpVerificationFragment otp, String code) {
        // One character per box. For "482913", box 0 gets "4" and box 5 gets "3". A code shorter
        // than six characters throws StringIndexOutOfBoundsException.
        for (int i = 0; i < 6; i++) {
            otp.editTextList.get(i).setText(code.substring(i, i + 1));
        }
        tap(otp.getBinding().verfiyOtpRl);
    }

    @Test
    public void aValidNumberGetsAnOtp() throws Exception {
        SignUpActivity activity = openSignUp();
        requestOtp(activity);
        assertTrue(server.getOtps().containsKey(MOBILE));
    }

    @Test
    public void anEmptyOrShortNumberShowsTheValidationMessageAndSendsNothing() throws Exception {
        SignUpActivity activity = openSignUp();
        SignUpFragment signUp = (SignUpFragment) shown(activity);
        TextView message = signUp.getBinding().messageTv;
        // The field is still empty here, which is the first of the two invalid inputs.
        tap(signUp.getBinding().requestOtpButton);
        waitFor(() -> app.util.AppUtils.INSTANCE.getLabel(activity, "reg_valid_mob").contentEquals(message.getText()));
        // The field takes the error shape with the error, and the plain one once typing brings the SMS note.
        assertEquals(activity.getColor(R.color.error_text_color), fieldColour(signUp));
        // Five digits is non-empty but too short, so this produces the second message,
        // reg_invalid_indian_mob, rather than reg_valid_mob.
        signUp.getBinding().mobileEt.setText("98765");
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getColor(R.color.white), fieldColour(signUp));
        tap(signUp.getBinding().requestOtpButton);
        waitFor(() -> app.util.AppUtils.INSTANCE.getLabel(activity, "reg_invalid_indian_mob").contentEquals(message.getText()));
        // The real sleep plus an idle lets any delayed request or fragment switch happen before
        // the test asserts that none did.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof SignUpFragment);
        // An empty OTP map means that neither tap reached the backend.
        assertTrue(server.getOtps().isEmpty());
    }

    /** The stand-in refuses a wrong OTP and the screen shows its message. */
    @Test
    public void aWrongOtpShowsTheErrorAndStays() throws Exception {
        SignUpActivity activity = openSignUp();
        OtpVerificationFragment otp = requestOtp(activity);
        // Picks a code that is sure to differ from the one sent. If the backend issued 111111, the
        // test types 222222; otherwise it types 111111.
        String wrong = server.getOtps().get(MOBILE).equals("111111") ? "222222" : "111111";
        typeOtp(otp, wrong);
        waitFor(() -> "Invalid OTP".contentEquals(otp.getBinding().otpMessageTv.getText()));
        assertTrue(shown(activity) instanceof OtpVerificationFragment);
        assertFalse(app.util.AppUtils.INSTANCE.isLoggedIn());
    }

    @Test
    public void theRightOtpLogsInAndShowsTheSuccessScreen() throws Exception {
        SignUpActivity activity = openSignUp();
        OtpVerificationFragment otp = requestOtp(activity);
        typeOtp(otp, server.getOtps().get(MOBILE));
        waitFor(() -> shown(activity) instanceof RegistrationSuccessFragment);
        assertTrue(app.util.AppUtils.INSTANCE.isLoggedIn());
        assertEquals(MOBILE, app.util.AppUtils.INSTANCE.getUserDetails().getMobile());
        // The stored token takes the form "jwt-" plus the user's id, as the backend issues it, and
        // is read from the same PreferenceStore(6) that the app writes to.
        assertEquals("jwt-" + app.util.AppUtils.INSTANCE.getUserDetails().getId(),
                new PreferenceStore(6).getString("jwt"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        app.util.AppUtils.INSTANCE.checkLoginAndSignUp(from, false, false, false);
        // Logged in now, so the sign-up check starts no activity and null is expected.
        assertNull(Shadows.shadowOf(from).getNextStartedActivity());

        // Tapping the success screen's title goes on to profile editing, which is flagged with
        // signup=1.
        tap(((RegistrationSuccessFragment) shown(activity)).getBinding().title);
        Intent profile = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1, profile.getIntExtra("signup", 0));
    }

    @Test
    public void aRegisteredUsersRightOtpGoesHome() throws Exception {
        // A user whose is_registered is "1" and who is already stored under this number makes the
        // backend answer as for a returning user. The app then leaves for MainActivity instead of
        // showing the success fragment.
        JsonObject user = new JsonObject();
        user.addProperty("id", "1");
        user.addProperty("mobile", MOBILE);
        user.addProperty("is_registered", "1");
        server.getUsers().put("1", user);
        SignUpActivity activity = openSignUp();
        OtpVerificationFragment otp = requestOtp(activity);
        typeOtp(otp, server.getOtps().get(MOBILE));
        // This path finishes the activity instead of swapping fragments, so the wait is on
        // isFinishing.
        waitFor(activity::isFinishing);
        Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(app.util.AppUtils.INSTANCE.isLoggedIn());
    }

    @Test
    public void anSmsRetrieverBroadcastFillsTheOtp() throws Exception {
        SignUpActivity activity = openSignUp();
        OtpVerificationFragment otp = requestOtp(activity);
        // Play services, which sends this broadcast, holds the permission that the receiver asks for.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        // A message without a six-digit code leaves the boxes empty.
        assertEquals("", smsRetrieved(activity, otp, "<#> Your code is 4829 FA+9qCX9VSu"));
        // Only the six-digit run is taken into the boxes.
        assertEquals("482913", smsRetrieved(activity, otp, "<#> Your code is 482913 FA+9qCX9VSu"));
    }

    /** Delivers the SMS Retriever's broadcast with this message and returns the OTP boxes' text. */
    private static String smsRetrieved(Activity activity, OtpVerificationFragment otp, String message) {
        Bundle extras = new Bundle();
        // Builds the same extras as the Play services broadcast: a SUCCESS status and the message
        // text.
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        // Idling delivers the broadcast to the receiver that the OTP screen registered.
        ShadowLooper.idleMainLooper();
        StringBuilder code = new StringBuilder();
        // Joins the boxes in order. Empty boxes add nothing, so the result is "" when nothing was
        // filled in.
        for (EditText field : otp.editTextList) {
            code.append(field.getText());
        }
        return code.toString();
    }
}
