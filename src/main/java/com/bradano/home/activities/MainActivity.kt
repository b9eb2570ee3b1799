/*
 * Hosts the home screen: a screen-wide navigation drawer, a top tab bar, a bottom menu and one
 * fragment container whose content showFragment swaps. Clicks from the drawer, the bottom bar and
 * the tabs all funnel into openMenu, which switches on the menu's type string. Depending on the
 * type it shows a HomeFragment or WebViewFragment, selects a top tab, opens a URL or starts live
 * TV. onCreate binds views, wires listeners, loads the menu through HomeViewModel and runs either
 * a minimum-version check or a Play flexible-update check; onResume refreshes the user header,
 * optionally sends an encrypted user request, then reloads the home menu. Shared state (menuData,
 * selectedPosition, the bottom adapter's selection, ArticleStyles flags and one shared
 * lastClickTime throttle) ties these paths together.
 */
package com.bradano.home.activities

import app.home.adapter.HomeMultiAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.bradano.R
import com.bradano.home.livetv.LiveTVActivity
import com.bradano.login.activities.LoginActivity
import com.bradano.models.masterHit.ChatbotData
import com.bradano.models.masterHit.Menu
import com.bradano.models.masterHit.Menus
import com.bradano.models.subscription.UserPlan
import com.bradano.models.utils.EncryptionData
import com.bradano.search.activities.SearchActivity
import common.DialogButtonListener
import app.core.PreferenceStore
import app.crypto.AppUtils as CryptoUtils
import app.databinding.DrawerBindingBase
import dialog.DialogButtonHandler
import app.events.EventBus
import events.EventSubscriber
import app.home.HomeFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.MenuClickListener
import location.LocationHelper as PlayerHelper

import more.LoadingEvent
import app.details.MoreDetailsFragment
import app.bookmark.articleFetchCoroutine
import app.network.ApiClientFactory
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.ArticleStyles
import app.util.DialogHelper
import app.home2.HomeViewModel
import com.bradano.room.LocalRoomDatabase
import app.account.WebViewFragment
import app.bookmark.MainActivityCallback
import app.bookmark.mainActivityLaunchCoroutine
import android.preference.PreferenceManager

/**
 * Acts as the MenuClickListener for drawer, bottom-bar and tab selections (onMenuItemClick,
 * onBottomMenuSelected, onTabSelected) and as an EventSubscriber.
 */
class MainActivity : AppCompatActivity(), MenuClickListener, EventSubscriber {

    /**
     * Scoped to this activity by viewModels(); onCreate also registers it as a lifecycle observer,
     * and both onCreate and loadHomeData call its loadMenu.
     */
    private val viewModel: HomeViewModel by viewModels()

    /**
     * Assigned only inside loadMenu callbacks, which run asynchronously after onCreate. openMenu,
     * applyTabFonts and onBackPressed index top_menu on it. Reading it before the first callback
     * throws UninitializedPropertyAccessException. Among these readers, only the HomeFragment
     * branch of onBackPressed checks ::menuData.isInitialized first.
     */
    lateinit var menuData: Menu

    lateinit var binding: DrawerBindingBase

    /**
     * Created in onCreate before checkAppUpdate can run; onDestroy unregisters listeners from it
     * inside a try, so a missing instance there is only logged.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /** The Play Billing client the user-details response connects (ResponseHandler). */
    var updateTask: com.android.billingclient.api.BillingClient? = null

    lateinit var tabTablayout: TabLayout

    lateinit var drawerLayout: DrawerLayout

    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle

    /**
     * Starts true, and onBackPressed flips it on each back press on the home tab. First press:
     * true→false, snackbar shown. Second press within 2 s: false→true, the app exits. A delayed
     * coroutine sets it back to true 2 s after each press.
     */
    internal var backPressedOnce = true

    private lateinit var mainLogo: ImageView
    private lateinit var leftLogo: ImageView
    private lateinit var rightLogo: ImageView

    private lateinit var nameTv: TextView
    private lateinit var profileTv: TextView

    private lateinit var languageTv: TextView
    private lateinit var saveTv: TextView

    private lateinit var settingTv: TextView
    private lateinit var darkModeTv: TextView

    private lateinit var toggle: SwitchCompat

    lateinit var shortLayout: RelativeLayout
    private lateinit var chatFL: ImageView

    lateinit var shortIcon: ImageView

    private lateinit var shortRoot: RelativeLayout
    private lateinit var shortContainer: FrameLayout
    private var iconAnimation: Animation? = null

    lateinit var transparantLayout: RelativeLayout

    private lateinit var rlNotification: RelativeLayout

    private lateinit var searchIV: ImageView
    private lateinit var liveTv: ImageView
    private lateinit var languageImg: ImageView

    private lateinit var savedLL: LinearLayout
    lateinit var savedImage: ImageView
    private lateinit var languageLL: LinearLayout
    private lateinit var settingLL: LinearLayout

    private lateinit var profileLL: LinearLayout
    private lateinit var customNavDrawer: FrameLayout
    /**
     * Bundle key under which onSaveInstanceState stores whether customNavDrawer is visible;
     * onCreate reads it back only when recreated.
     */
    private val drawerVisibilityKey = "left_menu_visibility"

    private lateinit var drawerControl : ImageView

    lateinit var bottomRecyclerView: RecyclerView

    lateinit var bottomMenuAdapter: HomeMultiAdapter

    /**
     * Cleared by hideChatBox when the chat web view is closed; read elsewhere through the internal
     * field.
     */
    internal var chatBoxOpen = false

    /** The sticky ad's frame, which KeyboardVisibilityListener hides while the chat box has the keyboard. */
    val adsLayout: View get() = findViewById(R.id.adsLayout)

    lateinit var chatWebView: FrameLayout

    private lateinit var fragmentContainer : FrameLayout

    private lateinit var chatBoxRL: RelativeLayout

    lateinit var closeButton: ImageView

