package com.cyratra.android.tblweb

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import app.dispatch2.Dispatcher
import menu.CascadingPopup
import menu.MenuEntry

// The delayed hover task of a cascading popup: closes the menu after the hovered one and opens
// the hovered item's submenu.
class q private constructor(
    private val owner: Any?,
    private val next: Any?,
    private val item: Any?,
    private val menu: Any?,
    private val kind: Int
) : Runnable {
    constructor(owner: Dispatcher, next: MenuEntry?, item: MenuItem, menu: MenuBuilder, kind: Int) :
        this(owner as Any?, next as Any?, item as Any?, menu as Any?, kind)

    // Kind 1: ImageDownloader's download task (first attempt of the image url for the view).
    constructor(downloader: app.image.ImageDownloader, url: String, imageView: android.widget.ImageView?, listener: app.image.ImageLoadListener?, kind: Int) :
        this(downloader as Any?, url as Any?, imageView as Any?, listener as Any?, kind)

    override fun run() {
        if (kind == 1) {
            app.image.ImageDownloader.downloadAndCacheImage2(0, item as android.widget.ImageView?, owner as app.image.ImageDownloader, menu as app.image.ImageLoadListener?, next as String)
            return
        }
        val owner = owner as Dispatcher
        val next = next as MenuEntry?
        val item = item as MenuItem
        val menu = menu as MenuBuilder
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
