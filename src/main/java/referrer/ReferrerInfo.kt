package referrer

// Install referrer details read from an app store (timestamps in seconds).
class ReferrerInfo(
    @JvmField val appStore: String?,
    @JvmField val referrer: String?,
    @JvmField val installBeginTimestampSeconds: Long,
    @JvmField val isClickThrough: Boolean,
    @JvmField val clickTimestampSeconds: Long
)
