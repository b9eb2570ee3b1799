/*
 * Acts as a MainActivity callback whose kind picks the work. Kind 0 takes a Play Core
 * AppUpdateInfo and starts a flexible update flow, kind 1 applies a selected Language, and any
 * other kind handles header actions given as strings. Applying a language saves the user's choices
 * and language settings through AppUtils and stores the menu in activity.menuData. It renders that
 * menu into four lists and the top tabs, then sets up the publisher SDK, the header icon strip,
 * the sticky ad and chatbot visibility. Each branch returns Unit.
 */
package app.bookmark

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.DetailsAdapter
import app.feed.FeedAdapter
import app.home.adapter.HomeMultiAdapter
import app.home.adapter.MenuAdapter
import app.util.AdsHelper
import app.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.cyratra.android.TBLPublisherInfo
import com.cyratra.android.Taboola
import com.bradano.R
import com.bradano.home.activities.MainActivity

import com.bradano.models.masterHit.Language
import com.bradano.models.masterHit.Menus

/**
 * kind is fixed at construction and read on every invoke. The argument's expected type depends on
 * it, so a mismatched argument fails the cast at the top of its branch.
 */
class MainActivityCallback(
    private val activity: MainActivity,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val res = o as AppUpdateInfo
                // Nothing happens unless an update is available.
                if (res.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    val appUpdateManager = activity.appUpdateManager
                    val listener = activity.installStateListener

                    // Register the install listener before starting the update flow. A null
                    // listener throws before anything is added.
                    if (listener == null) {
                        throw NullPointerException(
                            "Registered Play Core listener should not be null."
                        )
                    }
                    appUpdateManager.registerListener(listener)

                    try {
                        val requestCode = activity.updateRequestCode
                        // The update flow is started once for this update info.
                        appUpdateManager.startUpdateFlowForResult(
                            res, AppUpdateType.FLEXIBLE, activity, requestCode
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        val context = activity.applicationContext
                        // If the update intent cannot be sent, the listener registered above is
                        // removed again and the failure is only logged.
                        appUpdateManager.unregisterListener(listener)
                        Log.e("MainActivity", "startUpdateFlowForResult failed", e)
                    }
                }
                Unit
            }

            1 -> {
                val language = o as Language

                val user = AppUtils.getUser()
                // The stored user is loaded, changed and saved back as a whole. It keeps the
                // language id and only the ids flagged isSelected; for example, states A
                // (selected) and B (not) give ["A"], and a null list gives an empty one.
                user.languageId = language.id

                val selectedStates = language.states?.filter { it.isSelected }
                val selectedCategories = language.category?.filter { it.isSelected }

                val stateIds = ArrayList<String>()
                val categoryIds = ArrayList<String>()

                selectedStates?.forEach { stateIds.add(it.id) }
                selectedCategories?.forEach { categoryIds.add(it.id) }

                // The new lists replace any earlier selections instead of merging with them.
                user.selectedstatesIds = stateIds
                user.selectedCategoryIds = categoryIds

                AppUtils.saveUser(user)

                AppUtils.saveLanguageName(activity, language.lang_name)
                AppUtils.saveElangName(language.elang_name)
                AppUtils.saveCitizenConnect(language.citizen_connect)
                AppUtils.saveLanguageLogo(language.lang_logo)
                // TextUtils.isEmpty treats null as empty, so a null or empty dark logo, policy or
                // terms value is stored as an empty string.
                AppUtils.saveLanguageLogoDark(if (!TextUtils.isEmpty(language.dark_logo)) language.dark_logo else "")
                AppUtils.saveLanguageLabel(language.app_label)
                AppUtils.saveAdsData(language.ads)
                AppUtils.saveChatbotData(language.chatbot)
                AppUtils.savePrivacyPolicy(if (!TextUtils.isEmpty(language.policies)) language.policies else "")
                AppUtils.saveTermCondition(if (!TextUtils.isEmpty(language.term_and_condition)) language.term_and_condition else "")
                AppUtils.saveLanguage(language.id, language.publisher_id_android)

                // Without a menu, all list and tab setup is skipped, including the click listeners
                // at its end. The publisher SDK, header and ads setup below still run.
                language.menu?.let { menu ->
                    Log.d("sizeofLeftChannel", menu.left_top_menu.size.toString())
                    activity.menuData = menu

                    // --- Setup Left Menu ---
                    val menuData = activity.menuData
                    val recyclerView = activity.findViewById<RecyclerView>(R.id.nav_custom_cat_list)
                    val leftItems = menuData.left_menu
                    if (!leftItems.isNullOrEmpty()) {
                        recyclerView.setVisibility(View.VISIBLE)
                        val layoutManager = LinearLayoutManager(activity)
                        // Old decorations are removed first; otherwise applying a language again
                        // would stack a second divider on the left menu.
                        while (recyclerView.itemDecorationCount > 0) {
                            recyclerView.removeItemDecorationAt(0)
                        }
                        recyclerView.addItemDecoration(
                            DividerItemDecoration(
                                recyclerView.getContext(),
                                layoutManager.orientation
                            )
                        )
                        val leftMenuItems = ArrayList(leftItems)
                        recyclerView.setAdapter(MenuAdapter(leftMenuItems, activity, 1))
                    } else {
                        recyclerView.setVisibility(View.GONE)
                    }

                    // --- Setup Bottom Menu ---
                    val menuData1 = activity.menuData
                    val transparentMenu = activity.findViewById<RecyclerView>(R.id.bottomRecyclerView)
                    // The bottom list view is stored on the activity, and its adapter on
                    // bottomMenuAdapter, rather than kept local.
                    activity.bottomRecyclerView = transparentMenu
                    val bottomItems = menuData1.bottom_menu
                    if (!bottomItems.isNullOrEmpty()) {
                        val list = bottomItems.toMutableList()
                        activity.bottomRecyclerView.setVisibility(View.VISIBLE)
                        // A placeholder item keeps the center slot of the bottom bar free
                        if (list.size == 6) {
                            // With six items the placeholder goes in at index 3, leaving three on
                            // each side; with four it goes in at index 2, two per side. Any other
                            // count gets no placeholder.
                            list.add(3, Menus(null, null, null, "center", null, null, null, null, null, null, null, null))
                        } else if (list.size == 4) {
                            list.add(2, Menus(null, null, null, "center", null, null, null, null, null, null, null, null))
                        }
                        activity.bottomMenuAdapter = HomeMultiAdapter(ArrayList(list), activity, activity)
                        activity.bottomRecyclerView.setAdapter(activity.bottomMenuAdapter)
                    } else {
                        activity.bottomRecyclerView.setVisibility(View.GONE)
                    }

                    // --- Left Top Menu ---
                    val menuData2 = activity.menuData
                    Log.d("setChannelLeft", menuData2.left_top_menu.size.toString())
                    val rvChannel = activity.findViewById<RecyclerView>(R.id.tvChennalRecyclerView)
                    // Orientation 0 is horizontal, so the channel strip scrolls sideways. The
                    // layout manager is set even when the list ends up hidden.
                    rvChannel.setLayoutManager(LinearLayoutManager(activity, 0, false))
                    val leftTopItems = menuData2.left_top_menu
                    if (!leftTopItems.isNullOrEmpty()) {
                        rvChannel.setVisibility(View.VISIBLE)
                        val leftTopList = ArrayList(leftTopItems)
                        rvChannel.setAdapter(MenuAdapter(leftTopList, activity, 0))
                    } else {
                        rvChannel.setVisibility(View.GONE)
                    }

                    // --- Bottom Top Menu ---
                    val menuData3 = activity.menuData
                    val rvBottomTop = activity.findViewById<RecyclerView>(R.id.bottomTopRecyclerView)
                    val bottomTopItems = menuData3.bottom_top_menu
                    if (!bottomTopItems.isNullOrEmpty()) {
                        Log.d("MAINACTIVITY", "setBottomTopMenu: " + menuData3.bottom_menu.toMutableList())
                        rvBottomTop.setVisibility(View.VISIBLE)
                        rvBottomTop.setLayoutManager(LinearLayoutManager(activity, 0, false))
                        val bottomTopList = ArrayList(bottomTopItems)
                        rvBottomTop.setAdapter(FeedAdapter(bottomTopList, activity, activity, activity.shortIcon))
                    } else {
                        rvBottomTop.setVisibility(View.GONE)
                    }

                    // --- Top Tabs ---
                    if (!menu.top_menu.isNullOrEmpty()) {
                        activity.tabTablayout.setVisibility(View.VISIBLE)
                        // Existing tabs are cleared first, so applying another language does not
                        // add its titles next to the old ones.
                        activity.tabTablayout.removeAllTabs()
                        for (topMenu in activity.menuData.top_menu) {
                            val tablayout: TabLayout = activity.tabTablayout
                            val newTab = activity.tabTablayout.newTab()
                            val title: String? = topMenu.title
                            // Without its own content description the tab uses its title
                            if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(title)) {
                                newTab.setContentDescription(title)
                            }
                            // setText refreshes the tab's view.
                            newTab.setText(title)
                            // Only the first tab added, while tabCount is still 0, is selected as
                            // it is added.
                            tablayout.addTab(newTab, tablayout.tabCount == 0)
                        }
                        if (activity.menuData.top_menu.size > 0) {
                            activity.tabTablayout.smoothScrollTo(0, 0)
                        }
                        activity.tabTablayout.addOnTabSelectedListener(TabSelectedListener(activity, menu))
                    } else {
                        activity.tabTablayout.setVisibility(View.GONE)
                    }

                    // --- Click Listeners ---
                    activity.closeButton.setOnClickListener(MainActivityClickListener(activity, 9))
                    activity.shortIcon.setOnClickListener(MainActivityClickListener(activity, 10))
                    activity.transparantLayout.setOnClickListener(MainActivityClickListener(activity, 11))
                    activity.shortLayout.setOnClickListener(MainActivityClickListener(activity, 12))
                }

                // --- Taboola Init ---
                val pubID = AppUtils.getPublisherId()
                Log.d("MainActivity", "initTaboola: $pubID")
                val tblPublisherInfo = TBLPublisherInfo(pubID)
                Taboola.setLogLevel(Log.VERBOSE)
                Taboola.init(tblPublisherInfo)

                // --- Top Header RecyclerView (Details) ---
                val iconsList = language.top_header_icon
                val newsModelList = if (iconsList != null) iconsList.toMutableList() else null
                // Orientation 0 with reverseLayout true lays out the header icons horizontally,
                // starting from the end side.
                val showTopHeaderLayoutManager = LinearLayoutManager(activity, 0, true)
                activity.binding.appBarBinding.recyclerView?.let {
                    it.setLayoutManager(showTopHeaderLayoutManager)
                }
                activity.binding.appBarBinding.recyclerView?.let {
                    // A null top_header_icon list gives the adapter an empty list instead of null.
                    val list = newsModelList ?: emptyList()
                    val notificationDaoHolder = activity.menuLazy.value
                    // The nested MainActivityCallback with kind 2 sends header icon actions into
                    // the string branch of this same class.
                    val adapter = DetailsAdapter(activity, list, notificationDaoHolder, activity, MainActivityCallback(activity, 2))
                    it.setAdapter(adapter)
                }
                activity.binding.appBarBinding.recyclerView?.setNestedScrollingEnabled(false)
                activity.binding.appBarBinding.recyclerView?.setHasFixedSize(true)

                // --- Ads Setup ---
                if (!AppUtils.isNetworkConnected(activity) || AppUtils.isPremiumUser() || AppUtils.getAdsData() == null ||
                    TextUtils.isEmpty(AppUtils.getAdsData()?.sticky)
                ) {
                    // Reached when offline, premium, without ads data or without a sticky value.
                    // The pager padding goes back to zero, so no empty gap is left where the ad
                    // would sit.
                    activity.findViewById<View>(R.id.adsLayout).setVisibility(View.GONE)
                    activity.findViewById<View>(R.id.tab_viewpager).setPadding(0, 0, 0, 0)
                } else {
                    activity.findViewById<View>(R.id.adsLayout).setVisibility(View.VISIBLE)
                    // 100 pixels of bottom padding keep pager content clear of the sticky ad shown
                    // in adsLayout.
                    activity.findViewById<View>(R.id.tab_viewpager).setPadding(0, 0, 0, 100)
                    AdsHelper.loadStickyAd(activity, activity.findViewById(R.id.adView), AppUtils.getAdsData())
                    Log.d("MainActivity", "onCreate: " + AppUtils.getAdsData()?.sticky)
                }

                // Chatbot visibility is refreshed after saveChatbotData has stored this language's
                // chatbot data.
                activity.updateChatbotVisibility()
                Unit
            }

            else -> {
                // Every kind other than 0 and 1 lands here, including the 2 given to the header
                // adapter; a null or unknown action does nothing.
                val action = o as String?
                when (action) {
                    "search" -> {
                        // Search and live TV share activity.lastClickTime, so a tap on either
                        // within 1000 ms of the last accepted one is dropped. For example, after a
                        // tap accepted at 5000 ms, a tap at 5800 ms is ignored and one at 6000 ms
                        // runs.
                        SystemClock.elapsedRealtime().let { now ->
                            if (now - activity.lastClickTime >= 1000) {
                                activity.lastClickTime = SystemClock.elapsedRealtime()
                                activity.openSearch()
                            }
                        }
                    }

                    "live_tv" -> {
                        SystemClock.elapsedRealtime().let { now ->
                            if (now - activity.lastClickTime >= 1000) {
                                activity.lastClickTime = SystemClock.elapsedRealtime()
                                activity.openLiveTv()
                            }
                        }
                    }

                    "language" -> {
                        // The language, notification and subscribe_now actions have no debounce
                        // and run on every tap.
                        activity.onProfileClick()
                    }

                    "notification" -> {
                        activity.openNotifications()
                    }

                    "subscribe_now" -> {
                        activity.requestLocation()
                    }
                }
                Unit
            }
        }
    }
}
