// Stand-in for JW Player's PlayerConfig (JW Player is not served); called members only.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public class PlayerConfig {
    public final Boolean autostart;
    public final Boolean repeat;
    public final List<PlaylistItem> playlist;
    /** The built ads config (a VastAdvertisingConfig). */
    public final Object advertisingConfig;
    public final UiConfig uiConfig;

    PlayerConfig(Builder builder) {
        this.autostart = builder.autostart;
        this.repeat = builder.repeat;
        this.playlist = builder.playlist;
        this.advertisingConfig = builder.advertisingConfig;
        this.uiConfig = builder.uiConfig;
    }

    public static class Builder {
        Boolean autostart;
        Boolean repeat;
        List<PlaylistItem> playlist;
        Object advertisingConfig;
        UiConfig uiConfig;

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

        public Builder uiConfig(UiConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
