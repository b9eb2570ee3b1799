package app.task

/** Holds the report sending that runs once the app settings are loaded. */
class Loader(@JvmField val loaderUtils: LoaderUtils)
