// Stand-in for JW Player's OMID settings (no artifact served); called members only.
package common

class OmidSettings {
    var isEnabled: Boolean = true
    var allowedVendorKeys: List<String>? = null
}
