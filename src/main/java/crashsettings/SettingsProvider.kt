package crashsettings

// Supplies the crash reporter's settings.
interface SettingsProvider {
    fun getSettings(): AppSettings?
}
