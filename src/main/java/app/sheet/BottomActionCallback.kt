package app.sheet

import app.account.SettingFragment

/**
 * What closing a bottom action dialog does (DialogHelper.showBottomActionDialog). Kind 23: the
 * settings screen's account-cleared notice; closing it signs the user out.
 */
class BottomActionCallback(private val target: Any?, private val kind: Int) {
    fun onAction() {
        when (kind) {
            23 -> (target as SettingFragment).logOut()
        }
    }
}
