package sdk

/** SDK-wide settings. */
object SdkSettings {
    /** Guards the logging settings. */
    @JvmField
    val loggingLock = Any()
}
