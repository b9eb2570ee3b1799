package com.cyratra.android.tblweb

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import app.dispatch2.Dispatcher
import menu.CascadingPopup
import menu.MenuEntry

// The delayed hover task of a cascading popup: closes the menu after the hovered one and opens
// the hovered item's submenu.
class q(
    private val owner: Dispatcher,
    private val next: MenuEntry?,
    private val item: MenuItem,
    private val menu: MenuBuilder,
    private val kind: Int
) : Runnable {
    override fun run() {
        val popup = owner.target as CascadingPopup
        if (next != null) {
            popup.shouldCloseImmediately = true
            next.menu.close(false)
            popup.shouldCloseImmediately = false
        }
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, 4)
        }
    }
}
