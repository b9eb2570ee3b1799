package app.core

// Keys of the asset pack service's bundles: a per-pack value is stored under "<key>:<pack name>".
object BundleKeys {
    @JvmStatic
    fun forPack(key: String, packName: String): String = "$key:$packName"
}
