/*
 * Shows the user's current subscription plan and lets them view its invoice or cancel it in the
 * Play Store. onCreate binds the views, sets fonts and labels, and registers observers on the view
 * model's state and result LiveData and on its billingPurchased flow. It then encrypts a request
 * payload and runs loadPlanJob on the IO dispatcher. fetchSubscription sends a second request that
 * carries the current plan's id and transaction ids, and a purchase event triggers it again.
 * onResume connects a fresh BillingClient each time; onDestroy ends that client, dismisses the
 * progress dialog and resets the saved subscription time to 0.
 */
package com.bradano.subscription.activities

import app.citizen.connect.CallbackDispatcher
import app.details2.loadPlanJob
import app.subscription.payment.SubscriptionPlanObserver
import com.bradano.models.subscription.PlanData
import app.util.AppUtils
import android.app.ProgressDialog

import app.details2.MySubscriptionViewModel

import app.core.PreferenceStore

import com.google.gson.Gson as JsonSerializer

import app.crypto.AppUtils as EncryptionUtils

import app.task.ActivityHost

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.bradano.R
import com.bradano.home.activities.MainActivity
import com.bradano.models.subscription.UserPlan
import com.bradano.models.utils.EncryptionData

import com.android.billingclient.api.PendingPurchasesParams

import com.android.billingclient.api.BillingClient

