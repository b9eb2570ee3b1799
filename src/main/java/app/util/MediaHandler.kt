package app.util

// Counters shared by the screens that open details pages and premium prompts.
object MediaHandler {
    // How many details screens are stacked on each other, capped at 3.
    @JvmField
    var detailsScreenCount: Int = 0

    // Counted calls allowed before the ad-free prompt shows.
    @JvmField
    var maxPremiumCount: Int = 3
}
