// Stand-in for JW Player's UI config (no artifact served): which player UI elements are shown; called members only.
package flags

import player.ui.ControlElement

class PlayerFlags() {
    /**
     * A LinkedHashSet drops a repeated element. The has-properties only test membership, so
     * insertion order never changes their answers.
     */
    private val elements = LinkedHashSet<ControlElement>()

    /** A copy of [builder]'s elements. */
    constructor(builder: PlayerFlags) : this() {
        // Copies the elements into this object's own set, so a later add on either object does not
        // show up in the other.
        elements.addAll(builder.elements)
    }

    fun add(element: ControlElement) {
        elements.add(element)
    }

    /**
     * Each has-property is recomputed from the set on every read, so an add is seen at once. On an
     * empty set every one of them is false.
     */
    val hasOverlay get() = ControlElement.OVERLAY in elements
    val hasControlBar get() = ControlElement.CONTROLBAR in elements
    val hasCenterControls get() = ControlElement.CENTER_CONTROLS in elements
    val hasNextUp get() = ControlElement.NEXT_UP in elements
    val hasSideSeek get() = ControlElement.SIDE_SEEK in elements
    val hasLogoView get() = ControlElement.LOGO_VIEW in elements
    val hasError get() = ControlElement.ERROR in elements
    val hasPlaylist get() = ControlElement.PLAYLIST in elements
    val hasQualitySubmenu get() = ControlElement.SETTINGS_QUALITY_SUBMENU in elements
    val hasCaptionsSubmenu get() = ControlElement.SETTINGS_CAPTIONS_SUBMENU in elements
    val hasPlaybackRateSubmenu get() = ControlElement.SETTINGS_PLAYBACK_SUBMENU in elements
    val hasAudiotracksSubmenu get() = ControlElement.SETTINGS_AUDIOTRACKS_SUBMENU in elements
    val hasSettingsMenu get() = ControlElement.SETTINGS_MENU in elements
    val hasPlayerControlsContainer get() = ControlElement.PLAYER_CONTROLS_CONTAINER in elements
    val hasCastingMenu get() = ControlElement.CASTING_MENU in elements
    val hasChapters get() = ControlElement.CHAPTERS in elements
    val hasAds get() = ControlElement.ADS_CONTROL in elements
}
