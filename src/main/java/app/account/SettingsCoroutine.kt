package app.account

import app.citizen.connect.CallbackDispatcher
import app.repository.HomeRepository
import app.util.AppUtils

/**
 * Refreshes the stored app and user state, then reloads the home data.
 */
internal fun startSettingsCoroutine(settingFragment: SettingFragment) {
    AppUtils.refreshAppState(settingFragment.settingsActivity)
    AppUtils.refreshUserState(settingFragment.settingsActivity)
    // The reload starts only after both refresh calls have returned, and its result goes back to
    // this fragment through CallbackDispatcher.
    HomeRepository(settingFragment.settingsActivity).load(true, CallbackDispatcher(settingFragment, 12))
}
