package configs

/** The player config with its processor chain and action. */
class ConfigHolder(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var processor: Any? = null

    @JvmField
    var action: Any? = null
}
