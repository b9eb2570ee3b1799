package menu

import androidx.appcompat.view.menu.MenuBuilder

// One open menu of a cascading popup.
class MenuEntry(@JvmField val menu: MenuBuilder)
