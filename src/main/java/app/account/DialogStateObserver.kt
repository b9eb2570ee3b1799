/*
 * Observes a loading-state holder for a SettingFragment and drives the fragment's loading dialog.
 * The alternate empty state shows the dialog if it is hidden, the plain empty state dismisses it,
 * and an OptionalValue dismisses it and then finishes the flow. Kind 0 finishes by opening a
 * bottom action dialog with the restore-profile labels and a BottomActionCallback of kind 23,
 * while any other kind calls logOut on the fragment. A null holder is ignored.
 */
package app.account

import androidx.lifecycle.Observer
import app.sheet.BottomActionCallback
import app.util.AppUtils
import app.util.DialogHelper
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import app.util.OptionalValue
import app.util.OptionalValueHolder

class DialogStateObserver(
    private val fragment: SettingFragment,
    private val kind: Int
) : Observer<OptionalValueHolder?> {

    override fun onChanged(optionalValueHolder: OptionalValueHolder?) {
        when(kind) {
            0 -> {
                optionalValueHolder?.apply {
                    when (this) {
                        is EmptyOptionalValueAlt -> {
                            // Comparing isShowing with false also skips show when loadingDialog is
                            // null, because null == false evaluates to false.
                            if (fragment.loadingDialog?.isShowing == false) fragment.loadingDialog?.show()
                        }

                        is OptionalValue -> {
                            fragment.loadingDialog?.dismiss()
                            // Any exception while building or showing the dialog is printed and
                            // swallowed, so the observer keeps receiving later states. For
                            // example, requireContext throws this way once the fragment is
                            // detached.
                            try {
                                DialogHelper.showBottomActionDialog(
                                        fragment.requireContext(),
                                        AppUtils.getLabel(
                                                fragment.settingsActivity,
                                                "reg_restore_profile"
                                        ),
                                        AppUtils.getLabel(fragment.settingsActivity, "reg_cleared"),
                                        BottomActionCallback(fragment, 23)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        is EmptyOptionalValue -> {
                            fragment.loadingDialog?.dismiss()
                        }
                    }
                }
            }

            else -> {
                optionalValueHolder?.apply {
                    when (this) {
                        is EmptyOptionalValueAlt -> {
                            if (fragment.loadingDialog?.isShowing == false) fragment.loadingDialog?.show()
                        }

                        is OptionalValue -> {
                            fragment.loadingDialog?.dismiss()
                            // The dialog is dismissed before logOut runs, so it does not stay on
                            // screen during the logout.
                            fragment.logOut()
                        }

                        is EmptyOptionalValue -> {
                            fragment.loadingDialog?.dismiss()
                        }
                    }
                }
            }
        }
    }
}
