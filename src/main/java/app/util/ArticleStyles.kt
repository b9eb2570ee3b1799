package app.util

/**
 * Companion values are process-wide; a write to any var here is seen by every reader.
 */
abstract class ArticleStyles {
    companion object {
        val emptyValue = ""
        var isDebug = false
        var isTablet = false
        var isPremium = false
        var retryCount = 0
        // Reset with retryCount when MainActivity resumes.
        var isScrollPending = false
        var isLoaded = false
        val columnCount = 4
        val gutterSize = 5
        val maxItems = 99
        // Details screens open in the current task; Back from one lowers it, never below 0.
        var detailsStackCount = 0
        // Set when a details screen was opened from outside the app, so Back goes to MainActivity.
        var launchedExternally = false
        // Details visits between interstitials when the ads data gives no interstitial_count.
        val interstitialAdInterval = 3
        var isInPipMode = false
        var userId = ""

        // The table text color is the hex form of a color resource id
        @OptIn(ExperimentalStdlibApi::class)
        val articleCss: String =
            """<style>.gallery,#gallery-1, img {height:auto;} table {
    border-collapse: collapse;
    width: 100%;
    margin-bottom: 0.94rem;
  }

  table,
  td,
  th {
    border: 1px solid #d3d3d3;
    text-align: left;
  }

  table th,
  table td {
    padding: 15px;
    color: ${2131099694.toHexString()};
  }
 </style>"""
        /**
         * The hex colour is fixed into articleCss when the companion is initialised, so a new
         * resource id needs a rebuild.
         */
        val enabled = true
    }
}
