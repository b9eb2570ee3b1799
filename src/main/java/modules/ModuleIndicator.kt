package modules

/** Optional player modules; isPresent caches that the module's indicator class was found. */
enum class ModuleIndicator {
    IMA,
    CHROMECAST;

    var isPresent: Boolean = false
}
