package widget

import menu.BasePresenter

// The presenter of an action menu (its overflow popups report through a Dispatcher).
open class ActionPresenter : BasePresenter()
