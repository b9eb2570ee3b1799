package app.navigation

import com.bradano.models.masterHit.Menus

/**
 * Menu picks from the drawer lists and from the bottom bar.
 */
interface MenuClickListener {
    fun onMenuItemClick(menus: Menus, from: String?)

    fun onBottomMenuSelected(menus: Menus)
}
