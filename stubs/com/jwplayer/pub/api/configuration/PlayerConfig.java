// Stand-in for JW Player's PlayerConfig (JW Player is not served); called members only.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

import config.ConfigFlags;

public class PlayerConfig {
    public final Boolean autostart;
    public final Boolean repeat;
    public final List<PlaylistItem> playlist;
    /** The built ads config (a VastAdvertisingConfig). */
    public final Object advertisingConfig;
    /** Whether the player starts muted. */
    public final Boolean mute;
    /** Which player UI elements are shown. */
    public final ConfigFlags uiConfig;
    public final String mediaId;
    /** The playlist item to start at. */
    public final Integer playlistIndex;
    /** The related-items (next up / recommendations) settings; null when none. */
    public final RelatedConfig relatedConfig;

    PlayerConfig(Builder builder) {
        this.autostart = builder.autostart;
        this.repeat = builder.repeat;
        this.playlist = builder.playlist;
        this.advertisingConfig = builder.advertisingConfig;
        this.mute = builder.mute;
        // Like JW's, a config always has UI settings: all elements shown unless set.
        this.uiConfig = builder.uiConfig != null ? builder.uiConfig : new ConfigFlags();
        this.mediaId = builder.mediaId;
        this.playlistIndex = builder.playlistIndex;
        this.relatedConfig = builder.relatedConfig;
    }

    /** Player UI settings the controls read (null: the control's default). */
    public Boolean b;
    /** Next-up card offset in seconds, counted back from the end when not positive. */
    public Integer c;
    /** Next-up card offset as a percentage of the duration (overrides c when not 0). */
    public Integer d;
    /** Show the item title / description on the metadata card. */
    public Boolean f;
    public Boolean g;
    /** Playlist index to start at. */
    public Integer D;
    /** Playback rates offered in the settings menu; M when null. */
    public double[] J;
    public static final double[] M = {0.5, 1.0, 1.25, 1.5, 2.0};
    /** Playback settings the controller reads: cache the media, rebuild the surface on a size change, and the scaling mode ("uniform", "none", "fill", "exactfit"). */
    public Boolean cacheEnabled;
    public boolean resizeOnChange;
    public String scaling;

    public static class Builder {
        Boolean autostart;
        Boolean repeat;
        List<PlaylistItem> playlist;
        Object advertisingConfig;
        Boolean mute;
        ConfigFlags uiConfig;
        String mediaId;
        Integer playlistIndex;
        RelatedConfig relatedConfig;

        public Builder() {
        }

        /** A builder holding the given config's settings. */
        public Builder(PlayerConfig config) {
            this.autostart = config.autostart;
            this.repeat = config.repeat;
            this.playlist = config.playlist;
            this.advertisingConfig = config.advertisingConfig;
            this.mute = config.mute;
            this.uiConfig = config.uiConfig;
            this.mediaId = config.mediaId;
            this.playlistIndex = config.playlistIndex;
            this.relatedConfig = config.relatedConfig;
        }

        public Builder relatedConfig(RelatedConfig relatedConfig) {
            this.relatedConfig = relatedConfig;
            return this;
        }

        public Builder uiConfig(ConfigFlags uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder playlistIndex(int playlistIndex) {
            this.playlistIndex = playlistIndex;
            return this;
        }

        public Builder autostart(Boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public Builder repeat(Boolean repeat) {
            this.repeat = repeat;
            return this;
        }

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public Builder advertisingConfig(Object advertisingConfig) {
            this.advertisingConfig = advertisingConfig;
            return this;
        }

        /** The public form: each hidden group turns its element's flag off. */
        public Builder uiConfig(UiConfig uiConfig) {
            ConfigFlags flags = new ConfigFlags();
            for (com.jwplayer.pub.api.UiGroup group : uiConfig.hidden) {
                switch (group) {
                    case OVERLAY: flags.overlay = false; break;
                    case CONTROLBAR: flags.controlBar = false; break;
                    case CENTER_CONTROLS: flags.centerControls = false; break;
                    case NEXT_UP: flags.nextUp = false; break;
                    case ERROR: flags.error = false; break;
                    case PLAYLIST: flags.playlist = false; break;
                    case SETTINGS_MENU: flags.settingsMenu = false; break;
                    case SETTINGS_PLAYBACK_SUBMENU: flags.playbackSubmenu = false; break;
                    case SETTINGS_CAPTIONS_SUBMENU: flags.captionsSubmenu = false; break;
                    case SETTINGS_QUALITY_SUBMENU: flags.qualitySubmenu = false; break;
                    case SETTINGS_AUDIOTRACKS_SUBMENU: flags.audioTracksSubmenu = false; break;
                    case CASTING_MENU: flags.castingMenu = false; break;
                    case CHAPTERS: flags.chapters = false; break;
                    case ADS_CONTROL: flags.adsControl = false; break;
                    case PLAYER_CONTROLS_CONTAINER: flags.playerControlsContainer = false; break;
                    case LOGO_VIEW: flags.logoView = false; break;
                    case SIDE_SEEK: flags.sideSeek = false; break;
                }
            }
            this.uiConfig = flags;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