    /**
     * One timestamp shared by openNotifications, onProfileClick and requestLocation. A tap on any
     * of them blocks all three for 1000 ms of elapsed realtime. Example: notifications tapped at
     * 5000 ms, profile at 5600 ms → 600 < 1000, so the profile tap is ignored.
     */
    var lastClickTime: Long = 0

    /**
     * Counts denied location results across requests; the shown code never resets it. From the
     * second denial on, the dialog offers the settings button instead of "allow".
     */
    private var permissionDenials = 0

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; any
     * other code goes to the superclass.
     */
    private val locationRequestCode = 3

    /**
     * Read from the "from" intent extra in onCreate, defaulting to true when the extra is absent.
     */
    var fromSource = true

    /**
     * Kotlin lazy: the provider is invoked and the cast applied on the first read of value, and
     * the result is then reused.
     */
    val menuLazy = lazy { app.bookmark.DatabaseDaoProvider(this, 1)() as app.notification.data.NotificationDaoHolder }


    private var drawerState = false

    /**
     * Request code handed to startUpdateFlowForResult when a flexible update is offered.
     */
    val updateRequestCode = 10007

    /**
     * True while shortLayout is shown. toggleShortHeader flips it, and every menu handler
     * collapses the header first when it is true.
     */
    private var shortExpanded = false

    /**
     * Set true when a type "1" menu shows the top tabs, false when a type "2"/"3" menu opens its
     * own content.
     */
    var topTabActive = false

    /**
     * Bottom-bar position as a string, compared in onBottomMenuSelected to ignore re-taps.
     * onMenuItemClick sets it to "-1", so the next bottom tap on any real position opens its menu.
     */
    var selectedPosition = "0"

    private var selectedtitle = ""

    var selectedSource = ""

    var alertDialog: AlertDialog? = null

    var installStateListener: InstallStateUpdatedListener? = null

    /**
     * Attached to the coroutine launched in cancelSubscription. A throw from the network call is
     * printed here, and the tracking calls after it are skipped.
     */
    private val subscriptionExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * Attached to the coroutine launched in onResume. If articleFetchCoroutine throws, the stack
     * trace is printed and loadHomeData in that coroutine does not run.
     */
    private val userExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * Registered by checkAppUpdate before the flexible flow starts, so a finished download
     * triggers completeUpdate, which installs the update and restarts the app. onDestroy
     * unregisters it.
     */
    private val updateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        AppUtils.toggleDarkMode(this)

        Log.e("MainActivity", "onCreate: Called")

        // binding must be assigned here, before setSupportActionBar and every later binding access
        // in this method.
        binding = DataBindingUtil.setContentView(this, 2131623977)

        setSupportActionBar(binding.appBarBinding.toolbar)

        fromSource = intent.getBooleanExtra("from", true)
        val fromLang = intent.getBooleanExtra("from_lang", false)

