package com.bradano.subscription.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.ScreenObserver
import app.core.PreferenceStore
import app.details2.ResultCallback
import app.details2.SubscriptionVersionCheck
import app.details2.SubscriptionViewModel
import androidx.activity.viewModels
import app.subscription.payment.PlanSelectionClickListener
import app.subscription.payment.SubscriptionStateCollector2
import app.task.ActivityHost
import app.util.AppUtils
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.bradano.R
import com.bradano.home.activities.MainActivity
import com.bradano.models.utils.EncryptionData
import com.bradano.subscription.bannerWithDot.DrawableIndicator
import com.google.gson.Gson as JsonSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import trackselection.DismissListener
import viewsupport.InsetsHelper

class SubscriptionActivity : ActivityHost() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    private lateinit var shimmerView: ShimmerFrameLayout
    var plans: List<*>? = null
    private lateinit var continueBtn: RelativeLayout
    var lastUpdateTime: Long = 0

    var redirectToSubscription = false


    // Views
    private lateinit var backButton: ImageView
    private lateinit var title: TextView
    lateinit var optionsLayout: RelativeLayout
    lateinit var bannerContainer: RelativeLayout
    lateinit var bannerPager: ViewPager2
    lateinit var pageIndicator: DrawableIndicator
    private lateinit var chooseTv: TextView
    private lateinit var modifyTv: TextView
    lateinit var planRecyclerView: RecyclerView
    private lateinit var noDataFound: TextView
    private lateinit var continueTv: TextView

    private val viewModel: SubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        AppUtils.toggleDarkMode(this)

        setContentView(R.layout.activity_payment)


        // The flag is only ever turned on from the intent; it stays false when the extra is
        // missing, and onBackPressed reads it.
        if (intent.getBooleanExtra("redirectToSubscription", false)) {
            redirectToSubscription = true
        }
        Log.d("RedirectToSubscription", "SubscriptionActivity: ${redirectToSubscription}")


        // Initialize views
        val appbar = findViewById<View>(R.id.appBarLayout) as AppBarLayout
        backButton = findViewById<View>(R.id.backButton) as ImageView
        title = findViewById<View>(R.id.abs_title) as TextView

        val parentLayout = findViewById<View>(R.id.parent_layout) as RelativeLayout
        // Window insets are applied to the root layout, so its content is laid out clear of the
        // system bars.
        InsetsHelper.setInsetsListener(parentLayout, DismissListener(15))

        optionsLayout = findViewById<View>(R.id.payment_options_layout) as RelativeLayout
        bannerContainer = findViewById<View>(R.id.banner_layout) as RelativeLayout
        bannerPager = findViewById<View>(R.id.payment_banner_view_pager) as ViewPager2
        pageIndicator = findViewById<View>(R.id.page_indicator) as DrawableIndicator
        chooseTv = findViewById<View>(R.id.payment_choose_tv) as TextView
        modifyTv = findViewById<View>(R.id.payment_modify_tv) as TextView
        planRecyclerView = findViewById<View>(R.id.payment_options_recycler_view) as RecyclerView
        // Plan rows can change the list's size, so the RecyclerView must re-measure itself instead
        // of assuming a fixed size.
        planRecyclerView.setHasFixedSize(false)
        planRecyclerView.setNestedScrollingEnabled(true)
        noDataFound = findViewById<View>(R.id.nodata_tv) as TextView
        shimmerView = findViewById<View>(R.id.payment_options_shimmer_view) as ShimmerFrameLayout
        continueBtn = findViewById<View>(R.id.payment_continue_button) as RelativeLayout
        continueTv = findViewById<View>(R.id.payment_continue_tv) as TextView


        // ✅ Font styling
        title.setTypeface(AppUtils.getTypefaceForLanguage(this, "4"))
        noDataFound.setTypeface(AppUtils.getTypefaceForLanguage(this, "4"))
        chooseTv.setTypeface(AppUtils.getTypefaceForLanguage(this, "5"))
        modifyTv.setTypeface(AppUtils.getTypefaceForLanguage(this, "3"))
        continueTv.setTypeface(AppUtils.getTypefaceForLanguage(this, "2"))

        val cornerRadius = resources.getDimensionPixelSize(R.dimen.dimen_36dp)
        d_2.x(modifyTv, cornerRadius)



        // ✅ Set UI text from AppUtils labels
        title.text = AppUtils.getLabel(this, "sub_select_plan")
        chooseTv.text = AppUtils.getLabel(this, "sub_choose_a_plan")
        modifyTv.text = AppUtils.getLabel(this, "sub_line_choose_a_plane")
        continueTv.text = AppUtils.getLabel(this, "reg_continue")
        noDataFound.text = AppUtils.getLabel(this, "no_article_found")

        // Records when this screen was opened. onDestroy writes 0 back, so a non-zero stored time
        // means an instance is still alive.
        AppUtils.saveSubscriptionTime(AppUtils.now().first)

        // Observe subscription state
        viewModel.state.observe(this, ScreenObserver(this, 2))
        lifecycleScope.launch(block = SubscriptionStateCollector2(this, null))

        // Creates the shared PreferenceStore on first use, so the read below never runs against a
        // null instance.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        PreferenceStore.instance?.getPreference("location_cc")


        // Load data
        val model = EncryptionData(
            language_id = AppUtils.getLanguageId2(),
            location_country_code = "IN"
        )
        // The `!!` throws if the serializer returns null. The request map is built from the same
        // fields the model holds.
        val jsonObject = JSONObject(JsonSerializer().toJson(model)!!)
        val map = if (jsonObject === JSONObject.NULL) {
            HashMap<String, Any?>()
        } else {
            AppUtils.jsonObjectToMap(jsonObject)
        }
        val subscriptionViewModel = viewModel
        val versionCallback = ResultCallback(1, map, subscriptionViewModel, this)
        // Runs on the IO dispatcher in the view model's scope, so it is cancelled when the view
        // model is cleared, not when the activity is destroyed. Results come back through
        // versionCallback together with the request map.
        subscriptionViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = SubscriptionVersionCheck(subscriptionViewModel, versionCallback, null)
        )


        // Button listeners
        backButton.setOnClickListener(PlanSelectionClickListener(this@SubscriptionActivity, 0))
        continueBtn.setOnClickListener(PlanSelectionClickListener(this@SubscriptionActivity, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.saveSubscriptionTime(0)
    }

    /**
     * super finishes this screen first. Only when the activity was opened with the redirect extra
     * is MainActivity started, with "from" set to true.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (redirectToSubscription)
        {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("from",true)
            startActivity(intent)

        }
    }
}
