package menu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

// A menu presenter: the menu it shows and whom it reports to.
open class BasePresenter {
    @JvmField
    var menu: MenuBuilder? = null

    @JvmField
    var callback: MenuPresenter.Callback? = null
}
