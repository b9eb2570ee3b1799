package crashsettings

// The crash reporter's app settings.
class AppSettings
