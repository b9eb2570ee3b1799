// Stand-in for JW Player's VAST customizations (no artifact served); called members only.
package vast

import com.jwplayer.pub.api.configuration.ads.AdRules
import common.OmidSettings

interface VastCustomizations {
    val skipText: String?
    val skipMessage: String?
    val skipOffset: Int?
    val adMessage: String?
    val cueText: String?
    val vpaidControls: Boolean?
    val adPodMessage: String?
    val requestTimeout: Int?
    val creativeTimeout: Int?
    val conditionalAdOptOut: Boolean?
    val adRules: AdRules?
    val omidSettings: OmidSettings?
}
