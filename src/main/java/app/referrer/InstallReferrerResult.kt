/*
 * Holds one install referrer lookup: store, referrer text, timestamps and click-through flag.
 */
package app.referrer

data class InstallReferrerResult (
    val appStore: String?,
    val latestInstallTimestamp: Long,
    val latestRawReferrer: String?,
    val latestClickTimestamp: Long,
    val isClickThrough: Boolean
)