        // Setting a listener replaces rootFrame's own inset handling. The insets are returned
        // unconsumed, so they still reach its children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootFrame) { _, insets ->
            insets
        }

        appUpdateManager = AppUpdateManagerFactory.create(this)

        drawerLayout = findViewById(R.id.drawer_layout)

        // No toolbar is passed, so the drawer indicator is driven through onOptionsItemSelected,
        // which forwards to this toggle.
        actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        // syncState makes the indicator match the drawer's current open/closed state; the toggle
        // was just added as a drawer listener so later slides update it.
        actionBarDrawerToggle.syncState()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Swipe gestures cannot open the drawer; only code can. openMenu and onBackPressed close
        // it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Make the navigation view as wide as the screen
        val navigationView: View = findViewById(R.id.nav_drawer)
        // Reassigning layoutParams afterwards is what makes the new width take effect; mutating
        // the object alone does not relayout the view.
        val params = navigationView.layoutParams as DrawerLayout.LayoutParams
        params.width = resources.displayMetrics.widthPixels
        navigationView.layoutParams = params

        mainLogo = findViewById(R.id.logo_main)
        rightLogo = findViewById(R.id.logoImg)
        leftLogo = findViewById(R.id.profileImg)
        tabTablayout = findViewById(R.id.tab_tablayout)

        val appBarLayout = findViewById<AppBarLayout>(2131427437)

        languageTv = findViewById(R.id.languageTv)
        languageTv.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        languageTv.text = AppUtils.getLabel(this, "channels")

        saveTv = findViewById(R.id.saveTv)
        saveTv.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        saveTv.text = AppUtils.getLabel(this, "saved_btn")

        settingTv = findViewById(R.id.settingTv)

        profileLL = findViewById(R.id.profileLL)
        profileTv = findViewById(R.id.profileTv)

        nameTv = findViewById(R.id.nameTv)

        darkModeTv = findViewById(R.id.darkModeTv)
        toggle = findViewById(R.id.toggle)

        val themeSwitchCard = findViewById<MaterialCardView>(R.id.darkModeCV)


        darkModeTv.typeface = AppUtils.getTypefaceForLanguage(this, "3")

        // The label names the mode the switch would change to: in dark mode it offers light mode,
        // and the other way round.
        if (AppUtils.isDarkModeEnabled(this)) {
            darkModeTv.text = AppUtils.getLabel(this, "switch_light_mode")
        } else {
            darkModeTv.text = AppUtils.getLabel(this, "switch_dark_mode")
        }


        settingTv.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        settingTv.text = AppUtils.getLabel(this, "setting_btn")

        binding.appBarBinding.header.labelView.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        binding.appBarBinding.header.labelView.text = AppUtils.getLabel(this, "citizen_connect")

        settingLL = findViewById(R.id.settingLL)

        shortRoot = findViewById(R.id.shortLayout)
        shortContainer = findViewById(R.id.frameLayout)
        shortLayout = findViewById(R.id.shortLayout)

        chatFL = findViewById(R.id.fabChat)

        transparantLayout = findViewById(R.id.transparantLayout)
        shortIcon = findViewById(R.id.shortIcon)

        rlNotification = findViewById(R.id.rl_notification)

        val notificationRl = findViewById<ImageView>(R.id.notification)
        searchIV = findViewById(R.id.searchIV)
        liveTv = findViewById(R.id.liveTv)

        languageImg = findViewById(R.id.languageImg)

        savedLL = findViewById(R.id.saved)
        savedImage = findViewById(R.id.saved_image)
        languageLL = findViewById(R.id.languageLL)

        val tvAppVersion = findViewById<TextView>(R.id.versionTv)

        customNavDrawer = findViewById(R.id.custom_nav_drawer)

        // Resolves the same view id as notificationRl; its click listener opens notifications.
        val drawerGuest = findViewById<ImageView>(R.id.notification)

        drawerControl = findViewById(R.id.drawer_control)

        fragmentContainer = findViewById(R.id.tab_viewpager)

        // Chat Bot UI

        chatBoxRL = findViewById(R.id.chatBoxRL)
        chatWebView = findViewById(R.id.chatWebView)
        closeButton = findViewById(R.id.closeButton)

        val llAppVersion = findViewById<ProgressBar>(R.id.progressBar)

        // Adding it as an observer compiles only because HomeViewModel is a LifecycleObserver; it
        // then receives this activity's lifecycle events.
        lifecycle.addObserver(viewModel)

        drawerGuest.setOnClickListener {
            openNotifications()
        }

        settingLL.setOnClickListener {
            onProfileClick()
        }

        drawerControl.setOnClickListener {
            app.bookmark.MainActivityClickListener(this@MainActivity, 2).onClick(it)
        }
        findViewById<ImageView>(R.id.closeIcon).setOnClickListener(app.bookmark.MainActivityClickListener(this, 0))
        (app.bookmark.DatabaseDaoProvider(this, 0)() as app.article.db.ArticleDao).getBookmarkedArticles()
            .observe(this, app.callbacks.ScreenObserver(this, 10))

        // The profile row starts the location flow; onProfileClick (login with the "forlanguage"
        // extra) is wired to settingLL instead.
        profileLL.setOnClickListener {
            requestLocation()
        }

        rlNotification.setOnClickListener {
            openNotifications()
        }

        languageLL.setOnClickListener {
            openSearch()
        }
        languageImg.setOnClickListener {
            openSearch()
        }
        searchIV.setOnClickListener {
            openSearch()
        }

        binding.appBarBinding.header.infoLayout.setOnClickListener {
            app.bookmark.MainActivityClickListener(this@MainActivity, 8).onClick(it)
        }

        liveTv.setOnClickListener {
            openLiveTv()
        }

        savedLL.setOnClickListener {
            val intent = Intent(this@MainActivity, BookMarkActivity::class.java)
            startActivity(intent)
        }

        // Registered before toggle.isChecked is set below, so that assignment fires this listener
        // when it changes the state. Example: with dark mode enabled, setting true writes
        // darkStatus=1 and sets MODE_NIGHT_YES. setDefaultNightMode recreates started activities
        // whose night mode changes.
        toggle.setOnCheckedChangeListener { _, isChecked ->
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("darkStatus", if (isChecked) 1 else 0).apply()
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                darkModeTv.text = AppUtils.getLabel(this, "switch_light_mode")
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                darkModeTv.text = AppUtils.getLabel(this, "switch_dark_mode")
            }
        }

        // On a fresh start the layout's own visibility for customNavDrawer is kept; only a
        // recreation restores the saved value.
        if (savedInstanceState != null) {
            val visible = savedInstanceState.getBoolean(drawerVisibilityKey, false)
            customNavDrawer.visibility = if (visible) View.VISIBLE else View.GONE
        }

        if (AppUtils.isDarkModeEnabled(this)) {
            toggle.isChecked = true
        } else {
            toggle.isChecked = false
        }


        val context = mainLogo.context
        // Picks the dark or light logo preference by the current mode; a missing store or key
        // falls back to "" for loadImage.
        val logoUrl = if (AppUtils.isDarkModeEnabled(context)) {
            PreferenceStore.instance?.getString("language_logo_dark") ?: ""
        } else {
            PreferenceStore.instance?.getString("language_logo") ?: ""
        }

        AppUtils.loadImage(mainLogo, logoUrl, "circle", false)

        val onMenuLoaded: (Menu) -> Unit = { menu ->
            menuData = menu
        }
        // Launched in lifecycleScope, so it is cancelled if the activity is destroyed first.
        // onMenuLoaded only stores the menu; no fragment is shown from this path.
        lifecycleScope.launch {
            viewModel.loadMenu(onMenuLoaded)
            // The selected language's menus (drawer, tabs, bottom bar, header icons) and settings.
            mainActivityLaunchCoroutine(MainActivityCallback(this@MainActivity, 1))
        }

        // Sets the analytics language once per install: the flag is written before the call, so
        // later launches skip it even if the call throws.
        val langPropertySet = PreferenceStore.instance?.getBoolean("clevertaplangproperty") ?: false
        if (!langPropertySet) {
            PreferenceStore.instance?.putBoolean("clevertaplangproperty", true)
            AppUtils.setAnalyticsLanguage(this, AppUtils.getLanguageName())
        }

        // currentVersion is fixed at 59 and compared against the server's minVersion. Example:
        // "60" → 59 < 60 → blocking update dialog, no Play check. "59" → checkAppUpdate. Null or
        // empty → checkAppUpdate. Non-numeric such as "abc" → NumberFormatException caught →
        // checkAppUpdate.
        try {
            val minAppVersion = AppUtils.getUser().minVersion
            if (!TextUtils.isEmpty(minAppVersion)) {
                val currentVersion = 59

                if (currentVersion < minAppVersion!!.toInt()) {
                    DialogHelper.showSingleButtonDialog(
                        this,
                        AppUtils.getLabel(this, "update_app"),  // Title
                        AppUtils.getLabel(this, "update_app_version"), // Message
                        AppUtils.getLabel(this, "update")         // Button
                    ) {
                        // The dialog's single button opens this package's store listing; the
                        // dialog is the only update path when the version is below the minimum.
                        AppUtils.openUrl(
                            this,
                            "https://play.google.com/store/apps/details?id=$packageName"
                        )
                    }
                } else {
                    checkAppUpdate()
                }
            } else {
                checkAppUpdate()
            }
        } catch (exception: Exception) {
            checkAppUpdate()
        }

        // Runs last, after chatFL and the header binding are bound.
        updateChatbotVisibility()
    }

    /**
     * Does nothing when offline. The plan ids and status "3" are serialized with Gson,
     * AES-encrypted by CryptoUtils and sent. The scope is a new one, not lifecycleScope, so the
     * call is not cancelled when the activity is destroyed. Both tracking calls run only after
     * cancelSubscription returns without throwing.
     */
    fun cancelSubscription(plan: UserPlan) {
        if (AppUtils.isNetworkConnected(this)) {
            val json = Gson().toJson(
                EncryptionData(
                    device_id = AppUtils.getDeviceToken(this),
                    plan_id = plan.plan_id,
                    pre_transaction_id = plan.pre_transaction_id,
                    post_transaction_id = plan.post_transaction_id,
                    status = "3"
                )
            )
            val encryptedRequest = CryptoUtils.encryptAes(json)
            val apiService = ApiClientFactory.create2(this, "https://app.news.example/")
            CoroutineScope(Dispatchers.Main).launch(subscriptionExceptionHandler) {
                apiService.cancelSubscription(encryptedRequest)
                trackCancelSubscription(plan)
                trackCancelSubscriptionEvent(plan)
            }
        }
    }

    /**
     * Screen event for a cancellation. transaction_count is always "1" and upgradeable_plan_name
     * always empty; plan fields are passed as they are, nulls included.
     */
    fun trackCancelSubscription(plan: UserPlan) {
        val analyticsData = HashMap<String, Any?>()
        analyticsData["cancel_date"] = AppUtils.getCurrentDate()
        analyticsData["plan_price"] = plan.purchased_amount
        analyticsData["plan_start_date"] = plan.valid_from
        analyticsData["transaction_count"] = "1"
        analyticsData["plan_name"] = plan.plan_name
        analyticsData["upgradeable_plan_name"] = ""
        AnalyticsEvents.trackScreenEvent(this, "cancel_subscription", analyticsData)
    }

    /**
     * Unlike trackCancelSubscription, it stringifies plan fields, so a null plan_name becomes the
     * text "null". "upgrade" is always "Yes".
     */
    fun trackCancelSubscriptionEvent(plan: UserPlan) {
        val analyticsData = HashMap<String, Any?>()
        analyticsData["page"] = plan.plan_name.toString()
        analyticsData["plan_currency"] = plan.currency.toString()
        analyticsData["discounted_price"] = plan.purchased_amount.toString()
        analyticsData["upgrade"] = "Yes"
        analyticsData["sub_start_date"] = plan.valid_from
        AnalyticsEvents.sendCustomerEvent(
            4,
            "Cancel Subscription",
            "When a user cancels subscription.",
            analyticsData,
            applicationContext
        )
    }

    /**
     * Called on every onResume, so returning to this screen replaces the container with the first
     * top-menu HomeFragment. An empty top_menu throws IndexOutOfBoundsException inside the
     * callback.
     */
    fun loadHomeData() {

        // The selected language's menu is read inside the coroutine (viewModel.loadMenu).
        lifecycleScope.launch {
            viewModel.loadMenu { homeMenu ->
                menuData = homeMenu
                showFragment(HomeFragment.newInstance(menuData.top_menu[0], "top_menu"))
            }
        }
    }

    /**
     * Rerun from onCreate; each call reapplies both visibilities and replaces the chat icon's
     * click listener.
     */
    fun updateChatbotVisibility() {

        // Show or hide citizen connect
        if ((PreferenceStore.instance?.getString("citizen_connect") ?: "") == "1") {
            binding.appBarBinding.header.infoLayout.visibility = View.VISIBLE
        } else {
            binding.appBarBinding.header.infoLayout.visibility = View.GONE
        }

        val chatbotData = AppUtils.getChatbotData()
        // A null result hides the chat icon entirely. Otherwise the icon URL is loaded, and a
        // click records analytics before starting ChatBotActivity.
        if (chatbotData != null) {

            chatFL.visibility = View.VISIBLE
            AppUtils.loadImage(chatFL, chatbotData.chatbot_icon, "circle", false)

            chatFL.setOnClickListener {
                trackChatbotClick(chatbotData)
                val intent = Intent(this, ChatBotActivity::class.java)
                startActivity(intent)

            }

        } else {
            // No chatbot data, hide icon
            chatFL.visibility = View.GONE
        }
    }

    /**
     * Drawer click: collapses the short header and clears the bottom selection to -1 on both the
     * adapter and selectedPosition. It records "menu_list_click", then delegates to openMenu with
     * the caller's source.
     */
    override fun onMenuItemClick(menus: Menus, from: String?) {

        if (shortExpanded) {
            toggleShortHeader(shortIcon)
        }

        if (::bottomMenuAdapter.isInitialized) {
            bottomMenuAdapter.selectedPosition = -1
            // post queues the scroll on the view's message queue, so it runs after this handler
            // returns rather than inside it.
            bottomRecyclerView.post {
                bottomRecyclerView.scrollToPosition(bottomMenuAdapter.selectedPosition)
            }
        }

        selectedPosition = "-1"

        drawerLayout.closeDrawer(GravityCompat.START)

        val analyticsDataStacked = HashMap<String, Any?>()
        analyticsDataStacked["Screen_name"] = "HomeFragment"
        analyticsDataStacked["click_name"] = menus.title.toString()
        AnalyticsEvents.trackScreenEvent(this, "menu_list_click", analyticsDataStacked)

        return openMenu(menus, from)

    }

    /**
     * Re-taps are ignored. Example: selectedPosition "2" and a tap on position "2" does nothing; a
     * tap on "3" stores "3", clears selectedSource and opens the menu with source "bottom_menu".
     */
    override fun onBottomMenuSelected(menus: Menus) {

        if (shortExpanded) {
            toggleShortHeader(shortIcon)
        }

        if (!selectedPosition.equals(menus.position)) {

            selectedPosition = menus.position.toString()

            selectedtitle =
                menus.title.toString()
            selectedSource = ""

            return openMenu(menus, "bottom_menu")
        }
    }


    /**
     * Requires bottomMenuAdapter to be initialized; unlike onMenuItemClick, it does not check
     * first. Tab 0 highlights bottom item 0. For other tabs, the bottom selection is cleared only
     * when ArticleStyles.isLoaded is false. openMenu sets it true just before selecting a tab, so
     * a selection reaching here that way keeps the bottom item. The flag is reset to false on
     * every path.
     */
    override fun onTabSelected(position: Int) {
        if (position == 0) {
            bottomMenuAdapter.selectedPosition = position
            bottomRecyclerView.post {
                bottomRecyclerView.scrollToPosition(bottomMenuAdapter.selectedPosition)
            }

            ArticleStyles.isLoaded = false
        } else {
            if (ArticleStyles.isLoaded == false) {
                bottomMenuAdapter.selectedPosition = -1
                bottomRecyclerView.post {
                    bottomRecyclerView.scrollToPosition(bottomMenuAdapter.selectedPosition)
                }
            }
            ArticleStyles.isLoaded = false
        }
    }

    /**
     * Closes the drawer and chat box, then switches on menus.type. A null or empty type, or any
     * value other than 1–7, does nothing more.
     */
    fun openMenu(menus: Menus, from: String?) {

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        }
        hideChatBox()

        if (!menus.type.isNullOrEmpty()) {
            when (menus.type) {
                "1" -> {

                    // Type "1" always shows the first top menu, not the clicked one; tab 0 is
                    // selected and topTabActive set.
                    tabTablayout.visibility = View.VISIBLE
                    tabTablayout.getTabAt(0)?.select()
                    tabTablayout.setSelectedTabIndicatorColor(
                        resources.getColor(R.color.colorPrimary)
                    )
                    topTabActive = true
                    showFragment(
                        HomeFragment.newInstance(menuData.top_menu[0], from)
                    )
                }

                "2", "3" -> {

                    // When send_to_menu names a top menu other than "0", the first top_menu entry
                    // whose menu_id matches it ignoring case gets its tab selected, and the
                    // clicked menu is shown. Example: ids ["10","20","30"] and send_to_menu "20" →
                    // tab 1. If nothing matches, it returns without changing the content.
                    if (!TextUtils.isEmpty(menus.send_to_menu)) {
                        val sendToMenu = menus.send_to_menu!!
                        if (sendToMenu != "0") {
                            if (!menuData.top_menu.isNullOrEmpty()) {
                                var scroll = 0
                                for (menus_s in menuData.top_menu) {
                                    if (menus_s.menu_id.equals(menus.send_to_menu, ignoreCase = true)) {
                                        ArticleStyles.isLoaded = true
                                        tabTablayout.getTabAt(scroll)?.select()
                                        showFragment(HomeFragment.newInstance(menus, from))
                                        return
                                    }
                                    scroll++
                                }
                            }
                            return
                        }
                    }

                    // Reached when send_to_menu is empty or "0": the clicked menu is shown in the
                    // container with the plain indicator colour. ArticleStyles.isLoaded ends
                    // false.
                    ArticleStyles.isLoaded = true
                    tabTablayout.setSelectedTabIndicatorColor(
                        resources.getColor(R.color.tab_indicator_color)
                    )
                    topTabActive = false
                    ArticleStyles.isLoaded = false
                    showFragment(HomeFragment.newInstance(menus, from))
                }

                "4" -> {
                    // Type "4" records a "Web Url" content event, then opens the action element
                    // through AppUtils.openUrl instead of the in-app web view.
                    val analyticsDataStacked = hashMapOf<String, Any?>(
                        "content_category" to "NA",
                        "show_name" to "NA"
                    )
                    analyticsDataStacked["content_author"] = "NA"
                    analyticsDataStacked["content_link"] =
                        menus.menu_action_element.toString()
                    analyticsDataStacked["content_id"] = "NA"
                    analyticsDataStacked["content_title"] = menus.title.toString()
                    analyticsDataStacked["content_type"] = "Web Url"
                    AnalyticsEvents.trackScreenEvent(this, "content_detail", analyticsDataStacked)
                    AppUtils.openUrl(this@MainActivity, menus.menu_action_element.toString())
                }

                "5", "6" -> {

                    tabTablayout.setSelectedTabIndicatorColor(
                        resources.getColor(R.color.tab_indicator_color)
                    )

                    // A store link is opened externally and returns before any analytics are sent.
                    if (menus.menu_action_element.toString().contains("play.google.com")) {
                        AppUtils.openUrl(this@MainActivity, menus.menu_action_element.toString())
                        return
                    }

                    // A matching top menu only selects its tab and returns; no fragment is shown
                    // and no analytics are sent here. Kotlin's nullable equals means a null
                    // send_to_menu matches only an entry whose menu_id is also null.
                    if (!menuData.top_menu.isNullOrEmpty()) {
                        var scroll = 0
                        for (menus_s in menuData.top_menu) {
                            if (menus_s.menu_id.equals(menus.send_to_menu, ignoreCase = true)) {
                                ArticleStyles.isLoaded = true
                                tabTablayout.setSelectedTabIndicatorColor(
                                    resources.getColor(R.color.colorPrimary)
                                )
                                tabTablayout.getTabAt(scroll)?.select()
                                return
                            }
                            scroll++
                        }
                    }

                    // No tab matched, so the action element loads in an in-app WebViewFragment,
                    // followed by the same content_detail event as type "4".
                    showFragment(
                        WebViewFragment.newInstance(menus.menu_action_element.toString())
                    )

                    val analyticsDataStacked = HashMap<String, Any?>()
                    analyticsDataStacked["content_category"] = "NA"
                    analyticsDataStacked["show_name"] = "NA"
                    analyticsDataStacked["content_author"] = "NA"
                    analyticsDataStacked["content_link"] =
                        menus.menu_action_element.toString()
                    analyticsDataStacked["content_id"] = "NA"
                    analyticsDataStacked["content_title"] = menus.title.toString()
                    analyticsDataStacked["content_type"] = "Web Url"
                    AnalyticsEvents.trackScreenEvent(this, "content_detail", analyticsDataStacked)
                }

                "7" -> {
                    openLiveTv()
                }

                else -> {

                }
            }
        }

    }

    /**
     * Throttled by lastClickTime. The timestamp is updated before the network check, so an offline
     * tap also blocks the next second of taps. Offline shows a snackbar instead.
     */
    fun openNotifications() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000L) return

        lastClickTime = now

        if (AppUtils.isNetworkConnected(this)) {
            val analyticsData = hashMapOf<String, Any?>("Screen_name" to "NotificationListActivity")
            AnalyticsEvents.trackScreenEvent(this, "notification_bell_icon", analyticsData)
            startActivity(Intent(this, NotificationListActivity::class.java))
        } else {
            Snackbar.make(binding.root, AppUtils.getLabel(this, "internet_off"), Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Not throttled. Offline shows a snackbar; any exception from the preparatory calls or
     * starting SearchActivity is printed and the activity is not opened.
     */
    fun openSearch() {

        if (AppUtils.isNetworkConnected(this)) {
            try {
                AppUtils.dismissNotificationIfShown(this@MainActivity)

                AppUtils.notifyVideoPlaybackStarted(this)
                startActivity(Intent(this, SearchActivity::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Snackbar.make(binding.root, AppUtils.getLabel(this, "internet_off"), Snackbar.LENGTH_LONG).show()
        }

    }

    /**
     * Same pattern as openSearch, plus a "page_open" event recorded before LiveTVActivity starts.
     * Also reached from openMenu for type "7".
     */
    fun openLiveTv() {

        if (AppUtils.isNetworkConnected(this)) {
            try {
                AppUtils.dismissNotificationIfShown(this@MainActivity)

                val analyticsDataStacked = HashMap<String, Any?>()
                analyticsDataStacked["Screen_name"] = "Live TV"
                analyticsDataStacked["screen_class"] = "LiveTvActivity"

                AnalyticsEvents.trackScreenEvent(this, "page_open", analyticsDataStacked)

                AppUtils.notifyVideoPlaybackStarted(this)
                startActivity(Intent(this, LiveTVActivity::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Snackbar.make(binding.root, AppUtils.getLabel(this, "internet_off"), Snackbar.LENGTH_LONG).show()
        }

    }

    /**
     * Tab i is paired with menuData.top_menu[i], so top_menu needs at least tabCount entries and
     * menuData must already be loaded. The language typeface goes on every direct TextView child.
     * A case-sensitive type "8" gets the live colour; all others get the accent colour.
     */
    fun applyTabFonts(tabLayout: TabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)!!
            val typeface = AppUtils.getTypefaceForLanguage(this@MainActivity, "4")
            val tabView = tab.view
            for (j in 0 until tabView.childCount) {
                val child = tabView.getChildAt(j)
                if (child is TextView) {
                    child.typeface = typeface
                }
            }

            if (menuData.top_menu[i].type.equals("8", false)) {
                // Apply text color to the tab view
                applyTabTextColor(tab, resources.getColor(R.color.light_red_live))

            } else {
                // Apply text color to the tab view
                applyTabTextColor(tab, resources.getColor(R.color.colorAccent))
            }

        }
    }

    // Helper function to apply text color to all TextViews in a TabItem
    private fun applyTabTextColor(tab: TabLayout.Tab, color: Int) {
        // Only direct children of the tab view are visited; TextViews nested deeper keep their
        // colour.
        val tabView = tab.view
        for (i in 0 until tabView.childCount) {
            val child = tabView.getChildAt(i)
            if (child is TextView) {
                child.setTextColor(color)
            }
        }
    }

    /**
     * Show fragment using FragmentManager
     */
    fun showFragment(fragment: Fragment) {

        // Replaces whatever fragment is in the container without adding to the back stack, so back
        // navigation between screens is handled by onBackPressed. commit throws
        // IllegalStateException once state is saved; the catch prints it and the change is
        // dropped. Nothing is committed once the activity is finishing.
        try {
            if (!isFinishing) {
                supportFragmentManager.commit {
                    replace(R.id.tab_viewpager, fragment)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The same animation plays in both directions, and the passed view's image is swapped to
     * match. shortLayout's visibility changes on a posted runnable, one message later than the
     * overlay, which changes at once. shortExpanded ends as the new state.
     */
    fun toggleShortHeader(view: ImageView) {
        val animation = AnimationUtils.loadAnimation(this, 2130771996)
        iconAnimation = animation
        var expanded = false
        if (shortExpanded) {
            view.startAnimation(animation)
            view.setImageResource(2131231509)
            shortLayout.post {
                shortLayout.visibility = View.GONE
            }
            transparantLayout.visibility = View.GONE
        } else {
            view.startAnimation(animation)
            view.setImageResource(2131231122)
            shortLayout.post {
                shortLayout.visibility = View.VISIBLE
            }
            transparantLayout.visibility = View.VISIBLE
            expanded = true
        }
        shortExpanded = expanded
    }


    /**
     * installStateListener is unregistered only when set. Any exception here, such as
     * appUpdateManager never being assigned, is only logged.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {
            installStateListener?.let { appUpdateManager.unregisterListener(it) }

            appUpdateManager.unregisterListener(updateListener)
        } catch (ignored: Exception) {
            Log.d("TAG", "onDestroy: " + ignored.message)
        }
    }

    /**
     * The drawer toggle consumes the home/up item first; every other item goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) return true
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shares the one-second lastClickTime throttle. When online, it opens LoginActivity with
     * "forlanguage" set to true; offline shows a snackbar.
     */
    fun onProfileClick() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000L) return
        lastClickTime = now

        if (AppUtils.isNetworkConnected(this)) {

            val intent = Intent(this@MainActivity, LoginActivity::class.java)
            intent.putExtra("forlanguage", true)
            startActivity(intent)
        } else {
            Snackbar.make(binding.root, AppUtils.getLabel(this, "internet_off"), Snackbar.LENGTH_LONG).show()
        }

    }

    /**
     * Checks in order: an open drawer closes; otherwise the behaviour depends on the fragment in
     * the container. Anything other than HomeFragment, WebViewFragment or MoreDetailsFragment gets
     * the default back handling.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {

            val currentFragment = supportFragmentManager.findFragmentById(R.id.tab_viewpager)

            if (currentFragment is HomeFragment) {

                // The home tab is a HomeFragment whose menus type and menu_action_element are both
                // "1"; only there does back exit, and only on a second press.
                if (currentFragment.menus.type == "1" && currentFragment.menus.menu_action_element == "1") {
                    backPressedOnce = !backPressedOnce
                    if (backPressedOnce) {
                        AppUtils.dismissNotificationIfShown(this@MainActivity)
                        AppUtils.notifyVideoPlaybackStarted(this@MainActivity)
                        finishAffinity()
                    } else {
                        Snackbar.make(
                            binding.root,
                            "Please Press Back Again To Exit",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                    // This will reset the flag after 2 seconds
                    lifecycleScope.launchWhenCreated {
                        // Every press launches its own reset, so the flag returns to true 2 s
                        // after the latest press. A later single press flips it to false and shows
                        // the snackbar again.
                        delay(2000)
                        backPressedOnce = true
                    }
                } else {
                    // Any other HomeFragment returns to the first tab and bottom item 0. A home
                    // fragment is shown only if menuData has loaded.
                    val firstView = tabTablayout.getTabAt(0)
                    firstView?.select()

                    if (::bottomMenuAdapter.isInitialized) {
                        bottomMenuAdapter.selectedPosition = 0
                        bottomRecyclerView.post {
                            bottomRecyclerView.scrollToPosition(bottomMenuAdapter.selectedPosition)
                        }
                    }

                    if (::menuData.isInitialized) {
                        showFragment(
                            HomeFragment.newInstance(menuData.top_menu[0], "top_menu")
                        )
                    }
                }
            } else if (currentFragment is WebViewFragment) {
                val firstView = tabTablayout.getTabAt(0)
                firstView?.select()

                // Unlike the HomeFragment branch, this branch and the MoreDetailsFragment branch
                // use bottomMenuAdapter and menuData without isInitialized checks.
                bottomMenuAdapter.selectedPosition = 0
                bottomRecyclerView.post {
                    bottomRecyclerView.scrollToPosition(bottomMenuAdapter.selectedPosition)
                }

                showFragment(
                    HomeFragment.newInstance(menuData.top_menu[0], "top_menu")
                )
            } else if (currentFragment is MoreDetailsFragment) {
                val firstView = tabTablayout.getTabAt(0)
                firstView?.select()

                bottomMenuAdapter.selectedPosition = 0
                bottomRecyclerView.post {
                    bottomRecyclerView.scrollToPosition(bottomMenuAdapter.selectedPosition)
                }

                showFragment(
                    HomeFragment.newInstance(menuData.top_menu[0], "top_menu")
                )
            } else {
                super.onBackPressed()
            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first denied entry matters: it bumps permissionDenials, shows one dialog and
        // returns. First denial: "allow" with source "for_location_permission". Second and later:
        // "open setting" with "for_setting_permission". When every entry is granted, or
        // grantResults is empty, requestLocation runs again. It is still subject to the one-second
        // throttle.
        if (requestCode == locationRequestCode) {
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionDenials++
                    if (permissionDenials >= 2) {
                        showPermissionDialog(
                            AppUtils.getLabel(this, "dialog_location_title"),
                            AppUtils.getLabel(this, "dialog_location_permission"),
                            AppUtils.getLabel(this, "cancel"),
                            AppUtils.getLabel(this, "dialog_open_setting"),
                            "for_setting_permission"
                        )
                    } else {
                        showPermissionDialog(
                            AppUtils.getLabel(this, "dialog_location_title"),
                            AppUtils.getLabel(this, "dialog_location_permission"),
                            AppUtils.getLabel(this, "cancel"),
                            AppUtils.getLabel(this, "dialog_allow"),
                            "for_location_permission"
                        )
                    }
                    return
                }
            }
            requestLocation()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Needs both fine and coarse permission; otherwise both are requested together. Each
     * permission branch makes the same request, whatever the rationale. With permission but both
     * GPS and network providers off, the GPS dialog is shown instead.
     */
    fun requestLocation() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000L) return
        lastClickTime = now

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                val lm = getSystemService(LOCATION_SERVICE) as LocationManager

                if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                    !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ) {
                    showPermissionDialog(
                        AppUtils.getLabel(this, "dialog_location_title"),
                        AppUtils.getLabel(this, "dialog_location_gps"),
                        AppUtils.getLabel(this, "cancel"),
                        AppUtils.getLabel(this, "dialog_allow"),
                        "for_gps_permission"
                    )
                } else {
                    // The loading indicator is switched on here and off in fetchLocation's
                    // callback, so it stays visible until that callback runs.
                    setLoading(true)
                    PlayerHelper().fetchLocation(this) {
                        setLoading(false)
                    }
                }
            } catch (e: Exception) {
                // On failure the stored latitude, longitude and country code are blanked after the
                // snackbar.
                setLoading(false)
                AppUtils.showSnackbar(this@MainActivity, "Unable to find current location")
                PreferenceStore.instance?.putString("location_lat", "")
                PreferenceStore.instance?.putString("location_lng", "")
                PreferenceStore.instance?.putString("location_cc", "")
            }
        } else {
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {

                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), locationRequestCode
                )
            } else {

                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), locationRequestCode
                )
            }
        }
    }


    /**
     * DialogHelper takes the positive text before the negative one, the reverse of this method's
     * parameter order. The same source string goes to both the listener and the handler.
     */
    private fun showPermissionDialog(
        title: String,
        description: String,
        negBtnTxt: String,
        posBtnTxt: String,
        source: String
    ) {
        try {
            DialogHelper.showTwoButtonDialog(
                this,
                title,
                description,
                posBtnTxt,
                negBtnTxt,
                DialogButtonListener(source, this),
                DialogButtonHandler(source)
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    // Shows or hides the loading indicator
    fun setLoading(check: Boolean) {
        // Posts the state on EventBus with this activity attached; an exception from post is
        // printed and the indicator state is left unchanged.
        try {
            EventBus.post(LoadingEvent(check, this))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    // For Chatbot
    fun hideChatBox() {

        // Acts only when the chat web view is visible. If nothing has focus, a new View is used;
        // it is not attached to a window, so its window token is null.
        if (chatWebView.visibility == View.VISIBLE) {
            val view = this.currentFocus ?: View(
                this
            )
            val inputMethodService = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodService.hideSoftInputFromWindow(view.windowToken, 0)

            chatBoxOpen = false
            chatBoxRL.visibility = View.GONE
            chatWebView.visibility = View.GONE
            closeButton.visibility = View.GONE

            // Restores the floating chat icon and reloads it; a null chatbot result passes a null
            // URL to loadImage.
            chatFL.visibility = View.VISIBLE
            val chatbotData = AppUtils.getChatbotData()
            AppUtils.loadImage(chatFL, chatbotData?.chatbot_icon, "circle", false)

            transparantLayout.visibility = View.GONE

        }
    }

    /**
     * Only an available update that allows the FLEXIBLE type starts a flow. The listener is
     * registered before the flow starts so a DOWNLOADED state is not missed. The catch covers only
     * synchronous throws; the task registers no failure listener.
     */
    private fun checkAppUpdate() {
        try {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    appUpdateManager.registerListener(updateListener)
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        updateRequestCode
                    )
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()

        // Reset on every resume before anything reloads, so retry and scroll state from an earlier
        // visit does not carry over.
        ArticleStyles.retryCount = 0
        ArticleStyles.isScrollPending = false
        updateUserHeader()

        // Online with a non-empty user id: the id is encrypted and sent first, and loadHomeData
        // runs only after articleFetchCoroutine returns. If it throws, the handler prints it and
        // the home menu is not reloaded on that resume. Offline or with no id, the menu reloads
        // directly.
        if (AppUtils.isNetworkConnected(this) && !TextUtils.isEmpty(AppUtils.getUser().id)) {
            val request = EncryptionData(user = AppUtils.getUser().id)
            val json = Gson().toJson(request)!!
            val encryptedRequest = CryptoUtils.encryptAes(json)

            val apiService = ApiClientFactory.create2(this, "https://app.news.example/")

            CoroutineScope(Dispatchers.Main).launch(userExceptionHandler) {
                articleFetchCoroutine(apiService, encryptedRequest)

                loadHomeData()

            }

        } else {
            loadHomeData()
        }

    }


    /**
     * Logged in: the greeting uses the first space-separated word of the name, e.g. "First Last" →
     * "Hi-label, First", or the mobile number when the name is empty. The profile picture loads
     * only when non-empty. Guests get the guest greeting, the sign-in label and an empty image
     * URL. Any exception is printed, and whatever was already set stays.
     */
    @SuppressLint("SetTextI18n")
    fun updateUserHeader() {

        try {
            if (AppUtils.isLoggedIn()) {

                val user = AppUtils.getUserDetails()

                // Safely display userName
                val userName = if (!user.name.isNullOrEmpty()) {
                    try {
                        AppUtils.getUserDetails().name.toString().split(" ")[0]
                    } catch (exception: Exception) {
                        AppUtils.getUserDetails().name.toString()
                    }
                } else {
                    AppUtils.getUserDetails().mobile.toString()
                }

                if (!TextUtils.isEmpty(AppUtils.getUserDetails().profile_picture)) {
                    AppUtils.loadImage(
                        leftLogo,
                        AppUtils.getUserDetails().profile_picture!!,
                        "profile_left",
                        true
                    )
                }

                nameTv.run {
                    typeface = AppUtils.getTypefaceForLanguage(this@MainActivity, "4")
                    text = "${AppUtils.getLabel(this@MainActivity, "reg_hi")}, $userName"
                }

                profileTv.run {
                    typeface = AppUtils.getTypefaceForLanguage(this@MainActivity, "4")
                    text = AppUtils.getLabel(
                        this@MainActivity,
                        "reg_my_profile"
                    )
                }
            } else {

                nameTv.run {
                    typeface = AppUtils.getTypefaceForLanguage(this@MainActivity, "4")
                    text =
                        "${AppUtils.getLabel(this@MainActivity, "reg_hi")}, ${
                            AppUtils.getLabel(
                                this@MainActivity,
                                "guest"
                            )
                        }"
                }

                profileTv.run {
                    typeface = AppUtils.getTypefaceForLanguage(this@MainActivity, "4")
                    text = AppUtils.getLabel(this@MainActivity, "reg_signin")
                }
                AppUtils.loadImage(leftLogo, "", "profile_left", true)
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    /**
     * content_link carries the chatbot icon URL; a null icon or title is recorded as "".
     */
    private fun trackChatbotClick(chatbotData: ChatbotData) {
        val analyticsDataStacked = hashMapOf<String, Any?>(
            "content_category" to "NA",
            "show_name" to "NA"
        )
        analyticsDataStacked["content_author"] = "NA"
        analyticsDataStacked["content_link"] = chatbotData.chatbot_icon ?: ""
        analyticsDataStacked["content_id"] = "NA"
        analyticsDataStacked["content_title"] = chatbotData.chatbot_title ?: ""
        analyticsDataStacked["content_type"] = "Web Url"
        AnalyticsEvents.trackScreenEvent(this, "content_detail", analyticsDataStacked)
    }

    /**
     * Pairs with the restore in onCreate under drawerVisibilityKey; only VISIBLE counts as
     * visible, so INVISIBLE and GONE both restore as GONE.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save current drawer visibility state
        val isVisible = customNavDrawer.visibility == View.VISIBLE
        outState.putBoolean(drawerVisibilityKey, isVisible)
    }

    companion object {

        const val DEFAULT_VALUE = 0

    }

}
