/*
 * Shows a chosen subscription plan's price, savings and policy text, gathers a billing address,
 * and drives a Play Billing purchase through an init call and a complete call on the view model.
 * onCreate reads the plan from the intent, fills the views, builds and connects the billing
 * client, wires listeners and observers, and sends an AES-encrypted init request. Later,
 * sendPurchaseToServer sends an encrypted complete request built from the purchase, the address
 * fields and the pre-transaction id. That call does nothing until initSubscriptionData has been
 * assigned. The analytics methods all read the shared planData, so it must be set first.
 */
package com.bradano.subscription.activities

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.core.PreferenceStore
import app.crypto.AppUtils as CryptoUtils
import app.dispatch.PaymentWrapper
import com.google.gson.Gson as JsonSerializer
import app.subscription.payment.BillingListener
import app.subscription.payment.PaymentButtonClickListener
import app.subscription.payment.PaymentObserver
import app.subscription.payment.PolicyLinkSpan
import app.task.ActivityHost
import app.text.PincodeWatcher
import app.util.AnalyticsEvents
import app.util.AppUtils
import android.app.ProgressDialog
import com.android.billingclient.api.Purchase
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.bradano.R
import com.bradano.models.subscription.InitSubscriptionData
import com.bradano.models.subscription.PlanData
import com.bradano.models.utils.EncryptionData
import subscription.payment.SubscriptionViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails

/**
 * Activity that holds the plan, the billing client and the address form for one payment attempt;
 * helper objects receive it as their host.
 */
class PaymentDetailsActivity : ActivityHost() {

    lateinit var toolbarLayout: RelativeLayout
    lateinit var backButton: ImageView
    lateinit var titleView: TextView
    lateinit var planContainer: RelativeLayout
    lateinit var billingInfoView: TextView
    lateinit var paymentButton: RelativeLayout
    lateinit var planTypeView: TextView
    lateinit var planPriceView: TextView
    lateinit var savePriceView: TextView
    lateinit var pincodeContainer: RelativeLayout
    lateinit var pincodeEditText: EditText
    lateinit var cityStateLayout: LinearLayout
    lateinit var cityContainer: RelativeLayout
    lateinit var cityEditText: EditText
    lateinit var districtContainer: RelativeLayout
    lateinit var districtEditText: EditText
    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var noDataFoundView: TextView
    lateinit var paymentTextView: TextView
    lateinit var descriptionTextView: TextView
    lateinit var initSubscriptionData: InitSubscriptionData
    /**
     * Product details list held for the billing flow; it starts empty.
     */
    var itemList: ArrayList<ProductDetails> = ArrayList()
    var billingClient: BillingClient? = null
    var androidProductKey: String = ""

    val viewModelLazy: SubscriptionViewModel by viewModels()

    var isProcessing = false
    var elapsedTime: Long = 0
    var planData: PlanData? = null
    var comeFrom: String = "0"
    var redirectToSubscription: Boolean = false
    var progressDialog: ProgressDialog? = null

    /**
     * Registered as the billing client's purchases listener when the client is built in onCreate.
     */
    val purchasesUpdatedListener = BillingListener(this)
    var purchase: Purchase? = null
    val billingStateListener = BillingListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        setContentView(R.layout.activity_payment_details)

        // The intent must carry a serializable PlanData under "planData"; the cast and the
        // non-null product key below depend on it.
        planData = intent.getSerializableExtra("planData") as PlanData
        comeFrom = intent.getStringExtra("come_from") ?: "0"
        redirectToSubscription = intent.getBooleanExtra("redirectToSubscription", false)
        androidProductKey = planData?.android_product_key!!

        progressDialog = ProgressDialog(this)
        progressDialog!!.setCancelable(false)

