/*
 * Holds seventeen public booleans, one per player UI element, and each starts as true. The copy
 * constructor copies every flag from its source, and a null source leaves all seventeen at true.
 * show() only ever sets flags to true. Nothing here sets a flag to false, so turning an element
 * off means writing its field directly.
 */
package config;

import player.ui.ControlElement;

/**
 * Which player UI elements the config shows, one flag per ControlElement; all shown by default.
 * Built from another config's flags, changed with show() or directly, then copied into the config.
 */
public final class ConfigFlags {
    public boolean overlay = true;
    public boolean controlBar = true;
    public boolean centerControls = true;
    public boolean nextUp = true;
    public boolean error = true;
    public boolean playlist = true;
    public boolean settingsMenu = true;
    public boolean qualitySubmenu = true;
    public boolean captionsSubmenu = true;
    public boolean playbackSubmenu = true;
    public boolean audioTracksSubmenu = true;
    public boolean playerControlsContainer = true;
    public boolean castingMenu = true;
    public boolean sideSeek = true;
    public boolean chapters = true;
    public boolean adsControl = true;
    public boolean logoView = true;

    public ConfigFlags() {
    }

    /** A copy of the given flags (the defaults when there are none). */
    public ConfigFlags(ConfigFlags source) {
        // The field initialisers run before this body, so each copied value overwrites a true
        // default.
        if (source != null) {
            overlay = source.overlay;
            controlBar = source.controlBar;
            centerControls = source.centerControls;
            nextUp = source.nextUp;
            error = source.error;
            playlist = source.playlist;
            settingsMenu = source.settingsMenu;
            qualitySubmenu = source.qualitySubmenu;
            captionsSubmenu = source.captionsSubmenu;
            playbackSubmenu = source.playbackSubmenu;
            audioTracksSubmenu = source.audioTracksSubmenu;
            playerControlsContainer = source.playerControlsContainer;
            castingMenu = source.castingMenu;
            sideSeek = source.sideSeek;
            chapters = source.chapters;
            adsControl = source.adsControl;
            logoView = source.logoView;
        }
    }

    /** Shows the element; a settings submenu shows the settings menu with it. */
    public void show(ControlElement element) {
        // Switching on a null element throws NullPointerException. An element not listed falls to
        // default and changes nothing.
        switch (element) {
            case OVERLAY: overlay = true; break;
            case CONTROLBAR: controlBar = true; break;
            case CENTER_CONTROLS: centerControls = true; break;
            case NEXT_UP: nextUp = true; break;
            case ERROR: error = true; break;
            case PLAYLIST: playlist = true; break;
            // Showing the settings menu alone leaves each submenu flag as it was.
            case SETTINGS_MENU: settingsMenu = true; break;
            // For example, show(SETTINGS_QUALITY_SUBMENU) on flags where settingsMenu is false
            // sets both qualitySubmenu and settingsMenu to true, so the submenu is not left under
            // a hidden settings menu.
            case SETTINGS_QUALITY_SUBMENU: qualitySubmenu = true; settingsMenu = true; break;
            case SETTINGS_CAPTIONS_SUBMENU: captionsSubmenu = true; settingsMenu = true; break;
            case SETTINGS_PLAYBACK_SUBMENU: playbackSubmenu = true; settingsMenu = true; break;
            case SETTINGS_AUDIOTRACKS_SUBMENU: audioTracksSubmenu = true; settingsMenu = true; break;
            case PLAYER_CONTROLS_CONTAINER: playerControlsContainer = true; break;
            case CASTING_MENU: castingMenu = true; break;
            case SIDE_SEEK: sideSeek = true; break;
            case CHAPTERS: chapters = true; break;
            case ADS_CONTROL: adsControl = true; break;
            case LOGO_VIEW: logoView = true; break;
            default: break;
        }
    }
}
