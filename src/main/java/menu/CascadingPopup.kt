package menu

import android.os.Handler
import android.os.Looper

// A popup that shows submenus beside their parent menus: the open menus and the handler that runs
// the delayed hover tasks.
class CascadingPopup {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val entries: MutableList<MenuEntry> = ArrayList()

    @JvmField
    var shouldCloseImmediately = false
}