import connection.ConnectionListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MySubscriptionActivity : ActivityHost() {

    val viewModel: MySubscriptionViewModel by viewModels()
    lateinit var backButton: ImageView
    private lateinit var title: TextView
    var planLayout: RelativeLayout? = null
    lateinit var currentPlanType: TextView
    lateinit var planType: TextView
    lateinit var planPrice: TextView
    lateinit var currentPlanDateType: TextView
    var recyclerView: RecyclerView? = null
    var plans: List<UserPlan?>? = null
    lateinit var noDataFound: TextView
    var shimmerLayout: ShimmerFrameLayout? = null
    lateinit var invoiceRL: RelativeLayout
    lateinit var cancelRL: RelativeLayout
    lateinit var invoiceTV: TextView
    lateinit var cancelTV: TextView
    lateinit var otherPlanTv: TextView
    lateinit var userPlan: UserPlan
    var redirectToSubscription: Boolean = false
    // Names of the plans above the current one, sent with the upgrade (List.toString form)
    var upgradeablePlanName: String = ""
    /**
     * Shared by the cancel and invoice buttons, so a tap on either one blocks both for 1000 ms.
     */
    var lastTime: Long = 0
    lateinit var container: RelativeLayout
    var otherPlans: List<PlanData>? = null
    val subscriptionClick = CallbackDispatcher(this, 3)

    /**
     * Holds the client built in the latest onResume, which onDestroy ends.
     */
    var billingClient: BillingClient? = null
    /**
     * Passed as the "id" extra to InvoiceCodeActivity when the invoice button is tapped.
     */
    var pendingId: String = ""
    var progressDialog: ProgressDialog? = null
    val refreshCallback: () -> Unit = { fetchSubscription() }


    /**
     * Runs the default back handling first. When the screen was opened with
     * redirectToSubscription, it then starts MainActivity with "from" set to true.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if(redirectToSubscription)
        {
            val intent = Intent(this@MySubscriptionActivity, MainActivity::class.java)
            intent.putExtra("from", true)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        setContentView(R.layout.activity_my_subscription)
        redirectToSubscription = intent.getBooleanExtra("redirectToSubscription", false)
        Log.d("RedirectToSubscription","MySubscriptionActivity: ${redirectToSubscription.toString()}")
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        backButton = findViewById<ImageView>(R.id.backButton)
        title = findViewById<TextView>(R.id.title)
        val view = findViewById<RelativeLayout>(R.id.topRL)
        // Sizes the status bar background to the status bar inset
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.layoutParams = v.layoutParams.apply {
                height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            }
            insets
        }
        planLayout = findViewById<RelativeLayout>(R.id.selectedPlanRL)
        container = findViewById<RelativeLayout>(R.id.container)
        val _path = findViewById<ImageView>(R.id.crownLogo)
        val clock = findViewById<ImageView>(R.id.errorLogo)
        currentPlanType = findViewById<TextView>(R.id.currentPlanType)
        planType = findViewById<TextView>(R.id.planType)
        planPrice = findViewById<TextView>(R.id.planPrice)
        currentPlanDateType = findViewById<TextView>(R.id.currentPlanDateType)
        recyclerView = findViewById<RecyclerView>(R.id.planRecyclerView)
        recyclerView?.setHasFixedSize(false)
        noDataFound = findViewById<TextView>(R.id.noDataFound)
        shimmerLayout = findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)

        invoiceRL = findViewById<RelativeLayout>(R.id.invoiceRL)
        cancelRL = findViewById<RelativeLayout>(R.id.cancelRL)
        invoiceTV = findViewById<TextView>(R.id.invoiceTV)
        cancelTV = findViewById<TextView>(R.id.cancelTV)
        otherPlanTv = findViewById<TextView>(R.id.otherPlanTv)


        progressDialog = ProgressDialog(this)
        progressDialog?.setCancelable(false)
        title.setTypeface(AppUtils.getTypefaceForLanguage(this, "4"))
        noDataFound.setTypeface(AppUtils.getTypefaceForLanguage(this,"4"))
        currentPlanType.setTypeface(AppUtils.getTypefaceForLanguage(this,"4"))
        planType.setTypeface(AppUtils.getTypefaceForLanguage(this,"2"))
        otherPlanTv.setTypeface(AppUtils.getTypefaceForLanguage(this,"4"))
        planPrice.setTypeface(AppUtils.getTypefaceForLanguage(this,"4"))
        currentPlanDateType.setTypeface(AppUtils.getTypefaceForLanguage(this, "2"))
        invoiceTV.setTypeface(AppUtils.getTypefaceForLanguage(this, "3"))
        cancelTV.setTypeface(AppUtils.getTypefaceForLanguage(this, "3"))
        noDataFound.text = AppUtils.getLabel(this, "no_article_found")
        invoiceTV.setText( AppUtils.getLabel(this, "sub_view_invoice"))
        cancelTV.setText(AppUtils.getLabel(this, "sub_cancel_subscrition"))
        title.setText( AppUtils.getLabel(this,"sub_your_subscription"))
        otherPlanTv.setText( AppUtils.getLabel(this,"sub_other_plan"))
        currentPlanType.setText( AppUtils.getLabel(this,"sub_your_current_plan"))
        currentPlanDateType.setText(AppUtils.getLabel(this, "sub_expires_on"))

        // The same state LiveData is observed twice. This observer only shows the progress dialog
        // when the value is exactly true and dismisses it for any other value. The second observer
        // passes every value to SubscriptionPlanObserver.
        viewModel.state.observe(this
        ) { state: Any ->
            if (state == true) progressDialog?.show() else progressDialog?.dismiss()
        }

        viewModel.state.observe(this, SubscriptionPlanObserver(this, 0))
        lifecycleScope.launch(block = app.subscription.payment.SubscriptionStateCollector(this))
        // A result of 0 shows the current-plan layout. Any other value hides it, clears the list
        // adapter and shows the no-data text.
        viewModel.result.observe(this
        ) { result: Any ->
            if (result == 0) {
                planLayout?.setVisibility(View.VISIBLE)
                noDataFound.setVisibility(View.GONE)
            } else {
                planLayout?.setVisibility(View.GONE)
                recyclerView?.adapter = null
                noDataFound.setVisibility(View.VISIBLE)
            }
        }

        // The collection is tied to the activity's lifecycleScope. A true emission shows the
        // dialog and requests the plan again; false is ignored.
        lifecycleScope.launch{
            viewModel.billingPurchased.collect{
                if(it)
                {
                    progressDialog?.show()
                    fetchSubscription()
                }

            }
        }
        // Creates the shared PreferenceStore on first use so that record() always has an instance.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        PreferenceStore.instance?.record("location_cc")

        // The first request carries only the language id. It is serialized with Gson and encrypted
        // with encryptAes before it is sent.
        val data= EncryptionData(
            null,
            AppUtils.getLanguageId2()
        )

        val json = JsonSerializer().toJson(
            data)
        val encryptedString: String = EncryptionUtils.encryptAes(json!!)

        val model = viewModel
        val request = suspend { loadPlanJob(this, model, encryptedString) }
        // The job runs on Dispatchers.IO in viewModelScope, so its lifetime follows the view model
        // rather than this activity's lifecycle.
        model.viewModelScope.launch(Dispatchers.IO) {
            request()
        }
        Log.d("Userid", "callApi: " + AppUtils.getUserDetails().id)
        // Stores the first element of AppUtils.now(), converted through Number to Long. onDestroy
        // resets this value to 0.
        AppUtils.saveSubscriptionTime((AppUtils.now().first as Number).toLong())
        backButton.setOnClickListener {
            onBackPressed()
        }
        // Builds a Play Store subscriptions URL from userPlan.plan_id and the app's package name,
        // so it relies on userPlan having been assigned.
        cancelRL.setOnClickListener(View.OnClickListener {
            if(SystemClock.elapsedRealtime() - lastTime < 1000)
            {
                return@OnClickListener
            }
            lastTime=(SystemClock.elapsedRealtime())
            val url = "https://play.google.com/store/account/subscriptions?sku=" + userPlan.plan_id + "&package=" + packageName
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Opens the Play Store page in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        })
        invoiceRL.setOnClickListener {
            if(SystemClock.elapsedRealtime() - lastTime < 1000)
            {
                return@setOnClickListener
            }
            lastTime=(SystemClock.elapsedRealtime())
            val intent = Intent(this, InvoiceCodeActivity::class.java)
            intent.putExtra("id", pendingId)
            intent.putExtra("isPremium", true)
            intent.putExtra("redirectToSubscription", false)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Cleanup runs inside try, so an exception there is printed and super.onDestroy still
        // runs.
        try {
            AppUtils.saveSubscriptionTime(0)
            if (billingClient != null) {
                billingClient!!.endConnection()
            }
            if (progressDialog != null) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onResume() {
        // The purchase-update listener ignores every update. Pending purchases are enabled for
        // one-time products before build(), and the new client replaces billingClient before it
        // starts connecting.
        val builder = BillingClient.newBuilder(this)
        builder.setListener { _, _ -> }
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        val client = builder.build()
        billingClient = client
        client.startConnection(ConnectionListener(client, 3, this, false))
        super.onResume()
    }

    // Requests the subscription details again for the current plan
    fun fetchSubscription() {
        // Does nothing until userPlan has been assigned. Otherwise it fills the language id,
        // plan_id, pre_transaction_id, post_transaction_id and "3" into their fixed positions,
        // leaves every other position null, then encrypts the JSON.
        if (::userPlan.isInitialized) {
            val json: String = JsonSerializer().toJson(
                EncryptionData(
                    null,
                    AppUtils.getLanguageId2(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    userPlan.plan_id,
                    null,
                    null,
                    userPlan.pre_transaction_id,
                    null,
                    userPlan.post_transaction_id,
                    "3"
                )
            )

            val encryptedString: String = EncryptionUtils.encryptAes(json)
            Log.d("jsonresponseuserid", AppUtils.getUserDetails().id.toString())
            Log.d("jsonresponse", encryptedString)
            val model = viewModel
            // Runs fetchSubscription on the view model's own dispatcher, passing this activity and
            // the encrypted payload.
            model.viewModelScope.launch(model.dispatcher()) {
                model.fetchSubscription(this@MySubscriptionActivity, encryptedString)
            }
        }
    }

    companion object
    {
        const val DEFAULT_CODE = 0
    }
}