        val appBarLayout = findViewById<View>(R.id.appToolbar) as AppBarLayout
        backButton = findViewById(R.id.backButton)
        titleView = findViewById(R.id.title)
        toolbarLayout = findViewById(R.id.toolbar)
        // Pads the toolbar's top by the system bar inset so it sits below the status bar;
        // returning insets unchanged lets other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(toolbarLayout) { view, insets ->
            val systemBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBarInset.top)
            insets
        }
        planContainer = findViewById(R.id.selectedPlanRL)
        billingInfoView = findViewById(R.id.billingInfoTv)
        paymentButton = findViewById(R.id.paymentBtn)
        paymentTextView = findViewById(R.id.paymentTv)
        descriptionTextView = findViewById(R.id.descriptionTv)
        planTypeView = findViewById(R.id.planType)
        planPriceView = findViewById(R.id.planPrice)
        savePriceView = findViewById(R.id.savePriceTVBottom)
        pincodeContainer = findViewById(R.id.pincodeETRL)
        pincodeEditText = findViewById(R.id.pincodeEt)
        cityStateLayout = findViewById(R.id.cityStateLL)
        cityContainer = findViewById(R.id.cityETRL)
        cityEditText = findViewById(R.id.cityEt)
        districtContainer = findViewById(R.id.districtETRL)
        districtEditText = findViewById(R.id.districtEt)
        shimmerLayout = findViewById(R.id.shimmerLayout)
        noDataFoundView = findViewById(R.id.noDataFound)

        noDataFoundView.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        titleView.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        billingInfoView.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        planTypeView.typeface = AppUtils.getTypefaceForLanguage(this, "2")
        planPriceView.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        savePriceView.typeface = AppUtils.getTypefaceForLanguage(this, "2")
        pincodeEditText.typeface = AppUtils.getTypefaceForLanguage(this, "2")
        cityEditText.typeface = AppUtils.getTypefaceForLanguage(this, "2")
        districtEditText.typeface = AppUtils.getTypefaceForLanguage(this, "2")
        paymentTextView.typeface = AppUtils.getTypefaceForLanguage(this, "2")
        descriptionTextView.typeface = AppUtils.getTypefaceForLanguage(this, "2")
        titleView.text = AppUtils.getLabel(this, "sub_payment")
        billingInfoView.text = AppUtils.getLabel(this, "sub_billing_info")
        paymentTextView.text = AppUtils.getLabel(this, "sub_pay_now")

        // Pending purchases are enabled for one-time products before build, since the builder
        // reads these settings only at build time.
        val billingClientBuilder = BillingClient.newBuilder(this)
        billingClientBuilder.setListener(purchasesUpdatedListener)
        billingClientBuilder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        billingClient = billingClientBuilder.build()

        // startConnection returns at once; the connection result is delivered later to the
        // PaymentWrapper passed here.
        billingClient!!.startConnection(PaymentWrapper(this, 9))
        // Set Plan Data
        planTypeView.text = planData?.plan_name
        val currencyLabel = AppUtils.getCurrencyLabel(this, planData?.currency.toString())
        val saveLabel = AppUtils.getLabel(this, "sub_save")

        // Prices and savings are shown only when both amounts are present; otherwise the price,
        // savings and description views keep their layout defaults.
        if (planData != null && !TextUtils.isEmpty(planData!!.plan_amount) && !TextUtils.isEmpty(
                planData!!.strike_off_amount
            )
        ) {
            val actualPlanPrice = planData?.plan_amount!!.toFloat()
            val strikeOff = planData?.strike_off_amount!!.toFloat()
            // For example, plan_amount "499" and strike_off_amount "799" give save 300.0, so the
            // label reads the save label, then the currency label, then "300.0".
            val save = strikeOff - actualPlanPrice
            // Exact float comparison: equal amounts mean no discount, so the savings line is
            // hidden.
            if(strikeOff==actualPlanPrice){
                savePriceView.visibility= View.GONE
            }else{
                savePriceView.visibility= View.VISIBLE
            }
            savePriceView.text = "$saveLabel $currencyLabel$save"
            val currencyFormattedPrice = "$currencyLabel$actualPlanPrice"
            if (planData?.per_unit != null) {
                val per_unit = planData?.per_unit ?: ""
                planPriceView.text = "$currencyFormattedPrice/$per_unit"
            } else {
                planPriceView.text = currencyFormattedPrice
            }
            // planAmount holds per_unit, not a price; it fills the {plan} placeholder, or an empty
            // string when per_unit is null.
            val planAmount = planData?.per_unit ?: ""

            // Any exception while building the description leaves the description view without
            // this text, and the rest of onCreate still runs.
            try {
                var descText = AppUtils.stripHtml(AppUtils.getLabel(this, "payment_desc_note"))
                descText = descText.replace("{price}", currencyFormattedPrice)
                descText = descText.replace("{plan}", planAmount)
                descText = descText.replace("{tnc}", AppUtils.getLabel(this, "terms_of_service"))
                descText = descText.replace("{privacy_policy}", AppUtils.getLabel(this, "privacy_policy"))

                val spannable = SpannableString(descText)

                val tncClick = PolicyLinkSpan(1, this)
                val privacyClick = PolicyLinkSpan(0, this)

                val tncLabel = AppUtils.getLabel(this, "terms_of_service")
                val privacyLabel = AppUtils.getLabel(this, "privacy_policy")

                // Only the first occurrence of each policy label gets a clickable span; a label
                // missing from the text gets no span.
                val tncstart = descText.indexOf(tncLabel)
                if (tncstart >= 0) {
                    spannable.setSpan(tncClick, tncstart, tncstart + tncLabel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val privacystart = descText.indexOf(privacyLabel)
                if (privacystart >= 0) {
                    spannable.setSpan(privacyClick, privacystart, privacystart + privacyLabel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                descriptionTextView.text = spannable
                // LinkMovementMethod is required for the PolicyLinkSpan click handlers to receive
                // taps.
                descriptionTextView.movementMethod = LinkMovementMethod.getInstance()

            } catch (e: Exception) {

            }
        }

        // --- CONDITIONAL PINCODE/CITY/STATE LOGIC ---
        if (AppUtils.isIndianCurrency(planData?.currency.toString())) {
            // For Indian currency a pincode is collected, and city and state come from the device
            // location or from the pincode watcher rather than typing.
            pincodeContainer.visibility = View.VISIBLE

            val address = AppUtils.getUserLocationAddress(this)
            // Prefill only happens when postal code, locality and admin area are all non-empty; a
            // partial address falls back to an empty form.
            if (address != null &&
                !android.text.TextUtils.isEmpty(address.postalCode) &&
                !android.text.TextUtils.isEmpty(address.locality) &&
                !android.text.TextUtils.isEmpty(address.adminArea)
            ) {
                pincodeEditText.setText(address.postalCode.toString())
                cityEditText.setText(address.locality.toString())
                districtEditText.setText(address.adminArea.toString())
                cityEditText.isEnabled = false
                districtEditText.isEnabled = false
                // With all three fields filled, the city/state row is shown with the selected
                // backgrounds.
                setCityStateVisible(true)
            } else {
                pincodeEditText.hint = AppUtils.getLabel(this, "sub_enter_pincode")
                cityEditText.isEnabled = false
                districtEditText.isEnabled = false
                // Clearing here hides the city/state row until a pincode is entered, because the
                // currency is Indian.
                clearAddressFields()
            }

            // The watcher is attached after any prefill, so the setText calls above do not trigger
            // it.
            val pincodeWatcher = PincodeWatcher(this, 1)
            pincodeEditText.addTextChangedListener(pincodeWatcher)

        } else {
            // Outside Indian currency the pincode is hidden and city and state stay editable;
            // clearAddressFields keeps their row visible in this case.
            pincodeContainer.visibility = View.GONE
            cityEditText.isEnabled = true
            districtEditText.isEnabled = true
            clearAddressFields()
        }

        // Back button
        backButton.setOnClickListener(PaymentButtonClickListener(0, this))

        // Pay Now Button
        paymentButton.setOnClickListener(PaymentButtonClickListener(1, this))

        // Observe ViewModel Results
        viewModelLazy.initResult.observe(this, PaymentObserver(this,0 ))
        // Both observers are tied to this activity's lifecycle, so results are delivered only
        // while it is started.
        viewModelLazy.completeResult.observe(this,  PaymentObserver(this, 1))

        // Start Initialization
        val subscriptionInitJsonEncryptor = JsonSerializer()
        // The init payload holds language id, plan id and come_from; it is serialized to JSON,
        // AES-encrypted, and sent through the view model.
        val planId = planData?.plan_id
        val crypto = EncryptionData(
            langId = AppUtils.getLanguageId2(),
            plan_Id = planId,
            comeFrom = comeFrom
        )
        val jsonBody = subscriptionInitJsonEncryptor.toJson(crypto)
        val encData = CryptoUtils.encryptAes(jsonBody)
        Log.d("jsonresponse", AppUtils.getUserDetails().id.toString())
        viewModelLazy.init(this, encData)
    }

    /**
     * Leaving with back records interest without subscribing and a not-subscribed status with
     * empty dates.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        trackInterestShown(false)
        trackSubscriptionStatus("", "", false)
    }

    /**
     * The try block ensures that an exception while closing the billing connection or the dialog
     * still lets super.onDestroy run.
     */
    override fun onDestroy() {
        try {
            billingClient?.endConnection()
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Sends the interest event with how long the user has spent, measured from the stored
     * "subscription_in_time" value.
     */
    fun trackInterestShown(subscribed: Boolean) {
        val properties = HashMap<String, Any?>()
        properties["is_subscribed"] = subscribed

        var elapsedRefreshTime: Long = 0
        val value = PreferenceStore.instance?.sharedPreferences?.getLong("subscription_in_time", 0L)
        if (value != null) {
            elapsedRefreshTime = value
        }

        // A missing or zero stored time gives "00:00:00"; otherwise the duration is formatted from
        // the stored time to AppUtils.now().first.
        properties["total_time_taken"] = if (elapsedRefreshTime != 0L) {
            AppUtils.formatDuration(elapsedRefreshTime, AppUtils.now().first)
        } else {
            "00:00:00"
        }

        // TextUtils.isEmpty covers both null and "", so the property is never null.
        val planName = if (TextUtils.isEmpty(planData?.plan_name)) "" else planData?.plan_name!!
        properties["plan_name"] = planName

        val upgradeablePlanName = if (TextUtils.isEmpty(planData?.upgradable_plan_name)) "" else planData?.upgradable_plan_name!!
        properties["upgradeable_plan_name"] = upgradeablePlanName

        AnalyticsEvents.trackScreenEvent(this, "subscription_interest_shown", properties)
    }


    /**
     * Sends the payment success or payment declined event
     */

    fun trackPaymentResult(subscriptionTime: String, subscriptionEnds: String, isSuccess: Boolean) {
        val properties = HashMap<String, Any?>()
        properties["payment_time"] = AppUtils.now().second
        // The transaction count is sent as the string "1", not a number.
        properties["transaction_count"] = "1"

        val planName = if (TextUtils.isEmpty(planData?.plan_name)) "" else planData?.plan_name!!
        properties["plan_name"] = planName

        val upgradeablePlanName = if (TextUtils.isEmpty(planData?.upgradable_plan_name)) "" else planData?.upgradable_plan_name!!
        properties["upgradeable_plan_name"] = upgradeablePlanName

        properties["subscription_time"] = subscriptionTime
        properties["subscription_ends"] = subscriptionEnds

        if (isSuccess) {
            AnalyticsEvents.trackScreenEvent(this, "subscription_payment_success", properties)
        } else {
            AnalyticsEvents.trackScreenEvent(this, "subscription_payment_declined", properties)
        }
    }


    /**
     * Send subscription_status event
     */

    fun trackSubscriptionStatus(subscriptionStarted: String, subscriptionEnds: String, isSubscribed: Boolean) {
        // The map takes non-null values, so every property is given a string or boolean.
        val properties = HashMap<String, Any>()
        properties["is_subscribed"] = isSubscribed
        if (isSubscribed) {
            properties["subscription_started"] = subscriptionStarted
            properties["subscription_ends"] = subscriptionEnds

        } else {
            properties["subscription_started"] = ""
            properties["subscription_ends"] = ""
        }

        val planName = if (TextUtils.isEmpty(planData?.plan_name)) "" else planData?.plan_name!!
        properties["plan_name"] = planName

        val upgradeablePlanName = if (TextUtils.isEmpty(planData?.upgradable_plan_name)) "" else planData?.upgradable_plan_name!!
        properties["upgradeable_plan_name"] = upgradeablePlanName

        AnalyticsEvents.trackScreenEvent(this, "subscription_status", properties)
    }

    fun trackPaymentFailed(failureReason: String) {
        val properties = HashMap<String, Any>()
        // String concatenation turns a null plan_name into the text "null"; the same applies to
        // the price fields below.
        properties["page"] = "" + planData?.plan_name
        properties["plan_duration"] = planData?.duration.toString()
        // Only a geo_location of exactly "1" counts as India; null, which becomes "null", or any
        // other value reports "Outside India".
        properties["plan_country"] = if (planData?.geo_location.toString() == "1") "India" else "Outside India"
        properties["plan_currency"] = planData?.currency.toString()
        properties["actual_price"] = "" + planData?.strike_off_amount
        properties["discounted_price"] = "" + planData?.plan_amount
        properties["upgrade"] = "Yes"
        properties["payment_mode"] = "Google"
        properties["payment_provider"] = "Google"
        properties["is_auto_renewal"] = "Yes"
        properties["payment_failure_reason"] = failureReason

        AnalyticsEvents.sendCustomerEvent(4,
            "Subscription Failed",
            "Event is triggered when user fails to subscribe due to any kind of payment failure.",
            properties,
            applicationContext
        )
    }

    /**
     * Shows or hides the city/state fields and updates their backgrounds.
     */
    fun setCityStateVisible(visible: Boolean) {
        if (visible) {
            cityStateLayout.visibility = View.VISIBLE
            cityContainer.background = resources.getDrawable(R.drawable.bg_edit_pincode_select)
            districtContainer.background = resources.getDrawable(R.drawable.bg_edit_pincode_select)
        } else {
            if (AppUtils.isIndianCurrency(planData?.currency.toString())) {
                cityStateLayout.visibility = View.GONE
            } else {
                cityStateLayout.visibility = View.VISIBLE
            }
            cityContainer.background = resources.getDrawable(R.drawable.bg_edit_pincode_unselect)
            districtContainer.background = resources.getDrawable(R.drawable.bg_edit_pincode_unselect)
        }
    }

    /**
     * Empties city and state, restores their hints and applies the unselected state through
     * setCityStateVisible(false).
     */
    fun clearAddressFields() {
        cityEditText.setText("")
        districtEditText.setText("")
        cityEditText.hint = AppUtils.getLabel(this, "sub_city")
        districtEditText.hint = AppUtils.getLabel(this, "sub_state")
        setCityStateVisible(false)
    }

     /**
      * Builds and sends the complete request from a purchase; it reads the address fields as they
      * are at call time.
      */
     fun sendPurchaseToServer(
        purchaseResult: Purchase,
        status: String
    ) {
         Log.d("PurchaseJsonData",purchaseResult.originalJson)
        // Until initSubscriptionData has been assigned, there is no pre_transaction_id, so the
        // call returns without sending or saving anything.
        if (::initSubscriptionData.isInitialized) {
            val jsonSerializer = JsonSerializer()
            // purchaseTime is in milliseconds and is sent as whole seconds, so 5000 becomes "5".
            val purchaseTimeStr = (purchaseResult.purchaseTime / 1000).toString()
            val autoRenewing =  purchaseResult.isAutoRenewing.toString()
            val orderId = purchaseResult.orderId

            val crypto = EncryptionData(
                langId = AppUtils.getLanguageId2(),
                transactionId = initSubscriptionData.pre_transaction_id,
                pincode = pincodeEditText.text.toString(),
                city = cityEditText.text.toString(),
                state = districtEditText.text.toString(),
                token = purchaseResult.purchaseToken,
                google_order_id = orderId,
                status = status,
                purchaseTime = purchaseTimeStr,
                autoRenewing = autoRenewing,
                mode = "GOOGLE_PAY",
                plan_Id = planData?.plan_id,
                comeFrom = comeFrom
            )
            val jsonBody = jsonSerializer.toJson(crypto)
            val encData = CryptoUtils.encryptAes(jsonBody)
            Log.d("jsonresponseuserid", AppUtils.getUserDetails().id.toString())
            // The purchase token is stored on the user details, and on user_plan when present, and
            // saved before the complete request is sent.
            val userDetails = AppUtils.getUserDetails()
            userDetails.purchased_token = purchaseResult.purchaseToken
            if (userDetails.user_plan != null) {
                userDetails.user_plan.purchased_token = purchaseResult.purchaseToken
            }
            AppUtils.saveUserDetails(userDetails)
            Log.d("jsonresponse", encData)
            // The complete result arrives through the completeResult observer registered in
            // onCreate.
            viewModelLazy.complete(this, encData)
        }
    }

}
