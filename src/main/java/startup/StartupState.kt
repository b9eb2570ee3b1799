package startup

// The crash handling started with the app.
class StartupState(@JvmField val controller: Any?)
