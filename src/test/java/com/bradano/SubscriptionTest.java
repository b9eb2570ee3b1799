/*
 * Tests the subscription screens in Robolectric against a StubBackend. signIn puts the same user
 * into both the backend and app.util.AppUtils. openPayment opens the payment screen for the first
 * plan in the backend's plans.json and waits for its first backend request. playAnswersPending
 * hands a purchase straight to the activity's PurchasesUpdatedListener, which skips the billing
 * service. setPaid on the backend decides which status the app reports. completed scans the
 * requests the backend recorded for that status, and stickyAd shows the effect on the ad row of
 * another screen.
 */
package com.bradano;

import static com.bradano.Backend.shows;
import static com.bradano.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import app.core.PreferenceStore;
import app.crypto.AppUtils;
import backend.StubBackend;

import com.bradano.home.activities.BookMarkFromServerActivity;
import com.bradano.login.activities.DeepLinkActivity;
import com.bradano.models.masterHit.AdsData;
import com.bradano.models.profile.UserDetails;
import com.bradano.signup.activities.SignUpActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bradano.models.subscription.PlanData;
import com.bradano.subscription.activities.MySubscriptionActivity;
import com.bradano.subscription.activities.PaymentDetailsActivity;
import com.bradano.subscription.activities.PaymentSuccessActivity;
import com.bradano.subscription.activities.SubscriptionActivity;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

