package mediaconfig

/** Makes the action of the default player config. */
object ActionFactory {
    @JvmStatic
    fun create(): Any = Any()
}
