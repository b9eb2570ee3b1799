/*
 * Reacts to top-menu TabLayout events for MainActivity. On selection it reapplies tab fonts and
 * records the tab's title as selectedSource. It then shows a WebViewFragment for menu type "5" or
 * "6", or a HomeFragment otherwise, sets the indicator colour, marks topTabActive and reports the
 * position to the activity. Reselection does the same bookkeeping but swaps in a HomeFragment only
 * while topTabActive is false. Both handlers print and swallow any exception, such as one from an
 * out-of-range position.
 */
package app.bookmark

import app.account.WebViewFragment
import app.home.HomeFragment
import app.util.ArticleStyles
import com.bradano.R
import com.bradano.home.activities.MainActivity
import com.bradano.models.masterHit.Menu
import com.bradano.models.masterHit.Menus
import android.util.Log
import com.google.android.material.tabs.TabLayout

/**
 * Top-menu tab callbacks. Every lookup indexes top_menu by the tab's position, falling back to 0 for
 * a null tab.
 */
class TabSelectedListener(
    val activity: MainActivity,
    val menu: Menu,
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        try {
            activity.applyTabFonts(activity.tabTablayout)
            // String.valueOf turns a null title into the text "null" instead of failing.
            activity.selectedSource = java.lang.String.valueOf(
                activity.menuData.top_menu
                    .get(
                        if (tab != null) tab.position else 0
                    ).title
            )
            ArticleStyles.articleCss
            (activity.menuData.top_menu
                .get(
                    if (tab != null) tab.position else 0
                ) as Menus).title
            // Both handlers leave topTabActive true after a successful run. Because of that, a
            // reselect rebuilds the HomeFragment and reports the position only while this flag is
            // false.
            if (!activity.topTabActive) {
                activity.showFragment(
                    HomeFragment.newInstance(
                        (activity.menuData.top_menu
                            .get(
                                if (tab != null) tab.position else 0
                            ) as Menus),
                        "top_menu"
                    )
                )
                activity.onTabSelected(if (tab != null) tab.position else 0)
            }
            activity.tabTablayout
                .setSelectedTabIndicatorColor(
                    activity.resources.getColor(R.color.tab_indicator_color)
                )
            activity.topTabActive = true
        } catch (e: Exception) {
            // A position at or beyond top_menu's size throws at the first lookup. Nothing after
            // that lookup runs, and selectedSource keeps its old value.
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Unselecting only refreshes fonts; fragments and selection state are left to
        // onTabSelected.
        activity.applyTabFonts(activity.tabTablayout)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        try {
            activity.applyTabFonts(activity.tabTablayout)
            activity.selectedSource = java.lang.String.valueOf(
                activity.menuData.top_menu
                    .get(
                        if (tab != null) {
                            tab.position
                        } else {
                            0
                        }
                    ).title
            )

            ArticleStyles.articleCss
            (activity.menuData.top_menu
                .get(
                    if (tab != null) tab.position else 0
                ) as Menus).title
            // Only types "5" and "6" route to a web view. Any other type, including null, gets a
            // HomeFragment, because Kotlin's == on a null String simply returns false.
            if ((activity.menuData.top_menu
                    .get(
                        if (tab != null) tab.position else 0
                    ) as Menus)
                    .type == "5"
                || (activity.menuData.top_menu
                    .get(
                        if (tab != null) tab.position else 0
                    ) as Menus
                        ).type == "6"
            ) {
                Log.d(
                    "MainActivity",
                    "onTabSelected: " + (activity.menuData.top_menu
                        .get(
                            if (tab != null) tab.position else 0
                        ) as Menus).menu_id
                )
                // The web view argument reads menu_action_element from the constructor's menu,
                // while every other lookup here uses activity.menuData. Both lists must therefore
                // hold the same entry at each position.
                activity.showFragment(
                    WebViewFragment.newInstance(
                        java.lang.String.valueOf(
                            (menu.top_menu
                                .get(
                                    if (tab != null) tab.position else 0
                                ) as Menus)
                                .menu_action_element
                        )
                    )
                )
            } else {
                activity.showFragment(
                    HomeFragment.newInstance(
                        (activity.menuData.top_menu
                            .get(
                                if (tab != null) tab.position else 0
                            ) as Menus),
                        "top_menu"
                    )
                )
            }

            activity.tabTablayout
                .setSelectedTabIndicatorColor(
                    activity.resources.getColor(R.color.tab_indicator_color)
                )
            activity.topTabActive = true
            // Called after the fragment swap, on every call, unlike in a. selectedPosition is
            // then reset to "-1".
            activity.onTabSelected(if (tab != null) tab.position else 0)
            activity.selectedPosition = "-1"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