/** Subscription: the plans, the purchase through Play Billing, the success screen and my subscription. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private StubBackend server;

    @Before
    public void startBackend() {
        // What the start leaves: SplashActivity initialises Firebase before any screen.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        Backend.stop(server);
    }

    /** A signed-in user, stored as the app stores one after sign-in, and known to the backend. */
    private void signIn() {
        // Uses the user shape the backend serves, stored under id "1". With is_purchased "0", the
        // user starts out unpaid.
        JsonObject user = new JsonObject();
        user.addProperty("id", "1");
        user.addProperty("mobile", "9876543210");
        user.addProperty("email", "");
        user.addProperty("name", "Asha");
        user.addProperty("is_registered", "1");
        user.addProperty("is_purchased", "0");
        server.getUsers().put("1", user);
        // The token follows the "jwt-" plus id form that the backend issues at sign-up.
        app.util.AppUtils.INSTANCE.saveJwt("jwt-1");
        app.util.AppUtils.INSTANCE.setLoggedIn(true);
        // The app's copy is converted from the same JSON, so the app and the backend agree on
        // every field.
        app.util.AppUtils.INSTANCE.saveUserDetails(new Gson().fromJson(user, UserDetails.class));
        // Set in the same PreferenceStore(6) that the app reads its settings from.
        new PreferenceStore(6).putString("enable_subscription", "1");
    }


    @Test
    public void thePlansShowWithTheirPrices() throws Exception {
        signIn();
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, new Intent()).setup().get();
        RecyclerView plans = activity.planRecyclerView;
        // findViewHolderForAdapterPosition gives null until that row is bound, so the wait lasts
        // until both plans are laid out, not just counted.
        assertTrue(waitFor(activity, () -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 2
                && plans.findViewHolderForAdapterPosition(1) != null));
        View monthly = plans.findViewHolderForAdapterPosition(0).itemView;
        View yearly = plans.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Monthly", ((TextView) monthly.findViewById(R.id.planType)).getText().toString());
        String monthlyPrice = ((TextView) monthly.findViewById(R.id.planPrice)).getText().toString();
        // Only the tail of the price is compared, so anything printed before it, such as a
        // currency sign, does not matter.
        assertTrue(monthlyPrice, monthlyPrice.endsWith("99.0/month"));
        String yearlyPrice = ((TextView) yearly.findViewById(R.id.planPrice)).getText().toString();
        // Uses contains rather than endsWith, so the period word after the slash is not fixed.
        assertTrue(yearlyPrice, yearlyPrice.contains("999.0/"));
    }

    /** The payment screen for the data set's first plan, as SubscriptionActivity opens it, once init_subscription has answered. */
    private PaymentDetailsActivity openPayment() throws Exception {
        // Reads the plan from the file the backend serves, so the plan on screen matches the
        // backend's data. PlanData must be Parcelable or Serializable for the putExtra below.
        PlanData plan = new Gson().fromJson(
                JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data/plans.json")), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("plans").get(0), PlanData.class);
        Intent intent = new Intent().putExtra("planData", plan).putExtra("come_from", "0");
        PaymentDetailsActivity activity = Robolectric.buildActivity(PaymentDetailsActivity.class, intent).setup().get();
        // Exactly one recorded request means the screen has made its first call, and no other,
        // before the purchase begins.
        assertTrue(waitFor(activity, () -> activity.planContainer.getVisibility() == View.VISIBLE
                && server.getSubscriptionRequests().size() == 1));
        return activity;
    }

    /** Play's answer to the purchase: a pending purchase of the plan (no money taken yet), as the billing library hands it on. */
    private static void playAnswersPending(PaymentDetailsActivity activity) throws Exception {
        JSONObject json = new JSONObject();
        json.put("orderId", "GPA.3300-0000-0000-00001");
        json.put("packageName", activity.getPackageName());
        // The product id comes from the activity itself, so the purchase matches the product the
        // screen asked for.
        json.put("productId", activity.getAndroidProductKey());
        json.put("purchaseTime", 1767225600000L);
        json.put("purchaseState", 4);
        json.put("purchaseToken", "token-1");
        json.put("acknowledged", false);
        json.put("autoRenewing", true);
        // Response code 0 is BillingResponseCode.OK. The purchase is built from its JSON with an
        // empty signature.
        activity.getPurchasesUpdatedListener().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(new Purchase(json.toString(), "")));
    }

    private boolean completed(String status) {
        // Returns true for the first request whose call is "complete" with the given status.
        // Requests without a status are skipped rather than read.
        for (JsonObject request : server.getSubscriptionRequests()) {
            if ("complete".equals(request.get("call").getAsString()) && request.has("status") && status.equals(request.get("status").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aPurchaseTheBackendFindsUnpaidLeavesTheUserUnpaid() throws Exception {
        signIn();
        PaymentDetailsActivity activity = openPayment();
        playAnswersPending(activity);
        // The pending message is a snackbar with a time limit: it is read while it shows, in the wait for the backend.
        boolean[] pendingShown = {false};
        // The |= keeps the flag true once the snackbar has been seen, even after it times out. The
        // wait ends only when the message was seen at some point, a complete with status "0" was
        // recorded, and the progress dialog has closed.
        assertTrue(waitFor(activity, () -> (pendingShown[0] |= shows(activity.getWindow().getDecorView(), "Subscription pending"))
                && completed("0") && !activity.getProgressDialog().isShowing()));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // No next screen, and the user is still not premium.
        assertFalse(app.util.AppUtils.INSTANCE.isPremiumUser());
    }

    /** The bookmarks screen's sticky ad row as it stands for the user, online with the ad units of the stand-in's first language. */
    private static int stickyAd() throws Exception {
        // Goes online and saves the ads of the first language in the backend's master data. It
        // then builds the bookmarks screen and returns its ad row's visibility, which is VISIBLE
        // for an unpaid user and GONE after a paid purchase.
        Backend.online();
        JsonObject language = Backend.master().getAsJsonArray("language").get(0).getAsJsonObject();
        app.util.AppUtils.INSTANCE.saveAdsData(new Gson().fromJson(language.get("ads"), AdsData.class));
        return Robolectric.setupActivity(BookMarkFromServerActivity.class).binding.adsLayout.getVisibility();
    }

    @Test
    public void aPaidPurchaseCompletesAndMakesThePremiumUser() throws Exception {
        signIn();
        assertEquals(View.VISIBLE, stickyAd());
        // Set before openPayment, so the backend's answer to the purchase reports it as paid.
        server.setPaid(true);
        PaymentDetailsActivity activity = openPayment();
        playAnswersPending(activity);
        // peek leaves the intent in place for getNextStartedActivity on the next line.
        assertTrue(waitFor(activity, () -> Shadows.shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(app.util.AppUtils.INSTANCE.isPremiumUser());
        PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, success.completeProfileTv.getVisibility());
        assertEquals(View.GONE, stickyAd());
    }

    @Test
    @Config(shadows = DeepLinkTest.IndianGeocoder.class)
    public void aLoggedOutUserIsSentToSignUp() throws Exception {
        // There is no signIn here, so a link opening the subscription screen meets a logged-out
        // user.
        DeepLinkTest.englishUser();
        new PreferenceStore(6).putString("enable_subscription", "1");
        Backend.online();
        DeepLinkTest.inMumbai();
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class,
                DeepLinkTest.fromSplash("", "", "subscription")).setup().get();
        Intent signUp = DeepLinkTest.nextStarted(activity);
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertTrue(signUp.getBooleanExtra("redirectToSubscription", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mySubscriptionShowsThePlanHeld() throws Exception {
        signIn();
        server.setPaid(true);
        MySubscriptionActivity activity = Robolectric.buildActivity(MySubscriptionActivity.class, new Intent()).setup().get();
        // Waits for the plan type, which only appears once the paid backend has answered.
        assertTrue(waitFor(activity, () -> "Monthly".equals(activity.planType.getText().toString())));
        // Unlike the plans list, this price is checked for ending in "99" with no ".0".
        assertTrue(activity.planPrice.getText().toString(), activity.planPrice.getText().toString().endsWith("99"));
    }

    @Test
    public void mySubscriptionOfflineShowsTheInternetOffState() throws Exception {
        signIn();
        // Set before the activity is built, so its first load already finds the device offline.
        Backend.offline();
        MySubscriptionActivity activity = Robolectric.buildActivity(MySubscriptionActivity.class, new Intent()).setup().get();
        assertTrue(waitFor(activity, () -> activity.noDataFound.getVisibility() == View.VISIBLE));
        assertEquals(app.util.AppUtils.INSTANCE.getLabel(activity, "internet_off"), activity.noDataFound.getText().toString());
        // The loading shimmer is hidden once the offline message is shown.
        assertEquals(View.GONE, activity.getShimmerLayout().getVisibility());
    }
}
