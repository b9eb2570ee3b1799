package settings

// A boolean setting that an async check fills in.
class FlagHolder {
    @JvmField
    var value = false
}
